/*
 * Parses city and state of issuance exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1CityStateOfIssuanceParser;

public class SLVIDCardV2CityStateOfIssuanceParser extends SLVIDCardV1CityStateOfIssuanceParser {
}
