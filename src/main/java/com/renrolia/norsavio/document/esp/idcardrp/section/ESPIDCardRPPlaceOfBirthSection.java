/*
 * Treats the place-of-birth section as complete only for ESPIDCardRP documents that have both a
 * region and a city of birth filled in.
 */
package com.renrolia.norsavio.document.esp.idcardrp.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardRPPlaceOfBirthSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int imageCount) {
        if (documentHelper.getDocument() instanceof ESPIDCardRP) {
            ESPIDCard espidCard = (ESPIDCardRP) documentHelper.getDocument();
            return !StringUtils.isEmpty(espidCard.getRegionOfBirth()) &&
                    !StringUtils.isEmpty(espidCard.getCityOfBirth());
        }
        // Any other document type, including other ESPIDCard subclasses, counts as incomplete
        // instead of failing a cast.
        return false;
    }
}
