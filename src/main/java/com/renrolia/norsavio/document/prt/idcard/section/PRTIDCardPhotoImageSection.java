package com.renrolia.norsavio.document.prt.idcard.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Portuguese ID card.
 */
public class PRTIDCardPhotoImageSection extends IDDocumentImageFaceSection {
}
