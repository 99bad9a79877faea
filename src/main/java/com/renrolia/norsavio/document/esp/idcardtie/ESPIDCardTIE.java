/*
 * Declares a deprecated ESPIDCard subtype that adds no fields or behaviour.
 */
package com.renrolia.norsavio.document.esp.idcardtie;

import com.renrolia.norsavio.document.esp.ESPIDCard;

@Deprecated
public class ESPIDCardTIE extends ESPIDCard {
}
