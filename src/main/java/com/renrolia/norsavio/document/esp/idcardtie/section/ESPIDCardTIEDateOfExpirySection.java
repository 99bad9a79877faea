/*
 * Reports the date-of-expiry section as complete only when the helper holds a non-empty date of
 * expiry and its expiry validation state equals VALID; otherwise it returns false.
 */
package com.renrolia.norsavio.document.esp.idcardtie.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardTIEDateOfExpirySection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        return !StringUtils.isEmpty(helper.getDateOfExpiry()) && helper.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID);
    }
}
