package com.renrolia.norsavio.document.pol.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class POLIDCardMRZParser extends IDDocumentMRZTD1Parser {
    /**
     * substring(18, 29) yields 11 characters, and the check digit is the single character at index
     * 29.
     */
    private static final int PERSONAL_NUMBER_START_POSITION = 18;
    private static final int PERSONAL_NUMBER_END_POSITION = 29;

    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * The optional data elements are considered to hold a personal number
     * when fewer than a quarter of their characters are filler ('<').
     * 
     * @param inputPersonalNumber
     * @return
     */

    private boolean checkDocumentHasPersonalNumber(final String inputPersonalNumber) {
        // The filler count is the length minus the length without '<'. For 11 characters, 2
        // fillers pass because 2 < 2.75, but 3 fail. Null gives false.
        final boolean result = inputPersonalNumber != null && inputPersonalNumber.length()
                - inputPersonalNumber.replace("<", "").length() < inputPersonalNumber.length() * 0.25;
        return result;
    }

    private boolean isSpecimen(final IDDocumentHelper document) {
        // All three fields must be present. The document number must match exactly, and "surname
        // name" must be within 3 edits of the fixed specimen name.
        if (document.getSurname() != null && document.getName() != null && document.getDocumentNumber() != null) {
            final String name = document.getSurname() + ' ' + document.getName();
            if (document.getDocumentNumber().equals("ZZC900146")
                    && StringUtils.getLevenshteinDistance(name, "KOWALSKI JAN") <= 3) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper document, String line2, StringBuffer line) {
        if (document.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID) && document.getPersonalNumber() != null) {
            line.append(document.getPersonalNumber());
        }
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> inputLines;
        List<String> outputLines = new ArrayList<String>();
        String cleanLine;
        inputLines = getRawLines(rawData);
        for (int i = 0; i < inputLines.size(); i++) {
            // Spaces are removed before the length test because a TD1 line has 30 characters and
            // OCR may insert spaces.
            cleanLine = inputLines.get(i).replace(" ", "");
            if (cleanLine.length() >= 30) {
                outputLines.add(cleanLine);
            }
        }
        return outputLines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }

    @Override
    protected void parseOptionalDataElementsInLine1(final IDDocumentHelper document, final String line1) {
    }

    @Override
    protected void parseLine3(final IDDocumentHelper documentHelper, final String line3) {

        // The truncation flag is computed from the whole line before it is split.
        documentHelper.setNameTruncated(StringCorrections.checkTruncatedName(line3));
        // For example, "AAA<BBB<<CCC" splits into "AAA<BBB" and "CCC". If there is no "<<", there
        // is one part and the whole method, including the specimen check, changes nothing.
        final String[] splitName = line3.split("<<");

        if (splitName.length >= 2) {
            if (documentHelper.getDistances().getSurnameDistance() != 0) {
                // Filler becomes spaces and digits are mapped to letters before splitting into
                // surname words.
                final String surnames = StringCorrections.replaceNumberByLetter(splitName[0].replace("<", " "));
                final String[] spaceSeparated = surnames.split(" ");
                // With exactly two words, each word is corrected as first or second surname. Any
                // other count treats the whole trimmed text as the first surname.
                if (spaceSeparated.length == 2) {
                    if (documentHelper.getDistances().getFirstSurnameDistance() != 0) {
                        // The tolerance is 30% rounded down, so a 6-letter surname allows 1 edit.
                        final int distance = (int) Math.floor(spaceSeparated[0].length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(documentHelper, spaceSeparated[0], distance);
                    }

                    if (documentHelper.getDistances().getSecondSurnameDistance() != 0) {
                        final int distance = (int) Math.floor(spaceSeparated[1].length() * 0.3);
                        nameSurnameCorrector.secondNameCorrections(documentHelper, spaceSeparated[1], distance);
                    }
                    nameSurnameCorrector.mergeSurnames(documentHelper);
                } else {
                    final String spaceSeparatedNoShortWords = surnames.trim();
                    if (documentHelper.getDistances().getFirstSurnameDistance() != 0) {
                        final int distance = (int) Math.floor(spaceSeparatedNoShortWords.length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(documentHelper, spaceSeparatedNoShortWords, distance);
                    }
                    nameSurnameCorrector.mergeSurnames(documentHelper);
                }
            }

            // Name correction is independent of the surname distance, so it runs even when the
            // surnames are already exact.
            if (documentHelper.getDistances().getNameDistance() != 0) {
                final String spaceSeparatedNoShortWords = StringCorrections.removeShortWords(StringCorrections.replaceNumberByLetter(splitName[1]
                        .replace("<", " ")));
                final int distance = (int) Math.floor(spaceSeparatedNoShortWords.length() * 0.30);
                nameSurnameCorrector.nameCorrection(documentHelper,
                        spaceSeparatedNoShortWords, distance, true, false);
            }

            // This check runs after the corrections and overrides them. The zeroed distances make
            // later steps treat the specimen values as exact.
            if (isSpecimen(documentHelper)) {
                documentHelper.setName("JAN");
                documentHelper.setSurname("KOWALSKI");
                documentHelper.setFirstSurname("KOWALSKI");
                documentHelper.setSecondSurname(null);
                documentHelper.getDistances().setNameDistance(0);
                documentHelper.getDistances().setFirstSurnameDistance(0);
                documentHelper.getDistances().setSecondSurnameDistance(0);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(final IDDocumentHelper documentHelper, final String line2) {
        // If the personal number is already VALID, hasOptionalData stays false and
        // validControlDigit stays false. In that case nothing below changes the stored number.
        String personalNumber = "";
        String PNCheckDigit = "";
        boolean validControlDigit = false;
        boolean hasOptionalData = false;

        // Both NOT_VALID and NOT_CHECKED lead to a re-read, so a later pass can still reach VALID.
        if (documentHelper.getValidationMRZCheckPersonalNumber() != NorsaVioValidationState.VALID) {
            // Letters are mapped to digits before the filler test and the check digit test.
            personalNumber = StringCorrections.replaceLetterByNumber(line2.substring(PERSONAL_NUMBER_START_POSITION,
                    PERSONAL_NUMBER_END_POSITION));
            hasOptionalData = checkDocumentHasPersonalNumber(personalNumber);

            if (hasOptionalData) {
                PNCheckDigit = StringCorrections.replaceLetterByNumber(line2.substring(
                        PERSONAL_NUMBER_END_POSITION, PERSONAL_NUMBER_END_POSITION + 1));

                validControlDigit = MRZParser.controlDigitIsCorrect(personalNumber,
                        PNCheckDigit);

                if (validControlDigit) {
                    // Resultado OK
                    documentHelper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                } else {
                    // Resultado KO
                    documentHelper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }
            } else {
                // Resultado n.a.
                documentHelper.setPersonalNumber(null);
                // When the field is mostly filler, the personal number is cleared and marked
                // NOT_CHECKED, and the block below stores nothing.
                documentHelper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
            }
        }

        // A number is stored when none is held yet or when its check digit matched. A failing
        // check digit therefore never replaces an existing number. The stored number has the
        // filler removed, while the MRZ form keeps it.
        if (documentHelper.getPersonalNumber() == null || validControlDigit) {
            if (hasOptionalData) {
                documentHelper.setPersonalNumber(personalNumber.replace("<", ""));
                documentHelper.setMrzPersonalNumber(personalNumber);
                documentHelper.setCheckPersonalNumber(PNCheckDigit);
            }
        }
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public POLIDCardMRZParser() {

    }

    public POLIDCardMRZParser(final NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper document, String line1, StringBuffer line) {

    }
}
