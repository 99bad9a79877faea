/*
 * Declares an ESPIDCardTIE subtype that adds no fields or behaviour of its own.
 */
package com.renrolia.norsavio.document.esp.idcardtie;

public class ESPResidencePermitV3 extends ESPIDCardTIE {
}
