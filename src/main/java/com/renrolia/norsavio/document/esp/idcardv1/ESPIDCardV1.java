package com.renrolia.norsavio.document.esp.idcardv1;

import com.renrolia.norsavio.document.esp.ESPIDCard;

/**
 * Spanish identity card, first version.
 */
public class ESPIDCardV1 extends ESPIDCard {
}
