/*
 * Stores the last OCR line as the card's parents, replacing any earlier value. Earlier lines are
 * ignored, and an empty list changes nothing.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3ParentsParser;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;

import java.util.List;

public class ESPIDCardV4ParentsParser extends ESPIDCardV3ParentsParser{

    @Override
    public void parse(List<String> lines, IDDocument documentHelper) {
        if (lines.size() > 0){
            // The helper must wrap an ESPIDCardV4, because both casts are unchecked.
            IDDocumentHelper documentRawHelper = (IDDocumentHelper) documentHelper;
            ESPIDCardV4 idCard = (ESPIDCardV4) documentRawHelper.getDocument();
            idCard.setParents(lines.get(lines.size() - 1));
        }
    }

}
