/*
 * Stores a parsed card date as the date of birth by overriding the date parser's setDate hook
 * through the document's IDDocumentHelper view.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.dates;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;

public class SLVIDCardV1DateOfBirthParser extends SLVIDCardV1DateParser {

    @Override
    protected void setDate(String date, IDDocument document) {
        // Failures, including a ClassCastException when the document is not an IDDocumentHelper,
        // are only logged.
        try {
            ((IDDocumentHelper)document).setDateOfBirth(date);
        } catch (Exception e){
            LOG.error("Error setting SLVIDCardV1DateOfBirth " + e.getMessage());
        }
    }
}
