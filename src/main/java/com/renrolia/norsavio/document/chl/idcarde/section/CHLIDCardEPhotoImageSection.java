package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;

/**
 * The holder's photo on the Chilean ID card.
 */
public class CHLIDCardEPhotoImageSection extends IDDocumentImageFaceSection {
}
