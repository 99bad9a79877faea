/*
 * Marks the gender-and-nationality section complete only when both fields are non-empty. Each
 * field may come from either the helper or its wrapped document, so a gender found only on the
 * document and a nationality found only on the helper still count.
 */
package com.renrolia.norsavio.document.slv.idcardca4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardCA4GenderNationalitySection extends IDDocumentTextSection {


    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        boolean isSectionComplete = true;
        if((!StringUtils.isEmpty(helper.getGender()) || !StringUtils.isEmpty(helper.getDocument().getGender()))
                && (!StringUtils.isEmpty(helper.getNationality()) || !StringUtils.isEmpty(helper.getDocument().getNationality()))){
            isSectionComplete = true;
        } else {
            isSectionComplete = false;
        }
        return isSectionComplete;
    }
}
