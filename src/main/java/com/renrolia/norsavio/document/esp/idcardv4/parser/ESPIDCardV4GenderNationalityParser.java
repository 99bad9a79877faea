/*
 * Reuses ESPIDCardV3GenderNationalityParser unchanged, adding no fields or overrides.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3GenderNationalityParser;

public class ESPIDCardV4GenderNationalityParser extends ESPIDCardV3GenderNationalityParser {
}
