/*
 * Parses the personal number exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1PersonalNumberParser;

public class SLVIDCardV2PersonalNumberParser extends SLVIDCardV1PersonalNumberParser {
}
