package com.renrolia.norsavio.document.mex.idcarddeflite.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.document.mex.MEXIDCardLite;
import com.renrolia.norsavio.tools.StringCorrections;

/**
 * Parser for mrz in mexican idcard
 *
 */
public class MEXIDCardDEFLiteMRZParser extends IDDocumentMRZTD1Parser {
	private static final int ISSUE_NUMBER_START_POSITION = 19;
	private static final int ISSUE_NUMBER_END_POSITION = 21;

	private static final int FUAR_START_POSITION = 23;
	private static final int FUAR_END_POSITION = 28;

	private NameSurnameCorrector nameSurnameCorrector;

	public MEXIDCardDEFLiteMRZParser() {

  }
	public MEXIDCardDEFLiteMRZParser(NameSurnameCorrector nameSurnameCorrector) {
    this.nameSurnameCorrector = nameSurnameCorrector;
  }

	/**
	 * Checks whether the detected firstSurname is truncated or not.
	 *
	 * If we have the last name in the first name line, this is not truncated.
	 */
	private boolean checkTruncatedName(String inputLine){
		boolean response = false;

		// True only for a 30-character line whose last '<' is not its final character. A line
		// padded with '<' to 30 characters gives false, while one ending in a letter or holding no
		// '<' at all gives true.
		if(inputLine.length() == 30 &&
            (inputLine.lastIndexOf("<") != inputLine.length() -1 ||
                inputLine.substring(0,30).lastIndexOf("<") != inputLine.length() -1)) {
			response = true;
		}

		return response;
	}

	/**
	 * Drops every space-separated word shorter than two characters, so "JUAN A PEREZ" becomes
	 * "JUAN PEREZ" and empty pieces from doubled spaces vanish; null is returned unchanged.
	 */
	private String removeShortWords(String name){
		if(null != name){
			String[] words = name.split(" ");
			String response = "";
			for (int i = 0; i < words.length; i++) {
				if(words[i].length()>1){
					response = response+words[i]+" ";
				}
			}
			name = response.trim();
		}
		return name;
	}

	/**
	 * Fills the issue number (characters 19-20) and the FUAR (characters 23-27) only when the card
	 * has none yet, so an earlier read is never overwritten. Letters are mapped to numbers first,
	 * and line2 must hold at least 28 characters.
	 */
	@Override
	protected void parseOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String line2) {
		MEXIDCard mexidCard = (MEXIDCardLite)documentHelper.getDocument();

		if(null == mexidCard.getIssueNumber()){
			mexidCard.setIssueNumber(StringCorrections.replaceLetterByNumber(line2.substring(ISSUE_NUMBER_START_POSITION, ISSUE_NUMBER_END_POSITION)));
		}

		if(null == mexidCard.getFuar()) {
			mexidCard.setFuar(StringCorrections.replaceLetterByNumber(line2.substring(FUAR_START_POSITION, FUAR_END_POSITION)));
		}
	}

	@Override
	protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line1) {
		MEXIDCardLite mexidCard = (MEXIDCardLite) helper.getDocument();

		// Check document number
		if(helper.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {
			// Character 14 is the document number's check digit. The number is re-checked only
			// when it is not already VALID and a document number exists, and the result overwrites
			// the validation state either way.
			String checkDigit = StringCorrections.replaceLetterByNumber(line1.substring(14, 15));

			if (null != helper.getDocumentNumber()) {
				helper.setMrzDocumentNumber(helper.getDocumentNumber());
				helper.setCheckDocumentNumber(checkDigit);

				if (MRZParser.controlDigitIsCorrect(helper.getDocumentNumber(), checkDigit)) {
					helper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
				} else {
					helper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
				}
			}
		}

		// Section (characters 17-20) and personal number (21-29) are read only from a full
		// 30-character line; shorter lines leave both unset.
		if(30 == line1.length()) {
		     mexidCard.setSection(line1.substring(17, 21));
		     mexidCard.setPersonalNumber(line1.substring(21, 30));
		}

	}

	/**
	 * Returns false so the base parser treats the document number as not purely numeric.
	 */
	@Override
	protected boolean isDocumentNumberNumeric(){
		return false;
	}

	@Override
	protected void afterValidateMRZ(IDDocumentHelper documentHelper){
		// Copies the composite check result into the personal-number validation before the base
		// step runs, so that step runs with it already set.
		documentHelper.setValidationPersonalNumber(documentHelper.getValidationMRZCheckComposite());
		super.afterValidateMRZ(documentHelper);
	}
	/**
	 * Appends "<<" plus the section and the personal number to mrzLine1, with "????" and
	 * "?????????" when they are unknown, so exactly 15 characters are added. The helper's
	 * upper-line value gets only the known parts. When both are known, the OCR value is their
	 * concatenation: section "1234" and personal number "567890123" give "1234567890123".
	 */
	@Override
	protected void composeOptionalDataElementsInLine1(IDDocumentHelper helper, String line1, StringBuffer mrzLine1) {
		helper.setMrzOptionalDataElementsUpplerLine("<<");

		MEXIDCardLite mexidCard = (MEXIDCardLite) helper.getDocument();
		String mrzSection = "????";
		if(null != mexidCard.getSection()) {
			mrzSection = mexidCard.getSection();
      helper.setMrzOptionalDataElementsUpplerLine(helper.getMrzOptionalDataElementsUpplerLine() + mrzSection);
    }
		String mrzPersonalNumber = "?????????";
		if(null != mexidCard.getPersonalNumber()){
			mrzPersonalNumber = mexidCard.getPersonalNumber();
			helper.setMrzOptionalDataElementsUpplerLine(helper.getMrzOptionalDataElementsUpplerLine() + mrzPersonalNumber);
			helper.setPersonalNumber(mexidCard.getPersonalNumber());
    }
		if(null != mexidCard.getSection() && null != mexidCard.getPersonalNumber()) {
			mexidCard.setOcr(mexidCard.getSection() + mexidCard.getPersonalNumber());
		}

		mrzLine1.append("<<" + mrzSection + mrzPersonalNumber);
	}

	/**
	 * Appends "<", the issue number or "??", "<<", the FUAR or "?????", and "<" to mrzLine2, which
	 * is 11 characters with placeholders. The same text is built in a separate buffer that becomes
	 * the helper's middle-line value.
	 */
	@Override
	protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper, String line2,
            													StringBuffer mrzLine2) {
		MEXIDCard mexidCard = (MEXIDCardLite)helper.getDocument();

		StringBuffer mrzLine = new StringBuffer();

		String mrzIssuerNumber;
		if(null != mexidCard.getIssueNumber()) {
			mrzIssuerNumber = mexidCard.getIssueNumber();
		} else {
			mrzIssuerNumber = "??";
		}

		mrzLine.append("<").append(mrzIssuerNumber).append("<").append("<");
		mrzLine2.append("<");
		mrzLine2.append(mrzIssuerNumber);
		mrzLine2.append("<");
		mrzLine2.append("<");

		String mrzFuar;
		if(null != mexidCard.getFuar()) {
			mrzFuar = mexidCard.getFuar();
		} else {
			mrzFuar = "?????";
		}
		mrzLine.append(mrzFuar).append("<");
		mrzLine2.append(mrzFuar);
		mrzLine2.append("<");

		helper.setMrzOptionalDataElementsMiddleLine(mrzLine.toString());
	}
    @Override
    protected void parseLine3(IDDocumentHelper helper, String inputLine3) {

    	// Nationality is "ESP" while the names are parsed and the corrector runs, and is replaced
    	// with "MEX" at the end.
    	String nationality = "ESP";
    	helper.setNationality(nationality);

        String tempLine3 = inputLine3;

        //Check if family name exceeds the MRZ maximum length
		helper.setNameTruncated(this.checkTruncatedName(tempLine3));

        String firstSurname = "";
        String secondSurname = "";
        String name = "";

        // Splitting on "<<" puts the surname part first and the given names second.
        // "GARCIA<LOPEZ<<JUAN<A<<<<" yields "GARCIA<LOPEZ" and "JUAN<A", since split drops
        // trailing empty pieces. With fewer than two parts, no name field is set.
        String[] surnameAndFirstname = tempLine3.split("<<");
        if(surnameAndFirstname.length >= 2) {
        	// A zero distance leaves the matching helper field untouched; a non-zero one lets the
        	// MRZ value overwrite it.
        	if (helper.getDistances().getSurnameDistance() != 0){
				String tempFirstAndSecondSurname = StringCorrections.replaceNumberByLetter(surnameAndFirstname[0].replace("<", " "));
				String[] firstAndSecondSurname = tempFirstAndSecondSurname.split(" ");
				// Exactly two words fill the first and second surname. One word, or three or more
				// such as "DE LA CRUZ", become the first surname as a whole. Either way the helper
				// is then passed to mergeSurnames.
				if (firstAndSecondSurname.length == 2) {
          if(helper.getDistances().getFirstSurnameDistance() != 0){
            firstSurname = firstAndSecondSurname[0];
            helper.setFirstSurname(firstSurname);
          }
          if(helper.getDistances().getSecondSurnameDistance() != 0){
            secondSurname = firstAndSecondSurname[1];
            helper.setSecondSurname(secondSurname);
          }
          this.nameSurnameCorrector.mergeSurnames(helper);
        } else {
					firstSurname = tempFirstAndSecondSurname.trim();
					if(helper.getDistances().getFirstSurnameDistance() != 0){
						helper.setFirstSurname(firstSurname);
					}
					this.nameSurnameCorrector.mergeSurnames(helper);
				}
			}
        	if(helper.getDistances().getNameDistance() != 0){
				// "JUAN<A" becomes "JUAN A" here and then "JUAN" once single letters are removed.
				name = StringCorrections.replaceNumberByLetter(surnameAndFirstname[1].replace("<", " "));
				name = removeShortWords(name);
				helper.setName(name);
			}
        }

		helper.setNationality("MEX"); //Return part of the nationality field
    }

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}
	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
}
