/*
 * Reports the place-of-birth text section of a CHLIDCardE as complete only once both the city and
 * the region of birth are non-empty, as judged by StringUtils.isEmpty.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.tools.StringUtils;

public class CHLIDCardEPlaceOfBirthSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        CHLIDCardE document;
        boolean res = false;

        // For any other document type the result stays false, and iteration is ignored.
        if (helper.getDocument() instanceof CHLIDCardE) {
            document = (CHLIDCardE) helper.getDocument();
            res = !StringUtils.isEmpty(document.getCityOfBirth())
                    && !StringUtils.isEmpty(document.getRegionOfBirth());
        }

        return res;
    }
}
