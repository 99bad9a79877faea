/*
 * Reports the professions text section as complete once a CHLIDCardE document has a non-empty
 * profession.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.tools.StringUtils;

public class CHLIDCardEProfessionsSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        // Other document types never complete this section, whatever the iteration.
        if (helper.getDocument() instanceof CHLIDCardE) {
            return !StringUtils.isEmpty(((CHLIDCardE)helper.getDocument()).getProfession());
        }
        return false;
    }
}
