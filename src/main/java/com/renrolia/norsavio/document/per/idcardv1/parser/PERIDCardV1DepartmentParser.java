/*
 * Reads the department from the card text and hands it to an AdministrativeDivisionCorrector for
 * first-level matching under the "PER" code. getLines keeps the trimmed raw lines that are longer
 * than two characters. parse takes the last of those lines and calls firstLevelCorrection with a
 * margin of 1. The corrector must be injected through the setter before parse runs, because it is
 * used without a null check.
 */
package com.renrolia.norsavio.document.per.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardV1DepartmentParser extends Parser {
	private AdministrativeDivisionCorrector administrativeDivisionCorrector;

	public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
		return this.administrativeDivisionCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData docRawData) {
		List<String> result = new ArrayList<>();
		for (String s : getRawLines(docRawData)) {

			// Length is tested before trimming, so "  A" counts as three characters and is added
			// as "A".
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
			// A single line is used as is. With several lines only the last one reaches the
			// corrector, so earlier lines are ignored.
			String lineToCheck = inputLines.get(0);
			if (inputLines.size() > 1) {
				lineToCheck = inputLines.get(inputLines.size() - 1);
			}

			// The margin is fixed at 1 whatever the line length, unlike the district parser, which
			// scales its margin.
			administrativeDivisionCorrector.firstLevelCorrection(documentHelper, lineToCheck, 1, "PER");
		}
	}

	public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}
}
