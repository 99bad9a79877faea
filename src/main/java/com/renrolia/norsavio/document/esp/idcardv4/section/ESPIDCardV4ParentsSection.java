/*
 * Marks the parents area complete only for an ESPIDCardV4 document whose parents field is
 * non-empty.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardV4ParentsSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        boolean finished = false;
        // For any other document type the cast is skipped and finished stays false.
        if (documentHelper.getDocument() instanceof ESPIDCardV4) {
            ESPIDCardV4 doc = (ESPIDCardV4)documentHelper.getDocument();
            // Only emptiness is checked here; any non-empty text passes.
            finished = !StringUtils.isEmpty(doc.getParents());
        }
        return finished;
    }
}
