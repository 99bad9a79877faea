/*
 * Fills in the date of issue of an SLVIDCardCA4 from recognised text lines through the inherited
 * findDate, formatDate and validDate steps. The result goes to both the helper and its wrapped
 * card, and only when the date is found, well formed and a real calendar date.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class SLVIDCardCA4DateOfIssuingParser extends SLVIDCardCA4DateParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardCA4DateOfIssuingParser.class);

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // document must be an IDDocumentHelper wrapping an SLVIDCardCA4; otherwise the cast fails
        // and the exception is only logged at debug level.
        try {

            IDDocumentHelper auxDocument = (IDDocumentHelper) document;

            SLVIDCardCA4 slvidCardCA4 = (SLVIDCardCA4) auxDocument.getDocument();

            if (!lines.isEmpty()) {
                String cad = findDate(lines);
                if (!StringUtils.isEmpty(cad)) {
                    cad = formatDate(cad);
                    if (!StringUtils.isEmpty(cad) && validDate(cad)) {
                        slvidCardCA4.setDateOfIssuing(cad);
                        auxDocument.setDateOfIssuing(cad);
                    }
                }
            }
        } catch (Exception e) {
            LOG.debug("Error parsing the SLVIDCardCA4DateOfIssuingSection: " + e.getMessage());
        }
    }

}
