/*
 * Reuses ESPIDCardV3DateOfExpiryParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3DateOfExpiryParser;

public class ESPIDCardV4DateOfExpiryParser extends ESPIDCardV3DateOfExpiryParser {
}
