/*
 * Gives the fingerprint image section the FINGERPRINT image type's string as its field name, so
 * the image is filed under that type.
 */
package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The fingerprint on the Peruvian ID card.
 */
public class PERIDCardV1FingerprintImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        return NorsaVioImageType.FINGERPRINT.toString();
    }
}
