/*
 * Parses the date of issuing exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.dates.SLVIDCardV1DateOfIssuingParser;

public class SLVIDCardV2DateOfIssuingParser extends SLVIDCardV1DateOfIssuingParser {
}
