/*
 * Fills the city and region of birth from OCR lines. It uses the first line that splits into
 * exactly two pieces on a comma, pipe or period. Any failure is logged as a warning and not
 * thrown.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;

public class CHLIDCardEPlaceOfBirthParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(CHLIDCardEPlaceOfBirthParser.class);

    @Override
    protected boolean isValidLine(String line) {
        // Accepts only lines of three or more characters.
        return line.length() > 2;
    }

    @Override
    public void parse(List<String> lines, IDDocument doc) {

        try {

            CHLIDCardE idCardE = (CHLIDCardE) ((IDDocumentHelper) doc).getDocument();
            for (String line : lines) {
                // Example: "CITY, REGION" gives two pieces. Trailing empty pieces are dropped by
                // split, so "A,B." also counts as two.
                String[] data = line.split("[,|.]");
                // Lines with one piece or with three or more pieces are skipped. After the first
                // match, later lines are ignored.
                if (data.length == 2) {
                    idCardE.setCityOfBirth(data[0].trim());
                    idCardE.setRegionOfBirth(data[1].trim());
                    break;
                }
            }
        } catch (Exception e) {
            LOG.warn("Error parsing the CHLIDCardEPlaceOfBirthSection: " + e.getMessage());
        }
    }
}
