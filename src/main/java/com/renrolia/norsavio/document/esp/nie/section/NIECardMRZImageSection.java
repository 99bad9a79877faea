package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The MRZ image of the Spanish foreigner's card.
 */
public class NIECardMRZImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        return NorsaVioImageType.MRZ.toString();
    }
}
