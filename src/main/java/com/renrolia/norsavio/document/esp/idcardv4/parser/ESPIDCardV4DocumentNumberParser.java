/*
 * Reuses ESPIDCardV3DocumentNumberParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3DocumentNumberParser;

public class ESPIDCardV4DocumentNumberParser extends ESPIDCardV3DocumentNumberParser {
}
