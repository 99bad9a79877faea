/*
 * Marks the signature image area of a Chilean ID card and names its field.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The signature on the Chilean ID card.
 */
public class CHLIDCardESignatureImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        // The name is taken from the shared image type enum.
        return NorsaVioImageType.SIGNATURE.toString();
    }
}
