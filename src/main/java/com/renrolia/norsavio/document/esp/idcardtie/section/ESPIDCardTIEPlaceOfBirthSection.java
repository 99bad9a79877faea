/*
 * Reports the place-of-birth section as complete when the helper wraps an ESPIDCardTIE whose
 * region of birth and city of birth are both non-empty; no validation state is consulted.
 */
package com.renrolia.norsavio.document.esp.idcardtie.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardtie.ESPIDCardTIE;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardTIEPlaceOfBirthSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        // Another document type, a missing region or a missing city all fall through to false.
        if (helper.getDocument() instanceof ESPIDCardTIE) {
            ESPIDCard helperDocument = (ESPIDCardTIE) helper.getDocument();

            if (!StringUtils.isEmpty(helperDocument.getRegionOfBirth()) && !StringUtils.isEmpty(helperDocument.getCityOfBirth()))
                return true;
        }
        return false;
    }
}
