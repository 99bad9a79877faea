/*
 * Decides whether the address area of the card has been read: it passes only when the helper's
 * document is an ESPIDCardV4 whose address, region and city are all non-empty by
 * StringUtils.isEmpty.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardV4AddressSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        boolean finished = false;
        // Any other document type skips the check and leaves finished false, so the section stays
        // incomplete.
        if (documentHelper.getDocument() instanceof ESPIDCardV4) {
            ESPIDCardV4 doc = (ESPIDCardV4)documentHelper.getDocument();
            finished = !StringUtils.isEmpty(doc.getAddress()) && !StringUtils.isEmpty(doc.getRegion()) &&
                    !StringUtils.isEmpty(doc.getCity());
        }
        return finished;
    }
}
