/*
 * Parses the date of expiry exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.dates.SLVIDCardV1DateOfExpiryParser;

public class SLVIDCardV2DateOfExpiryParser extends SLVIDCardV1DateOfExpiryParser {
}
