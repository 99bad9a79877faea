package com.renrolia.norsavio.document.esp.idcardv3;

import com.renrolia.norsavio.document.esp.ESPIDCard;

/**
 * Spanish identity card, third version (DNI 3.0).
 */
public class ESPIDCardV3 extends ESPIDCard {
}
