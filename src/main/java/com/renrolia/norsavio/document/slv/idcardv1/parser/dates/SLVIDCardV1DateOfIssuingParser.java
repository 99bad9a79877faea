/*
 * Stores a parsed card date as the date of issuing, choosing the card-specific field when one
 * exists.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.dates;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

public class SLVIDCardV1DateOfIssuingParser extends SLVIDCardV1DateParser {

    @Override
    protected void setDate(String date, IDDocument document) {
        try {
            IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) document;
            // When the helper wraps an SLVIDCardV1, the date goes into that card's own issuing
            // field; otherwise the generic helper setter receives it.
            if (iDDocumentHelper.getDocument() instanceof SLVIDCardV1) {
                SLVIDCardV1 slvDocument = (SLVIDCardV1) iDDocumentHelper.getDocument();
                slvDocument.setDateOfIssuing(date);
            } else {
                ((IDDocumentHelper) document).setDateOfIssuing(date);
            }

        } catch (Exception e) {
            LOG.error("Error setting SLVIDCardV1DateOfIssuing " + e.getMessage());
        }

    }
}
