/*
 * Reclassifies a Mexican ID card as type F when a short block of text contains a word close to
 * "DESDE" or "EXTRANEJERO". getLines keeps the non-empty raw lines and returns an empty list if
 * more than four remain. parse then compares each word against both keywords and, on the first
 * match, sets the new type on both the helper and its document.
 */
package com.renrolia.norsavio.document.mex.parser;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reclassifies a MEX ID card as type F when its lines contain "DESDE" or "EXTRANEJERO".
 */
public class MEXIDCardReclassificationParser extends Parser {

    public MEXIDCardReclassificationParser() {
        super();
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<String>();
        List<String> rawLines = super.getRawLines(documentRawData);
        for (String currentLine : rawLines) {
            if (currentLine.length() >= 0 && currentLine.length() > 0) {
                lines.add(currentLine);
            }
        }
        // An empty list means parse matches nothing and the document type stays unchanged.
        if (lines.size() > 4) {
            lines = new ArrayList<String>();
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument helper) {

        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) helper;
        boolean found = false;

        for (String line : lines) {
            String[] words = line.split(" ");
            for (int i = 0; i < words.length; i++) {
                int dist2 = StringUtils.getLevenshteinDistance("DESDE", words[i].toUpperCase());
                int dist3 = StringUtils.getLevenshteinDistance("EXTRANEJERO", words[i].toUpperCase());
                // A tolerance of 2 accepts misread words; for example, "DESOE" is at distance 1
                // from "DESDE".
                if (dist2 <= 2 || dist3 <= 2) {
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        if (found) {
            // The cast throws ClassCastException if the helper's document is not a MEXIDCard.
            MEXIDCard idDocument = (MEXIDCard) idDocumentHelper.getDocument();
            helper.setDocumentType(NorsaVioDocumentType.MEXIDCardF);
            idDocument.setDocumentType(NorsaVioDocumentType.MEXIDCardF);
        }
    }
}
