package com.renrolia.norsavio.document.per.idcarde.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.tools.StringCorrections;

public class PERIDCardEMRZParser extends IDDocumentMRZTD1Parser {
	
	private NameSurnameCorrector nameSurnameCorrector;
	
	public PERIDCardEMRZParser() {}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	@Override
	protected boolean isDocumentNumberNumeric() {
		return false;
	}

	@Override
	protected void parseOptionalDataElementsInLine1(
			IDDocumentHelper idDocumentHelper, String optionalDataElementsLine1) {
	}

	@Override
	protected void parseOptionalDataElementsInLine2(
			IDDocumentHelper idDocumentHelper, String optionalDataElementsLine2) {
		return;		
	}

	@Override
	protected void parseLine3(IDDocumentHelper idDocumentHelper, String line3) {

		// The second surname distance is zeroed here, and nationality stays "ESP" until the end of
		// the method.
		idDocumentHelper.getDistances().setSecondSurnameDistance(0);
		idDocumentHelper.setNationality("ESP");
		
		// MRZ parsing
		String[] nameSurnameSplit = line3.split("<<");
		if (nameSurnameSplit.length >= 2) {
			
			boolean isFirstLine = PassportUtilCommons.checkIsFirstLine(line3);
			
			// Single '<' fillers become spaces and digits are replaced by letters, so the example
			// surname part becomes "GARCIA LOPEZ".
			String lastNameCompleteString = StringCorrections.replaceNumberByLetter((nameSurnameSplit[0].replace("<", " ")));
						
			nameSurnameCorrector.addOCRValueToHelper(lastNameCompleteString, idDocumentHelper.getDistances());
			
			if (idDocumentHelper.getDistances().getSurnameDistance() != 0){
				// The tolerance is a quarter of the length, rounded down; "GARCIA LOPEZ" has 12
				// characters, which gives 3.
				int maxDistance = (int) Math.floor(lastNameCompleteString.length() * 0.25);
				nameSurnameCorrector.firstNameCorrections(idDocumentHelper, lastNameCompleteString, maxDistance, isFirstLine);
				
				// Surnames are merged only when the surname needed correction.
				nameSurnameCorrector.mergeSurnames(idDocumentHelper);
			}
						
			if (idDocumentHelper.getDistances().getNameDistance() != 0) {
				
				// With fewer than three parts the name is treated as truncated
				idDocumentHelper.setNameTruncated(nameSurnameSplit.length < 3 ? true : false);

				// Only the second part is used as the name; any later parts are ignored.
				String lastNameCompleteString2 = StringCorrections.replaceNumberByLetter(nameSurnameSplit[1].replace("<", " "));
				int maxDistance = (int) Math.floor(lastNameCompleteString2.length() * 0.25);

				nameSurnameCorrector.nameCorrection(idDocumentHelper, lastNameCompleteString2, maxDistance, isFirstLine, false);

				if (idDocumentHelper.getDistances().getNameDistance() > 0) {

					// The retry runs only for multi-word names that still have a positive
					// distance, for example "JUAN CARLOS".
					int words = lastNameCompleteString2.split(" ").length;
					if (words > 1) {
						// The retry runs on a clone so that a failed attempt does not alter the
						// helper; its name is adopted only on an exact match.
						IDDocumentHelper copy = (IDDocumentHelper) idDocumentHelper.clone();

						nameSurnameCorrector.nameCorrection(copy, lastNameCompleteString2, maxDistance, isFirstLine, true);

						if (copy.getDistances().getNameDistance() == 0) {
							idDocumentHelper.getDistances().setNameDistance(0);
							idDocumentHelper.setName(copy.getName());
						}
					}
				}
			}
		}	
			
		idDocumentHelper.setNationality("PER");	
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

	@Override
	protected void composeOptionalDataElementsInLine1(
			IDDocumentHelper idDocumentHelper, String optionalDataElementsLine1,
			StringBuffer line1) {
		return;		
	}

	@Override
	protected void composeOptionalDataElementsInLine2(
			IDDocumentHelper idDocumentHelper, String optionalDataElementsLine2,
			StringBuffer line2) {
		return;		
	}

	/**
	 * This constructor does not call the superclass constructor that takes IDDocumentCorrections.
	 */
	public PERIDCardEMRZParser(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

	public PERIDCardEMRZParser(IDDocumentCorrections idDocumentCorrections) {
		super(idDocumentCorrections);
	}

}
