/*
 * Reports the personal-number section as complete only when the helper wraps an ESPIDCardTIE whose
 * personal number is non-empty and whose personal-number validation state equals VALID.
 */
package com.renrolia.norsavio.document.esp.idcardtie.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.idcardtie.ESPIDCardTIE;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardTIEPersonalNumberSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        // Unlike the date sections, the value is read from the wrapped document rather than from
        // the helper itself, so any other document type yields false.
        if (helper.getDocument() instanceof ESPIDCardTIE) {
            IDDocument helperDocument = (ESPIDCardTIE) helper.getDocument();
            if (!StringUtils.isEmpty(helperDocument.getPersonalNumber()) &&
                    helperDocument.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))
                return true;
        }
        return false;
    }

}
