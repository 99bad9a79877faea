package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Spanish ID card (third version).
 */
public class ESPIDCardV3FaceImageSection extends IDDocumentImageFaceSection {
}
