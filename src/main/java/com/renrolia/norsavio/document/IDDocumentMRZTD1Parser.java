package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class IDDocumentMRZTD1Parser extends MRZParser {
	
	private static final int DOCUMENT_CODE_START_POSITION = 0;
	private static final int DOCUMENT_CODE_END_POSITION = 2;
	private static final int ISSUING_STATE_START_POSITION = 2;
	private static final int ISSUING_STATE_END_POSITION = 5;
	public static final int DOCUMENT_NUMBER_START_POSITION = 5;
	protected static final int DOCUMENT_NUMBER_CHECK_POSITION = 15;
	private static final int DOB_START_POSITION = 0;
	private static final int DOB_END_POSITION = 6;
	private static final int DOB_CHECK_POSITION = 7;
	/**
	 * Used as GENDER_POSITION - 1, so gender is read from index 7, right after the birth-date
	 * check digit at index 6.
	 */
	private static final int GENDER_POSITION = 8;
	private static final int DOE_START_POSITION = 8;
	private static final int DOE_END_POSITION = 14;
	private static final int DOE_CHECK_POSITION = 15;
	/**
	 * Used as COMPOSITE_CHECK_POSITION - 1, so the composite digit is the last character, index
	 * 29.
	 */
	private static final int COMPOSITE_CHECK_POSITION = 30;

	public static final int MRZ_LINE_LENGTH = 30;

	public IDDocumentMRZTD1Parser() {
		super();
	}
	
	public IDDocumentMRZTD1Parser(IDDocumentCorrections idDocumentCorrections) {
		super(idDocumentCorrections);
	}

	private String fixedMRZLine2Fixed(String mrzLine2) {
		if (mrzLine2.length() > MRZ_LINE_LENGTH){
			char firstLetter = mrzLine2.charAt(0);
			if (Character.isLetter(firstLetter) || firstLetter == '<') {
				mrzLine2 = mrzLine2.substring(1, mrzLine2.length());
			}
		}
		return mrzLine2;
	}
	
	
	@Override
	public void parse(List<String> mrzLines, IDDocument document) {
		// Throws ClassCastException if the document is not an IDDocumentHelper.
		IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;

		// With extra OCR lines, only lines holding at least two '<' are kept, and the filtered
		// list is adopted only when exactly three survive; otherwise the original list is used
		// unchanged.
		if (mrzLines.size() > 3) {
			//Filter by <<
			List<String> validLines = new ArrayList<>();
			for (String mrzLine : mrzLines) {
				int moreThanOne = StringUtils.countMatches(mrzLine, "<");
				if (moreThanOne > 1){
					validLines.add(mrzLine);
				}
			}
			if (validLines.size() == 3) {
				mrzLines = validLines;
			}
		}

		// Fewer than three lines leaves the document untouched.
		if (mrzLines.size() >= 3) {
			if (idDocumentHelper.getValidationMRZ() != NorsaVioValidationState.VALID) {
				//Get mrz line 2
				String mrzLine2 = mrzLines.get(1);
			
				mrzLine2 = fixedMRZLine2Fixed(mrzLine2);
				mrzLines.set(1, mrzLine2);
			
				if (idDocumentHelper.getNationality() == null) {
					idDocumentHelper.setNationality(StringCorrections.replaceNumberByLetter(mrzLines.get(1).substring(15, 18)));
				}
			
				//Get mrz line 1
				String mrzLine1 = mrzLines.get(0);
				parseMRZLine1(idDocumentHelper, mrzLine1);
			
				//Get mrz line 2
				parseMRZLine2(idDocumentHelper, mrzLines.get(1));
			}

			//Get mrz line 3
			parseMRZLine3(idDocumentHelper, mrzLines.get(2));

			// Runs only after all three lines are parsed, since it uses the composed lines set by
			// each parseMRZLineN.
			composeMRZLines(idDocumentHelper, MRZ_LINE_LENGTH);

			validateMRZ(idDocumentHelper);
		
			afterValidateMRZ(idDocumentHelper);
		}
	}

	/**
	 * Recomputes the composite check over the stored MRZ fields rather than the raw OCR text. An
	 * empty composite digit gives NOT_CHECKED, and a wrong one gives NOT_VALID. When it is
	 * correct, the overall MRZ becomes VALID only if name and surname are present and issuing
	 * state, nationality, gender, birth date, expiry and document number all check out.
	 */
	public void validateMRZ(IDDocumentHelper idDocumentHelper) {
		String alphaNumericCorrMRZ;
		String mrzLine1;
		String mrzLine2;

		if (idDocumentHelper.getValidationMRZ() != NorsaVioValidationState.VALID) {
			
			// Null fields concatenate as the text "null", which replace strips. For example,
			// number "ABC123456", check "7" and null optional data give "ABC1234567", then 15 '<'
			// bring it to 25.
			StringBuffer firstLine = new StringBuffer((
					idDocumentHelper.getMrzDocumentNumber() +
							idDocumentHelper.getCheckDocumentNumber() +
							idDocumentHelper.getMrzOptionalDataElementsUpplerLine()).replace("null", ""));

			// The first five characters, document code and issuing state, are not part of the
			// composite input, hence 25.
			addFillerCharacters(firstLine, 25); // 30 - 5

			StringBuffer secondLine = new StringBuffer((
					idDocumentHelper.getMrzDob() +
							idDocumentHelper.getCheckDateOfBirth() +
							idDocumentHelper.getMrzDoe() +
							idDocumentHelper.getCheckDateOfExpiry() +
							idDocumentHelper.getMrzOptionalDataElementsMiddleLine()).replace("null", ""));

			// The five characters left out are gender, the three nationality letters and the
			// composite digit itself.
			addFillerCharacters(secondLine, 25); // 30 - 5

			mrzLine1 = firstLine.toString();
			mrzLine2 = secondLine.toString();

			alphaNumericCorrMRZ = (mrzLine1 + mrzLine2).replace("null", "");

			if (!StringUtils.isEmpty(idDocumentHelper.getCheckComposite())) {
				if (MRZParser.controlDigitIsCorrect(alphaNumericCorrMRZ, idDocumentHelper.getCheckComposite())) {

					idDocumentHelper.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
				
					if (idDocumentHelper.getName() != null && idDocumentHelper.getSurname() != null &&
							idDocumentHelper.getValidationIssuingState().equals(NorsaVioValidationState.VALID) &&
							idDocumentHelper.getValidationNationality().equals(NorsaVioValidationState.VALID) &&
							genderIsValid(idDocumentHelper) &&
							idDocumentHelper.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) &&
							idDocumentHelper.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID) &&
							idDocumentHelper.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)) {
					
						idDocumentHelper.setValidationMRZ(NorsaVioValidationState.VALID);
					} else {
						idDocumentHelper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
					}
				} else {

					idDocumentHelper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
					idDocumentHelper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
				}
			} else {
				idDocumentHelper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_CHECKED);
				idDocumentHelper.setValidationMRZ(NorsaVioValidationState.NOT_CHECKED);
			}
		}
	}

	@Override
	public List<String> getLines(DocumentRawData documentRawData) {
		List<String> result = new ArrayList<>();
		
		// Spaces are removed before the length test, so OCR that splits a line into tokens is
		// measured joined.
		for (String rawLine : getRawLines(documentRawData)) {
			rawLine = rawLine.replace(" ", "");
			if (this.validLength(rawLine, MRZ_LINE_LENGTH)) {
				result.add(rawLine);
			}
		}
		
		return result;
	}

	/**
	 * Accepts a gender already marked VALID. Otherwise a non-null issuing state other than MEX
	 * accepts F or M, while MEX or a null issuing state accepts H or M. For example, issuing state
	 * MEX with gender "F" returns false.
	 */
	private boolean genderIsValid(IDDocumentHelper idDocumentHelper){
		if(idDocumentHelper.getValidationGender().equals(NorsaVioValidationState.VALID)){
			return true;
		}
		
		if(idDocumentHelper.getGender() != null &&
				((idDocumentHelper.getIssuingState() != null && !idDocumentHelper.getIssuingState().equals("MEX")) ? ( idDocumentHelper.getGender().equals("F") || idDocumentHelper.getGender().equals("M")) : (idDocumentHelper.getGender().equals("H") || idDocumentHelper.getGender().equals("M")))){
			return true;
		}

		return false;
	}

	private void parseMRZLine1 (IDDocumentHelper idDocumentHelper, String mrz_line_1 ){
		// An over-long line containing IDESP, IDMEX or IDGTM is cut to begin at that prefix and
		// padded to 30. The MEX and GTM branches also truncate to 30, while the ESP branch can
		// leave the line longer.
		if (mrz_line_1.length() > MRZ_LINE_LENGTH && mrz_line_1.contains("IDESP")){
			mrz_line_1 = StringUtils.rightPad(mrz_line_1.substring(mrz_line_1.indexOf("IDESP")), 30, "<");
		} else if (mrz_line_1.length() > MRZ_LINE_LENGTH && mrz_line_1.contains("IDMEX")) {
			mrz_line_1 = StringUtils.rightPad(mrz_line_1.substring(mrz_line_1.indexOf("IDMEX")), 30, "<").substring(0,30);
		} else if (mrz_line_1.length() > MRZ_LINE_LENGTH && mrz_line_1.contains("IDGTM")) {
			mrz_line_1 = StringUtils.rightPad(mrz_line_1.substring(mrz_line_1.indexOf("IDGTM")), 30, "<").substring(0,30);
		}

		// A document code already equal to "ID" or "I<" is kept; otherwise it is re-read with
		// digits mapped to letters.
		if (!isValidDocumentCode(idDocumentHelper.getDocumentCode())) {
			idDocumentHelper.setDocumentCode(StringCorrections.replaceNumberByLetter(mrz_line_1.substring(DOCUMENT_CODE_START_POSITION, DOCUMENT_CODE_END_POSITION)));
		}

		if (!idDocumentHelper.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
			String issuingState = mrz_line_1.substring(ISSUING_STATE_START_POSITION, ISSUING_STATE_END_POSITION);

			// MEX is tested first with distance below 2. So "MLX", which is one edit from both MEX
			// and MLT, becomes MEX.
			if(issuingState != null && issuingState.equals("ESF")){
				issuingState = "ESP";
			} else if(StringUtils.getLevenshteinDistance(issuingState, "MEX") < 2){
				issuingState = "MEX";
			} else if(StringUtils.getLevenshteinDistance(issuingState, "MLT") <= 1){
				issuingState = "MLT";
			} else if(StringUtils.getLevenshteinDistance(issuingState, "GTM") <= 1){
				issuingState = "GTM";
			}

			// The corrected code is stored and validated only on an exact match in the nationality
			// table; otherwise the issuing state stays as it was.
			if (StringCorrections.nationalityByDistance(issuingState).getDistance() == 0){
				idDocumentHelper.setIssuingState(issuingState);
				idDocumentHelper.setValidationIssuingState(NorsaVioValidationState.VALID);
			}
		}

		MRZParserTD1.parseDocumentNumber(idDocumentHelper, mrz_line_1);
		parseOptionalDataElementsInLine1(idDocumentHelper, mrz_line_1);
		composeMRZLine1(idDocumentHelper, mrz_line_1);
	}

	private IDDocumentHelper parseMRZLine2(IDDocumentHelper idDocumentHelper, String mrz_line_2_input) {
		LevenshteinResult levenshteinResult = null;

		String mrz_line_2 = mrz_line_2_input;
		
		if (mrz_line_2.length() > MRZ_LINE_LENGTH) {
			//Fix Spanish ID Card
			if(idDocumentHelper.getDocumentType() != null && idDocumentHelper.getDocumentType().toString().contains("ESPIDCard")) {
				if (mrz_line_2.length() > MRZ_LINE_LENGTH && mrz_line_2.contains("ESP")) {
					if (mrz_line_2.indexOf("ESP") - 15 > 0) {
						if ((mrz_line_2.indexOf('M') == 7 || mrz_line_2.indexOf('F') == 7) && StringUtils.getNumberOfLetters(mrz_line_2) == 3) {
							mrz_line_2 = StringUtils.rightPad(mrz_line_2.substring(mrz_line_2.indexOf("ESP") - 15), 30, "<");
						} else if ((mrz_line_2.indexOf('M') == 8 || mrz_line_2.indexOf('F') == 8) && StringUtils.getNumberOfLetters(mrz_line_2) >= 3) {
							mrz_line_2 = StringUtils.rightPad(mrz_line_2.substring(mrz_line_2.indexOf("ESP") - 15), 30, "<");
						}
					}
				}
			}
		}
		
		if (idDocumentHelper.getValidationMRZCheckDateOfBirth() != NorsaVioValidationState.VALID) {
			// Letters misread for digits are mapped back before the YYMMDD split.
			// completeYearDigitsOfBirth expands the two-digit year.
			String dateOfBirth = StringCorrections.replaceLetterByNumber(mrz_line_2.substring(DOB_START_POSITION, DOB_END_POSITION));
			String year = dateOfBirth.substring(0, 2);
			String month = dateOfBirth.substring(2, 4);
			String day = dateOfBirth.substring(4, 6);

			String checkDob = StringCorrections.replaceLetterByNumber(mrz_line_2.substring(DOB_END_POSITION, DOB_CHECK_POSITION));
			year = StringCorrections.completeYearDigitsOfBirth(year);

			// When validDate rejects the date, nothing is stored and the birth-date validation
			// state stays as it was.
			if(validDate(day, month, year)) {
				idDocumentHelper.setMrzDob(dateOfBirth);
				idDocumentHelper.setCheckDateOfBirth(checkDob);
				idDocumentHelper.setDateOfBirth(day + "/" + month + "/" + year);

				if (controlDigitIsCorrect(dateOfBirth, checkDob)) {
					idDocumentHelper.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
				} else {
					idDocumentHelper.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
				}
			}
		}

		if (!idDocumentHelper.getValidationGender().equals(NorsaVioValidationState.VALID)
				) {

			if (isMEXIDCard(idDocumentHelper)){
				// The gender character at index 7 is matched against allowed values by edit
				// distance, with a separate table for Mexican card types.
				levenshteinResult =  getIdCardsCorrections().genderMEXByDistance(mrz_line_2.substring(GENDER_POSITION - 1, GENDER_POSITION));
			} else {
				levenshteinResult =  getIdCardsCorrections().genderByDistance(mrz_line_2.substring(GENDER_POSITION - 1, GENDER_POSITION));
			}

			// The corrected gender is stored before validity is known, so a NOT_VALID result still
			// leaves the best guess on the helper.
			idDocumentHelper.setGender(levenshteinResult.getResult());

			if (levenshteinResult.getDistance() == 0) {
				if (isMEXIDCard(idDocumentHelper)) {
					// Mexican cards write H for male and M for female; they are stored as M and F
					// here, and composeMRZLine2 maps them back.
					if(levenshteinResult.getInput().equals("H")) {
						idDocumentHelper.setGender("M");
					} else if(levenshteinResult.getInput().equals("M")) {
						idDocumentHelper.setGender("F");
					}
				}
				idDocumentHelper.setValidationGender(NorsaVioValidationState.VALID);
			} else {
				// A German card may leave the gender slot as '<', which is accepted as VALID and
				// stored as '<'.
				if (idDocumentHelper.getIssuingState() != null && idDocumentHelper.getIssuingState().equals("DEU") && levenshteinResult.getInput().equals("<")) {
					idDocumentHelper.setGender(levenshteinResult.getInput());
					idDocumentHelper.setValidationGender(NorsaVioValidationState.VALID);
				} else {
					if (genderDigitMatchesWithTheExpected(idDocumentHelper.getGender())) {
						idDocumentHelper.setValidationGender(NorsaVioValidationState.VALID);
					} else {
						idDocumentHelper.setValidationGender(NorsaVioValidationState.NOT_VALID);
					}
				}
			}
		}

		// Also re-parsed when a previous read needed letter-to-digit correction, so a corrected
		// date can be replaced by a clean one.
		if (idDocumentHelper.getValidationMRZCheckDateOfExpiry() != NorsaVioValidationState.VALID || idDocumentHelper.isManualCorrectionOnDateOfExpiry()) {
			String dateOfExpiry = mrz_line_2.substring(DOE_START_POSITION, DOE_END_POSITION);
			String dateOfExpiry_corrected = StringCorrections.replaceLetterByNumber(dateOfExpiry);
			// True exactly when replaceLetterByNumber changed some character, for example "25O101"
			// read as "250101".
			boolean manualCorrectionOnDateOfExpiry = !dateOfExpiry.equalsIgnoreCase(dateOfExpiry_corrected) ? true : false;
			String year = dateOfExpiry_corrected.substring(0, 2);
			String month = dateOfExpiry_corrected.substring(2, 4);
			String day = dateOfExpiry_corrected.substring(4, 6);

			String date_of_expiry_check = StringCorrections.replaceLetterByNumber(mrz_line_2.substring(DOE_END_POSITION, DOE_CHECK_POSITION));
			year = StringCorrections.completeYearDigitsValidTo(year);

			if (validDate(day, month, year, idDocumentHelper.getDocumentType())){
				idDocumentHelper.setMrzDoe(dateOfExpiry_corrected);
				idDocumentHelper.setCheckDateOfExpiry(date_of_expiry_check);
				idDocumentHelper.setDateOfExpiry(day+"/"+month+"/"+year);

				if (controlDigitIsCorrect(dateOfExpiry_corrected, date_of_expiry_check)){
					idDocumentHelper.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
					// The correction flag is recorded only when the corrected date passes its
					// check digit.
					idDocumentHelper.setManualCorrectionOnDateOfExpiry(manualCorrectionOnDateOfExpiry);
				} else {
					idDocumentHelper.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
				}
			}
		}

		if(!idDocumentHelper.getValidationNationality().equals(NorsaVioValidationState.VALID)){
			String rawNationality = StringCorrections.replaceNumberByLetter(mrz_line_2.substring(15, 18));
			// ESP is the default. A Spanish-issued line that contains "ESP" keeps it even when the
			// nationality slot reads otherwise, because the last branch is skipped for that case.
			String isoNationality = "ESP";

			// "D<<" is the German nationality code; requiring a leading D keeps lines like "<<<"
			// from matching.
			if (StringUtils.getLevenshteinDistance(rawNationality, "D<<") <= 1 && rawNationality.startsWith("D")){
				isoNationality = "DEU";
			} else if(StringUtils.getLevenshteinDistance(rawNationality, "MEX") <= 1 ){
				isoNationality = "MEX";
			} else if(StringUtils.getLevenshteinDistance(rawNationality, "SLV") <= 1 ){
				isoNationality = "SLV";
			} else if(rawNationality.equals("GTH")) {
				isoNationality = "GTM"; // Guatemala fix
			} else if(idDocumentHelper.getIssuingState() == null || !idDocumentHelper.getIssuingState().equals("ESP") || !mrz_line_2.contains("ESP")) {
				if(StringUtils.getLevenshteinDistance(rawNationality, "MLT") <= 1 ){
					isoNationality = "MLT";
				} else {
					isoNationality = rawNationality;
				}
			}

			idDocumentHelper.setNationality(isoNationality);

			// Validity needs an exact match in the nationality table, but the value is stored
			// either way.
			if (StringCorrections.nationalityByDistance(isoNationality).getDistance() == 0){
				idDocumentHelper.setValidationNationality(NorsaVioValidationState.VALID);
			} else {
				idDocumentHelper.setValidationNationality(NorsaVioValidationState.NOT_VALID);
			}
		}

		parseOptionalDataElementsInLine2(idDocumentHelper, mrz_line_2);

		// Lines of 18 to 29 characters pass the earlier reads but have no composite slot, so the
		// composite digit is read only from full-length lines.
		if(mrz_line_2.length() >= 30) {
			idDocumentHelper.setCheckComposite(StringCorrections.replaceLetterByNumber(mrz_line_2.substring(COMPOSITE_CHECK_POSITION - 1, COMPOSITE_CHECK_POSITION)));
		}

		composeMRZLine2(idDocumentHelper, mrz_line_2);

		return idDocumentHelper;
	}
	
	private IDDocumentHelper parseMRZLine3(IDDocumentHelper idDocumentHelper, String mrz_line_3 ){
		String nameBefore = idDocumentHelper.getName();
		String surnameBefore = idDocumentHelper.getSurname();

		parseLine3(idDocumentHelper, mrz_line_3);

		if(!StringUtils.isEmpty(idDocumentHelper.getName()) && (StringUtils.isEmpty(nameBefore) || !nameBefore.equals(idDocumentHelper.getName()))){
			idDocumentHelper.setBackName(idDocumentHelper.getName());
		}

		if(!StringUtils.isEmpty(idDocumentHelper.getSurname()) && (StringUtils.isEmpty(surnameBefore) || !surnameBefore.equals(idDocumentHelper.getSurname()))){
			idDocumentHelper.setBackSurname(idDocumentHelper.getSurname());
		}

		composeMRZLine3(idDocumentHelper);

		return idDocumentHelper;
	}

	protected abstract boolean isDocumentNumberNumeric();

	/**
	 * Pads with '<' up to maxLineLength and never truncates, so callers must handle over-long
	 * buffers themselves.
	 */
	protected void addFillerCharacters(StringBuffer secondLine, int maxLineLength) {
		for (int i = secondLine.length(); i < maxLineLength; i++) {
			secondLine.append("<");
		}
	}

	public boolean isMEXIDCard(IDDocumentHelper idDocumentHelper) {
		// True only for the nine listed Mexican ID card types.
		return (idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCard)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardC)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardD)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardE)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardF)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardLite)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardCLite)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardDEFLite)
				|| idDocumentHelper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardGH))
				? true : false;
	}

	// A line of exactly one SURNAME<<NAME group
	protected boolean isMRZNameSurnameLine(String mrzLine) {
		boolean isNameSurnameLine = false;
		// Only exact 30-character lines qualify.
		if (mrzLine.length() == MRZ_LINE_LENGTH) {
			Matcher matcher = Pattern.compile("[A-Z]{2,}<<[A-Z]{2,}").matcher(mrzLine);
			int matches = 0;
			while (matcher.find()) {
				matches++;
			}
			// find advances past each match, so "AB<<CD<<EF<<GH..." counts two groups and is
			// rejected, while "SMITH<<JOHN<<DOE..." counts one.
			if (matches == 1) {
				isNameSurnameLine = true;
			}
		}
		return isNameSurnameLine;
	}

	protected boolean isValidDocumentCode(String documentCode) {
		return documentCode != null && (documentCode.equals("ID") || documentCode.equals("I<"));
	}
	
	protected void composeMRZLine1(IDDocumentHelper idDocumentHelper, String mrz_line_1) {
		String documentCode = idDocumentHelper.getDocumentCode();
		// Missing parts become '?' placeholders of slot width: three for the state, nine for the
		// number, one for its check. This keeps the composed line aligned.
		String issuingState = (idDocumentHelper.getIssuingState() != null && !idDocumentHelper.getIssuingState().isEmpty()) ? idDocumentHelper.getIssuingState() : "???";
		StringBuffer documentNumber = new StringBuffer("?????????");

		// The MRZ-read number is preferred over the printed one, and either is padded to 9, though
		// a longer number stays longer.
		if (!StringUtils.isEmpty(idDocumentHelper.getMrzDocumentNumber())){
			documentNumber = new StringBuffer(idDocumentHelper.getMrzDocumentNumber());
			addFillerCharacters(documentNumber,9);
		} else if (!StringUtils.isEmpty(idDocumentHelper.getDocumentNumber())){
			documentNumber = new StringBuffer(idDocumentHelper.getDocumentNumber());
			addFillerCharacters(documentNumber, 9);
		}

		String docNumChecker = "?";
		if (!StringUtils.isEmpty(idDocumentHelper.getCheckDocumentNumber())){
			docNumChecker = idDocumentHelper.getCheckDocumentNumber();
		}

		StringBuffer line1 = new StringBuffer(
				documentCode +
						issuingState+
						documentNumber +
						docNumChecker);

		composeOptionalDataElementsInLine1(idDocumentHelper, mrz_line_1, line1);

		// Subclass optional data is appended before padding, so it lands in positions 15 onward.
		addFillerCharacters(line1, MRZ_LINE_LENGTH);

		idDocumentHelper.setMrzLine1(line1.toString());
	}

	/**
	 * Subclasses append their optional-data segment to the buffer.
	 */
	protected abstract void composeOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String mrz_line_1, StringBuffer line1);

	protected abstract void composeOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String mrz_line_2, StringBuffer line2);
	
	protected void composeMRZLine2(IDDocumentHelper idDocumentHelper, String mrz_line_2) {
		String dob = "???????";
		if (idDocumentHelper.getMrzDob()!=null && !idDocumentHelper.getMrzDob().isEmpty()){
			dob = idDocumentHelper.getMrzDob() + idDocumentHelper.getCheckDateOfBirth();
		}

		StringBuffer line2 = new StringBuffer(dob);
		String gender = "?";
		if (idDocumentHelper.getGender()!=null && !idDocumentHelper.getGender().isEmpty()) {
			gender = idDocumentHelper.getGender();

			// Reverses the H/M mapping done in parseMRZLine2, so the composed line matches what
			// Mexican cards print.
			if (isMEXIDCard(idDocumentHelper)){
				if (gender.equals("M")){
					gender = "H";
				} else if (gender.equals("F")) {
					gender = "M";
				}
			}
		}

		line2.append(gender);

		String dateOfExpiry = "???????";
		if (idDocumentHelper.getMrzDoe()!=null && !idDocumentHelper.getMrzDoe().isEmpty()){
			dateOfExpiry = idDocumentHelper.getMrzDoe() + idDocumentHelper.getCheckDateOfExpiry();
		}

		line2.append(dateOfExpiry);

		String nationality = "???";
		if (idDocumentHelper.getNationality()!=null && !idDocumentHelper.getNationality().isEmpty()){
			nationality = idDocumentHelper.getNationality();
		}
		line2.append(nationality);

		composeOptionalDataElementsInLine2(idDocumentHelper, mrz_line_2, line2);

		addFillerCharacters(line2, 29); // 30 - 1
		
		String checkComposite = "?";
		if (idDocumentHelper.getCheckComposite() != null && !idDocumentHelper.getCheckComposite().isEmpty()){
			if (idDocumentHelper.getCheckComposite().length()==1){
				checkComposite = idDocumentHelper.getCheckComposite();
			}
		}
		line2.append(checkComposite);

		idDocumentHelper.setMrzLine2(line2.toString());
	}

	/**
	 * Spaces become '<' and accents are removed according to nationality. A missing surname or
	 * name becomes 16 or 10 '?' respectively.
	 */
	protected void composeMRZLine3(IDDocumentHelper idDocumentHelper) {
		String surname = "????????????????";
		if (idDocumentHelper.getSurname() != null){
			surname = StringCorrections.removeAccents(idDocumentHelper.getSurname().replaceAll(" ", "<"),idDocumentHelper.getNationality());
		}

		String name = "??????????";
		if(idDocumentHelper.getName() != null){
			name = StringCorrections.removeAccents(idDocumentHelper.getName().replaceAll(" ", "<"),idDocumentHelper.getNationality());
		}

		StringBuffer line3 = new StringBuffer(surname + "<<" +name);
		int maxLineLength = MRZ_LINE_LENGTH;
		addFillerCharacters(line3, maxLineLength);
		
		// When the name has fewer than two characters, the surname is shortened instead of the
		// name. For example, a 30-character surname with name "A" gives 33 characters, so
		// difference is 3 and the surname is cut to 27, giving 27 + 2 + 1 = 30. The truncated line
		// is not re-padded. Otherwise the line is simply cut to 30.
		if (line3.length() > maxLineLength){
		    int surnameLength = surname.length();
		    int finalLength = surnameLength + 3;
            int difference = finalLength - maxLineLength;
		    if (name.length() < 2) {
                surname = StringCorrections.removeAccents(idDocumentHelper.getSurname().substring(
                        0, idDocumentHelper.getSurname().length() - difference).replaceAll(" ", "<"),
                        idDocumentHelper.getNationality()
                );
                line3 = new StringBuffer(surname + "<<" +name);
				idDocumentHelper.setMrzSurnameTruncated(true);
                idDocumentHelper.setMrzSurnameTrunctadedIndex(difference);
            } else {
            	line3.delete(maxLineLength, line3.length());
			}
		}

		idDocumentHelper.setMrzLine3(line3.toString());
	}

	/**
	 * Called before the composite digit is read. Optional-data values left on the helper feed the
	 * composite input in validateMRZ.
	 */
	protected abstract void parseOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String mrzLine2);

	/**
	 * Called from parseMRZLine3, which compares names before and after this call.
	 */
	protected abstract void parseLine3(IDDocumentHelper idDocumentHelper, String mrzLine3);

	protected abstract void parseOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String mrzLine1);

	/**
	 * Returns true only for a non-null issuing state found in the listed country codes.
	 */
	protected boolean td1HasPersonalNumber(String issuingState) {
		List<String> nationalitiesWithPersonalNumber = Arrays.asList("ALB"
				, "AND"
				, "AGO"
				, "ARG"
				, "AUS"
				, "AUT"
				, "AZE"
				, "BHR"
				, "BLR"
				, "BEN"
				, "BLR"
				, "BIH"
				, "BWA"
				, "BRN"
				, "BGR"
				, "CPV"
				, "CHL"
				, "CHN"
				, "COL"
				, "HRV"
				, "CUB"
				, "CZE"
				, "DNK"
				, "ECU"
				, "EST"
				, "FIN"
				, "GMB"
				, "GTM"
				, "GIN"
				, "HTI"
				, "HND"
				, "KAZ"
				, "KOR"
				, "KWT"
				, "LVA"
				, "LBN"
				, "LSO"
				, "LTU"
				, "LUX"
				, "MAR"
				, "MLT"
				, "NLD"
				, "NGA"
				, "NOR"
				, "PAK"
				, "PAN"
				, "PER"
				, "POL"
				, "PRT"
				, "ROU"
				, "SGP"
				, "SVK"
				, "SVN"
				, "ZAF"
				, "ESP"
				, "SWE"
				, "TJK"
				, "TZA"
				, "THA"
				, "TLS"
				, "TGO"
				, "TKL"
				, "TON"
				, "TTO"
				, "TUN"
				, "TKM"
				, "TCA"
				, "TUN"
				, "UKR"
				, "USA"
				, "URY"
				, "VEN"
				, "VNM"
				, "BEL");

		return (issuingState != null && nationalitiesWithPersonalNumber.contains(issuingState));
	}

}
