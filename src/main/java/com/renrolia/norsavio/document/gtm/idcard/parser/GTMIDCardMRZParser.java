package com.renrolia.norsavio.document.gtm.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.gtm.idcard.GTMIDCard;
import com.renrolia.norsavio.tools.StringCorrections;

public class GTMIDCardMRZParser extends IDDocumentMRZTD1Parser {

    private AdministrativeDivisionCorrector administrativeDivisionCorrector;
    /**
     * Used by parseLine3 and assigned by the one-argument constructor or the setter.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public GTMIDCardMRZParser() {
        super();
    }

    @Override
    protected boolean isDocumentNumberNumeric(){
        return false;
    }

    @Override
    protected void afterValidateMRZ(IDDocumentHelper helper){


        // Only an MRZ that is not already VALID is re-examined; a VALID one goes straight to the
        // base step.
        if(helper.getValidationMRZ() != NorsaVioValidationState.VALID){
            // Check Composite
            String checkDigitComposite = helper.getMrzDocumentNumber() + helper.getCheckDocumentNumber() +
                                         helper.getMrzOptionalDataElementsUpplerLine() + //Personal Number
                                         helper.getMrzDob() + helper.getCheckDateOfBirth()+ //Date of birth
                                         helper.getMrzDoe() + helper.getCheckDateOfExpiry() +
                                         helper.getMrzOptionalDataElementsMiddleLine(); //rest of the optional data

            // The composite input is built in this order: document number and its check digit,
            // line-1 optional data, birth date and check, expiry date and check, then line-2
            // optional data. Both optional pieces must therefore already be stored by the line
            // parsers.
            String checkComposite = helper.getCheckComposite();

            // A matching digit makes the composite VALID. The whole MRZ still becomes VALID only
            // when name and surname exist and all seven field checks are VALID.
            if(MRZParser.controlDigitIsCorrect(checkDigitComposite, checkComposite)){
                helper.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
                // If the other checks are valid, we can use this one with the optional data and proceed with document MRZ as VALID
                if (helper.getName() != null && helper.getSurname() != null &&
                        helper.getValidationIssuingState().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationNationality().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationGender().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID)
                        ){
                    helper.setValidationMRZ(NorsaVioValidationState.VALID);
                } else {
                    helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                }
            } else {
                // If the other MRZ checks are VALID, set Composite and MRZ as valid too.
                if (helper.getName() != null && helper.getSurname() != null &&
                        helper.getValidationIssuingState().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationNationality().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationGender().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID) &&
                        helper.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID)
                        ){
                    // The composite digit failed here, but every other check passed, so the
                    // composite is set to VALID together with the MRZ.
                    helper.setValidationMRZ(NorsaVioValidationState.VALID);
                    helper.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
                } else {
                    // Otherwise the read composite digit is written back and both states become
                    // NOT_VALID.
                    helper.setCheckComposite(checkComposite);
                    helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
                    helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                }
            }
        }

        // The base step runs in every case, after the states above are settled.
        super.afterValidateMRZ(helper);
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper helper, String mrzLine1, StringBuffer mrzData){

        // Appends the stored line-1 optional data rather than the text of mrzLine1, so the value
        // rebuilt by parseOptionalDataElementsInLine1 is what gets composed. Nothing is appended
        // while it is null.
        if(helper.getMrzOptionalDataElementsUpplerLine() != null){
            mrzData.append(helper.getMrzOptionalDataElementsUpplerLine());
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper, String mrzLine2, StringBuffer mrzData) {

        // Appends the stored line-2 optional data in the same way, and appends nothing while it is
        // null.
        if(helper.getMrzOptionalDataElementsMiddleLine() != null){
            mrzData.append(helper.getMrzOptionalDataElementsMiddleLine());

        }
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    protected void parseLine3(IDDocumentHelper helper, String mrzLine3) {
        // The nationality is swapped from GTM to ESP only while the corrections run. Any other
        // value, or null, is left as it is and restored unchanged at the end.
        String nationality = null;

        if(helper.getNationality() != null){
            nationality = helper.getNationality();
        }
        // Use ESP nationality during the name corrections; the original one is restored at the end
        if(nationality != null && nationality.equals("GTM")){
            helper.setNationality("ESP");
        }

        // Truncation flag
        helper.setNameTruncated(mrzLine3.lastIndexOf("<") != mrzLine3.length()-1);

        // Truncation is flagged when the line does not end in '<'. Splitting
        // AAAA<BBBB<<CCCC<DDDD<<< on '<<' gives AAAA<BBBB, CCCC<DDDD and a final '<', so index 0
        // holds the surnames and index 1 the names. A line with no '<<' yields one component, and
        // no correction runs.
        String[] components = mrzLine3.split("<<");

        // Names and surnames concatenated, separated by '<<'.
        // Surname1<Surname2<<Name1<Name2
        if(components.length >= 2){
            //needs correction
            if(helper.getDistances().getSurnameDistance() != 0) {
                // Check whether the surnames come as two separate words
                String surnamesAux = components[0].replace("<", " ");
                // Digits read in place of letters are mapped back to letters before matching.
                surnamesAux = StringCorrections.replaceNumberByLetter(surnamesAux);
                String[] surnamesAux2 = surnamesAux.split(" ");
                // Exactly two words are corrected as first and second surname with minimum
                // similarity 1; AAAA BBBB takes this path.
                if (surnamesAux2.length == 2) {
                    nameSurnameCorrector.firstNameCorrections(helper, surnamesAux2[0], 1);
                    nameSurnameCorrector.secondNameCorrections(helper, surnamesAux2[1], 1);
                    nameSurnameCorrector.mergeSurnames(helper); // Construct the full names from firstName & secondName
                } else {
                    String surnames = surnamesAux.trim();
                    // Any other word count is corrected as one surname with a minimum of 30% of
                    // its length, truncated: 10 characters give 3.
                    int minimunSimilarity = (int)(surnames.length() * 0.3);
                    nameSurnameCorrector.firstNameCorrections(helper, surnames, minimunSimilarity);
                    nameSurnameCorrector.mergeSurnames(helper); // Construct the full names from firstName & secondName
                }
            }
            //needs correction
            if(helper.getDistances().getNameDistance() != 0) {
                String names = components[1].replace("<", " ");
                names = StringCorrections.replaceNumberByLetter(names);
                // A names text of 11 characters, such as CCCC DDDDDD, gives a minimum similarity
                // of 3.
                int minimunSimilarity = (int)(names.length() * 0.3);
                nameSurnameCorrector.nameCorrection(helper, names, minimunSimilarity, true, true);
            }
        }

        // Restore the original nationality
        helper.setNationality(nationality);
    }


    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String mrzLine1){
        // The helper's document must be a GTMIDCard, or this cast fails.
        GTMIDCard document = (GTMIDCard) helper.getDocument();
        // Only a full 30-character line is parsed; any other length leaves the helper and document
        // unchanged.
        if(mrzLine1.length() == 30){
            // Positions 15 to 29 give 15 characters: two code digits, two more code digits, one
            // verification letter, four date digits, three skipped characters and three residence
            // digits.
            String mrzData = mrzLine1.substring(15, 30);
            String documentNumber = mrzData.substring(0, 2);
            documentNumber = StringCorrections.replaceLetterByNumber(documentNumber);

            String subject = mrzData.substring(2, 4);
            subject = StringCorrections.replaceLetterByNumber(subject);

            String verificationNumber = mrzData.substring(4, 5);
            verificationNumber = StringCorrections.replaceNumberByLetter(verificationNumber);

            String emisionDate = mrzData.substring(5, 9);
            emisionDate = StringCorrections.replaceLetterByNumber(emisionDate);

            String checkResidenceCode = mrzData.substring(12, 15);
            checkResidenceCode = StringCorrections.replaceLetterByNumber(checkResidenceCode);

            // The personal number is the helper's document number followed by both codes. A
            // 9-character document number makes the 13 characters checked below.
            String personalNumberAux = null;
            if(helper.getDocumentNumber() != null){
                personalNumberAux = helper.getDocumentNumber() + documentNumber + subject;
            }

            // The first code resolves the first administrative level for GTM and the second code
            // resolves the second level. Each resolved level is read back from the helper as the
            // department or municipality of birth.
            administrativeDivisionCorrector.rawCorrectionWithFirstLevelCode(helper, "GTM", documentNumber);
            helper.setDptOfBirth(helper.getAdFirstLevel());
            document.setDptOfBirth(helper.getDptOfBirth());

            administrativeDivisionCorrector.rawCorrectionWithSecondLevelCode(helper, "GTM", subject);
            helper.setMunOfBirth(helper.getAdSecondLevel());
            document.setMunOfBirth(helper.getMunOfBirth());

            // An existing CUI is kept. Otherwise the built number becomes both CUI and personal
            // number. It is marked VALID only when it is 13 characters long and both levels
            // resolved.
            if(helper.getCui() == null && personalNumberAux != null){
                helper.setCui(personalNumberAux);
                helper.setPersonalNumber(personalNumberAux);
                document.setCui(helper.getCui());
                document.setPersonalNumber(helper.getCui());
                if(personalNumberAux.length() == 13 && helper.getAdFirstLevel() != null && helper.getAdSecondLevel() != null){
                    helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                    helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                }
            }

            // The line-1 optional data is rebuilt only when it is empty. '<<<' replaces the three
            // skipped characters, which keeps the 15-character width and leaves any earlier value
            // in place.
            if(helper.getMrzOptionalDataElementsUpplerLine() == null || helper.getMrzOptionalDataElementsUpplerLine().equals("")){
                helper.setMrzOptionalDataElementsUpplerLine(documentNumber + subject + verificationNumber + emisionDate + "<<<" + checkResidenceCode);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String mrzLine2){
        if(mrzLine2.length() == 30){
            String mrzOptionalDataElementsMiddleLine = mrzLine2.substring(18, 29);

            mrzOptionalDataElementsMiddleLine = StringCorrections.replaceLetterByNumber(mrzOptionalDataElementsMiddleLine);

            // An existing non-empty value is kept, so repeated parses do not overwrite it.
            if(helper.getMrzOptionalDataElementsMiddleLine() == null || helper.getMrzOptionalDataElementsMiddleLine().equals("")){
                helper.setMrzOptionalDataElementsMiddleLine(mrzOptionalDataElementsMiddleLine);
            }
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Sets only the name corrector; the administrative division corrector still has to be supplied
     * through its setter.
     */
    public GTMIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
