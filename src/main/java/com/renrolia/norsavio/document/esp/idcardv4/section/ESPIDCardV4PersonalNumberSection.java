/*
 * Decides when the personal-number area counts as read: the personal number must be non-empty.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardV4PersonalNumberSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        // The validation state read here is the document number's; the personal number passes only
        // when that state is VALID.
        return (!StringUtils.isEmpty(documentHelper.getPersonalNumber()) &&
                documentHelper.getValidationDocumentNumber() == NorsaVioValidationState.VALID);
    }
}
