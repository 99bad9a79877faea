/*
 * Decides when the place-of-birth section is done. It accepts a non-empty value from the helper
 * or, when the helper wraps an SLVIDCardCA4, from that card object.
 */
package com.renrolia.norsavio.document.slv.idcardca4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardCA4PlaceOfBirthSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        boolean isSectionComplete = true;
        if(helper.getDocument() instanceof SLVIDCardCA4){
            SLVIDCardCA4 document = (SLVIDCardCA4) helper.getDocument();

            // The section stays incomplete only when both sources are empty. Validation state
            // plays no part here.
            if(StringUtils.isEmpty(helper.getPlaceOfBirth()) && StringUtils.isEmpty(document.getPlaceOfBirth())){
                isSectionComplete = false;
            }
        } else {
            if(StringUtils.isEmpty(helper.getPlaceOfBirth())){
                isSectionComplete = false;
            }
        }

        return isSectionComplete;
    }
}
