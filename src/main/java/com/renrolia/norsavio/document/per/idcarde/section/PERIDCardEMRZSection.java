package com.renrolia.norsavio.document.per.idcarde.section;

import com.renrolia.norsavio.document.IDDocumentMRZSection;

/**
 * The MRZ of the Peruvian electronic ID card.
 */
public class PERIDCardEMRZSection extends IDDocumentMRZSection {
}
