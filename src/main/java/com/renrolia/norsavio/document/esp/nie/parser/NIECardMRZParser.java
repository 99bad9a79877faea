/*
 * Parses a machine-readable zone of 30-character lines from an NIE card into an NIECard2. getLines
 * strips spaces and filters lines by length, and parse hands off to parseMRZ. parseMRZ repairs
 * shifted lines, parses each line's fixed positions, rebuilds a normalised copy of each line,
 * joins them into the full MRZ and sets an overall verdict. Each field block in the line parsers
 * runs only while that field's validation state on the card is not VALID, so values already
 * accepted on the card survive repeated calls. The rebuilt lines use placeholders for fields that
 * are still null.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserUtils;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NIECardMRZParser extends MRZParser {
    /**
     * These are 0-based positions for code ID when the first '<' sits too far right: characters
     * 15–22 are the number and character 23 is the control letter.
     */
    private static final int PERSONAL_NUMBER_START_POSITION = 15;
    private static final int PERSONAL_NUMBER_END_POSITION = 23;

    public NIECardMRZParser() {
        super();
    }

    public NIECardMRZParser(IDDocumentCorrections idCardsCorrections) {
        super(idCardsCorrections);
    }

    /**
     * Spaces are removed before the length check, so a line read with gaps is judged by its real
     * characters; the two-argument validLength is the inherited one, not the private overload
     * below.
     */
    @Override
    public List<String> getLines(DocumentRawData mrzRawData) {
        List<String> validLines = new ArrayList<>();
        List<String> lines = getRawLines(mrzRawData);
        for (String line : lines) {
            line = line.replace(" ", "");
            if (validLength(line, 30)) {
                validLines.add(line);
            }
        }
        return validLines;
    }

    /**
     * Any exception is printed and swallowed, including a ClassCastException for a document that
     * is not an NIECard2 and a substring error on an empty second line. The card keeps whatever
     * fields were set before the failure.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            parseMRZ((NIECard2) document, lines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With fewer than two lines the card is untouched. With exactly two lines, only the composite
     * control digit is read, and the verdict comes from states already on the card. With three or
     * more lines, the first three are corrected, parsed and composed.
     */
    public NIECard2 parseMRZ(NIECard2 idCard, List<String> lines) throws Exception {
        if (lines.size() >= 2) {
            // The last character of the second line is taken as the composite control digit, with
            // letters misread for digits mapped back.
            String controlDigit = lines.get(1).substring(lines.get(1).length() - 1, lines.get(1).length());
            idCard.setControlDigit(StringCorrections.replaceLetterByNumber(controlDigit));

            if (lines.size() >= 3) {
                // This must run before the length checks and parsers because it shifts misaligned
                // lines in place; the caller's list sees those changes too.
                mrzLinesCorrections(lines);
                // A line outside 30–35 characters, dots not counted, is skipped, and its fields
                // keep their earlier values.
                if (validLength(lines.get(0))) {
                    idCard = parseMRZLine1(idCard, lines.get(0));
                }
                if (validLength(lines.get(1))) {
                    idCard = parseMRZLine2(idCard, lines.get(1));
                }
                if (validLength(lines.get(2))) {
                    idCard = parseMRZLine3(idCard, lines.get(2));
                }
                // The MRZ is built from the composed lines rather than the raw input; a missing
                // composed line becomes 30 fillers.
                composeMRZTD1Lines(idCard,30);
            }
            if (idCard.getName() == null || idCard.getSurname() == null) {
                idCard.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
            } else if (idCard.getValidationIssuingState().equals(NorsaVioValidationState.VALID)
                    && idCard.getValidationNationality().equals(NorsaVioValidationState.VALID)
                    && idCard.getValidationGender().equals(NorsaVioValidationState.VALID)
                    && idCard.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)
                    && idCard.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)
                    && idCard.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)
                    && idCard.getPersonalNumber() != null
                    ) {
                idCard.setValidationMRZ(NorsaVioValidationState.VALID);
                idCard.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
                idCard.setMzrValid(true);
            } else {
                idCard.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
            }

            afterValidateMRZIDDocument(idCard);
        }

        return idCard;
    }

    /**
     * The line is split on "<<". The part before the first "<<" becomes the surname and the part
     * after it becomes the given name, each with fillers turned into spaces and digits mapped to
     * letters.
     */
    private NIECard2 parseMRZLine3(NIECard2 helper, String line3) {
        // Truncation is flagged when position 29, the last of 30 characters, is not a filler. The
        // length check before this call guarantees at least 30 characters, because dots only
        // shorten the counted length.
        helper.setNameTruncated(!line3.substring(29, 30).equals("<"));

        String names[] = line3.split("<<");
        if (names.length >= 2) {
            String surnamesArray[] = StringCorrections.replaceNumberByLetter(names[1].replace("<", " ")).split(" ");
            String surnamesWellParsed = "";
            for (String s : surnamesArray) {
                // Tokens with one word character repeated three or more times in a row, such as
                // "KKK" or "ANNN", are left out of the given name.
                Pattern triple = Pattern.compile("(\\b\\w*?)(\\w)\\2{2,}(\\w*)");
                Matcher m = triple.matcher(s);
                if (!m.find()) {
                    surnamesWellParsed += s + " ";
                }
            }
            helper.setName(surnamesWellParsed.trim());
            String namesString = StringCorrections.replaceNumberByLetter(names[0].replace("<", " "));
            helper.setSurname(namesString.trim());
            // Surname words fill the first and second surname only where those are still empty.
            // For example, "GARCIA LOPEZ DIAZ" on a card with both empty gives first "GARCIA" and
            // second "LOPEZ DIAZ". If the first was already set, all three words go to the second.
            String namesArray[] = namesString.split(" ");
            if (namesArray != null && namesArray.length == 1 && StringUtils.isEmpty(helper.getFirstSurname())) {
                helper.setFirstSurname(namesArray[0]);
            } else if (namesArray != null && namesArray.length > 1 && (StringUtils.isEmpty(helper.getFirstSurname()) || StringUtils.isEmpty(helper.getSecondSurname()))) {
                int i = 1;
                if (StringUtils.isEmpty(helper.getFirstSurname())) {
                    helper.setFirstSurname(namesArray[0]);
                } else {
                    i = 0;
                }
                if (StringUtils.isEmpty(helper.getSecondSurname())) {
                    StringBuilder surname = new StringBuilder();
                    for (int j = i; j < namesArray.length; j++) {
                        surname.append(namesArray[j]);
                        surname.append(" ");
                    }

                    helper.setSecondSurname(surname.toString().trim());
                }
            }
        }

        composeMRZLine3(helper);

        return helper;
    }

    /**
     * The second line is read at fixed positions: birth date 0–5 with check digit 6, sex 7, expiry
     * 8–13 with check digit 14, and nationality 15–17. Each block is skipped once its state is
     * VALID.
     */
    private NIECard2 parseMRZLine2(NIECard2 idCard, String line2) {
        if (!idCard.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)) {
            String dateOfBirthPlusDigit = StringCorrections.replaceLetterByNumber(line2.substring(0, 6));
            String yearOfBirth = dateOfBirthPlusDigit.substring(0, 2);
            String monthOfBirth = dateOfBirthPlusDigit.substring(2, 4);
            String dayOfBirth = dateOfBirthPlusDigit.substring(4, 6);
            String controlDigit7 = StringCorrections.replaceLetterByNumber(line2.substring(6, 7));
            idCard.setMrzDateOfBirth(dateOfBirthPlusDigit);
            idCard.setControlDigit7(controlDigit7);

            // "850312" splits into year 85, month 03 and day 12, and is stored as 12/03/ plus the
            // four-digit year from completeYearDigitsOfBirth. Day and month both "<<" are also
            // accepted.
            if (MRZParserUtils.validDate(dayOfBirth, monthOfBirth, yearOfBirth) || dayAndMonthEmpty(dayOfBirth, monthOfBirth)) {
                idCard.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                idCard.setDateOfBirth(dayOfBirth + "/" + monthOfBirth + "/" + StringCorrections.completeYearDigitsOfBirth(yearOfBirth));
                if (MRZParserUtils.controlDigitIsCorrect(dateOfBirthPlusDigit, controlDigit7)) {
                    idCard.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
                } else if (idCard.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.NOT_CHECKED) {
                    idCard.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
                }

            } else {
                idCard.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                idCard.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
            }

        }

        if (!idCard.getValidationGender().equals(NorsaVioValidationState.VALID)) {
            // Only an exact match, at distance 0, counts as VALID; the nearest guess is stored
            // either way.
            LevenshteinResult corrected = getIdCardsCorrections().genderByDistance(line2.substring(7, 8));
            idCard.setGender(corrected.getResult());
            if (corrected.getDistance() == 0) {
                idCard.setValidationGender(NorsaVioValidationState.VALID);
            } else {
                idCard.setValidationGender(NorsaVioValidationState.NOT_VALID);
            }
        }

        if (!idCard.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
            String validToPlusDigit = StringCorrections.replaceLetterByNumber(line2.substring(8, 14));
            String yearValidTo = validToPlusDigit.substring(0, 2);
            String monthValidTo = validToPlusDigit.substring(2, 4);
            String dayValidTo = validToPlusDigit.substring(4, 6);
            String controlDigit10 = StringCorrections.replaceLetterByNumber(line2.substring(14, 15));
            idCard.setMrzDateValidTo(validToPlusDigit);
            idCard.setControlDigit10(controlDigit10);

            // The expiry is stored first with the two-digit year and overwritten with the
            // four-digit year only for a valid date, so an invalid expiry keeps the dd/mm/yy form.
            idCard.setDateOfExpiry(dayValidTo + "/" + monthValidTo + "/" + yearValidTo);
            // If letter-to-digit correction left the stored digit null, the raw character is used
            // for the check-digit test instead.
            if (idCard.getControlDigit10() == null) {
                controlDigit10 = line2.substring(14, 15);
            }
            if (MRZParserUtils.validDate(dayValidTo, monthValidTo, yearValidTo)) {
                idCard.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                idCard.setDateOfExpiry(dayValidTo + "/" + monthValidTo + "/" + StringCorrections.completeYearDigitsValidTo(yearValidTo));
                MRZParserUtils.checkDocumentExpired(idCard);

                if (MRZParserUtils.controlDigitIsCorrect(validToPlusDigit, controlDigit10)) {
                    idCard.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
                } else if (idCard.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.NOT_CHECKED) {
                    idCard.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                }

            } else {
                idCard.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                idCard.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
            }
        }

        if (!idCard.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
            String idCardsCountry = StringCorrections.replaceNumberByLetter(line2.substring(15, 18));
            // A code within one edit of "D<<" becomes DEU, and one within one edit of "SI<"
            // becomes SVN, tested in that order. For example, "DI<" is one edit from both and
            // becomes DEU.
            if (StringUtils.getLevenshteinDistance(idCardsCountry, "D<<") <= 1) {
                idCardsCountry = "DEU";
            } else if (StringUtils.getLevenshteinDistance(idCardsCountry, "SI<") <= 1) {
                idCardsCountry = "SVN";
            }
            idCard.setNationality(idCardsCountry);
            // Nationality is VALID only when the stored code exactly matches a known nationality.
            if (StringCorrections.nationalityByDistance(idCardsCountry).getDistance() == 0) {
                idCard.setValidationNationality(NorsaVioValidationState.VALID);
            } else {
                idCard.setValidationNationality(NorsaVioValidationState.NOT_VALID);
            }
        }

        composeMRZLine2(idCard);
        return idCard;
    }

    private boolean dayAndMonthEmpty(String day, String month) {
        return "<<".equals(day) && "<<".equals(month);
    }

    /**
     * Dots are removed only for the count; the parsers receive the line unchanged.
     */
    private boolean validLength(String mrzLine) {
        mrzLine = mrzLine.replace(".", ""); //Delete noise dots
        return mrzLine.length() >= 30 && mrzLine.length() <= 35;
    }

    /**
     * The first line is read as document code 0–1, issuing state 2–4 and document number 5–13 with
     * check digit 14, then a personal number found relative to the first '<'.
     */
    private NIECard2 parseMRZLine1(NIECard2 idCard, String line1) throws Exception {
        if (idCard.getValidationDocumentCode() != NorsaVioValidationState.VALID) {
            String documentCode = StringCorrections.replaceNumberByLetter(line1.substring(0, 2));
            idCard.setDocumentCode(documentCode);

            // Only ID, IR and IX make the code VALID; any other code is stored, and its state is
            // left as it was.
            if (documentCode.equals("ID") || documentCode.equals("IR") || documentCode.equals("IX")) {
                idCard.setValidationDocumentCode(NorsaVioValidationState.VALID);
            }
        }

        if (!idCard.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
            String corrected = StringCorrections.replaceNumberByLetter(line1.substring(2, 5));
            LevenshteinResult nationality = StringCorrections.nationalityByDistance(corrected);
            idCard.setIssuingState(corrected);
            if (nationality.getDistance() == 0) {
                idCard.setValidationIssuingState(NorsaVioValidationState.VALID);
            } else {
                idCard.setValidationIssuingState(NorsaVioValidationState.NOT_VALID);
            }
        }

        if (idCard.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {
            idCard.setDocumentNumber(line1.substring(5, 14));
            idCard.setControlDigit3(line1.substring(14, 15));
            // The document number and its check digit are tested as read, with no letter/digit
            // correction.
            if (MRZParser.controlDigitIsCorrect(idCard.getDocumentNumber(), idCard.getControlDigit3())) {
                idCard.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
            } else {
                idCard.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
            }
        }

        if (idCard.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            // The nine characters after the first '<' are used when the line reaches past them:
            // eight for the number and one for the control letter. For example, a first '<' at 15
            // on a 30-character line gives characters 16–23 as the number and 24 as the letter.
            // With no '<', indexOf is -1, so the first nine characters are used.
            if(line1.length() > line1.indexOf('<') + 10){

                String personalNumberPart = line1.substring(line1.indexOf('<') + 1, line1.indexOf('<') + 10);
                if (personalNumberPart != null && personalNumberPart.length() > 0) {
                    String number = personalNumberPart.substring(0, personalNumberPart.length() - 1);
                    String controlLetter = personalNumberPart.substring(personalNumberPart.length() - 1, personalNumberPart.length());
                    PersonalNumberCorrections.validateNIF(idCard, number, controlLetter, line1, true);
                }
            }
            else if(idCard.getDocumentCode() != null && idCard.getDocumentCode().equals("ID")){
                String number = line1.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION);
                String controlLetter = line1.substring(PERSONAL_NUMBER_END_POSITION, PERSONAL_NUMBER_END_POSITION + 1);
                number = StringCorrections.replaceLetterByNumber(number);
                controlLetter = StringCorrections.replaceNumberByLetter(controlLetter);
                PersonalNumberCorrections.validateNIF(idCard, number, controlLetter, line1, false);
            }
        }

        composeMRZLine1(idCard, line1);

        return idCard;
    }

    private void mrzLinesCorrections(List<String> lines) {
        if (lines.size() >= 3) {
            if (lines.get(0).length() == 31 && lines.get(0).charAt(1) == 'I' && lines.get(0).charAt(2) == 'X') {
                int sustringStart = lines.get(0).length() - 5;
                if (sustringStart > 0) {
                    String substring = lines.get(0).substring(sustringStart, lines.get(0).length());
                    if (substring.equals("<<<<<")) {
                        lines.set(0, lines.get(0).substring(1, lines.get(0).length()));
                    }
                }
            }

            //delete first character (corrupted)
            if (lines.get(1).length() == 31 && Character.isLetter(lines.get(1).charAt(0))) {
                if (Character.isDigit(lines.get(1).charAt(lines.get(1).length() - 1))) {
                    String substring = lines.get(1).substring(lines.get(1).length() - 2, lines.get(1).length() - 1);
                    if (substring.equals("<")) {
                        lines.set(1, lines.get(1).substring(1, lines.get(1).length()));
                    }
                }
            }
            //delete first character (corrupted) when the line ends with filler
            if (lines.get(2).length() == 31) {
                String substring = lines.get(2).substring(lines.get(2).length() - 1, lines.get(2).length());
                if (substring.equals("<")) {
                    lines.set(2, lines.get(2).substring(1, lines.get(2).length()));
                }

            }
        }
    }

    private void composeMRZLine1(NIECard2 idCard, String mrzLine) {
        String documentCode = idCard.getDocumentCode() != null ? idCard.getDocumentCode() : "??";
        String issuingState = idCard.getIssuingState() != null ? idCard.getIssuingState() : "???";
        String documentNumber = idCard.getDocumentNumber() != null ? idCard.getDocumentNumber() : "?????????";
        String personalNumber = idCard.getPersonalNumber() != null ? idCard.getPersonalNumber() : "?????????";
        String controlDigit3 = idCard.getControlDigit3() != null ? idCard.getControlDigit3() : "?";

        mrzLine = documentCode + issuingState + documentNumber + controlDigit3 + "<" + personalNumber;

        if (idCard.getDocumentCode() != null && idCard.getDocumentCode().equals("ID")) {
            mrzLine = documentCode + issuingState + documentNumber + controlDigit3 + personalNumber;
        }
        for (int i = mrzLine.length(); i < 30; i++) {
            mrzLine += "<";
        }
        idCard.setMrzLine1(mrzLine);
    }

    /**
     * The line is rebuilt at fixed widths: 7+1+7+3+11+1 = 30 characters when each part has its
     * placeholder width. A missing gender defaults to "M".
     */
    private void composeMRZLine2(NIECard2 idCard) {
        String mrzDateOfBirth = idCard.getMrzDateOfBirth() != null ? idCard.getMrzDateOfBirth() + idCard.getControlDigit7() : "XXXXXXX";
        String mrzDateValidTo = idCard.getMrzDateValidTo() != null ? idCard.getMrzDateValidTo() + idCard.getControlDigit10() : "XXXXXXX";
        String gender = idCard.getGender() != null ? idCard.getGender() : "M";
        String nationality = idCard.getNationality() != null ? idCard.getNationality() : "XXX";
        String controlDigit = idCard.getControlDigit() != null ? idCard.getControlDigit() : "?";

        StringBuffer mrzLine = new StringBuffer(mrzDateOfBirth)
                .append(gender)
                .append(mrzDateValidTo)
                .append(nationality)
                .append("<<<<<<<<<<<")
                .append(controlDigit);

        idCard.setMrzLine2(mrzLine.toString());
    }

    /**
     * For example, surname "GARCIA LOPEZ" and name "MARIA" give GARCIA<LOPEZ<<MARIA, which is 19
     * characters, followed by 11 fillers to reach 30.
     */
    private void composeMRZLine3(NIECard2 idCard) {
        String surname = idCard.getSurname() != null ? idCard.getSurname().replaceAll(" ", "<") : "??????<??????";
        String name = idCard.getName() != null ? idCard.getName().replaceAll(" ", "<") : "??????";

        String mrzLine = surname + "<<" + name;

        for (int i = mrzLine.length(); i < 30; i++) {
            mrzLine += "<";
        }
        idCard.setMrzLine3(mrzLine);
    }

    private static void composeMRZTD1Lines(NIECard2 idCard, int mrzLineSize) {
        String cleanLine = "";
        for (int i = 0; i < mrzLineSize; i++) {
            cleanLine += "<";
        }
        StringBuffer mrzLines = new StringBuffer("");
        if (idCard.getMrzLine1() != null && idCard.getMrzLine1().length() > 0) {
            mrzLines.append(idCard.getMrzLine1());
        } else {
            mrzLines.append(cleanLine);
        }
        if (idCard.getMrzLine2() != null && idCard.getMrzLine2().length() > 0) {
            mrzLines.append(idCard.getMrzLine2());
        } else {
            mrzLines.append(cleanLine);
        }
        if (idCard.getMrzLine3() != null && idCard.getMrzLine3().length() > 0) {
            mrzLines.append(StringCorrections.removeAccents(idCard.getMrzLine3(), idCard.getNationality()));
        } else {
            mrzLines.append(cleanLine);
        }
        idCard.setMrz(mrzLines.toString());
    }
}
