package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentTextSection;

/**
 * The province and town lines of the Spanish ID card (first version).
 */
public class ESPIDCardV1ADSecondFourthLevelSection extends IDDocumentTextSection {
}
