package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.slv.idcardv1.tools.SLVPersonalNumberCorrections;
import com.renrolia.norsavio.tools.StringCorrections;

public class SLVIDCardV1MRZParser extends IDDocumentMRZTD1Parser {

    private static final int PERSONAL_NUMBER_START_POSITION = 5;
    private static final int PERSONAL_NUMBER_END_POSITION = 14;
    private static final int PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION = 15;
    private NameSurnameCorrector nameSurnameCorrector;

    public SLVIDCardV1MRZParser() {
    }

    public SLVIDCardV1MRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    protected void afterValidateMRZ(IDDocumentHelper idDocumentHelper) {
        // For example "123456789" becomes "12345678-9" before the parent's own post-validation
        // step runs.
        if (idDocumentHelper.getValidationMRZ() == NorsaVioValidationState.VALID &&
                idDocumentHelper.getPersonalNumber().length() == 9) {
            idDocumentHelper.setPersonalNumber(idDocumentHelper.getPersonalNumber().substring(0, 8) + "-" + idDocumentHelper.getPersonalNumber().substring(8));
        }

        super.afterValidateMRZ(idDocumentHelper);
    }

    @Override
    protected void composeMRZLine1(IDDocumentHelper idDocumentHelper, String line1) {
        String documentCode = idDocumentHelper.getDocumentCode();

        String issuingState = idDocumentHelper.getIssuingState() != null ? idDocumentHelper.getIssuingState() : "???";

        // Unknown values are written as '?' so the line keeps its field widths. For example, a
        // missing document number gives nine of them.
        StringBuffer documentNumberMRZ = new StringBuffer("?????????");
        if (idDocumentHelper.getMrzDocumentNumber() != null) {
            documentNumberMRZ = new StringBuffer(idDocumentHelper.getMrzDocumentNumber());
            addFillerCharacters(documentNumberMRZ, 9);
        }

        String documentNumberCheckNumber = idDocumentHelper.getCheckDocumentNumber() != null ? idDocumentHelper.getCheckDocumentNumber() : "?";

        StringBuffer line1Buffer = new StringBuffer(documentCode + issuingState + documentNumberMRZ + documentNumberCheckNumber);
        // The optional data step adds nothing to the buffer. The line is document code, issuing
        // state, document number and check digit, filled out to the TD1 length of 30.
        composeOptionalDataElementsInLine1(idDocumentHelper, line1, line1Buffer);
        addFillerCharacters(line1Buffer, 30);
        idDocumentHelper.setMrzLine1(line1Buffer.toString());
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String line1, StringBuffer line1Buffer) {
        // Only the helper's upper optional data is set, to thirteen filler characters.
        idDocumentHelper.setMrzOptionalDataElementsUpplerLine("<<<<<<<<<<<<<");
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String line2, StringBuffer line2Buffer) {
        // Nothing
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return true;
    }

    @Override
    protected void parseLine3(IDDocumentHelper idDocumentHelper, String line3) {
        // A line whose last character is not '<' is treated as a truncated name. A line with no
        // '<' at all also counts as truncated, unless it is empty.
        int linea3lastIndex = line3.lastIndexOf("<");
        boolean nameTruncated = linea3lastIndex != line3.length() - 1;

        idDocumentHelper.setNameTruncated(nameTruncated);

        String[] linea3splitted = line3.split("<<");
        if (linea3splitted.length >= 2) {

            // A surname distance of 0 means an exact surname is already known, so in that case
            // only the given names are read.
            if (idDocumentHelper.getDistances().getSurnameDistance() != 0) {

                String surnamesLine = linea3splitted[0].replace("<", " ");
                surnamesLine = StringCorrections.replaceNumberByLetter(surnamesLine);
                String[] surnames = surnamesLine.split(" ");

                // Two surnames are corrected separately, each with a tolerance of 30% of its
                // length, truncated, then merged. For example, 9 letters allow distance 2. Any
                // other surname count is stored as it is, with distance 0.
                if (surnames.length == 2) {
                    nameSurnameCorrector.firstNameCorrections(idDocumentHelper, surnames[0],
                            (int) (surnames[0].length() * 0.3));
                    nameSurnameCorrector.secondNameCorrections(idDocumentHelper, surnames[1],
                            (int) (surnames[1].length() * 0.3));
                    nameSurnameCorrector.mergeSurnames(idDocumentHelper);
                } else {
                    idDocumentHelper.setSurname(surnamesLine.trim());
                    idDocumentHelper.getDistances().setSurnameDistance(0);
                }
            }

            // Fillers become spaces and digits are mapped to letters before the given names are
            // corrected.
            String nameLine = linea3splitted[1].replace("<", " ");
            nameLine = StringCorrections.replaceNumberByLetter(nameLine);
            nameSurnameCorrector.nameCorrection(idDocumentHelper, nameLine,
                    (int) (nameLine.length() * 0.3), true);
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String line1) {
        // OCR letters are mapped to digits in both the number and its control digit before
        // validateDUI checks them.
        String personalNumber = line1.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION);
        personalNumber = StringCorrections.replaceLetterByNumber(personalNumber);

        String personalNumberCD = line1.substring(PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION, PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION + 1);
        personalNumberCD = StringCorrections.replaceLetterByNumber(personalNumberCD);

        SLVPersonalNumberCorrections.validateDUI(idDocumentHelper, personalNumber, personalNumberCD, line1);

        // Fallback builds an 11-character document number from the nine characters, a '<' and the
        // control digit. It is checked against the character at index 16.
        if (idDocumentHelper.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {

            String finalPersonalNumberCD = line1.substring(PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION + 1, PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION + 2);

            String documentNumber = personalNumber + "<" + personalNumberCD;
            documentNumber = StringCorrections.replaceLetterByNumber(documentNumber);

            idDocumentHelper.setMrzDocumentNumber(documentNumber);
            idDocumentHelper.setCheckDocumentNumber(finalPersonalNumberCD);

            boolean correctControlDigit = MRZParser.controlDigitIsCorrect(idDocumentHelper.getMrzDocumentNumber(), finalPersonalNumberCD);
            if (correctControlDigit) {
                idDocumentHelper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                idDocumentHelper.setValidationDocumentNumber(NorsaVioValidationState.VALID);

                if (idDocumentHelper.getMrzDocumentNumber() != null) {
                    // Any double filler in the document number becomes a hyphen in the personal
                    // number.
                    idDocumentHelper.setPersonalNumber(idDocumentHelper.getMrzDocumentNumber().replaceAll("<<", "-"));
                    idDocumentHelper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                    idDocumentHelper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);

                }
            } else {
                // Both document number states are marked NOT_VALID. The personal number fields are
                // left as validateDUI set them.
                idDocumentHelper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                idDocumentHelper.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String line2) {

    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

}
