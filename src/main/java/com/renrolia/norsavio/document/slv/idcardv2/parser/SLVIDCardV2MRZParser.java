/*
 * Parses the MRZ exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1MRZParser;

public class SLVIDCardV2MRZParser extends SLVIDCardV1MRZParser {
}
