package com.renrolia.norsavio.document.esp.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentNumberCorrections;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV1MRZParser extends IDDocumentMRZTD1Parser {

    private static final int PERSONAL_NUMBER_START_POSITION = 5;
    private static final int PERSONAL_NUMBER_END_POSITION = 13;
    private static final int OPTINAL_ELEMENTS_LINE1_START_POSITION = 15;
    private static final int OPTINAL_ELEMENTS_LINE1_END_POSITION = 23;

    /**
     * Used by parseLine3. The no-argument constructor leaves it null until setNameSurnameCorrector
     * is called.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public ESPIDCardV1MRZParser() {
        super();
    }

    public ESPIDCardV1MRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Overrides the base parser's setting so the document number is not treated as numeric.
     */
    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }

    /**
     * Strips spaces from each raw line and keeps those passing validLength against 30. A line
     * longer than 30 is trimmed only while nothing has been kept yet: it is cut to start at IDESP
     * and capped at 30 characters, or dropped if IDESP is absent. For example, a 34-character
     * first line with IDESP at index 2 leaves 32 characters, and the first 30 of those are kept.
     * Lines that follow are added whole.
     */
    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();

        for (String currentLine : getRawLines(documentRawData)) {
            String line = currentLine.replace(" ", "");

            if (validLength(line, 30)) {

                if (line.length() > 30 && lines.size() == 0) {
                    int startIndex = line.indexOf("IDESP");

                    if (startIndex != -1) {
                        // Keep at most 30 characters starting at IDESP
                        String finalLine = line.substring(startIndex);
                        lines.add(finalLine.substring(0, Math.min(finalLine.length(), 30)));
                    }
                }
                else {
                    lines.add(line);
                }
            }
        }

        return lines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected void parseLine3(IDDocumentHelper helper, String line3) {

        // The name counts as truncated when the line does not end in '<'. For example,
        // 'GARCIA<LOPEZ<<JUAN<<<<' ends in filler, so it is not truncated.
        helper.setNameTruncated(line3.lastIndexOf("<") != line3.length() - 1);

        // For example, splitting 'GARCIA<LOPEZ<<JUAN<<<<' on '<<' yields ['GARCIA<LOPEZ', 'JUAN'],
        // because Java drops the trailing empty pieces.
        String[] fullName = line3.split("<<");

        // <<      === SEPARACION ENTRE APELLIDOS - NOMBRE
        if (fullName.length >= 2) {
            helper.setValidationNameNotEmpty(NorsaVioValidationState.VALID);
            helper.setValidationSurnameNotEmpty(NorsaVioValidationState.VALID);

            // Surnames are reparsed only while the surname distance is non-zero. Two words, such
            // as 'GARCIA LOPEZ', each go to their own corrector call and are then merged. Any
            // other word count stores the whole trimmed text as the surname.
            if (helper.getDistances().getSurnameDistance() != 0) {
                // The '<' fillers become spaces first so that the split below separates the
                // surname words.
                String surnameLine = fullName[0].replace("<", " ");
                surnameLine = StringCorrections.replaceNumberByLetter(surnameLine);

                String[] surnames = surnameLine.split(" ");
                if (surnames.length == 2) {
                    nameSurnameCorrector.firstNameCorrections(helper, surnames[0], 1);
                    nameSurnameCorrector.secondNameCorrections(helper, surnames[1], 1);
                    nameSurnameCorrector.mergeSurnames(helper);
                } else {
                    helper.setSurname(surnameLine.trim());
                    // avoid entering again in the condition of high distance
                    helper.getDistances().setSurnameDistance(0);
                }
            }

            // Only fullName[1] is read as the given-name block; any further '<<' groups are
            // ignored.
            String nameLine = fullName[1].replace("<", " ");
            nameLine = StringCorrections.replaceNumberByLetter(nameLine);

            nameSurnameCorrector.nameCorrection(helper, nameLine, 2);
        } else {
            // Without a '<<' separator both emptiness checks fail and no name or surname is
            // stored.
            helper.setValidationNameNotEmpty(NorsaVioValidationState.NOT_VALID);
            helper.setValidationSurnameNotEmpty(NorsaVioValidationState.NOT_VALID);
        }
    }

    @Override
    public void validateMRZ(IDDocumentHelper helper) {
        // Skipped once the MRZ is already VALID.
        if (helper.getValidationMRZ() != NorsaVioValidationState.VALID) {
            boolean isValid;
            // When the document number equals the personal number, as
            // parseOptionalDataElementsInLine1 sets after a valid personal number, the composite
            // input starts with the personal number and its check character. Otherwise it starts
            // with the document number and its check, followed by the personal number without a
            // check. Both forms continue with birth date, expiry date, their checks and the
            // middle-line optional data.
            String mrzField = (helper.getDocumentNumber() != null &&
                    helper.getPersonalNumber() != null &&
                    helper.getDocumentNumber().equals(helper.getPersonalNumber()))
                    ? helper.getPersonalNumber() +
                        helper.getCheckPersonalNumber() +
                        helper.getMrzDob() +
                        helper.getCheckDateOfBirth() +
                        helper.getMrzDoe() +
                        helper.getCheckDateOfExpiry() +
                        helper.getMrzOptionalDataElementsMiddleLine()
                    : helper.getDocumentNumber() +
                        helper.getCheckDocumentNumber() +
                        helper.getPersonalNumber() +
                        helper.getMrzDob() +
                        helper.getCheckDateOfBirth() +
                        helper.getMrzDoe() +
                        helper.getCheckDateOfExpiry() +
                        helper.getMrzOptionalDataElementsMiddleLine();

            // An empty composite check character leaves both the composite state and the overall
            // MRZ state NOT_CHECKED.
            if (!StringUtils.isEmpty(helper.getCheckComposite())) {
                isValid = MRZParser.controlDigitIsCorrect(mrzField, helper.getCheckComposite());

                helper.setValidationMRZCheckComposite(
                        isValid ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);

                // The MRZ becomes VALID only if the composite matches, gender and nationality are
                // present, and the document-number, birth and expiry checks are already VALID. Any
                // other outcome is NOT_VALID.
                if (isValid && !isEmpty(helper.getGender()) &&
                        !isEmpty(helper.getNationality()) &&
                        helper.getValidationMRZCheckDocumentNumber() == NorsaVioValidationState.VALID &&
                        helper.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.VALID &&
                        helper.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.VALID) {
                    helper.setValidationMRZ(NorsaVioValidationState.VALID);
                } else {
                    helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                }
            } else {
                helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_CHECKED);
                helper.setValidationMRZ(NorsaVioValidationState.NOT_CHECKED);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line1) {

        if (helper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            // Indexes 5 to 12 give the digits and index 13 gives the letter. The raw pair is
            // format-checked first, then passed through replaceLetterByNumber and
            // replaceNumberByLetter before validateNIF.
            String mrzPersonalNumber = line1.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION);
            String nif = line1.substring(PERSONAL_NUMBER_END_POSITION, PERSONAL_NUMBER_END_POSITION + 1);

            PersonalNumberCorrections.validatePersonalNumberFormat(helper, mrzPersonalNumber, nif);

            mrzPersonalNumber = StringCorrections.replaceLetterByNumber(mrzPersonalNumber);
            nif = StringCorrections.replaceNumberByLetter(nif);

            helper.setCheckPersonalNumber(nif);

            PersonalNumberCorrections.validateNIF(helper, mrzPersonalNumber, nif, line1, false);

        }

        // Once the personal number is VALID, the character at index 14 becomes the check for both
        // the personal and the document number. Both checks are marked VALID only if that digit
        // matches. The document number is then set to the personal number, which steers
        // validateMRZ into its first branch.
        if (helper.getValidationPersonalNumber() == NorsaVioValidationState.VALID) {
            helper.setCheckPersonalNumber(line1.substring(PERSONAL_NUMBER_END_POSITION + 1, PERSONAL_NUMBER_END_POSITION + 2));
            helper.setCheckDocumentNumber(line1.substring(PERSONAL_NUMBER_END_POSITION + 1, PERSONAL_NUMBER_END_POSITION + 2));

            boolean isValid = MRZParser.controlDigitIsCorrect(helper.getPersonalNumber(), helper.getCheckPersonalNumber());
            if (isValid) {
                helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                helper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
            }

            helper.setDocumentNumber(helper.getPersonalNumber());
        }

        String optionalData = line1.substring(OPTINAL_ELEMENTS_LINE1_START_POSITION, OPTINAL_ELEMENTS_LINE1_END_POSITION);

        if (optionalData != null) {

            optionalData = optionalData.replaceAll("<", "");

            if (optionalData.length() == 8) {
                DocumentNumberCorrections.validate(helper, line1, false);

                String mrzDocumentNumber = line1.substring(OPTINAL_ELEMENTS_LINE1_START_POSITION, OPTINAL_ELEMENTS_LINE1_END_POSITION);
                mrzDocumentNumber = StringCorrections.replaceLetterByNumber(mrzDocumentNumber);

                String nif = line1.substring(OPTINAL_ELEMENTS_LINE1_END_POSITION, OPTINAL_ELEMENTS_LINE1_END_POSITION + 1);
                nif = StringCorrections.replaceNumberByLetter(nif);

                helper.setCheckPersonalNumber(nif);

                PersonalNumberCorrections.validateNIF(helper, mrzDocumentNumber, nif, line1, false);
            }

        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String line2) {

    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper helper, String line1, StringBuffer mrzLine) {

        // Appends only when the upper-line optional data is non-empty, the personal number is null
        // or non-empty, and the two differ. A known personal number is appended and also stored as
        // the upper-line optional data. A null one appends nine '?' characters instead.
        // getMrzOptionalDataElementsUpplerLine must not return null here.
        if (!helper.getMrzOptionalDataElementsUpplerLine().isEmpty() &&
                (helper.getPersonalNumber() == null || !helper.getPersonalNumber().isEmpty())) {
            if (!helper.getMrzOptionalDataElementsUpplerLine().equals(helper.getPersonalNumber())) {

                String nif;
                if (helper.getPersonalNumber() != null) {
                    nif = helper.getPersonalNumber();
                    helper.setMrzOptionalDataElementsUpplerLine(nif);
                } else {
                    nif = "?????????";
                }

                mrzLine.append(nif);
            }
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper, String line2, StringBuffer mrzLine) {

    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

}
