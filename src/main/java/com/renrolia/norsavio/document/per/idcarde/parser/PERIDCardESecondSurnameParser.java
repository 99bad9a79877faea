package com.renrolia.norsavio.document.per.idcarde.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardESecondSurnameParser extends Parser {
	
	private NameSurnameCorrector nameSurnameCorrector;
	
	@Override
	public List<String> getLines(DocumentRawData documentRawData) {
		List<String> lines = new ArrayList<>();
		for (String line : getRawLines(documentRawData)){
			// Unlike the address parser, this does not trim, so leading or trailing spaces stay
			// and count toward the two-character minimum.
			String updatedLine = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
			if (updatedLine.length() >= 2) {
				lines.add(updatedLine);
			}
		}
		return lines;
	}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {

		// An empty list leaves the document untouched: no nationality change and no surname merge.
		if (lines.size() < 1) {
			return;
		}
		
		IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
		
		String nameString = null;
		String nameString2 = null;
		
		// With two or more lines the second one is the main candidate, the first the fallback
		if (lines.size() == 1) {
			nameString = lines.get(0);
		} else if (lines.size() >= 2) {
			// With three or more lines, lines beyond index 1 are ignored.
			nameString = lines.get(1);
			nameString2 = lines.get(0);
		}
		
		idDocumentHelper.setNationality("ESP");
		// The trailing single character is removed before digit replacement and the leading one
		// after it.
		nameString = removeLastSingleCharacter(nameString);
		nameString = StringCorrections.replaceNumberByLetter(nameString);
		nameString = removeFirstSingleCharacter(nameString);
		
		// Common OCR misreading of "FELIX"
		if (nameString.equalsIgnoreCase("FEUX")) {
			nameString = "FELIX";
		}
		nameSurnameCorrector.addOCRValueToHelper(nameString, idDocumentHelper.getDistances());
		if (idDocumentHelper.getDistances().getSecondSurnameDistance() != 0){
			
			// The tolerance is 30% of the cleaned length, rounded down; "QUISPE" has 6 characters,
			// which gives 1.
			int maxDistance = (int) Math.floor(nameString.length() * 0.3);
			
			// The last argument is true only when there are exactly two lines; with three or more
			// it is false even though a fallback exists.
			nameSurnameCorrector.secondNameCorrections(idDocumentHelper, nameString, maxDistance, (lines.size() == 2 ? true : false));
									
			if (idDocumentHelper.getDistances().getSecondSurnameDistance() > 0) {
				if (nameString2 != null) {
					nameString2 = removeLastSingleCharacter(nameString2);
					nameString2 = StringCorrections.replaceNumberByLetter(nameString2);
					nameString2 = removeFirstSingleCharacter(nameString2);
					int maxDistance2 = (int) Math.floor(nameString2.length() * 0.3);
					// The fallback is matched on a clone and adopted only on an exact match, so a
					// failed try leaves the main result in place.
					IDDocumentHelper copy = (IDDocumentHelper) idDocumentHelper.clone();
					nameSurnameCorrector.secondNameCorrections(copy, nameString2, maxDistance2, (lines.size() == 2 ? true : false));
					if (copy.getDistances().getSecondSurnameDistance() == 0) {
						idDocumentHelper.getDistances().setSecondSurnameDistance(0);
						idDocumentHelper.setSecondSurname(copy.getSecondSurname());
					}
				}
			}
		}
		
		// Runs on every non-empty input, including when the second surname needed no correction.
		nameSurnameCorrector.mergeSurnames(idDocumentHelper);
		idDocumentHelper.setNationality("PER");
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

}
