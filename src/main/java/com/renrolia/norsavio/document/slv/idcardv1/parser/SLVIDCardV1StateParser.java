/*
 * Finds the card's state, the first-level administrative division, among short OCR lines. getLines
 * keeps trimmed lines longer than 5 characters that have at most two space-separated tokens. parse
 * walks those lines from the bottom up and asks
 * AdministrativeDivisionCorrector.firstLevelCorrection for an "SLV" match, with a tolerance of 30%
 * of the line length. It copies any result onto the card and stops once the card has a state.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class SLVIDCardV1StateParser extends Parser {

    /**
     * Copies only a non-null first-level value, so an earlier state is never cleared.
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper iDDocumentHelper){
        SLVIDCardV1 iDDocument = (SLVIDCardV1) iDDocumentHelper.getDocument();
        if(iDDocumentHelper.getAdFirstLevel() != null){
            iDDocument.setState(iDDocumentHelper.getAdFirstLevel());
        }
    }
    @Override
    public List<String> getLines(DocumentRawData documentRawData){
        List<String> filteredLines = new ArrayList<>();
        List<String> lines = getRawLines(documentRawData);
        for(String line : lines){
            // The length is measured before trimming. Splitting on a single space counts empty
            // tokens, so "SAN  SALVADOR" yields 3 parts and is dropped.
            if(line.length() > 5 && (line.split(" ").length <= 2) ){
                filteredLines.add(line.trim());
            }
        }
        return filteredLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument iDDocument){
        IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) iDDocument;
        if(lines.size() > 0) {
            for (int i = (lines.size() - 1); i >= 0; i--) {
                String line = lines.get(i);
                // This re-check uses a lower bound of 4, so every line coming from getLines passes
                // it.
                if ((line.length() >= 4 && (line.split(" ").length <= 2))) {
                    // For example, a 10-character line gets a tolerance of 3.
                    int distanceFirstLevel = (int) Math.floor(line.length() * 0.3);
                    administrativeDivisionCorrector.firstLevelCorrection(iDDocumentHelper, line, distanceFirstLevel, "SLV");
                    fillAdministrativeDivisionFields(iDDocumentHelper);
                    // The check reads the card itself, so a state already set before parse stops
                    // the loop after the first attempt.
                    if (((SLVIDCardV1) iDDocumentHelper.getDocument()).getState() != null) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Must be set before parse runs.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

}
