/*
 * Parses name and surname exactly as the version-one main parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.names.SLVIDCardV1MainNameSurnameParser;

public class SLVIDCardV2NameSurnameParser extends SLVIDCardV1MainNameSurnameParser {
}
