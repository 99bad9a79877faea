/*
 * Signature image section of this card, named by the SIGNATURE image type.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

public class ESPIDCardV4SignatureImageSection extends IDDocumentImageSection {
    @Override
    public String getFieldName() {
        // The field name is the string form of the SIGNATURE enum value.
        return NorsaVioImageType.SIGNATURE.toString();
    }
}
