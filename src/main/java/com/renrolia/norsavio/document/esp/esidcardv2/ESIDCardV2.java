package com.renrolia.norsavio.document.esp.esidcardv2;

import com.renrolia.norsavio.document.esp.ESPIDCard;

/**
 * Spanish identity card, second version (DNIe).
 */
public class ESIDCardV2 extends ESPIDCard {
}
