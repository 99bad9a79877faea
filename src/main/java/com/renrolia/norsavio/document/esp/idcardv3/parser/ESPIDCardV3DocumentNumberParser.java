package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Reads the document number (three letters and six digits) of a section holding only that number.
 */
public class ESPIDCardV3DocumentNumberParser extends ESPIDCardV3DocumentNumberDOEParser {

    @Override
    public void parse(List<String> lines, IDDocument document) {
        for (String line : lines) {
            setDocumentNumber(line.replace(" ", ""), document);
            if (!StringUtils.isEmpty(document.getDocumentNumber())) {
                break;
            }
        }
    }
}
