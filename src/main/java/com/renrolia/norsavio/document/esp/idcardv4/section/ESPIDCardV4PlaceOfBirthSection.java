/*
 * Marks the place-of-birth area complete when the document is an ESPIDCardV4 whose region of birth
 * and city of birth are both non-empty.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardV4PlaceOfBirthSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        boolean finished = false;
        // Any other document type returns false without reading either field.
        if (documentHelper.getDocument() instanceof ESPIDCardV4) {
            ESPIDCardV4 doc = (ESPIDCardV4)documentHelper.getDocument();
            // Both fields are needed; a region read without its city still leaves the section
            // incomplete.
            finished = !StringUtils.isEmpty(doc.getRegionOfBirth()) &&
                    !StringUtils.isEmpty(doc.getCityOfBirth());
        }
        return finished;
    }
}
