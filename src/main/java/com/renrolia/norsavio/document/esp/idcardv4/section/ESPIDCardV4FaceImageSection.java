/*
 * Face-photo section of this card; all its behaviour is inherited from IDDocumentImageFaceSection.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

public class ESPIDCardV4FaceImageSection extends IDDocumentImageFaceSection {
}
