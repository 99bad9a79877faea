package com.renrolia.norsavio.document.esp.idcardrp;

/**
 * The type Es residence permit v 2.
 */
public class ESPResidencePermitV2 extends ESPIDCardRP {
}
