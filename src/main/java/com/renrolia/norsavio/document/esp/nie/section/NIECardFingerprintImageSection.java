/*
 * Marks the fingerprint image area of the Spanish foreigner's card and names its field.
 */
package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

/**
 * The fingerprint on the Spanish foreigner's card.
 */
public class NIECardFingerprintImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        // The name comes from the shared image type enum.
        return NorsaVioImageType.FINGERPRINT.toString();
    }
}
