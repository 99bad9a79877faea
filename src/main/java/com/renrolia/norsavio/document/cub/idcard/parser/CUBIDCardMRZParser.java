package com.renrolia.norsavio.document.cub.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.tools.StringCorrections;

/**
 * CUBIDCard MRZ TD1 Parser
 */
public class CUBIDCardMRZParser extends IDDocumentMRZTD1Parser {

    /**
     * Position of optional data elements
     */
    private static final int OPTIONAL_LINE1_START_POSITION = 15;
    /**
     * Line 2 optional data covers positions 18 to 28, which is 11 characters because the end is
     * exclusive. Line 1 optional data runs from position 15 to the end.
     */
    private static final int OPTIONAL_LINE2_START_POSITION = 18;
    private static final int OPTIONAL_LINE2_END_POSITION = 29;

    /**
     * Name surname corrector
     */
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * Constructor
     */
    public CUBIDCardMRZParser() {
    }

    /**
     * Line 1 is rebuilt from the stored optional data, not the OCR text. Nothing is appended when
     * none is stored.
     */
    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper documentHelper,
                                                      String inputTesseractLine1, StringBuffer line) {
        if (documentHelper.getMrzOptionalDataElementsUpplerLine() != null) {
            line.append(documentHelper.getMrzOptionalDataElementsUpplerLine());
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper documentHelper,
                                                      String inputTesseractLine2, StringBuffer line) {
        if (documentHelper.getMrzOptionalDataElementsMiddleLine() != null) {
            line.append(documentHelper.getMrzOptionalDataElementsMiddleLine());
        }
    }

    /**
     * Return the name surname corrector
     *
     * @return Name surname corrector
     */
    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected void parseLine3(IDDocumentHelper documentHelper, String line3) {
        // Nationality
        String nationality = null;
        if (documentHelper.getNationality() != null) {
            nationality = documentHelper.getNationality();
        }

        // The name corrections run with the nationality set to ESP; the original nationality
        // is restored afterwards.
        if (nationality != null && nationality.equals("CUB")) {
            // Any other nationality is passed to the corrections as it is.
            documentHelper.setNationality("ESP");
        }

        // True: name is truncated
        // False: name is not truncated
        documentHelper.setNameTruncated(line3.lastIndexOf("<") != line3.length() - 1);

        // Trailing empty parts are dropped by split. For example "PEREZ<GARCIA<<JUAN<<<<" gives
        // ["PEREZ<GARCIA", "JUAN"].
        String[] names = line3.split("<<");

        // Without a "<<" separator no name is corrected, but the nationality is still restored
        // below.
        if (names.length >= 2) {
            // Surname
            if (documentHelper.getDistances().getSurnameDistance() != 0) {
                String surname = names[0];

                // All numbers are replaced by their equivalent letters for finding the
                // surnames
                surname = StringCorrections.replaceNumberByLetter(surname.replace("<", " "));

                // First split the surnames with a space
                String[] allNames = surname.split(" ");

                // If the length is 2, the first and second surname can be extracted correctly
                if (allNames.length == 2) {
                    // Exactly two words, such as "PEREZ GARCIA", go to the first and second
                    // surname.
                    nameSurnameCorrector.firstNameCorrections(documentHelper, allNames[0], 1);
                    nameSurnameCorrector.secondNameCorrections(documentHelper, allNames[1], 1);
                    nameSurnameCorrector.mergeSurnames(documentHelper);
                } else {
                    // One word, or three or more, all go to the first surname.
                    surname = surname.trim();
                    nameSurnameCorrector.firstNameCorrections(documentHelper, surname, 1);
                    nameSurnameCorrector.mergeSurnames(documentHelper);
                }
            }

            if (documentHelper.getDistances().getNameDistance() != 0) {
                // All numbers are replaced by their equivalent letters for finding the
                // name.
                String name = StringCorrections.replaceNumberByLetter(names[1].replace("<", " "));
                nameSurnameCorrector.nameCorrection(documentHelper, name, 2, true, false);
            }
        }

        documentHelper.setNationality(nationality);
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String line1) {
        // A personal number is taken only when exactly 11 characters other than '<' are present.
        String optionalDataElementsLine1 = line1.substring(OPTIONAL_LINE1_START_POSITION);
        optionalDataElementsLine1.trim();
        int length = optionalDataElementsLine1.replace("<", "").length();

        NorsaVioValidationState validationPersonalNumber = documentHelper.getValidationPersonalNumber();

        if (validationPersonalNumber != NorsaVioValidationState.VALID) {
            if (length == 11) {
                documentHelper.setMrzOptionalDataElementsUpplerLine(line1.substring(
                        OPTIONAL_LINE1_START_POSITION));
                documentHelper.setPersonalNumber(optionalDataElementsLine1.replace("<", ""));
            }
        }
        // If the personal number is valid, it replaces the start of the optional data elements
        else {
            // An already VALID personal number replaces the text before the first '<'. For example
            // "1234567890I<<<" with the valid number "12345678901" becomes "12345678901<<<".
            documentHelper.setMrzOptionalDataElementsUpplerLine(documentHelper.getPersonalNumber() +
                    optionalDataElementsLine1.substring(optionalDataElementsLine1.indexOf("<")));
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String line2) {
        // A document number is taken only when exactly 9 characters other than '<' are present.
        String optionalDataElementsLine2 = line2.substring(OPTIONAL_LINE2_START_POSITION,
                OPTIONAL_LINE2_END_POSITION);
        optionalDataElementsLine2.trim();
        int length = optionalDataElementsLine2.replace("<", "").length();

        NorsaVioValidationState validationDocumentNumber = documentHelper.getValidationDocumentNumber();

        if (validationDocumentNumber != NorsaVioValidationState.VALID) {
            if (length == 9) {
                documentHelper.setMrzOptionalDataElementsMiddleLine(line2.substring(
                        OPTIONAL_LINE2_START_POSITION, OPTIONAL_LINE2_END_POSITION));
                documentHelper.setDocumentNumber(optionalDataElementsLine2.replace("<", ""));
            }
        }
        // If the documentNumber is valid, it replaces the start of the optional data elements
        else {
            documentHelper.setMrzOptionalDataElementsMiddleLine(documentHelper.getDocumentNumber() +
                    optionalDataElementsLine2.substring(optionalDataElementsLine2.indexOf("<")));
        }

        // If the personal number is not valid yet, it is checked against the MRZ date of birth
        if (documentHelper.getValidationMRZCheckPersonalNumber() != NorsaVioValidationState.VALID ||
                documentHelper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            // The first six characters of the personal number must equal the MRZ date of birth,
            // e.g. "850315..." against "850315". A state that is already VALID is never
            // overwritten.
            if ((documentHelper.getMrzDob() != null) && (documentHelper.getPersonalNumber() != null)) {
                NorsaVioValidationState validation;
                if (documentHelper.getMrzDob()
                        .equals(documentHelper.getPersonalNumber().substring(0, 6))) {
                    validation = NorsaVioValidationState.VALID;
                } else {
                    validation = NorsaVioValidationState.NOT_VALID;
                }
                if (documentHelper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
                    documentHelper.setValidationPersonalNumber(validation);
                }
                if (documentHelper.getValidationMRZCheckPersonalNumber() !=
                        NorsaVioValidationState.VALID) {
                    documentHelper.setValidationMRZCheckPersonalNumber(validation);
                }
            }
        }
    }

    /**
     * Set the name surname corrector
     *
     * @param nameSurnameCorrector Name surname corrector
     */
    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        // Must be set before parseLine3 runs with a non-zero name or surname distance.
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Constructor
     *
     * @param nameSurnameCorrector Name surname corrector
     */
    public CUBIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        // Letters are allowed in this card's document number.
        return false;
    }
}
