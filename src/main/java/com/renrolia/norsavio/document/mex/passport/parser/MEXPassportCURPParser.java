/*
 * Finds a CURP in the OCR lines of a Mexican passport, corrects it with the injected
 * MEXIDDocumentCorrector and stores it with a validation state. parse takes the first run of 18
 * digits or uppercase letters. It validates the run and checks its control digit, then applies
 * corrections and forbidden-word replacement. When corrections change the code, selectCorrectCurp
 * picks which version to keep. fillCurpField writes the CURP plus an RFC cut from it, and the
 * corrector must be set before parse runs.
 */
package com.renrolia.norsavio.document.mex.passport.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.mex.passport.MEXPassport;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MEXPassportCURPParser extends IDDocumentParser {

    final Logger LOG = LoggerFactory.getLogger(MEXPassportCURPParser.class);
	/**
	 * Null until setDocumentCorrectionsMEXID is called; a candidate found while it is null throws,
	 * and parse only logs the error.
	 */
	protected MEXIDDocumentCorrector documentCorrectionsMEXID;
	
	/**
	 * The RFC is always the CURP's first 13 characters; a shorter CURP throws here and parse logs
	 * it.
	 */
	private void fillCurpField(String strCurp, MEXPassport mexPassport){
		mexPassport.setCurp(strCurp);
		mexPassport.setRfc(strCurp.substring(0,13));
	}

	/**
	 * Keeps strCurp1 only when the first difference lies at index 4 to 12. For example, a
	 * difference at index 6 keeps strCurp1, while one at index 2 or 15 returns strCurp2. parse
	 * passes the corrected code first.
	 */
	private String selectCorrectCurp(String strCurp1, String strCurp2){
		String strResult = strCurp1;

		int difIndex = StringUtils.indexOfDifference(strCurp1, strCurp2);
		//Keep the second option when the first difference is outside positions 4 to 12
		if( difIndex < 4 || difIndex > 12)
			strResult = strCurp2;

		return strResult;
	}

	public MEXIDDocumentCorrector getDocumentCorrectionsMEXID() {
		return documentCorrectionsMEXID;
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {

		try{
			IDDocumentHelper helper = (IDDocumentHelper) document;
			MEXPassport mexPassport = (MEXPassport) helper.getDocument();

			String strCurp = null;
			Pattern curpPattern = Pattern.compile("[0-9A-Z]{18}");
			Matcher curpMatcher;
			for (String line : lines) {
				// Spaces are stripped so a code split by OCR spaces still forms one 18-character
				// run.
				line = StringUtils.removeWrittenAccents(line.replaceAll(" ", ""));
				curpMatcher = curpPattern.matcher(line);
				if(curpMatcher.find()){
					// Only the first matching line and its first 18-character run are used.
					strCurp = line.substring(curpMatcher.start(), curpMatcher.end());
					break;
				}
			}

			// With no match, the passport and its CURP validation state are left untouched.
			if(null != strCurp){
				if(strCurp.length() == 18){
					strCurp = documentCorrectionsMEXID.simpleCURPvalidation(strCurp, helper);
					int checkSum = documentCorrectionsMEXID.computeCURPDigitControl(strCurp);
					String lastCURPDigit = String.valueOf(checkSum);
					// Digit matches and corrections change nothing: VALID. Corrections change it:
					// the selected code is VALID if its digit matches, otherwise NOT_CHECKED.
					if(strCurp.substring(17).equals(lastCURPDigit)){
						String strCurpCorrected = documentCorrectionsMEXID.correctCURP(strCurp, helper);
						strCurpCorrected = documentCorrectionsMEXID.replaceForbiddenWordCurp(strCurpCorrected, "CURP");
						//Corrections changed nothing: the checked CURP is kept
						if(strCurpCorrected.equals(strCurp)){
							fillCurpField(strCurp, mexPassport);
							mexPassport.setValidationCurp(NorsaVioValidationState.VALID);
						} else {
							//Decide between the corrected and the checked CURP
							String strCurpSelected = selectCorrectCurp(strCurpCorrected, strCurp);
							checkSum = documentCorrectionsMEXID.computeCURPDigitControl(strCurpSelected);

							fillCurpField(strCurpSelected, mexPassport);
							lastCURPDigit = String.valueOf(checkSum);
							if(strCurpSelected.substring(17).equals(lastCURPDigit)){
								mexPassport.setValidationCurp(NorsaVioValidationState.VALID);
							} else {
								mexPassport.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
							}
						}
					} else {
						// When the first digit check fails, the corrected code is stored anyway.
						// It gets NOT_CHECKED if its digit now matches and NOT_VALID otherwise, so
						// it never gets VALID.
						strCurp = documentCorrectionsMEXID.correctCURP(strCurp, helper);
						strCurp = documentCorrectionsMEXID.replaceForbiddenWordCurp(strCurp, "CURP");
						checkSum = documentCorrectionsMEXID.computeCURPDigitControl(strCurp);
						lastCURPDigit = String.valueOf(checkSum);

						fillCurpField(strCurp, mexPassport);
						if(strCurp.substring(17).equals(lastCURPDigit)){
							mexPassport.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
						} else {
							mexPassport.setValidationCurp(NorsaVioValidationState.NOT_VALID);
						}
					}
				} else {
					strCurp = documentCorrectionsMEXID.buildCURPFromScratch(helper);
					strCurp = documentCorrectionsMEXID.replaceForbiddenWordCurp(strCurp, "CURP");
					fillCurpField(strCurp, mexPassport);
					mexPassport.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
				}
			}

		} catch (Exception e){
			LOG.error("Error parsing MEXPassportCUPRSection: " + e.getMessage());
		}

	}

	public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
		this.documentCorrectionsMEXID = documentCorrectionsMEXID;
	}

}
