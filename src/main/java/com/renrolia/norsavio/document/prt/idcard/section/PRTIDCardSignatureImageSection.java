/*
 * Gives this signature image section the SIGNATURE image type's string as its field name, so the
 * image is filed under that type.
 */
package com.renrolia.norsavio.document.prt.idcard.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The signature on the Portuguese ID card.
 */
public class PRTIDCardSignatureImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        return NorsaVioImageType.SIGNATURE.toString();
    }
}
