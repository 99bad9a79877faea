/*
 * Parses city and state of birth exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1CityStateOfBirthParser;

public class SLVIDCardV2CityStateOfBirthParser extends SLVIDCardV1CityStateOfBirthParser {
}
