package com.renrolia.norsavio.document.prt.idcard.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The MRZ image of the Portuguese ID card.
 */
public class PRTIDCardMRZImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        return NorsaVioImageType.MRZ.toString();
    }
}
