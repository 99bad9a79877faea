package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Peruvian ID card.
 */
public class PERIDCardV1PhotoImageSection extends IDDocumentImageFaceSection {
}
