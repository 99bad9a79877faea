/*
 * Reads the district from the card text and sends it to an AdministrativeDivisionCorrector for
 * third-level matching under the "PER" code. getLines keeps the trimmed lines with at least three
 * visible characters. parse picks the last of those lines and derives a tolerance from that line's
 * length, so longer names allow more differences. The corrector has to be set before parse is
 * called, since parse uses it without a null check.
 */
package com.renrolia.norsavio.document.per.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardV1DistrictParser extends Parser {
	private AdministrativeDivisionCorrector administrativeDivisionCorrector;

	public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
		return this.administrativeDivisionCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData docRawData) {
		List<String> result = new ArrayList<>();
		for (String s : getRawLines(docRawData)) {

			// Length is checked after trimming, so only lines with at least three visible
			// characters are kept.
			if (s.trim().length() > 2) {
				result.add(s.trim());
			}
		}
		return result;
	}

	@Override
	public void parse(final List<String> inputLines, final IDDocument document) {

		if (inputLines.size() > 0) {
			IDDocumentHelper documentHelper = (IDDocumentHelper) document;
			String line = inputLines.get(0);

			// If the parser of the district has more than one line, take the last one
			if (inputLines.size() > 1) {
				line = inputLines.get(inputLines.size() - 1);
			}

			// The margin is 30 percent of the length, rounded up. For example "MIRAFLORES" (10
			// characters) gives 3, and a 4-character line gives ceil(1.2) = 2. Any non-empty line
			// therefore gets at least 1.
			int margin = (int) Math.ceil(line.length() * 0.3);
			// Unlike the department and province parsers, this call uses the length-scaled margin
			// instead of a fixed 1.
			administrativeDivisionCorrector.thirdLevelCorrection(documentHelper, line, margin, "PER");
		}
	}

	public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}
}
