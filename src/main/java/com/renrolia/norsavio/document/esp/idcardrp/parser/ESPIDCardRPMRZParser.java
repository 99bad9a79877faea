package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.ESPIDCardUtils;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardRPMRZParser extends IDDocumentMRZTD1Parser {

    private NameSurnameCorrector nameSurnameCorrector;
    private static final int PERSONAL_NUMBER_START_POSITION = 15;
    private static final int PERSONAL_NUMBER_END_POSITION = 23;

    public ESPIDCardRPMRZParser() {
        super();
    }

    public ESPIDCardRPMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    public void validateMRZ(IDDocumentHelper document) {
        if (document.getValidationMRZ() != NorsaVioValidationState.VALID) {
            // An MRZ already VALID is left alone; otherwise it becomes NOT_VALID when name and
            // surname are both empty or any listed check is not VALID. When all pass, the
            // composite check is marked VALID as well without being computed here.
            if ((StringUtils.isEmpty(document.getName()) && StringUtils.isEmpty(document.getSurname())) ||
                    !document.getValidationIssuingState().equals(NorsaVioValidationState.VALID) ||
                    !document.getValidationNationality().equals(NorsaVioValidationState.VALID) ||
                    !document.getValidationGender().equals(NorsaVioValidationState.VALID) ||
                    !document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) ||
                    !document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID) ||
                    !document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID) ||
                    !document.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
                document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
            } else {
                document.setValidationMRZ(NorsaVioValidationState.VALID);
                document.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
            }
        }
    }

    @Override
    protected void composeMRZLine3(IDDocumentHelper document) {
        if (StringUtils.isEmpty(document.getSurname()) || StringUtils.isEmpty(document.getName())) {
            if (StringUtils.isEmpty(document.getSurname()) && !StringUtils.isEmpty(document.getName())) {
                String removeAccents = StringCorrections.removeAccents(document.getName().replaceAll(" ", "<"), document.getNationality());
                StringBuffer line3 = new StringBuffer(removeAccents);
                addFillerCharacters(line3, 30);
                if (line3.length() > 30) {
                    line3.delete(30, line3.length());
                }
                document.setMrzLine3(line3.toString());
            }
        } else {
            super.composeMRZLine3(document);
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper norsaVioDocument, String line1, StringBuffer mrzLine1) {
        // The personal number becomes the optional data of the upper line. A '<' separator goes in
        // first when line1 has more than 9 characters after its first '<', or more than 9
        // characters in total when it has none.
        if (norsaVioDocument.getPersonalNumber() != null) {
            String personalNumber = norsaVioDocument.getPersonalNumber();
            norsaVioDocument.setMrzOptionalDataElementsUpplerLine(personalNumber);
            if (line1.length() > line1.indexOf('<') + 10) {
                mrzLine1.append("<");
            }
            mrzLine1.append(personalNumber);
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper norsaVioDocument, String line2, StringBuffer mrzLine2) {
    }

    @Override
    protected void parseLine3(IDDocumentHelper norsaVioDocument, String line3) {

        String nationality = norsaVioDocument.getNationality() != null ? norsaVioDocument.getNationality() : null;
        norsaVioDocument.setNameTruncated(line3.lastIndexOf("<") != line3.length() - 1);
        List<String> splitName = removeEmptyLines(line3.split("<<"));
        if (splitName.size() >= 2) {
            // Surnames are corrected only while the stored surname distance is nonzero. A two-word
            // surname gets budget 1 per word before merging; otherwise the whole trimmed surname
            // gets 30% of its length, e.g. 10 characters give 3.
            if (norsaVioDocument.getDistances().getSurnameDistance() != 0) {
                String surname = StringCorrections.replaceNumberByLetter(splitName.get(0).replace("<", " "));
                String[] surnameSplit = surname.split(" ");
                if (surnameSplit.length == 2) {
                    nameSurnameCorrector.firstNameCorrections(norsaVioDocument, surnameSplit[0], 1);
                    nameSurnameCorrector.secondNameCorrections(norsaVioDocument, surnameSplit[1], 1);
                    nameSurnameCorrector.mergeSurnames(norsaVioDocument);
                } else {
                    surname = surname.trim();
                    int surnameDistance = (int) (surname.length() * 0.3);
                    nameSurnameCorrector.firstNameCorrections(norsaVioDocument, surname, surnameDistance);
                    nameSurnameCorrector.mergeSurnames(norsaVioDocument);
                }
            }
            if (norsaVioDocument.getDistances().getNameDistance() != 0) {
                String names = StringCorrections.replaceNumberByLetter(splitName.get(1).replace("<", " "));
                // E.g. "MARIA JOSE" has 10 characters and gets budget 3.
                int nameDistance = (int) (names.length() * 0.3);

                nameSurnameCorrector.nameCorrection(norsaVioDocument, names, nameDistance, true, true);
            }
        } else {
            // Without a "<<" separator the single remaining part is treated as names.
            parseOnlySurnameComposition(norsaVioDocument, splitName);
        }
        norsaVioDocument.setNationality(nationality);
    }

    protected void parseOnlySurnameComposition(IDDocumentHelper document, List<String> splitName) {
        if (splitName.size() == 1) {
            if (document.getDistances().getNameDistance() != 0) {
                String names = splitName.get(0);
                StringBuilder b = new StringBuilder();
                int nameDistance = 0;
                // Each '<'-separated word is corrected on its own with a floor(30%) budget, e.g.
                // CARLOS has 6 characters and gets 1.
                for (String name : names.split("<")) {
                    int distance = (int) Math.floor(name.length() * 0.3);
                    getNameSurnameCorrector().nameCorrection(document, name, distance);
                    if (!StringUtils.isEmpty(document.getName())) {
                        b.append(document.getName());
                        b.append(" ");
                        nameDistance += document.getDistances().getNameDistance();

                        // Name and distance are reset to null and 100 so the next word's
                        // correction starts from an empty result; the corrected words are gathered
                        // in b instead.
                        document.setName(null);
                        document.getDistances().setNameDistance(100);
                    } else {
                        b.append(name);
                        b.append(" ");
                    }
                }
                if (b.length() > 0) {
                    document.setName(b.toString().trim());
                    // The summed distance is integer-divided by the joined length including the
                    // trailing space, e.g. distances 1 and 1 over "JUAN CARLOS " (12 characters)
                    // give 0.
                    document.getDistances().setNameDistance((nameDistance / b.length()));
                }
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper norsaVioDocument, String line1) {
        String personalNumber;
        // Unless already VALID, the document number is re-read as the 9 characters at positions 5
        // to 13 and checked against the control digit at position 14.
        if (norsaVioDocument.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {
            norsaVioDocument.setDocumentNumber((line1.substring(5, 14)));
            norsaVioDocument.setValidationMRZCheckDocumentNumber(MRZParser.controlDigitIsCorrect(norsaVioDocument.getDocumentNumber(), line1.substring(14, 15)) ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
        }
        if (norsaVioDocument.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            // With more than 9 characters after the first '<', the 9 characters following it are
            // the personal number: 8 body characters plus a final control character.
            if (line1.length() > line1.indexOf('<') + 10) {
                personalNumber = line1.substring(line1.indexOf('<') + 1, line1.indexOf('<') + 10);
                if (personalNumber != null && personalNumber.length() > 0) {
                    PersonalNumberCorrections.validateNIF(norsaVioDocument, personalNumber.substring(0, personalNumber.length() - 1), personalNumber.substring(personalNumber.length() - 1), line1, true);
                }
            } else {

                // Otherwise the fixed window 15 to 23 is used, and only for code ID or a NIE code;
                // the +1 is needed because the end index of substring is exclusive.
                if (norsaVioDocument.getDocumentCode() != null && (norsaVioDocument.getDocumentCode().equals("ID") || ESPIDCardUtils.isNIEByDocumentCode(norsaVioDocument.getDocumentCode()))) {
                    personalNumber = line1.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION + 1);
                    PersonalNumberCorrections.validateNIF(norsaVioDocument, personalNumber.substring(0, personalNumber.length() - 1), personalNumber.substring(personalNumber.length() - 1), line1, true);
                }
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper norsaVioDocument, String line2) {

    }

    /**
     * Drops empty pieces and lone '<' left by splitting on "<<"; e.g. "GARCIA<LOPEZ<<JUAN<<<"
     * splits into GARCIA<LOPEZ, JUAN and "<", and only the first two are kept.
     */
    protected List<String> removeEmptyLines(String[] splitName) {

        List<String> newList = new ArrayList<String>();
        for (String name : splitName) {
            if (StringUtils.isEmpty(name)) continue;
            if (name.equals("<")) continue;
            newList.add(name);
        }
        return newList;
    }
}
