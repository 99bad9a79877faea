package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Implementation of IDDocumentMRZTD1Parser for the localization of a valid MRZ in a CHLIDCardE document.
 */
public class CHLIDCardEMRZParser extends IDDocumentMRZTD1Parser {

    private static final int PERSONAL_NUMBER_START_POSITION = 18;
    private static final int PERSONAL_NUMBER_END_POSITION = 26;
    private static final int DV_POSITION = 28;

    private NameSurnameCorrector nameSurnameCorrector;


    public CHLIDCardEMRZParser() {
    }


    /**
     * Method to validate a chilean personal number.
     *
     * @param personalNumber personal number to validate
     * @param dv             digit of validation for the personal number
     * @return true if valid and false if not
     */
    public static boolean validatePersonalNumber(String personalNumber, String dv) {
        // Weights cycle from the rightmost digit leftward: 2,3,4,5,6,7,2,3 and so on.
        final int[] weights = {2, 3, 4, 5, 6, 7};

        int sum = 0;
        int weightIndex = 0;

        // personalNumber must hold only digits. Each character is parsed as an Integer, so any
        // other character throws NumberFormatException.
        for (int i = personalNumber.length() - 1; i >= 0; i--) {
            sum += (new Integer(personalNumber.substring(i, i + 1)).intValue()) * weights[weightIndex++ % weights.length];
        }

        boolean validDV = false;
        // An empty or all-zero number sums to 0 and is reported invalid.
        if (sum > 0) {
            // For "12345678" the sum is 8·2+7·3+6·4+5·5+4·6+3·7+2·2+1·3 = 138. Since 138 % 11 = 6,
            // calculatedDV is 5 and the check character must be "5". The value always lies between
            // 1 and 11.
            int calculatedDV = 11 - (sum % 11);

            String realDV = "";

            // 11 maps to "0" and 10 to "K". The comparison ignores case, so "k" also passes.
            if (calculatedDV == 11) {
                realDV = "0";
            } else if (calculatedDV == 10) {
                realDV = "K";
            } else if (calculatedDV < 10) {
                realDV = String.valueOf(calculatedDV);
            }

            validDV = realDV.equalsIgnoreCase(dv);
        }

        return validDV;
    }


    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String line1, StringBuffer composedLine1) {

        // The element is added only once the document number check is VALID; otherwise this step
        // appends nothing.
        if (documentHelper.getValidationMRZCheckDocumentNumber()==NorsaVioValidationState.VALID) {
            // Index 15 is forced to a letter and indices 16–17 to digits, giving three characters
            // that are stored and appended.
            String dateFormat = StringCorrections.replaceNumberByLetter(line1.substring(15, 16))+StringCorrections.replaceLetterByNumber(line1.substring(16, 18));
            documentHelper.setMrzOptionalDataElementsUpplerLine(dateFormat);
            composedLine1.append(dateFormat);
        }

    }


    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String line1) {


    }


    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String line2, StringBuffer composedLine2) {

        // Missing values become eight and one '?', so the composed part always has the
        // ten-character form number<check.
        String mrzPersonalNumber = (documentHelper.getMrzPersonalNumber() != null) ? documentHelper.getMrzPersonalNumber() : "????????";
        String mrzCheckPersonalNumber = (documentHelper.getCheckPersonalNumber() != null) ? documentHelper.getCheckPersonalNumber() : "?";

        composedLine2.append(mrzPersonalNumber + "<" + mrzCheckPersonalNumber);
    }


    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String line2) {

        // A personal number already validated is not read again.
        if (documentHelper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {


            String personalNumber = line2.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION);
            personalNumber = this.getIdCardsCorrections().replaceLetterByNumber(personalNumber);

            String dv = this.getIdCardsCorrections().replaceLetterByNumber(line2.substring(DV_POSITION - 1, DV_POSITION));

            // A seven-digit number leaves '<' at index 25. Then the number is characters 18–24 and
            // the check character is at index 26, so "1234567<5" starting at 18 gives "1234567"
            // and "5".
            if (personalNumber.endsWith("<")) {
                personalNumber = this.getIdCardsCorrections().replaceLetterByNumber(line2.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION - 1));
                dv = this.getIdCardsCorrections().replaceLetterByNumber(line2.substring(DV_POSITION - 2, DV_POSITION - 1));
            }

            // Nothing is stored unless every character is a digit after letter-to-digit
            // correction. The full number is the digits followed by the check character.
            if (StringUtils.isNumber(personalNumber)) {
                documentHelper.setCheckPersonalNumber(dv);
                documentHelper.setMrzPersonalNumber(personalNumber);
                documentHelper.setPersonalNumber(personalNumber + dv);
                documentHelper.setMrzOptionalDataElementsMiddleLine(personalNumber + "<" + dv);

                boolean validPersonalNumber = validatePersonalNumber(personalNumber, dv);
                if (validPersonalNumber) {
                    documentHelper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                } else {
                    documentHelper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }
            }
        }


    }


    @Override
    protected void parseLine3(IDDocumentHelper documentHelper, String line3) {
        //Check if the name in line3 is truncated (line3 does not end with '<').
        boolean isTruncated = 	(line3.lastIndexOf("<") != line3.length() - 1);

        documentHelper.setNameTruncated(isTruncated);

        // For that example the parts are "AAA<BBB" and "CCC". Without "<<" there is a single part,
        // and neither surname nor name is set.
        String[] surnamesAndName = line3.split("<<");
        if (surnamesAndName.length >= 2) {
            if (documentHelper.getDistances().getSurnameDistance() != 0) {

                // Replace the token <
                String surnames = surnamesAndName[0];
                surnames = surnames.replace("<", " ");
                surnames = this.getIdCardsCorrections().replaceNumberByLetter(surnames);

                String[] splittedSurnames = surnames.split(" ");
                // Exactly two surnames are corrected one by one and then merged. Any other word
                // count is stored as read with distance 0, which stops later surname correction.
                if (splittedSurnames.length == 2) {
                    String firstSurname = splittedSurnames[0];
                    String secondSurname = splittedSurnames[1];

                    this.getNameSurnameCorrector().firstNameCorrections(documentHelper, firstSurname, 1);
                    this.getNameSurnameCorrector().secondNameCorrections(documentHelper, secondSurname, 1);

                    this.getNameSurnameCorrector().mergeSurnames(documentHelper);
                } else {
                    documentHelper.setSurname(surnames.trim());
                    documentHelper.getDistances().setSurnameDistance(0);
                }

            }


            //------------  NAME
            if (documentHelper.getDistances().getNameDistance() != 0) {
                // Replace the token <
                String name = surnamesAndName[1];
                name = name.replace("<", " ");
                name = this.getIdCardsCorrections().replaceNumberByLetter(name);

                String oldNationality = null;
                String oldIssuingState = null;
                boolean changeNationality = false;
                boolean databaseIsEmpty = this.getNameSurnameCorrector().nameDatabaseIsEmpty(documentHelper.getNationality(), documentHelper.getGender());
                // The ESP substitution lasts only for the nameCorrection lookup, because
                // nationality and issuing state are restored right after it.
                if (databaseIsEmpty) {
                    //If the name database is empty, ESP is used as nationality and issuing state to look for the name.
                    oldNationality = documentHelper.getNationality();
                    oldIssuingState = documentHelper.getIssuingState();
                    documentHelper.setIssuingState("ESP");
                    documentHelper.setNationality("ESP");
                    changeNationality = true;
                }

                this.getNameSurnameCorrector().nameCorrection(documentHelper, name, 2);


                if (changeNationality) {
                    documentHelper.setIssuingState(oldIssuingState);
                    documentHelper.setNationality(oldNationality);
                }
            }

        }
    }


    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return true;
    }

    /**
     * Standard constructor.
     *
     * @param documentCorrections corrections to apply to document data
     */
    public CHLIDCardEMRZParser(IDDocumentCorrections documentCorrections) {

        // The corrections go to the base parser, which provides the getIdCardsCorrections used
        // above.
        super(documentCorrections);
    }
}
