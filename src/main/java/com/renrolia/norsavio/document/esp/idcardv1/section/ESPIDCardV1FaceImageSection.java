package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Spanish ID card (first version).
 */
public class ESPIDCardV1FaceImageSection extends IDDocumentImageFaceSection {
}
