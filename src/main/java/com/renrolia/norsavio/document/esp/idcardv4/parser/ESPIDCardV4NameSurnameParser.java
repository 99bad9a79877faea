/*
 * Reuses ESPIDCardV3NameSurnameCalamariParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3NameSurnameCalamariParser;

public class ESPIDCardV4NameSurnameParser extends ESPIDCardV3NameSurnameCalamariParser{


}
