/*
 * Finds the marital status by scanning the lines from last to first. It takes the first non-empty
 * value that SLVIDCardUtils.correctMaritalStatus returns, and if none is found the card is left
 * unchanged. Errors, such as a document that is not an SLVIDCardV2, are caught and logged at debug
 * level.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.List;

public class SLVIDCardV2MaritalStatusParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV2MaritalStatusParser.class);

    @Override
    public void parse(List<String> textLines, IDDocument documentHelper) {

        try {
            IDDocumentHelper helper = (IDDocumentHelper) documentHelper;
            // The cast requires a V2 document, although the setter used here is declared on
            // SLVIDCardV1.
            SLVIDCardV1 slvidCard = (SLVIDCardV2) helper.getDocument();

            for (int index = (textLines.size() - 1); index >= 0; index--) {
                String line = textLines.get(index);
                String maritalStatus = SLVIDCardUtils.correctMaritalStatus(line);

                if(!StringUtils.isEmpty(maritalStatus)){
                    slvidCard.setMaritalStatus(maritalStatus);
                    break;
                }
            }

        } catch (Exception e) {
            LOG.debug("Error parsing SLVIDCardV2MaritalStatusSection: " + e.getMessage());
        }

    }
}
