/*
 * Parses the three-line TD1 machine-readable zone of this card through the shared TD1 base class,
 * with a card-specific name line. getLines keeps lines of 30 or more characters once spaces are
 * removed. parse runs MRZParserTD1 with gender forced to "<", then clears gender and marks it
 * NOT_CHECKED on every path. The optional data hooks do nothing, and afterValidateMRZ copies the
 * composite check result onto the personal number. parseLine3 feeds the surnames and given names
 * to the NameSurnameCorrector.
 */
package com.renrolia.norsavio.document.deu.idcardv2.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardV2MRZParser extends IDDocumentMRZTD1Parser {

    /**
     * Must be supplied through the constructor or the setter before parseLine3 runs with non-zero
     * distances. The no-argument constructor leaves it null.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public DEUIDCardV2MRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public DEUIDCardV2MRZParser(){
        super();
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> rawLines = this.getRawLines(documentRawData);
        List<String> lines = new ArrayList<String>();
        String line;

        for (String line_ : rawLines) {
            line = line_.replace(" ", "");
            // TD1 lines are 30 characters long, but longer lines are kept here as well.
            if (line.length() >= 30) {

                lines.add(line);
            }
        }

        return lines;
    }

    /**
     * Any exception is printed and swallowed. The gender reset is then repeated only if the
     * document is an IDDocumentHelper.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            documentHelper.setGender("<");
            MRZParserTD1.parseMRZTD1(documentHelper, lines);
            documentHelper.setGender(null);
            documentHelper.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
        } catch (Exception e) {
            e.printStackTrace();
            if (document instanceof IDDocumentHelper) {
                ((IDDocumentHelper) document).setGender(null);
                ((IDDocumentHelper) document).setValidationGender(NorsaVioValidationState.NOT_CHECKED);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper document, String line1Parsed) {}

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper document, String line2Parsed) {}

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper document, String line1Parsed, StringBuffer mrzLine) {}

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper document, String line2Parsed, StringBuffer mrzLine) {}

    /**
     * The personal number's validation takes the composite check state, and gender is marked
     * NOT_CHECKED before the base class finishes.
     */
    @Override
    protected void afterValidateMRZ(IDDocumentHelper document) {
        document.setValidationPersonalNumber(document.getValidationMRZCheckComposite());
        document.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
        super.afterValidateMRZ(document);
    };

    @Override
    protected void parseLine3(IDDocumentHelper document, String line3Parsed) {
        String tempGender = document.getGender() != null ? document.getGender() : null;
        document.setGender(null);
        document.setNameTruncated(StringCorrections.checkTruncatedName(line3Parsed));

        String[] components = line3Parsed.split("<<");
        if(components.length >= 2) {
            if(document.getDistances().getSurnameDistance() != 0) {
                // Example: "MUSTERMANN<<ERIKA<<<<" gives the surname "MUSTERMANN". That is one
                // word, so it is corrected as the first surname with distance floor(10 × 0.3) = 3.
                // A single '<' inside the surname part splits it into two surnames, each corrected
                // with its own distance before mergeSurnames. Three or more words are corrected
                // together as one first surname.
                String surname = line3Parsed.split("<<")[0].replace("<", " ");
                surname = StringCorrections.replaceNumberByLetter(surname);

                String[] surnameComponents = surname.split(" ");

                if(surnameComponents.length == 2) {
                    if(document.getDistances().getFirstSurnameDistance() != 0) {
                        int firstNameMaxDistance = (int) Math.floor(surnameComponents[0].length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(document, surnameComponents[0], firstNameMaxDistance);
                    }

                    if(document.getDistances().getSecondSurnameDistance() != 0) {
                        int secondNameMaxDistance = (int) Math.floor(surnameComponents[1].length() * 0.3);
                        nameSurnameCorrector.secondNameCorrections(document, surnameComponents[1], secondNameMaxDistance);
                    }
                    nameSurnameCorrector.mergeSurnames(document);
                } else {
                    surname = surname.trim();
                    if (document.getDistances().getFirstSurnameDistance() != 0){
                        int maxDistance =  (int) Math.floor(surname.length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(document, surname, maxDistance);
                    }
                    nameSurnameCorrector.mergeSurnames(document);
                }
            }
            if(document.getDistances().getNameDistance() != 0) {
                // Given names come from the second component, with fillers turned into spaces and
                // short words removed before the distance is set; "ERIKA" gets floor(5 × 0.3) = 1.
                String names = StringCorrections.replaceNumberByLetter(line3Parsed.split("<<")[1].replace("<", " "));
                names = StringCorrections.removeShortWords(names);
                int nameMaxDistance = (int) Math.floor(names.length() * 0.3);
                nameSurnameCorrector.nameCorrection(document, names, nameMaxDistance, true, false);
            }
        }
        document.setGender(tempGender);
    }


    @Override
    protected boolean isDocumentNumberNumeric(){
        return false;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
