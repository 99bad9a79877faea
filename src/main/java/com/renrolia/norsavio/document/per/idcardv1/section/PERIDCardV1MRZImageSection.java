package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The MRZ image of the Peruvian ID card.
 */
public class PERIDCardV1MRZImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        return NorsaVioImageType.MRZ.toString();
    }
}
