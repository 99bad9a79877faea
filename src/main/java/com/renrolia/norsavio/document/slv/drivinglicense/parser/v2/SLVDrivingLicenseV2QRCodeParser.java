/*
 * Overrides parse with an empty body, so lines passed to it leave the document unchanged.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.parser.QRCodeParser;

import java.util.List;

public class SLVDrivingLicenseV2QRCodeParser extends QRCodeParser{

	@Override
	public void parse(List<String> lines, IDDocument document) {
  }
}
