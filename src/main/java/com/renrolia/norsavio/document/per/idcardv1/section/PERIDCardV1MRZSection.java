package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentMRZSection;

/**
 * The MRZ of the Peruvian ID card.
 */
public class PERIDCardV1MRZSection extends IDDocumentMRZSection {
}
