/*
 * Reuses ESPIDCardV3PersonalNumberParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3PersonalNumberParser;

public class ESPIDCardV4PersonalNumberParser extends ESPIDCardV3PersonalNumberParser {
}
