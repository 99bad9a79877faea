/*
 * Marks the gender and nationality area complete when the gender is exactly "F" or "M" and the
 * nationality is non-empty.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardV4GenderNationalitySection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        // The empty check comes first, so equals is reached only after it passes; a lowercase "f"
        // or any other value fails.
        return !StringUtils.isEmpty(documentHelper.getGender()) &&
                (documentHelper.getGender().equals("F") || documentHelper.getGender().equals("M")) &&
                !StringUtils.isEmpty(documentHelper.getNationality());
    }
}
