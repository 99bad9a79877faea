/*
 * Treats the marital status section as complete only when the helper holds an SLVIDCardV2 with a
 * non-empty marital status. Any other document type yields false before the cast runs, and
 * scanType is ignored.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardV2MaritalStatusSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper doc, int scanType) {
        return (doc.getDocument() instanceof SLVIDCardV2) &&
                (!StringUtils.isEmpty(((SLVIDCardV2) doc.getDocument()).getMaritalStatus()));
    }
}
