package com.renrolia.norsavio.document.col.idcardext.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.tools.StringCorrections;

public class COLIDCardExtMRZParser extends IDDocumentMRZTD1Parser {

    private NameSurnameCorrector nameSurnameCorrector;

    public COLIDCardExtMRZParser() {
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        // Document numbers are treated as all digits.
        return true;
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper rawDocumentData, String line, StringBuffer global) {
        // Null stored optional data adds nothing, so the composed text leaves out the field rather
        // than containing 'null'.
        if (rawDocumentData.getMrzOptionalDataElementsUpplerLine() != null) {
            global.append(rawDocumentData.getMrzOptionalDataElementsUpplerLine());
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper rawDocumentData, String line) {
        // The personal number mirrors the document number and is marked VALID only when the
        // document number already is. Otherwise the personal number is left untouched.
        if (rawDocumentData.getValidationDocumentNumber() == NorsaVioValidationState.VALID) {
            rawDocumentData.setPersonalNumber(rawDocumentData.getDocumentNumber());
            rawDocumentData.setValidationPersonalNumber(NorsaVioValidationState.VALID);
        }
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper rawDocumentData, String line, StringBuffer global) {
        if (rawDocumentData.getMrzOptionalDataElementsMiddleLine() != null) {
            global.append(rawDocumentData.getMrzOptionalDataElementsMiddleLine());
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper rawDocumentData, String line) {
    }

    @Override
    protected void parseLine3(IDDocumentHelper rawDocumentData, String line) {
        String[] names;

        // The name counts as truncated when the line does not end in '<', meaning the name ran to
        // the last character.
        rawDocumentData.setNameTruncated(line.lastIndexOf("<") != line.length() - 1);
        // For 'PEREZ<GOMEZ<<JUAN<<<' this gives 'PEREZ<GOMEZ', 'JUAN' and '<'. With no '<<' there
        // is a single element, and nothing is corrected.
        names = line.split("<<");
        if (names.length >= 2) {
            // A zero distance skips surname correction. Given names are gated the same way below.
            if (rawDocumentData.getDistances().getSurnameDistance() != 0) {
                String surname;
                String[] surnames;

                surname = StringCorrections.replaceNumberByLetter(names[0].replace("<", " "));
                surnames = surname.split(" ");
                // 'PEREZ GOMEZ' yields two surnames, which are corrected separately as first and
                // second and then merged. Any other count is corrected as one trimmed surname.
                if (surnames.length == 2) {
                    nameSurnameCorrector.firstNameCorrections(rawDocumentData, surnames[0], 1);
                    nameSurnameCorrector.secondNameCorrections(rawDocumentData, surnames[1], 1);
                    nameSurnameCorrector.mergeSurnames(rawDocumentData);
                }
                else {
                    surname = surname.trim();
                    nameSurnameCorrector.firstNameCorrections(rawDocumentData, surname, 1);
                    nameSurnameCorrector.mergeSurnames(rawDocumentData);
                }
            }
            if (rawDocumentData.getDistances().getNameDistance() != 0) {
                String name = StringCorrections.replaceNumberByLetter(names[1].replace("<", " "));
                nameSurnameCorrector.nameCorrection(rawDocumentData, name, 2, true, false);
            }
        }
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public COLIDCardExtMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
