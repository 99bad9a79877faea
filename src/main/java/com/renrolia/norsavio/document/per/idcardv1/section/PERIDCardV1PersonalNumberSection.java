package com.renrolia.norsavio.document.per.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentTextSection;

/**
 * The personal number of the Peruvian ID card.
 */
public class PERIDCardV1PersonalNumberSection extends IDDocumentTextSection {
}
