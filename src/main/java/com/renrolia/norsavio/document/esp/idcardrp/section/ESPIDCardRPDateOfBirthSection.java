/*
 * Reports the date-of-birth section as complete only when the helper holds a non-empty date of
 * birth whose validation state is VALID.
 */
package com.renrolia.norsavio.document.esp.idcardrp.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardRPDateOfBirthSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int imageCount) {
        // The imageCount argument plays no part in the decision.
        return !StringUtils.isEmpty(documentHelper.getDateOfBirth()) &&
                documentHelper.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID);
    }
}
