/*
 * Treats the gender section as complete when a non-empty gender sits either on the helper itself
 * or on the document it wraps; the helper's value is checked first, and scanType is ignored.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardV2GenderSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper doc, int scanType) {
        return (!StringUtils.isEmpty(doc.getGender())) || (!StringUtils.isEmpty(doc.getDocument().getGender()));
    }
}
