/*
 * Reads the PDF417 barcode exactly as the version-one parser does.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1PDF417Parser;

public class SLVIDCardV2PDF417Parser extends SLVIDCardV1PDF417Parser {
}
