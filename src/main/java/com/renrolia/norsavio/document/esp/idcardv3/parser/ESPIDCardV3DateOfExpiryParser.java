package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Reads the date of expiry of a section holding only that date: the first line with a date sets it.
 */
public class ESPIDCardV3DateOfExpiryParser extends ESPIDCardV3DocumentNumberDOEParser {

    @Override
    public void parse(List<String> lines, IDDocument document) {
        for (String line : lines) {
            setDateOfExpiry(line, document);
            if (!StringUtils.isEmpty(document.getDateOfExpiry())) {
                break;
            }
        }
    }
}
