package com.renrolia.norsavio.document.per.idcarde.section;

import com.renrolia.norsavio.document.IDDocumentTextSection;

/**
 * The address lines of the Peruvian electronic ID card.
 */
public class PERIDCardEAddressSection extends IDDocumentTextSection {
}
