/*
 * Decides whether the date-of-issuing section is done by accepting a value from either of two
 * sources: the helper's own fields or, when the helper wraps an SLVIDCardCA4, that card object. A
 * source counts only if its date is non-empty and its validation state is VALID.
 */
package com.renrolia.norsavio.document.slv.idcardca4.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardCA4DateOfIssuingSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        boolean isSectionComplete = true;
        if(helper.getDocument() instanceof SLVIDCardCA4){
            IDDocument document = (SLVIDCardCA4) helper.getDocument();

            // The card object is consulted only when the helper's value fails. For example, an
            // empty helper date together with a VALID card date still returns true.
            if(StringUtils.isEmpty(helper.getDateOfIssuing()) || !helper.getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID)){
                if(StringUtils.isEmpty(document.getDateOfIssuing()) || !document.getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID)){
                    isSectionComplete = false;
                }
            }
        } else {
            // Without an SLVIDCardCA4 there is no second source, so the helper alone decides.
            if(StringUtils.isEmpty(helper.getDateOfIssuing()) || !helper.getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID)){
                isSectionComplete = false;
            }
        }
        return isSectionComplete;
    }
}
