/*
 * Marks the document-number area complete once the helper holds a non-empty document number whose
 * validation state is VALID.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardV4DocumentNumberSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        // A document number that was read but not validated as VALID still returns false.
        return (!StringUtils.isEmpty(documentHelper.getDocumentNumber()) &&
                documentHelper.getValidationDocumentNumber() == NorsaVioValidationState.VALID);
    }
}
