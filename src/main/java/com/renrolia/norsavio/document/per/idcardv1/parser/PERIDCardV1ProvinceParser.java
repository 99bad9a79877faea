/*
 * Reads the province from the card text and hands it to an AdministrativeDivisionCorrector for
 * second-level matching under the "PER" code. getLines keeps the trimmed raw lines longer than two
 * characters. parse takes the last of those lines, passes it through the inherited
 * removeLastSingleCharacter, and calls secondLevelCorrection with a fixed margin of 1. The
 * corrector must be injected before parse, since it is used without a null check.
 */
package com.renrolia.norsavio.document.per.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardV1ProvinceParser extends Parser {
	private AdministrativeDivisionCorrector administrativeDivisionCorrector;

	public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
		return this.administrativeDivisionCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData docRawData) {
		List<String> result = new ArrayList<>();
		for (String s : getRawLines(docRawData)) {

			// Length is counted before trimming, so surrounding spaces can let a line of fewer
			// than three visible characters through.
			if (s.length() > 2) {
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

			// If the parser of the province has more than one line, take the last one
			if (inputLines.size() > 1) {
				line = inputLines.get(inputLines.size() - 1);
			}
			// The inherited helper adjusts the chosen line before matching; this step is what sets
			// the province parser apart from the department parser.
			line = removeLastSingleCharacter(line);

			// Like the department parser, this call uses a fixed margin of 1 rather than one
			// scaled by length.
			administrativeDivisionCorrector.secondLevelCorrection(documentHelper, line, 1, "PER");
		}
	}

	public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}
}
