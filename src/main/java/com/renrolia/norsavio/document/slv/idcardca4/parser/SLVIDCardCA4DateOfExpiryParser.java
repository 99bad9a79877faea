/*
 * Fills in the expiry date of an SLVIDCardCA4 from recognised text lines through the inherited
 * findDate, formatDate and validDate steps. The date is written to both the helper and its wrapped
 * card only when all three steps succeed.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class SLVIDCardCA4DateOfExpiryParser extends SLVIDCardCA4DateParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardCA4DateOfExpiryParser.class);

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // A failed cast or any other exception is caught and logged at debug level, so parsing
        // never fails the caller and the expiry date simply stays as it was.
        try {

            IDDocumentHelper auxDocument = (IDDocumentHelper) document;

            SLVIDCardCA4 slvidCardCA4 = (SLVIDCardCA4) auxDocument.getDocument();

            if (!lines.isEmpty()) {
                String cad = findDate(lines);
                if (!StringUtils.isEmpty(cad)) {
                    cad = formatDate(cad);
                    if (!StringUtils.isEmpty(cad) && validDate(cad)) {
                        slvidCardCA4.setDateOfExpiry(cad);
                        auxDocument.setDateOfExpiry(cad);
                    }
                }
            }
        } catch (Exception e) {
            LOG.debug("Error parsing the SLVIDCardCA4DateOfExpirySection: " + e.getMessage());
        }
    }

}
