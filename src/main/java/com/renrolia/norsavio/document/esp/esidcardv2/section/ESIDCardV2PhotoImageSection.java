package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Spanish ID card (second version).
 */
public class ESIDCardV2PhotoImageSection extends IDDocumentImageFaceSection {
}
