package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Spanish foreigner's card.
 */
public class NIECardPhotoImageSection extends IDDocumentImageFaceSection {
}
