/*
 * Reads the front side of an Israeli driving licence from OCR text lines into an IDDocumentHelper.
 * parse runs a fixed sequence of private extractors over the same lines, and each one looks for a
 * field legend or a regular expression, then writes the value and its validation state on the
 * helper. Dates are normalised to dd/MM/yyyy by formatDate before the date checks compare them
 * with the current date. Name and surname candidates are refined through the NameSurnameCorrector,
 * which must be set before parse meets a name or surname line. Licence categories are matched
 * against a fixed code list by confusable skeleton.
 */
package com.renrolia.norsavio.document.isr.drivinglicense.parser;

import com.github.mpkorstanje.unicode.tr39confusables.Skeleton;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.isr.ISRDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ISRDrivingLicenseFrontParser extends Parser {

	public static final String ISR_ISSUING_STATE = "ISR";
	public static final String ISR_DRIVING_LICENSE_LEGEND_1 = "DRIVING LICENCE";
	public static final String ISR_DRIVING_LICENSE_LEGEND_2 = "STATE OF ISRAEL";
	private static final String ISR_SURNAME_STATE_LEGEND = "1.";
	private static final String ISR_NAME_STATE_LEGEND = "2.";
	private static final String ISR_DRIVING_LICENSE_TYPES_LEGEND = "9.";
	private static final String ISR_DATE_OF_BIRTH_LEGEND = "3.";
	private static final String ISR_DATE_OF_EXPIRY_LEGEND = "4b";
	private static final String ISR_DATE_OF_EXPIRY_LEGEND_SHORT = "b.";
	private static final String ISR_DATE_OF_ISSUING_LEGEND = "4a";
	private static final String DOCUMENT_NUMBER_PATTERN = "ID[0-9]{9}";
	private static final String DOCUMENT_NUMBER_PATTERN_PARTIAL = "[0-9]{9}";
	private static final String POSSIBLE_SEPARATORS = "[-. ]";
	/**
	 * Two digits, two digits and four digits joined by a dash, dot or space, so 25.03.1990,
	 * 25-03-1990 and 25 03 1990 all match; the separators are stripped afterwards and formatDate
	 * puts slashes back.
	 */
	private static final String DATE_PATTERN = "[0-9]{2}" + POSSIBLE_SEPARATORS + "[0-9]{2}"+ POSSIBLE_SEPARATORS +"[0-9]{4}";
	private static final String EMPTY_CHARACTER = "";
	private static final String SLASH_CHARACTER = "/";
	/**
	 * Matches runs of anything but ASCII letters and spaces; replacing them with the empty string
	 * keeps only letters and spaces, so O'NEIL-2 becomes ONEIL.
	 */
	private static final String ONLY_LETTERS = "[^A-Za-z ]+";
	/**
	 * A single non-digit; removing all of them leaves only the digits that digitRate counts.
	 */
	private static final String ONLY_DIGITS = "\\D";
	/**
	 * Codes are tried once each in this order, and each match consumes its prefix, so longer codes
	 * such as A1 must come before A, and categories on the card are found only when they appear in
	 * this same order.
	 */
	private static final String[] ISR_DRIVING_LICENSES = { "A1", "A2", "A", "B", "C1", "C", "D1", "D2", "D3", "D", "E", "1" };
	private static final String DATE_FORMATTER = "dd/MM/yyyy";

	static final Logger LOG = LoggerFactory.getLogger(ISRDrivingLicenseFrontParser.class);

	private NameSurnameCorrector nameSurnameCorrector;

	/**
	 * Leaves the corrector null; it must be supplied through setNameSurnameCorrector before parse
	 * reaches any name or surname line.
	 */
	public ISRDrivingLicenseFrontParser() {
		
	}

	/**
	 * Takes a date already in dd/MM/yyyy: substring(6) is the four-digit year, substring(3,5) the
	 * month and substring(0,2) the day, so 25/03/1990 becomes 1990/03/25 for the yyyy/MM/dd
	 * parser. Only calendar years are compared, so a birth year at least 16 before the current
	 * year passes; a parse failure leaves false.
	 */
	private boolean checkDateOfBirth(String date) {
		boolean czy = false;
		String day = date.substring(6);
		String month = date.substring(3,5);
		String year = date.substring(0,2);

		String dateDD = day+SLASH_CHARACTER+month+SLASH_CHARACTER+year;

		try {
			Date requested=new SimpleDateFormat("yyyy/MM/dd").parse(dateDD);
			Date now = new Date();
			if(now.getYear() - requested.getYear() >=16) {
				czy = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return czy;
	}

	/**
	 * Same rearrangement as checkDateOfBirth; true only when the date lies strictly after the
	 * present moment, false when it cannot be parsed.
	 */
	private boolean checkExpiryDate(String date) {
		boolean czy = false;
		String day = date.substring(6);
		String month = date.substring(3,5);
		String year = date.substring(0,2);

		String dateDD = day+SLASH_CHARACTER+month+SLASH_CHARACTER+year;

		try {
			Date requested=new SimpleDateFormat("yyyy/MM/dd").parse(dateDD);
			Date now = new Date();
			czy = requested.after(now);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return czy;
	}

	/**
	 * True when the issue date is not after now, false when it lies in the future or cannot be
	 * parsed.
	 */
	private boolean checkIssuingDate(String date) {
		boolean czy = false;
		String day = date.substring(6);
		String month = date.substring(3,5);
		String year = date.substring(0,2);

		String dateDD = day+SLASH_CHARACTER+month+SLASH_CHARACTER+year;

		try {
			Date requested=new SimpleDateFormat("yyyy/MM/dd").parse(dateDD);
			Date now = new Date();
			czy = !requested.after(now);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return czy;
	}

	/**
	 * Accepts a line that contains the text, or that as a whole differs from it by at most one
	 * edit, which tolerates a single misread character in a heading line.
	 */
	private boolean contains(String line, String text){
		return line.contains(text) || StringUtils.getLevenshteinDistance(line, text) <=1;
	}

	/**
	 * Share of digits in the text, from 0 to 1; for example A1B2 gives 0.5. An empty text divides
	 * zero by zero and yields NaN, which fails any less-than comparison.
	 */
	private float digitRate(String text) {
		int countDigits = text.replaceAll(ONLY_DIGITS, "").length();
		float textRate = (countDigits / (float) text.length());
		return textRate;
	}

	/**
	 * Walks the code list once, comparing TR39 confusable skeletons so that look-alike characters
	 * still match. Each code found at the start of the remaining text is appended to the licence's
	 * type list and its length is cut off. For A1 B the result is A1 then B, with the text
	 * emptied.
	 */
	private void fillDrivingLicenseTypes(String licenses[], IDDocumentHelper hmIDDocument, String categories){

		ISRDrivingLicense isrDrivingLicense = (ISRDrivingLicense) hmIDDocument.getDocument();
		
		// Slashes between codes are dropped first, so A1/B reads as A1B and still splits into A1
		// and B.
		categories = categories.replaceAll("\\/", "");

		for (int idx = 0; idx < licenses.length; idx++) {
			String licenseStr = licenses[idx].toString();
			String sktN = Skeleton.skeleton(categories);
			String sktL = Skeleton.skeleton(licenseStr);
			if(sktN.startsWith(sktL)) {
				isrDrivingLicense.getDrivingLicenseTypes().add(licenseStr);
				categories = categories.substring(licenseStr.length(), categories.length()).trim();
			}
		}
	}

	/**
	 *
	 * @param dateString the date
	 * @return the date with the date pattern formatted
	 */
	private String formatDate(String dateString){
		// Expects the eight digits left once separators are removed: 25031990 becomes 25/03/1990.
		// Digits past the eighth are ignored, and a result that fails the dd/MM/yyyy check gives
		// null.
		String result = null;

		// Too short for a full date, return null
		if (dateString.length() >= 8) {
			result = dateString.substring(0, 2) + SLASH_CHARACTER + dateString.substring(2, 4) + SLASH_CHARACTER + dateString.substring(4, 8);

			if (!StringCorrections.isDateValidFormat(result, DATE_FORMATTER)){
				result = null;
			}
		}

		return result;
	}

	private void nameCorrections(String nameSt, IDDocumentHelper hmIDDocument) {
		// The allowed edit distance grows with the name as ceil(length × 0.3), so a 10-letter name
		// tolerates 3 edits.
		nameSurnameCorrector.nameCorrection(hmIDDocument, nameSt, (int)Math.ceil(nameSt.length() * 0.3), true, true);
		// A distance above 1 means no close match was found, so the name is retried without
		// spaces; if that is still not exact, the raw OCR text is kept as the name.
		if(hmIDDocument.getDistances().getNameDistance() > 1) {
			nameSurnameCorrector.nameCorrection(hmIDDocument, nameSt.replace(" ", ""), (int)Math.ceil(nameSt.length() * 0.3), true, true);
			if(hmIDDocument.getDistances().getNameDistance() != 0) {
				hmIDDocument.setName(nameSt);
			}
		}
	}

	/**
	 *
	 * @param rawLines list of raw lines
	 * @param hmIDDocument document to fill data
	 */
	private void setDateOfBirth (List<String> rawLines, IDDocumentHelper hmIDDocument){
		Pattern patternDateOfExpiry;
		patternDateOfExpiry = Pattern.compile(DATE_PATTERN);

		// Only lines holding the 3. legend are searched. The first date that formats and passes
		// the age check sets VALID and ends the loop; a failing one marks NOT_VALID but the loop
		// goes on, so a later line can still win.
		for (String line:rawLines){
			if (line.contains(ISR_DATE_OF_BIRTH_LEGEND)) {
				Matcher matcher = patternDateOfExpiry.matcher(line);
				if (matcher.find()) {
					String date = formatDate(line.substring(matcher.start(),matcher.end()).replaceAll(POSSIBLE_SEPARATORS, EMPTY_CHARACTER));
					if(date != null && checkDateOfBirth(date)) {
						hmIDDocument.setDateOfBirth(date);
						hmIDDocument.setValidationDateOfBirth(NorsaVioValidationState.VALID);
						break;
					} else {
						hmIDDocument.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
					}
				}
			}
		}
	}

	/**
	 *
	 * @param rawLines list of raw lines
	 * @param hmIDDocument document to fill data
	 */
	private void setDateOfExpiry(List<String> rawLines, IDDocumentHelper hmIDDocument){
		Pattern patternDateOfExpiry;
		Pattern patternDateOfExpiryToSet;
		patternDateOfExpiry = Pattern.compile(DATE_PATTERN);
		patternDateOfExpiryToSet = Pattern.compile(DATE_PATTERN);


		for (String line:rawLines){
		    // Spaces are removed and the line lowercased before looking for the legend
            line = line.replaceAll("([0-9]{2}) ([0-9]{2}) ([0-9]{4})", "$1.$2.$3");
            line = line.replaceAll(" ", "");

            if (line != null) line = line.toLowerCase();

			Matcher matcher = patternDateOfExpiry.matcher(line);
			String date = null;
			if (matcher.find()){
				Matcher matcherDateOfExpiryYear = null;
				String substringHelp = null;
                // The line was lowercased, so 4B or B. on the card matches these legends. The date
                // is taken from the text after the legend, so an earlier date on the same line is
                // ignored.
                if (line.contains(ISR_DATE_OF_EXPIRY_LEGEND)) {
					substringHelp = line.substring(line.indexOf(ISR_DATE_OF_EXPIRY_LEGEND));
					matcherDateOfExpiryYear = patternDateOfExpiryToSet.matcher(substringHelp);
				}else if (line.contains(ISR_DATE_OF_EXPIRY_LEGEND_SHORT)){
					substringHelp = line.substring(line.indexOf(ISR_DATE_OF_EXPIRY_LEGEND_SHORT));
					matcherDateOfExpiryYear = patternDateOfExpiryToSet.matcher(substringHelp);
				}else {
					// Lines with a date but no expiry legend are skipped.
					continue;
				}
				if (matcherDateOfExpiryYear!=null && matcherDateOfExpiryYear.find()){
					date = formatDate(substringHelp.substring(matcherDateOfExpiryYear.start(),matcherDateOfExpiryYear.end()).replaceAll(POSSIBLE_SEPARATORS, EMPTY_CHARACTER));
					if (date != null){
						// The expiry date is stored and marked valid whenever it formats; whether
						// the licence is still in force is recorded separately.
						hmIDDocument.setDateOfExpiry(date);
						hmIDDocument.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

						if(checkExpiryDate(date)) {
							hmIDDocument.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
						} else {
							hmIDDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
						}
					}
				}
				// Stops at the first line holding both a date and an expiry legend, even when the
				// date after the legend did not format.
				break;
			}
		}
	}

	/**
	 *
	 * @param rawLines list of raw lines
	 * @param hmIDDocument document to fill data
	 */
	private void setDateOfIssuing(List<String> rawLines, IDDocumentHelper hmIDDocument){
		Pattern pattern;
		pattern = Pattern.compile(DATE_PATTERN);
		Matcher matcher;
		for (String line:rawLines){
			matcher = pattern.matcher(line);
			// Only the first line with a date and the 4a legend is used. The date is searched
			// after the legend and must not lie in the future; otherwise the field is marked
			// NOT_VALID.
			if (matcher.find() && line.contains(ISR_DATE_OF_ISSUING_LEGEND)) {
				String substringHelp = line.substring(line.indexOf(ISR_DATE_OF_ISSUING_LEGEND));
				matcher = pattern.matcher(substringHelp);
				String date = matcher.find() ? formatDate(substringHelp.substring(matcher.start(),matcher.end()).replaceAll(POSSIBLE_SEPARATORS, EMPTY_CHARACTER)) : null;
				if (date != null && checkIssuingDate(date)) {
					hmIDDocument.setDateOfIssuing(date);
					hmIDDocument.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
				} else {
					hmIDDocument.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
				}
				break;
			}
		}
	}

	private void setDrivingLicensesTypes(List<String> rawLines, IDDocumentHelper hmIDDocument){
		String helpLine = new String();
		for (String line:rawLines){			
			// A middle dot read by OCR is turned into a period so that the 9. legend is
			// recognised.
			line = line.replaceAll("·", ".");

			if(!line.startsWith(ISR_DRIVING_LICENSE_TYPES_LEGEND)){
				
			}else{				
				line = line.replaceAll("9.", "").trim();
				
				if (line.equals("8")) {
					line = "B";
				}
				line = line.replaceAll("I", "1");
				line = line.replaceAll("l", "1");
				fillDrivingLicenseTypes(ISR_DRIVING_LICENSES, hmIDDocument, line);
			}
		}
	}

	/**
	 *
	 * @param rawLines list of raw lines
	 * @param hmIDDocument document to fill data
	 */
	private void setIssuingState(List<String> rawLines, IDDocumentHelper hmIDDocument){
		hmIDDocument.setIssuingState(ISR_ISSUING_STATE);
		hmIDDocument.setValidationIssuingState(NorsaVioValidationState.VALID);
	}

	private void setNameSurname(List<String> rawLines, IDDocumentHelper hmIDDocument){
		// Becomes 1 once a surname legend line is seen; before that, lines of three characters or
		// fewer are skipped.
		int isNameSt = 0;
		List<String> lastNames = new ArrayList<String>();
		String nameSt = null;
		String helpLine;
		for(String line:rawLines){
			line =line.replaceAll("Ñ", "N");

			// A line is considered when it is mostly letters (under 15% digits) or carries a name
			// or surname legend, and it holds no date.
			if (((digitRate(line) < 0.15) || line.contains(ISR_NAME_STATE_LEGEND) || line.contains(ISR_SURNAME_STATE_LEGEND)) && !Pattern.compile(DATE_PATTERN).matcher(line).find()) {

                if (line.contains(ISR_SURNAME_STATE_LEGEND) || line.startsWith("L ") || line.startsWith("L. ") || line.startsWith("1")) {
					isNameSt = 1;
				}
				
				// Nationality is set from the first line that roughly matches STATE OF ISRAEL, and
				// only while it is still unset.
				if(hmIDDocument.getNationality() == null){
					if(contains(line, ISR_DRIVING_LICENSE_LEGEND_2)){
						setNationality(line, hmIDDocument);
					}
				}

				// Skips very short lines and the two card headings, which would otherwise be taken
				// as names.
				if (!((isNameSt == 0) && (line.length() <= 3)) && !(line.length() <= 2) &&
						!contains(line, ISR_DRIVING_LICENSE_LEGEND_1) && !contains(line, ISR_DRIVING_LICENSE_LEGEND_2)) {

					// Strip the surname legend prefix
					if (line.startsWith("L ") || line.startsWith("L. ") || line.startsWith("1, ") || line.startsWith("1.") || line.startsWith("1")) {
						line = line.replaceFirst("^L ", "");
						line = line.replaceFirst("^L\\. ", "");
						line = line.replaceFirst("^1\\, ", "");
						line = line.replaceFirst("^1\\.", "");
						line = line.replaceFirst("^1", "");
					}
					
                    // A line starting with 2. yields the given name, and the last such line wins.
                    // Other fully uppercase lines are collected in order as surname candidates
                    // after replaceNumberByLetter.
                    if (line.startsWith(ISR_NAME_STATE_LEGEND)) {
						helpLine = line.substring(ISR_NAME_STATE_LEGEND.length()).trim();
						nameSt = StringCorrections.replaceNumberByLetter(helpLine.toUpperCase());
					}else{
						if (line.equals(line.toUpperCase())) {
							helpLine = line.trim();
							lastNames.add(StringCorrections.replaceNumberByLetter(helpLine.toUpperCase()));
						}
					}
				}							
			}
		}	
		
		if (nameSt != null) {
			nameSt = nameSt.replaceAll(ONLY_LETTERS, "").trim();
			nameCorrections(nameSt, hmIDDocument);
		}
		
		// The first candidate becomes the first surname and the second, if any, the second
		// surname, before the two are merged; a third candidate goes through name correction as a
		// given name.
		if(lastNames.size() >= 1){
			helpLine = lastNames.get(0).replaceAll(ONLY_LETTERS, "").trim();
			hmIDDocument.setFirstSurname(helpLine);

			if(lastNames.size() > 1){
				helpLine = lastNames.get(1).replaceAll(ONLY_LETTERS, "").trim();
				hmIDDocument.setSecondSurname(helpLine);
			}
			nameSurnameCorrector.mergeSurnames(hmIDDocument);
			
			if(lastNames.size() >= 3) {
				helpLine = lastNames.get(2).replaceAll(ONLY_LETTERS, "").trim();
				nameCorrections(helpLine, hmIDDocument);				
			}
			
		}
	}

	/**
	 * Sets nationality to ISR and marks it valid, whatever line is passed.
	 */
	private void setNationality(String line, IDDocumentHelper hmIDDocument) {
		hmIDDocument.setNationality(ISR_ISSUING_STATE);
		hmIDDocument.setValidationNationality(NorsaVioValidationState.VALID);
	}
	
	/**
	 *
	 * @param rawLines list of raw lines
	 * @param hmIDDocument document to fill data
	 */
	private void setPersonalNumber(List<String> rawLines, IDDocumentHelper hmIDDocument){
		String line;
		String numberHelp;
		Pattern patternDocumentNumber;
		Matcher matcher;
		for (int index = 0; index < rawLines.size(); index++){
			line = rawLines.get(index);
			patternDocumentNumber = Pattern.compile(DOCUMENT_NUMBER_PATTERN);

			// Spaces are removed and the text uppercased, so id 123 456 789 becomes ID123456789,
			// matches the full pattern and is marked VALID.
			numberHelp = line.toUpperCase().replaceAll(" ", "");
			matcher = patternDocumentNumber.matcher(numberHelp);
			if (matcher.find()){
				hmIDDocument.setPersonalNumber(numberHelp.substring(matcher.start(), matcher.end()));
				hmIDDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
	        } else {
				// Without the ID prefix, any nine consecutive digits are taken as NOT_CHECKED.
				// Such a match does not stop the loop, so a later line can replace it.
				patternDocumentNumber = Pattern.compile(DOCUMENT_NUMBER_PATTERN_PARTIAL);
				matcher = patternDocumentNumber.matcher(numberHelp);
				if (matcher.find()){
					hmIDDocument.setPersonalNumber(numberHelp.substring(matcher.start(), matcher.end()));
					hmIDDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
				}
			}

			// The search ends at the first full ID match.
			if (hmIDDocument.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID)) {
				break;
			}
		}
		
		hmIDDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
	}

	/**
	 * Get lines of raw data.
	 * @see Parser#getLines(DocumentRawData)
	 * @return list of lines
	 */
	@Override
	public List<String> getLines(DocumentRawData documentRawData) {
		List<String> rets = new ArrayList<String>();
		// Copies the base class's raw lines into a new list, one entry per line.
		for (String line : getRawLines(documentRawData)) {
			rets.add(line);
		}
		return rets;
	}

	/**
	 * This method will be used to get the name and surname corrector in order to improve the names and surnames using levenshtein
	 */
	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	/**
	 * Parse an Israeli driving license front side from the string list into the given document.
	 * @param rawLines list of rawLines to parse
	 * @param document document extracted from the content of the front
	 */
	@Override
	public void parse(List<String> rawLines, IDDocument document) {
		// Documents that are not an IDDocumentHelper are left untouched, and an empty line list
		// does nothing.
		if(document instanceof IDDocumentHelper){
			IDDocumentHelper hmIDDocument = (IDDocumentHelper) document;

			try {
				if(rawLines.size() > 0) {
					// Order matters: setNameSurname can set nationality, which is read right after
					// to decide whether the date of birth is parsed again. Fields already VALID
					// from an earlier pass are not read again, except names, issue date and
					// licence types.
					if (!hmIDDocument.getValidationIssuingState().equals(NorsaVioValidationState.VALID))
						setIssuingState(rawLines, hmIDDocument);
					setNameSurname(rawLines, hmIDDocument);
					if (!hmIDDocument.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID) ||
						!hmIDDocument.getValidationNationality().equals(NorsaVioValidationState.VALID))
						setDateOfBirth(rawLines, hmIDDocument);
					if (!hmIDDocument.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID))
						setDateOfExpiry(rawLines, hmIDDocument);
					setDateOfIssuing(rawLines, hmIDDocument);
					if (!hmIDDocument.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))
						setPersonalNumber(rawLines, hmIDDocument);
					setDrivingLicensesTypes(rawLines, hmIDDocument);
				}
			} catch (Exception e) {
				LOG.error("Error parsing ISRDrivingLicense document", e);
			}
		}
	}
	
	/**
	 * This method will set a name and surname corrector in order to improve the names and surnames using levenshtein
	 *
	 * @param nameSurnameCorrector
	 */
	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
	
	/**
	 *
	 * @param nameSurnameCorrector This provide a way to improve the reading of the names and surnames using levenshtein with a personal name list
	 */
	public ISRDrivingLicenseFrontParser(NameSurnameCorrector nameSurnameCorrector){
		this.nameSurnameCorrector = nameSurnameCorrector;
	}	
}
