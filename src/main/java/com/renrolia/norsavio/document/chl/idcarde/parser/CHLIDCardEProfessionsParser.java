/*
 * Joins every OCR line of the section, in order, into one profession string separated by ", " and
 * stores it on the document. A cast or access failure is logged as a warning and leaves the
 * profession unchanged.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;

public class CHLIDCardEProfessionsParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(CHLIDCardEProfessionsParser.class);

    @Override
    protected boolean isValidLine(String line) {
        // Accepts only lines of three or more characters.
        return line.length() > 2;
    }

    @Override
    public void parse(List<String> lines, IDDocument doc) {

        try {

            CHLIDCardE idCardE = (CHLIDCardE) ((IDDocumentHelper) doc).getDocument();
            StringBuilder strBuilder = new StringBuilder();

            for (int i = 0 ; i < lines.size() ; i++) {
                strBuilder.append(lines.get(i));
                // The separator goes only between lines, so ["A", "B"] becomes "A, B" with nothing
                // trailing.
                if (i < lines.size() - 1) {
                    strBuilder.append(", ");
                }
            }
            // An empty line list leaves the builder empty, so the existing profession stays as it
            // was.
            if (strBuilder.length() > 0) {
                idCardE.setProfession(strBuilder.toString());
            }

        } catch (Exception e) {
            LOG.warn("Error parsing the CHLIDCardEProfessionsSection: " + e.getMessage());
        }
    }
}
