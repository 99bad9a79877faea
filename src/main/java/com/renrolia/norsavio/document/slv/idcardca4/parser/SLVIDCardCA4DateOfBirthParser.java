/*
 * Fills in the date of birth of an SLVIDCardCA4 from recognised text lines, using the find, format
 * and check steps inherited from SLVIDCardCA4DateParser. The value is written only after it is
 * found, rewritten as dd/MM/yyyy and accepted by validDate. It is then set on both the helper and
 * the card it wraps.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class SLVIDCardCA4DateOfBirthParser extends SLVIDCardCA4DateParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardCA4DateOfBirthParser.class);

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // Any exception, including a failed cast when document is not an IDDocumentHelper wrapping
        // an SLVIDCardCA4, is logged at debug level and leaves the date unset.
        try {

            IDDocumentHelper auxDocument = (IDDocumentHelper) document;

            SLVIDCardCA4 slvidCardCA4 = (SLVIDCardCA4) auxDocument.getDocument();

            if (!lines.isEmpty()) {
                String cad = findDate(lines);
                if (!StringUtils.isEmpty(cad)) {
                    cad = formatDate(cad);
                    if (!StringUtils.isEmpty(cad) && validDate(cad)) {
                        slvidCardCA4.setDateOfBirth(cad);
                        auxDocument.setDateOfBirth(cad);
                    }
                }
            }
        } catch (Exception e) {
            LOG.debug("Error parsing the SLVIDCardCA4DateOfBirthParser: " + e.getMessage());
        }
    }

}
