/*
 * Finds the holder's city by matching short OCR lines against second-level administrative
 * divisions with the code "SLV". getLines keeps trimmed lines longer than four characters with at
 * most four space-separated tokens. parse tries them from the last one upward, copies each result
 * into the card's city, and stops at the first line that leaves a city set. The corrector must be
 * set through its setter before parse runs.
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

public class SLVIDCardV1CityParser extends Parser {

    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * The helper's document is cast to SLVIDCardV1, so the helper must wrap that card type. A null
     * second level leaves the city unchanged.
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper idDocumentHelper) {
        SLVIDCardV1 document = (SLVIDCardV1) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdSecondLevel() != null) {
            document.setCity(idDocumentHelper.getAdSecondLevel());
        }
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> reducedLines = new ArrayList<>();
        List<String> lines = getRawLines(documentRawData);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.length() > 4 && line.split(" ").length <= 4) {
                reducedLines.add(line.trim());
            }
        }
        return reducedLines;
    }

    /**
     * Tries each line, from the last one up, as a second level administrative division
     * until a city is found.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {

            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
            for (int i = lines.size() - 1; i >= 0; i--) {

                String lineCleared = lines.get(i);

                // The tolerance is 40% of the line length, floored. For example "SAN MIGUEL" has
                // 10 characters and allows distance 4, while the shortest lines getLines keeps,
                // five characters, allow 2.
                int maxLevenshteinDistance = (int) Math.floor(lineCleared.length() * 0.4);

                administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, lineCleared, maxLevenshteinDistance, "SLV");
                fillAdministrativeDivisionFields(idDocumentHelper);
                if (((SLVIDCardV1) idDocumentHelper.getDocument()).getCity() != null) {
                    return;
                }
            }
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
}
