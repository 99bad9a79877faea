/*
 * Reuses ESPIDCardV3MRZParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3MRZParser;

public class ESPIDCardV4MRZParser extends ESPIDCardV3MRZParser {
}
