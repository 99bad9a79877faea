/*
 * Reuses ESPIDCardV3DateOfBirthParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3DateOfBirthParser;

public class ESPIDCardV4DateOfBirthParser extends ESPIDCardV3DateOfBirthParser {
}
