/*
 * Parses the date of birth exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.dates.SLVIDCardV1DateOfBirthParser;

public class SLVIDCardV2DateOfBirthParser extends SLVIDCardV1DateOfBirthParser {
}
