package com.renrolia.norsavio.document.esp.nie;

/**
 * Data container class for parsed information obtained from the scan of a residence permit card.
 */
public class ESPResidencePermit extends NIECard {
}
