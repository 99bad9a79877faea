/*
 * Reads and rebuilds a TD1 machine-readable zone whose first-line optional data carries a personal
 * number with its own check digit, by filling in the hooks of IDDocumentMRZTD1Parser.
 * parseOptionalDataElementsInLine1 extracts and verifies that number, and
 * composeOptionalDataElementsInLine1 writes it back only while its check has not failed.
 * parseLine3 cleans the surname and given names through the NameSurnameCorrector, and validateMRZ
 * recomputes the composite check digit. All results and validation states pass through the shared
 * IDDocumentHelper, so the composite check includes the personal number only if one was stored
 * there beforehand.
 */
package com.renrolia.norsavio.document.hrv.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

public class HRVIDCardMRZParser extends IDDocumentMRZTD1Parser {

    private static final int PERSONAL_NUMBER_START_POSITION = 15;
    private static final int PERSONAL_NUMBER_END_POSITION = 26;
    /**
     * The check digit is the last character of the field, so it protects characters 15 to 24.
     */
    private static final int PERSONAL_NUMBER_CD_POSITION = 25;
    /**
     * parseLine3 calls this for every name correction. The no-argument constructor leaves it null,
     * so it must be set through setNameSurnameCorrector before any non-zero distance reaches a
     * correction call.
     */
    private NameSurnameCorrector nameSurnameCorrector;


    @SuppressWarnings("unused")
    public HRVIDCardMRZParser() {
    }

    /**
     * The field counts as present when fewer than a quarter of its characters are '<' fillers. For
     * the 11-character field the limit is 2.75, so up to 2 fillers pass and 3 fail. Null counts as
     * absent.
     */
    private boolean checkDocumentHasPersonalNumber(String inputPersonalNumber) {

        return inputPersonalNumber != null && (inputPersonalNumber.length() - inputPersonalNumber.replace("<", "").length()) < inputPersonalNumber.length() * 0.25;
    }
    /**
     * True only for a line of exactly 30 characters whose last character is not '<', meaning the
     * name fills the final position with no filler left. The line must not be null.
     */
    private boolean checkTruncatedName(String inputLine) {

        return inputLine.length() == 30 && (inputLine.lastIndexOf("<") != (inputLine.length() - 1) || inputLine.substring(0, 30).lastIndexOf("<") != (inputLine.length() - 1));
    }

    /**
     * Drops every word of one character or less, including the empty pieces left by double spaces,
     * and rejoins the rest with single spaces; for example "ANA M  MARIJA" becomes "ANA MARIJA".
     * Null is returned unchanged.
     */
    private String removeShortWords(String name) {
        if (name != null) {
            String[] words = name.split(" ");
            String newName = "";

            for (int i = 0; i < words.length; i++) {
                if (words[i].length() > 1) {
                    newName += words[i] + " ";
                }
            }

            name = newName.trim();
        }

        return name;
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper helper,
                                                      String higherLevelInformation, StringBuffer line) {

        // The number is written only while its check is NOT_CHECKED or VALID, so a NOT_VALID
        // number is left out of the rebuilt line, and a null number adds nothing.
        if (helper.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.NOT_CHECKED)
                || helper.getValidationMRZCheckPersonalNumber().equals(
                NorsaVioValidationState.VALID)) {
            if (helper.getPersonalNumber() != null) {
                line.append(helper.getPersonalNumber());
            }
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper,
                                                      String higherLevelInformation, StringBuffer line) {
    }


    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected void parseLine3(IDDocumentHelper helper, String higherLevelInformation) {

        helper.setNameTruncated(checkTruncatedName(higherLevelInformation));
        String[] names = higherLevelInformation.split("<<");

        int nameDistance;

        if (names.length >= 2) {
            nameDistance = helper.getDistances().getSurnameDistance();

            if (nameDistance != 0) {

                // Inner fillers become spaces and digits are mapped to letters before the surname
                // is split into words.
                String surName = (names[0]).replace("<", " ");
                surName = StringCorrections.replaceNumberByLetter(surName);

                String[] surNames = surName.split(" ");

                // A surname of exactly two words is corrected as first and second surname
                // separately and then merged; any other word count is corrected as a single
                // surname. Trailing empty pieces are dropped by split, so trailing fillers add no
                // words.
                if (surNames.length == 2) {
                    nameDistance = helper.getDistances().getFirstSurnameDistance();
                    if (nameDistance != 0) {
                        int maxDist = (int) Math.floor(surNames[0].length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(helper, surNames[0], maxDist);
                    }
                    nameDistance = helper.getDistances().getSecondSurnameDistance();
                    if (nameDistance != 0) {
                        int maxDist = (int) Math.floor(surNames[1].length() * 0.3);
                        nameSurnameCorrector.secondNameCorrections(helper, surNames[1], maxDist);
                    }
                    nameSurnameCorrector.mergeSurnames(helper);

                } else {
                    surName = surName.trim();
                    // A surname within two edits of SPECIMEN is snapped to it, for example
                    // "SPECMEN".
                    if (StringUtils.getLevenshteinDistance("SPECIMEN", surName) <= 2) surName = "SPECIMEN";
                    nameDistance = helper.getDistances().getFirstSurnameDistance();

                    if (nameDistance != 0) {
                        int maxDist = (int) Math.floor(surName.length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(helper, surName, maxDist);
                    }
                    nameSurnameCorrector.mergeSurnames(helper);
                }
            }

            nameDistance = helper.getDistances().getNameDistance();
            if (nameDistance != 0) {
                String name = (names[1]).replace("<", " ");
                name = StringCorrections.replaceNumberByLetter(name);
                // Single-letter words are removed before correction, so initials and stray
                // characters do not enter the given name or its edit budget.
                name = removeShortWords(name);
                if (StringUtils.getLevenshteinDistance("SPECIMEN", name) <= 2) name = "SPECIMEN";
                int maxDist = (int) Math.floor(name.length() * 0.3);
                nameSurnameCorrector.nameCorrection(helper, name, maxDist, true, false);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper,
                                                    String higherLevelInformation) {

        String personalNumber = "";
        String mrzPersonalNumber = "";
        String personalNumberCD = "";

        boolean documentPersonalNumber = false;
        boolean correctPersonalNumberCD = false;

        if (helper.getValidationMRZCheckPersonalNumber() != NorsaVioValidationState.VALID) {
            // Personal number field including its check digit
            mrzPersonalNumber = StringCorrections.replaceLetterByNumber(higherLevelInformation.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION));
            documentPersonalNumber = checkDocumentHasPersonalNumber(mrzPersonalNumber);

            if (documentPersonalNumber) {
                String personalNumberNoCD = StringCorrections.replaceLetterByNumber(higherLevelInformation.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_CD_POSITION));
                personalNumberCD = StringCorrections.replaceLetterByNumber(higherLevelInformation.substring(PERSONAL_NUMBER_CD_POSITION, PERSONAL_NUMBER_END_POSITION));
                correctPersonalNumberCD = MRZParser.controlDigitIsCorrectV3(personalNumberNoCD, personalNumberCD);

                if (correctPersonalNumberCD) {
                    helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                } else {
                    helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }
            } else {
                // An absent field clears any earlier personal number, which also leaves it out of
                // the composite check in validateMRZ.
                helper.setPersonalNumber(null);
                helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
                personalNumberCD = "";
            }

            // The number is stored only when the field is present and either nothing was stored
            // yet or the check digit matched, so a later read with a bad check digit does not
            // replace an earlier value. The stored number is the whole field, check digit
            // included, with '<' removed, and the raw field is kept alongside it.
            if ((helper.getPersonalNumber() == null || correctPersonalNumberCD) && documentPersonalNumber) {
                personalNumber = mrzPersonalNumber;
                personalNumber = personalNumber.replace("<", "");
                helper.setPersonalNumber(personalNumber);
                helper.setMrzPersonalNumber(mrzPersonalNumber);
                helper.setCheckPersonalNumber(personalNumberCD);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper,
                                                    String higherLevelInformation) {
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return true;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    public void validateMRZ(IDDocumentHelper helper) {

        // The composite is recomputed only while overall validation is not yet VALID, but
        // afterValidateMRZ runs in every case.
        if (helper.getValidationMRZ() != NorsaVioValidationState.VALID) {
            String higherLevelInformationDocument;

            // The composite input is the document number, then the personal number when one is
            // stored, then the birth date and the expiry date, each part followed by its check
            // digit. Without a personal number it is just number+check+DOB+check+DOE+check.
            if (helper.getPersonalNumber() != null) {

                higherLevelInformationDocument = helper.getMrzDocumentNumber()
                        + helper.getCheckDocumentNumber()
                        + helper.getPersonalNumber()
                        + helper.getMrzDob()
                        + helper.getCheckDateOfBirth()
                        + helper.getMrzDoe()
                        + helper.getCheckDateOfExpiry();

            } else {

                higherLevelInformationDocument = helper.getMrzDocumentNumber()
                        + helper.getCheckDocumentNumber()
                        + helper.getMrzDob()
                        + helper.getCheckDateOfBirth()
                        + helper.getMrzDoe()
                        + helper.getCheckDateOfExpiry();
            }

            if (!StringUtils.isEmpty(helper.getCheckComposite())) {

                boolean isCorrectDocument = MRZParser.controlDigitIsCorrect(
                        higherLevelInformationDocument, helper.getCheckComposite());

                if (isCorrectDocument) {
                    helper.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
                } else {
                    helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
                }
                // Overall VALID requires a matching composite, a non-empty nationality, and VALID
                // checks for the document number, birth date and expiry date; anything else is
                // NOT_VALID.
                if (isCorrectDocument && !isEmpty(helper.getNationality()) &&
                        helper.getValidationMRZCheckDocumentNumber() == NorsaVioValidationState.VALID &&
                        helper.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.VALID &&
                        helper.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.VALID) {
                    helper.setValidationMRZ(NorsaVioValidationState.VALID);
                } else {
                    helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                }
            } else {
                // With no composite check digit read, both states become NOT_CHECKED rather than
                // NOT_VALID.
                helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_CHECKED);
                helper.setValidationMRZ(NorsaVioValidationState.NOT_CHECKED);

            }
        }
        afterValidateMRZ(helper);
    }

    /**
     * Supplies the corrector that parseLine3 calls, so no later setter call is needed.
     */
    public HRVIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
