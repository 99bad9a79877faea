/*
 * Reads the machine-readable zone of a three-line ID card, as recognised from OCR text, into an
 * ESIDCard2 and rebuilds a normalised copy of it. getLines keeps candidate lines, and parseMRZ
 * takes the first three, swapping the first two when they look reversed. parseMRZLine1,
 * parseMRZLine2 and parseMRZLine3 read fixed character positions, fix OCR letter/digit mix-ups and
 * record a validation state per field. Fields already VALID are skipped and names are replaced
 * only by closer matches, so repeated calls on the same document with new reads refine it. Each
 * line is then recomposed, the three are concatenated, and validateESIDCardV2 checks the composite
 * digit and overall state.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserUtils;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentNumberCorrections;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.LevenshteinSurnames;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own beyond the corrections passed to the superclass; all progress between
 * calls lives in the ESIDCard2 passed in.
 */
public class ESIDCardV2MRZParser extends MRZParser {

    private static final int MRZ_LINE_LENGTH = 30;

    public ESIDCardV2MRZParser() {
        super();
    }

    public ESIDCardV2MRZParser(IDDocumentCorrections idDocumentCorrections){
        super(idDocumentCorrections);
    }

    /**
     * Check if MRZ lines are swapped: the second line starts the document and has fewer fillers than the first.
     */
    private boolean checkLinesSwap(String lineA, String lineB, List<String> mrzLines) {

        // Counts '<' fillers as length minus length with '<' removed; e.g. lineB holding "IDESP"
        // with 14 fillers against lineA with 20 gives a swap, while an equal count keeps the
        // order.
        if(lineB.contains("IDESP") && (lineB.length() - lineB.replaceAll("<", "").length() < lineA.length() - lineA.replaceAll("<", "").length()))
            return true;

        return false;
    }

    private void composeMRZLine1(ESIDCard2 iDCard, String mrzLine1) {
        // Document Type
        String documentType = "ID";
        if (iDCard.getMrzDocumentType() != null)
            documentType = iDCard.getMrzDocumentType();
        // Issuing Country
        String issuingCountry = "???";
        if (iDCard.getIssuingState() != null)
            issuingCountry = iDCard.getIssuingState();
        // Document Number
        StringBuffer documentNumber = new StringBuffer("XXXXXXXXX");
        if (iDCard.getDocumentNumber() != null) {
            documentNumber = new StringBuffer(iDCard.getDocumentNumber());
            // Passes the number to MRZParserUtils.addFillerCharacters with the 9-character field
            // width of the document number.
            MRZParserUtils.addFillerCharacters(documentNumber, 9);
        }
        // Document Number Control Digit
        String controlDigitDocumentNumber = "?";
        if (iDCard.getControlDigitDocumentNumber() != null)
            controlDigitDocumentNumber = iDCard.getControlDigitDocumentNumber();
        // Optional Data 1
        String optionalData = "<<<<<<<<<<<<<<<";
        if (iDCard.getPersonalNumber() != null)
            optionalData = StringUtils.rightPad(iDCard.getPersonalNumber(), 15, "<");

        StringBuffer secondLine = new StringBuffer(documentType + issuingCountry + documentNumber + controlDigitDocumentNumber + optionalData);
        MRZParserUtils.addFillerCharacters(secondLine, 30);
        iDCard.setMrzLine1(secondLine.toString());
    }

    private void composeMRZLine2(ESIDCard2 iDCard) {
        StringBuffer secondLine;

        // Date of Birth
        String dateOfBirth = "XXXXXXX";
        if (iDCard.getMrzDateOfBirth() != null)
            dateOfBirth = iDCard.getMrzDateOfBirth() + iDCard.getControlDigitDateOfBirth();
        // Gender
        String gender = "M";
        if (iDCard.getGender() != null)
            gender = iDCard.getGender();
        // Date of Expiry
        String dateOfExpiry = "XXXXXXX";
        if (iDCard.getMrzDateValidTo() != null)
            dateOfExpiry = iDCard.getMrzDateValidTo() + iDCard.getControlDigitDateOfExpiry();
        // Nationality
        String nationality = "XXX";
        if (iDCard.getNationality() != null)
            nationality = iDCard.getNationality();

        // Optional Data Filler
        String optionalDataFiller = StringUtils.rightPad("", 11, "<");
        // Composite Control Digit
        String compositeControlDigit = "?";
        if (iDCard.getControlDigit() != null)
            compositeControlDigit = iDCard.getControlDigit();

        secondLine = new StringBuffer(dateOfBirth + gender + dateOfExpiry + nationality + optionalDataFiller + compositeControlDigit);

        String mrzLine2 = secondLine.toString();
        iDCard.setMrzLine2(mrzLine2);
    }

    private void composeMRZLine3(ESIDCard2 iDCard) {
        String mzrLine3 = null;
        // Surname
        String surname;
        if (iDCard.getSurname() != null)
            surname = iDCard.getSurname().replaceAll(" ", "<");
        else
            surname = "??????<??????";

        // Name
        String name;
        if (iDCard.getName() != null)
            name = iDCard.getName().replaceAll(" ", "<");
        else
            name = "<<<<<<";

        mzrLine3 = surname + "<<" + name;
        for (int i = mzrLine3.length(); i < 30; i++)
            mzrLine3 += "<";

        if (mzrLine3.length() > 30)
            mzrLine3 = mzrLine3.substring(0, 30);

        // A line whose last character is not a filler is flagged as a truncated name; e.g.
        // "GARCIA<LOPEZ<<MARIA<DEL<CARMEN" is 6+1+5+2+16 = 30 characters ending in "N", so it is
        // flagged even though it fits exactly. parseMRZLine3 reads this flag on the next read.
        iDCard.setNameTruncated(!mzrLine3.endsWith("<"));
        iDCard.setMrzLine3(mzrLine3);
    }

    /**
     * Joins the three recomposed lines into one string, putting 30 '?' characters in place of any
     * line that is null or empty.
     */
    private void composeMRZLines(ESIDCard2 iDCard) {
        StringBuffer mrzFull = new StringBuffer("");
        if (iDCard.getMrzLine1() != null && iDCard.getMrzLine1().length() > 0)
            mrzFull.append(iDCard.getMrzLine1());
        else
            mrzFull.append("??????????????????????????????");

        if (iDCard.getMrzLine2() != null && iDCard.getMrzLine2().length() > 0)
            mrzFull.append(iDCard.getMrzLine2());
        else
            mrzFull.append("??????????????????????????????");

        if (iDCard.getMrzLine3() != null && iDCard.getMrzLine3().length() > 0)
            mrzFull.append(StringCorrections.removeAccents(iDCard.getMrzLine3(), iDCard.getNationality()));
        else
            mrzFull.append("??????????????????????????????");

        iDCard.setMrz(mrzFull.toString());
    }

    /**
     * Caps a numeric day at 31
     */
    private String correctDay(String day){
        // Only all-digit input is capped, so "45" becomes "31" while a value still holding a
        // letter, such as "4O", is returned unchanged. Used only to build a displayable date after
        // validation fails.
        if(day.matches("[0-9]+") && Integer.valueOf(day) > 31){
            return "31";
        }

        return day;
    }

    /**
     * Caps a numeric month at 12
     */
    private String correctMonth(String month){
        // Same rule as correctDay with 12 as the cap; "13" becomes "12".
        if(month.matches("[0-9]+") && Integer.valueOf(month) > 12){
            return "12";
        }

        return month;
    }

    // Drops a stray leading letter or filler when line 2 is too long
    private String fixedMRZLine2Fixed(String line2){

        // Removes at most one character, and only a leading letter or '<'; e.g. a 31-character
        // "<890126F3248095ESP<<<<<<<<<<<8" loses its first '<', but a leading digit is kept.
        if(line2.length() > MRZ_LINE_LENGTH) {
            char firstChars = line2.charAt(0);
            if(Character.isLetter(firstChars) || firstChars == '<') {
                line2 = line2.substring(1, line2.length());
            }
        }

        return line2;
    }

    private ESIDCard2 parseMRZLine1(ESIDCard2 document, String line1) throws Exception {

        // idesp00000xxx3<<<<<<<<<<<<<
        if(line1.length() > 30 && line1.contains("IDESP")) {
            // Cuts any noise before "IDESP" so the type starts at index 0, then pads with '<' to
            // 30.
            line1 = line1.substring(line1.indexOf("IDESP"));
            line1 = StringUtils.rightPad(line1, 30, "<");
        }

        if (document.getMrzDocumentType() == null) {
            // Digits misread in the first two characters are turned into letters; anything within
            // edit distance 1 of "ID", such as "IO", is stored as "ID".
            String mrzDocType = StringCorrections.replaceNumberByLetter(line1.substring(0, 2));
            if (mrzDocType != null && StringUtils.getLevenshteinDistance(mrzDocType, "ID") <= 1) {
                document.setMrzDocumentType("ID");
            }
        }

        if (!document.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
            String issuingState = StringCorrections.replaceNumberByLetter(line1.substring(2, 5));
            // Characters 2-4 within edit distance 2 of "ESP" snap to "ESP"; e.g. "EXF" is distance
            // 2 and becomes "ESP".
            if (StringUtils.getLevenshteinDistance(issuingState, "ESP") <= 2){
                issuingState = "ESP";
            }
            LevenshteinResult issuingStateCorrected = StringCorrections.nationalityByDistance(issuingState);
            document.setIssuingState(issuingState);
            // The state is VALID only when the nationality lookup finds an exact match (distance
            // 0).
            if (issuingStateCorrected.getDistance() == 0) {
                document.setValidationIssuingState(NorsaVioValidationState.VALID);
            } else {
                document.setValidationIssuingState(NorsaVioValidationState.NOT_VALID);
            }
        }

        // Runs again whenever either the document number check digit or its format is not yet
        // VALID; both checks are delegated to DocumentNumberCorrections with the raw line.
        if(!document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID) ||
                !document.getValidationDocumentNumberFormat().equals(NorsaVioValidationState.VALID)) {

            DocumentNumberCorrections.validate(document, line1, false);
            DocumentNumberCorrections.validateDocumentNumberFormat(document, line1);
        }

        // Also re-runs when the stored personal number came from a correction, so a later, cleaner
        // read can replace a guessed value.
        if(!document.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID) ||
                document.isManualCorrectionOnPersonalNumber()) {

            // The personal number sits at positions 15-22 (8 characters) of the optional data,
            // followed by its control character at position 23.
            String personalNumber = line1.substring(15, 23);
            String personalNumberControlDigit = line1.substring(23, 24);

            PersonalNumberCorrections.validatePersonalNumberFormat(document, personalNumber, personalNumberControlDigit);

            // The numeric part is coerced to digits and the control character to a letter before
            // validateESPNIF checks them together.
            String personalNumberCorrect = StringCorrections.replaceLetterByNumber(personalNumber);
            String personalNumberControlDigitCorrect = StringCorrections.replaceNumberByLetter(personalNumberControlDigit);

            // True when letter coercion changed the control character, meaning the read value was
            // altered.
            boolean manualChangeControlDigit = !personalNumberControlDigitCorrect.equals(personalNumberControlDigit);

            document.setManualCorrectionOnPersonalNumber(PersonalNumberCorrections.validateESPNIF(document, personalNumberCorrect, personalNumberControlDigitCorrect, line1, false).isManualCorrection());
            // A changed control character forces the manual-correction flag on, even if
            // validateESPNIF reported no correction.
            if (manualChangeControlDigit){
                document.setManualCorrectionOnPersonalNumber(manualChangeControlDigit);
            }
        }

        // Recomposition reads only the document fields just set, so it must run after the checks
        // above.
        composeMRZLine1(document, line1);
        return document;
    }

    private ESIDCard2 parseMRZLine2(ESIDCard2 document, String line2) {

        // 890126F3248095ESP<<<<<<<<<<<8
        if(line2.length() > MRZ_LINE_LENGTH && line2.contains("ESP")) {
            int indexOfESP = line2.indexOf("ESP");

            if (indexOfESP - 15 > 0 && (line2.indexOf('M') == 7 || line2.indexOf('F') == 7)
                    && StringUtils.getNumberOfLetters(line2) == 3){
                // E.g. "7890126F3248095ESP<<<<<<<<<<<8" (31 characters) has F at index 8 and four
                // letters, "ESP" at 16, so the leading "7" is dropped.
                line2 = line2.substring(indexOfESP - 15);
                line2 = StringUtils.rightPad(line2, 30, "<");
            }
            else if (indexOfESP - 15 > 0 && (line2.indexOf('M') == 8 || line2.indexOf('F') == 8)
                    && StringUtils.getNumberOfLetters(line2) >=3 ){
                line2 = line2.substring(indexOfESP - 15);
                line2 = StringUtils.rightPad(line2, 30, "<");
            }

        }

        // Re-runs when the birth date check digit is not VALID or the stored value came from a
        // correction.
        if (!document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) || document.isManualCorrectionOnDateOfBirth()) {

            String strDateOfBirth = line2.substring(0, 6);
            String strDateOfBirthCorrect = StringCorrections.replaceLetterByNumber(strDateOfBirth);
            // Records whether letter-to-digit coercion changed the YYMMDD text, e.g. "89O126" read
            // as "890126".
            boolean manualChange = !strDateOfBirth.equals(strDateOfBirthCorrect);

            String strYearOfBirth = strDateOfBirthCorrect.substring(0, 2);
            String strMonthOfBirth = strDateOfBirthCorrect.substring(2, 4);
            String strDayOfBirth = strDateOfBirthCorrect.substring(4, 6);
            String strDateOfBirthControlDigit = StringCorrections.replaceLetterByNumber(line2.substring(6, 7));

            document.setMrzDateOfBirth(strDateOfBirthCorrect);
            document.setControlDigitDateOfBirth(strDateOfBirthControlDigit);

            // The two-digit year is widened to four digits by StringCorrections before the date is
            // checked with validDate.
            String yyyy_dob = StringCorrections.completeYearDigitsOfBirth(strYearOfBirth);

            if (validDate(strDayOfBirth, strMonthOfBirth, yyyy_dob)) {
                document.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                document.setDateOfBirth(strDayOfBirth + "/" + strMonthOfBirth + "/" + yyyy_dob);

                // The manual-correction flag is stored only when the check digit confirms the
                // date. On a failed digit the state becomes NOT_VALID only if it was still
                // NOT_CHECKED, so an earlier result is not overwritten.
                if (MRZParserUtils.controlDigitIsCorrect(strDateOfBirthCorrect, strDateOfBirthControlDigit)) {
                    document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
                    document.setManualCorrectionOnDateOfBirth(manualChange);
                } else if (document.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.NOT_CHECKED) {
                    document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
                }

            } else {
                // An impossible date is still stored for display with day and month capped, e.g.
                // day "45" and month "13" give "31/12/" plus the widened year.
                document.setDateOfBirth(correctDay(strDayOfBirth) + "/" + correctMonth(strMonthOfBirth) + "/" + yyyy_dob);
                document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
            }
        }

        if (!document.getValidationGender().equals(NorsaVioValidationState.VALID)) {

            // The single character at index 7 is matched to a sex value by edit distance.
            LevenshteinResult genderCorrection = StringCorrections.genderCorrectionWithDistance(line2.substring(7, 8));
            document.setGender(genderCorrection.getResult());
            if (genderCorrection.getDistance() == 0) {
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else if (genderCorrection.getInput().equals("H")){
                document.setGender(genderCorrection.getResult());
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else {
                document.setValidationGender(NorsaVioValidationState.NOT_VALID);
            }

        }

        if (!document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
            // Expiry YYMMDD is at positions 8-13 and its check digit at 14, with letters coerced
            // to digits.
            String strDateOfExpiry = StringCorrections.replaceLetterByNumber(line2.substring(8, 14));
            String strYearOfExpiry = strDateOfExpiry.substring(0, 2);
            String strMonthOfExpiry = strDateOfExpiry.substring(2, 4);
            String strDayOfExpiry = strDateOfExpiry.substring(4, 6);
            String strDateOfExpiryControlDigit = StringCorrections.replaceLetterByNumber(line2.substring(14, 15));

            document.setMrzDateValidTo(strDateOfExpiry);
            document.setControlDigitDateOfExpiry(strDateOfExpiryControlDigit);
            // Stored first with a two-digit year; overwritten below with four digits when the date
            // is valid.
            document.setDateOfExpiry(strDayOfExpiry + "/" + strMonthOfExpiry + "/" + strYearOfExpiry);

            // Falls back to the raw check character when the document holds no expiry digit after
            // the setter.
            if (document.getControlDigitDateOfExpiry() == null) {
                strDateOfExpiryControlDigit = line2.substring(14, 15);
            }
            
            String yyyy_validTo = StringCorrections.completeYearDigitsValidTo(strYearOfExpiry);
            // Unlike the birth date, the expiry date check also receives the document type.
            if (validDate(strDayOfExpiry, strMonthOfExpiry, yyyy_validTo, document.getDocumentType())) {
                document.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                document.setDateOfExpiry(strDayOfExpiry + "/" + strMonthOfExpiry + "/" + yyyy_validTo);

                if (MRZParserUtils.controlDigitIsCorrect(strDateOfExpiry, strDateOfExpiryControlDigit)) {
                    document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
                } else if (document.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.NOT_CHECKED) {
                    document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                }

            } else {

                yyyy_validTo = StringCorrections.completeYearDigitsValidTo(yyyy_validTo);
                document.setDateOfExpiry(correctDay(strDayOfExpiry) + "/" + correctMonth(strMonthOfExpiry) + "/" + yyyy_validTo);
                document.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
            }

        }
        if (!document.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
            String nationality = StringCorrections.replaceNumberByLetter(line2.substring(15, 18));
            if(line2.contains("ESP"))
                nationality = "ESP";
            document.setNationality(nationality);
            LevenshteinResult nationalityCorrected = StringCorrections.nationalityByDistance(nationality);
            if (nationalityCorrected.getDistance() == 0)
                document.setValidationNationality(NorsaVioValidationState.VALID);
            else
                document.setValidationNationality(NorsaVioValidationState.NOT_VALID);
        }
        // The composite digit at the last position is refreshed on every call, with no validation
        // gate.
        document.setControlDigit(StringCorrections.replaceLetterByNumber(line2.substring(29, 30)));

        composeMRZLine2(document);
        return document;
    }

    private ESIDCard2 parseMRZLine3(ESIDCard2 document, String line3) {

        line3 = line3.replace(".", "");
        // Dots are removed and digits turned into letters before splitting, since names hold no
        // digits.
        line3 = StringCorrections.replaceNumberByLetter(line3);

        String[] namesArray = line3.split("<<");

        // Fewer than two parts means no "<<" separator was found, so both names are marked
        // NOT_VALID.
        if (namesArray.length >= 2) {
            document.setValidationNameNotEmpty(NorsaVioValidationState.VALID);
            document.setValidationSurnameNotEmpty(NorsaVioValidationState.VALID);

            String nameMRZ = namesArray[1].replace("<", " ");
            nameMRZ = getIdCardsCorrections().replaceNumberByLetter(nameMRZ);
            LevenshteinResult nameCorrectedFirst = getIdCardsCorrections().nameCorrections(nameMRZ, document.getGender(), true);
            // Name corrections are computed twice with the boolean flag true and false. The false
            // result is chosen only when it is strictly closer and the line ends in a filler.
            LevenshteinResult nameCorrectedLast = getIdCardsCorrections().nameCorrections(nameMRZ, document.getGender(), false);

            LevenshteinResult nameCorrected = nameCorrectedLast.getDistance() < nameCorrectedFirst.getDistance() && line3.endsWith("<") ? nameCorrectedLast : nameCorrectedFirst;
            
            // A stored distance of 0 is final. Otherwise a candidate wins with a lower distance,
            // or an equal distance and lower ranking.
            if (document.getNameDistance() != 0 && (nameCorrected.getDistance() < document.getNameDistance() ||
                    (nameCorrected.getDistance() == document.getNameDistance()) && nameCorrected.getRanking() < document.getNameRanking())) {

                // Allows up to 30% of the name length in edits, rounded down; e.g. "MARIA" (5)
                // allows 1 and "JOSE LUIS" (9) allows 2.
                int maxDistanceAllowed = (int) Math.floor(nameMRZ.length() * 0.3);
                if (nameCorrected.getDistance() <= maxDistanceAllowed) {
                    document.setName(nameCorrected.getResult());
                    int nameDistance = nameCorrected.getDistance();
                    // The truncation flag comes from the previous composeMRZLine3. When the last
                    // MRZ word is part of the last corrected word, the missing length is not
                    // counted; e.g. "CARME" inside "CARMEN" lowers the distance by 1.
                    if (document.isNameTruncated() && nameCorrected.getResult() != null) {
                        String[] nameMrzSplit = nameMRZ.split(" ");
                        String[] nameCorrectedSplit = nameCorrected.getResult().split(" ");
                        if (nameMrzSplit.length > 1 && nameCorrectedSplit.length > 1) {
                            String nameMrzLast = nameMrzSplit[nameMrzSplit.length-1];
                            String nameCorrectedLastWord = nameCorrectedSplit[nameCorrectedSplit.length-1];
                            if (nameCorrectedLastWord.contains(nameMrzLast)) {
                                nameDistance -= Math.abs(nameCorrectedLastWord.length() - nameMrzLast.length());
                            }
                        }
                    } else if (nameCorrected.getResult() == null && (line3.indexOf("<<") == line3.length()-3) && nameMRZ.length() == 1){
                        nameCorrected.setResult(nameCorrected.getInput());
                        document.setName(nameCorrected.getResult());
                    }
                    document.setNameDistance(nameDistance);
                    document.setNameRanking(nameCorrected.getRanking());
                } else {
                    document.setName(nameMRZ);
                }

                // A line that is not exactly 30 characters adds 1 to the stored distance, so a
                // full-length read can replace it later.
                if(line3.length() != 30)
                    document.setNameDistance(document.getNameDistance() + 1);

                /** Check if is found on db **/
                if(nameNotFoundOnDB(nameCorrected) && StringUtils.isEmpty(document.getName())){
                    document.setName(nameMRZ);
                }

            }

            // Surname correction continues until an exact match (distance 0) has been stored.
            if (document.getSurnameDistance() != 0) {

                String surnameFirstPart = namesArray[0].replace("<", " ");
                surnameFirstPart = getIdCardsCorrections().replaceNumberByLetter(surnameFirstPart);

                LevenshteinSurnames surname = getIdCardsCorrections().surnameCorrections(surnameFirstPart);

                // A corrected first surname more than 30% of the input length away from it is
                // rejected. Both must exceed 2 characters. E.g. input "GARZIA" (6) allows 1.8, so
                // a distance-2 result reverts to the input with ranking -1 and distance 100.
                if(surname.getFirstSurname().getInput() != null && surname.getFirstSurname().getResult() != null
                    && surname.getFirstSurname().getInput().length() > 2 && surname.getFirstSurname().getResult().length() > 2
                    && StringUtils.getLevenshteinDistance(surname.getFirstSurname().getInput(), surname.getFirstSurname().getResult()) > surname.getFirstSurname().getInput().length() * 0.3){

                    surname.getFirstSurname().setResult(surname.getFirstSurname().getInput());
                    surname.getFirstSurname().setRanking(-1);
                    surname.getFirstSurname().setDistance(100);
                }

                // Same rejection rule applied to the second surname.
                if(surname.getSecondSurname().getInput() != null && surname.getSecondSurname().getResult() != null
                    && surname.getSecondSurname().getInput().length() > 2 && surname.getSecondSurname().getResult().length() > 2
                    && StringUtils.getLevenshteinDistance(surname.getSecondSurname().getInput(), surname.getSecondSurname().getResult()) > surname.getSecondSurname().getInput().length() * 0.3){

                    surname.getSecondSurname().setResult(surname.getSecondSurname().getInput());
                    surname.getSecondSurname().setRanking(-1);
                    surname.getSecondSurname().setDistance(100);
                }

                surname.getSurname().setResult( surname.getMergeSurname() );
                // The merged surname scores as the sum of both parts. The sum is capped at 100 and
                // the ranking floored at -1, so two rejected parts count like one.
                surname.getSurname().setDistance( surname.getFirstSurname().getDistance() + surname.getSecondSurname().getDistance() );
                surname.getSurname().setRanking( surname.getFirstSurname().getRanking() + surname.getSecondSurname().getRanking() );

                if(surname.getSurname().getDistance() > 100){
                    surname.getSurname().setDistance(100);
                }
                if(surname.getSurname().getRanking() < -1){
                    surname.getSurname().setRanking(-1);
                }

                // How far this line and the line behind the stored surname are from 30 characters.
                int r = Math.abs(30 - line3.length());
                int i = Math.abs(30 - document.getMrzLine3Length());

                // && binds before ||, so a lower distance always wins. An equal distance wins only
                // with a lower ranking and a line no further from 30 characters than the stored
                // one's.
                if(!StringUtils.isEmpty(surname.getSurname().getResult())  && (surname.getSurname().getDistance() < document.getSurnameDistance() ||
                        (surname.getSurname().getDistance() == document.getSurnameDistance()) && surname.getSurname().getRanking() < document.getSurnameRanking() && r <= i)) {

                    document.setSurname(surname.getSurname().getResult());
                    document.setSurnameDistance( surname.getSurname().getDistance() );
                    document.setSurnameRanking( surname.getSurname().getRanking() );
                    document.setFirstSurname(surname.getFirstSurname().getResult());
                    document.setSecondSurname( surname.getSecondSurname().getResult() );
                    // Stores this line's length so later reads compare their own length against
                    // it.
                    document.setMrzLine3Length(line3.length());

                    if(line3.length() != 30)
                        document.setSurnameDistance( document.getSurnameDistance() + 1);
                }
            }
        } else {
            document.setValidationNameNotEmpty(NorsaVioValidationState.NOT_VALID);
            document.setValidationSurnameNotEmpty(NorsaVioValidationState.NOT_VALID);
        }

        composeMRZLine3(document);
        return document;
    }

    private boolean validLength(String mrzZoneCaptured) {
        mrzZoneCaptured = mrzZoneCaptured.replace(".", "");
        return (mrzZoneCaptured.length() >= 30 && mrzZoneCaptured.length() <= 33);
    }

    private boolean validLengthLine3(String mrzZoneCaptured) {
        mrzZoneCaptured = mrzZoneCaptured.replace(".", "");
        return (mrzZoneCaptured.length() >= 28 && mrzZoneCaptured.length() <= 33);
    }

    /**
     * Skipped once the MRZ is VALID. Otherwise checks the composite digit, then requires names,
     * issuing state, nationality, sex and the three field check digits to be VALID.
     */
    private void validateESIDCardV2(ESIDCard2 document) {
        if (document.getValidationMRZ() != NorsaVioValidationState.VALID) {
            String mrzInfo = document.getDocumentNumber() + document.getControlDigitDocumentNumber() + document.getPersonalNumber() +
                        document.getMrzDateOfBirth() + document.getControlDigitDateOfBirth() + document.getMrzDateValidTo() +
                        document.getControlDigitDateOfExpiry();
            // Missing fields concatenate as the text "null"; removing it lets them drop out of the
            // checksummed string.
            mrzInfo = mrzInfo.replaceAll("null", "");

            if (MRZParserUtils.controlDigitIsCorrect(mrzInfo, document.getControlDigit())) {
                document.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
                if ((document.getName() != null) && (document.getSurname() != null) && document.getValidationIssuingState().equals(NorsaVioValidationState.VALID) &&
                        document.getValidationNationality().equals(NorsaVioValidationState.VALID) && document.getValidationGender().equals(NorsaVioValidationState.VALID)
                        && document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) && document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)
                        && document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)) {

                    document.setValidationMRZ(NorsaVioValidationState.VALID);
                    // mzrValid is set here only, and only alongside an overall VALID state.
                    document.setMzrValid(true);

                } else {
                    document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                }

            } else {
                document.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
                document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
            }

        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> mrzLines = new ArrayList<>();
        List<String> rawLines = getRawLines(documentRawData);

        for (String line : rawLines) {
            line = line.replace(" ", "");
            if (validLength(line, 30) && line.contains("<")) {
                mrzLines.add(line);
            }
        }

        return mrzLines;
    }

    @Override
    public void parse(List<String> mrzLines, IDDocument document) {
        try{
            // The cast requires an ESIDCard2. Any exception, including a failed cast or an
            // out-of-range substring, is printed and swallowed, leaving the document as far as
            // parsing got.
            parseMRZ((ESIDCard2) document, mrzLines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the lines in MRZ order. With fewer than three lines nothing is parsed or recomposed,
     * but validation and afterValidateMRZIDDocument still run.
     */
    public ESIDCard2 parseMRZ(ESIDCard2 document, List<String> mrzLines) throws Exception {

        if (mrzLines.size() >= 3) {

            String line1 = null;
            String line2 = null;

            /* Line 1 and Line 2 */
            if (document.getValidationMRZ() != NorsaVioValidationState.VALID) {
                
                if (validLength(mrzLines.get(0)))
                    line1 = mrzLines.get(0);
                
                if (validLength(mrzLines.get(1)))
                    line2 = mrzLines.get(1);

                if (line1 != null && line2 != null) {
                    
                    if (checkLinesSwap(line1, line2, mrzLines)) {
                        line1 = mrzLines.get(1);
                        line2 = mrzLines.get(0);
                    }

                    document = parseMRZLine1(document, line1);
                    line2 = fixedMRZLine2Fixed(line2);
                    document = parseMRZLine2(document, line2);
                }

            }

            if (validLengthLine3(mrzLines.get(2))) {
                String line3 = mrzLines.get(2);
                
                document = parseMRZLine3(document, line3);
            }

            // Recomposition runs after all line parsers so the joined MRZ reflects every field set
            // on this call.
            composeMRZLines(document);
        }
        validateESIDCardV2(document);
        afterValidateMRZIDDocument(document);
        return document;
    }
}
