package com.renrolia.norsavio.document.td1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.StringCorrections;

public class TD1IDCardMRZParser extends IDDocumentMRZTD1Parser {

    // Esp ID constants
    private static final int ESP_PERSONAL_NUMBER_START_POSITION = 15;
    private static final int ESP_PERSONAL_NUMBER_END_POSITION = 23;

    // Optional data elements constants
    private static final int OPTIONAL_LINE1_START_POSITION = 15;
    private static final int OPTIONAL_LINE2_START_POSITION = 18;
    private static final int OPTIONAL_LINE2_END_POSITION = 29;

    /**
     * Precondition: the upper-line optional data must contain '<' at index 1 or later, and the DOB
     * must have at least two characters. Example: "1234567H<<<<<<<" with a century of 19 becomes
     * "1234567M<<<<<<<" with personal number "1234567M". With a century of 20, an M becomes H, and
     * all other cases are left alone.
     */
    private void fixMLTValidationPersonalNumberIfNeeded(IDDocumentHelper mHelper) {
        String mrzOptionalDataElements = mHelper.getMrzOptionalDataElementsUpplerLine();
        char leftSymbolNumberMLTDocument = mrzOptionalDataElements.charAt(mrzOptionalDataElements.indexOf('<') - 1);
        boolean leftSymbolNumberChange = false;
        String helperDateInMRZFormat = mHelper.getMrzDob();
        String fullYearOfBirth = StringCorrections.completeYearDigitsOfBirth(helperDateInMRZFormat.substring(0, 2));
        String helperDobBirthCentury = fullYearOfBirth.substring(0, 2);
        if (helperDobBirthCentury.equals("19")) {
            // Check left side number
            if (leftSymbolNumberMLTDocument == 'H') {
                leftSymbolNumberMLTDocument = 'M';
                leftSymbolNumberChange = true;
            }
        } else if (helperDobBirthCentury.equals("20")) {
            // Check left side number
            if (leftSymbolNumberMLTDocument == 'M') {
                leftSymbolNumberMLTDocument = 'H';
                leftSymbolNumberChange = true;
            }
        }
        if (leftSymbolNumberChange) {
            // Compose new optional data
            char[] optionalDataElements = mrzOptionalDataElements.toCharArray();
            optionalDataElements[mrzOptionalDataElements.indexOf('<') - 1] = leftSymbolNumberMLTDocument;
            String newOptionalDataElements = String.valueOf(optionalDataElements);
            // Corrected
            mHelper.setMrzOptionalDataElementsUpplerLine(newOptionalDataElements);
            mHelper.setPersonalNumber(newOptionalDataElements.replace("<", ""));
            // Set into main mrz string for validation
            String fullMrzStrig = mHelper.getMrzLine1();
            char[] mrzDataElementChar = fullMrzStrig.toCharArray();
            mrzDataElementChar[fullMrzStrig.lastIndexOf('<') - 7] = leftSymbolNumberMLTDocument;
            mHelper.setMrzLine1(String.valueOf(mrzDataElementChar));
        }

    }

    private boolean validateMLTPersonalNumber(IDDocumentHelper mHelper) {
        String storedOptionalData = mHelper.getMrzOptionalDataElementsUpplerLine();
        // Returns false when the data is missing, starts with '<' or has no '<', because the
        // letter is read just before the first filler.
        if (storedOptionalData == null || storedOptionalData.indexOf('<') < 1) {
            return false;
        }
        // The correction runs first, so an H with a century of 19 becomes M and then passes the
        // check below.
        fixMLTValidationPersonalNumberIfNeeded(mHelper);
        boolean isValid = false;
        String mrzOptionalDataElements = mHelper.getMrzOptionalDataElementsUpplerLine();
        String helperDateInMRZFormat = mHelper.getMrzDob();
        String fullYearOfBirth = StringCorrections.completeYearDigitsOfBirth(helperDateInMRZFormat.substring(0, 2));
        char leftSymbolNumberMLTDocument = mrzOptionalDataElements.charAt(mrzOptionalDataElements.indexOf('<') - 1);
        String helperDobBirthCentury = fullYearOfBirth.substring(0, 2);
        // Accepted letters are P or A for any century, G or M for 19, H or L for 20, and B or Z
        // for any other century.
        if (leftSymbolNumberMLTDocument == 'P' || leftSymbolNumberMLTDocument == 'A') {
            isValid = true;
        } else if (helperDobBirthCentury.equals("19")) {
            if (leftSymbolNumberMLTDocument == 'G' || leftSymbolNumberMLTDocument == 'M') {
                isValid = true;
            }
        } else if (helperDobBirthCentury.equals("20")) {
            if (leftSymbolNumberMLTDocument == 'H' || leftSymbolNumberMLTDocument == 'L') {
                isValid = true;
            }
        } else {
            if (leftSymbolNumberMLTDocument == 'B' || leftSymbolNumberMLTDocument == 'Z') {
                isValid = true;
            }
        }
        return isValid;
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper mHelper, String mrzLine1,
                                                      StringBuffer mrzStringCompose) {
        // If no upper-line optional data was stored, StringBuffer appends the text "null".
        String mrzOptionalDataElementsLine1 = mHelper.getMrzOptionalDataElementsUpplerLine();
        mrzStringCompose.append(mrzOptionalDataElementsLine1);
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper, String mrzLine2,
                                                      StringBuffer mrzStringCompose) {
        String mrzlineDataElements = helper.getMrzOptionalDataElementsMiddleLine();
        mrzStringCompose.append(mrzlineDataElements);
    }

    @Override
    protected void parseLine3(IDDocumentHelper helper, String mrzLine3) {
        // Fill helper with name/surname data from mrzLine
        helper.setNameTruncated(mrzLine3.lastIndexOf("<") == mrzLine3.length() - 1 ? false : true);
        // Example: "DOE<<JOHN<PAUL<<<<" splits into "DOE" and "JOHN<PAUL", with trailing empty
        // parts dropped, giving surname "DOE" and name "JOHN PAUL". A line with no "<<" sets
        // neither.
        String[] names = mrzLine3.split("<<");
        if (names.length >= 2) {
            // Replace filler characters with spaces
            helper.setSurname(names[0].replace("<", " ").trim());
            helper.getDistances().setSurnameDistance(0);
            helper.setName(names[1].replace("<", " ").trim());
            helper.getDistances().setNameDistance(0);
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper mHelper, String mrzLine1) {
        String mrzOptionalDataElements = mrzLine1.substring(OPTIONAL_LINE1_START_POSITION);
        mrzOptionalDataElements.trim();
        // Requires at least three non-filler characters and an issuing state that
        // td1HasPersonalNumber accepts; otherwise nothing is stored.
        if (mrzOptionalDataElements.replace("<", "").length() >= 3 && td1HasPersonalNumber(mHelper.getIssuingState())) {
            // The upper optional data is kept only for document numbers of up to 9 characters, but
            // the personal number is set either way.
            if (mHelper.getDocumentNumber().length() <= 9) {
                mHelper.setMrzOptionalDataElementsUpplerLine(mrzOptionalDataElements);
            }
            mHelper.setPersonalNumber(mrzOptionalDataElements.replace("<", ""));
            if (mHelper.getIssuingState().equals("ESP")) {

                // Extract personal number and its checkdigit
                String personalNumber = mrzLine1.substring(OPTIONAL_LINE1_START_POSITION,
                        ESP_PERSONAL_NUMBER_END_POSITION);
                String checkdigit = mrzLine1.substring(ESP_PERSONAL_NUMBER_END_POSITION, ESP_PERSONAL_NUMBER_END_POSITION
                        + 1);

                PersonalNumberCorrections.validatePersonalNumberFormat(mHelper, personalNumber,
                        checkdigit);
                personalNumber = StringCorrections.replaceLetterByNumber(personalNumber);
                checkdigit = StringCorrections.replaceNumberByLetter(checkdigit);

                PersonalNumberCorrections.validateNIF(mHelper, personalNumber,
                        checkdigit, mrzLine1, false);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper mHelper, String mrzLine2) {
        if (td1HasPersonalNumber(mHelper.getIssuingState())) {
            if (mHelper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
                String personalNumber = mrzLine2.substring(OPTIONAL_LINE2_START_POSITION, OPTIONAL_LINE2_END_POSITION);
                personalNumber = personalNumber.trim();
                if (personalNumber.replace("<", "").length() >= 3) {
                    mHelper.setMrzOptionalDataElementsMiddleLine(personalNumber);
                    NorsaVioValidationState validationMRZCheckPersonalNumber = NorsaVioValidationState.NOT_CHECKED;
                    // Only MLT is checked; any other state stores NOT_CHECKED in both fields.
                    // validateMLTPersonalNumber reads the upper-line data, not the middle-line
                    // value stored just above.
                    if (mHelper.getIssuingState().equals("MLT")) {
                        validationMRZCheckPersonalNumber = !validateMLTPersonalNumber(mHelper) ? NorsaVioValidationState.NOT_VALID : NorsaVioValidationState.VALID;
                    }
                    mHelper.setValidationMRZCheckPersonalNumber(validationMRZCheckPersonalNumber);
                    mHelper.setValidationPersonalNumber(validationMRZCheckPersonalNumber);
                }
            }
        }

    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }
}
