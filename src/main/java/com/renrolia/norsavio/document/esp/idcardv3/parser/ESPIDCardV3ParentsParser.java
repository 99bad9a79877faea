/*
 * Stores the last of the given lines as the parents field of the ESPIDCardV3 wrapped by the
 * helper; an empty list leaves the document untouched, and the cast fails for any other document
 * type.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;

import java.util.List;

public class ESPIDCardV3ParentsParser extends IDDocumentParser {

    public ESPIDCardV3ParentsParser() {
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {
            ESPIDCardV3 esp = (ESPIDCardV3) ((IDDocumentHelper) document).getDocument();
            esp.setParents(lines.get(lines.size() - 1));
        }
    }
}
