/*
 * Treats the date-of-birth section as complete once the helper holds a non-empty date of birth,
 * whatever the retry count.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class CHLIDCardEDateOfBirthSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocHelper, int retries) {

        return !StringUtils.isEmpty(idDocHelper.getDateOfBirth());
    }
}
