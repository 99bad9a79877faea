/*
 * Reuses the ESPIDCardRP MRZ parsing but accepts only the document code "IM"; null and other codes
 * are rejected.
 */
package com.renrolia.norsavio.document.esp.idcardtie.parser;

import com.renrolia.norsavio.document.esp.idcardrp.parser.ESPIDCardRPMRZParser;

public class ESPIDCardTIEMRZParser extends ESPIDCardRPMRZParser {

    @Override
    protected boolean isValidDocumentCode(String documentCode) {
        return documentCode != null && documentCode.equals("IM");
    }
}
