/*
 * Parses the back of an older Italian identity card from OCR lines. parse fills the personal
 * number and expiry date only while they are not yet VALID, then tries to read names from fixed
 * line layouts; any exception is printed and swallowed. Names go through the name corrector while
 * nationality and issuing state are temporarily set to "ITA" and then restored. getLines strips
 * every dot from the raw lines before any of this runs.
 */
package com.renrolia.norsavio.document.ita.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ITAIDCardV1BackParser extends Parser {
	
	private static final String CARTA_LEGEND = "CARTA D'IDENTITA";
	private static final String DI_LEGEND = "DI";
	private static final String DATE_PATTERN = "[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}";
	/**
	 * Two letters then seven digits, matched after spaces are removed and the text is upper-cased.
	 */
	private static final String PERSONAL_NUMBER_PATTERN = "[A-Z]{2}[0-9]{7}";
	
	/**
	 * Needed whenever names are passed on; with the no-arg constructor it stays null until the
	 * setter runs.
	 */
	private NameSurnameCorrector nameSurnameCorrector;
	
	/**
	 * Parse information from the given lines and stored in the document
	 * @param doc document to store information
	 * @param lines text raw data
	 * 
	 * */		
	@Override
	public void parse(List<String> lines, IDDocument doc) {
		// Documents that are not an IDDocumentHelper are ignored.
		if (doc instanceof IDDocumentHelper) {
			IDDocumentHelper helper = (IDDocumentHelper) doc;
			try {
				if (lines.size() > 0){
					// This assumes the validation getters return non-null states.
					if(!helper.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))
						setPersonalNumber(lines, helper);
					if(!helper.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID))
						setDateOfExpiry(lines, helper);
					setNameSurname(lines, helper);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
/**
 * Removes the "." characters from every raw line
 * @param mss raw document data
 * @return list of text lines
 */	
	@Override
	public List<String> getLines(DocumentRawData mss) {
		List<String> lines = getRawLines(mss);
		List<String> correctLines = new ArrayList<String>();
		for (String line : lines) {
			correctLines.add(line.replace(".", ""));
		}
		return correctLines;
	}
	
	private boolean contains(String line, String str){
		// True when str occurs in line or the whole of line is within one edit of str. Callers
		// pass the legend first, so an OCR line matches when it is part of the legend or one edit
		// from it.
		return line.contains(str) ||
				StringUtils.getLevenshteinDistance(line, str) <= 1;
	}
	
	private void setPersonalNumber (List<String> lines, IDDocumentHelper helper) {
		String personalNumber = null;
		Pattern p = Pattern.compile(PERSONAL_NUMBER_PATTERN);		
		for (int i=0; i<lines.size(); i++) {			
			String line0 = lines.get(i);
			
			line0 = line0.toUpperCase().replaceAll(" ","");
			
			Matcher m0 = p.matcher(line0);
			if (m0.find()) {
				// Only the first matching line is used; the loop breaks after it whether or not
				// names were found.
				personalNumber = line0.substring(m0.start(), m0.end());
				
				// If the lines before and after resemble the card legend and "DI", the lines two
				// and three after the number are passed to the name corrector. There must be at
				// least three lines after the number.
				if (i > 0 && i < (lines.size() -1)){
					String line1 = lines.get(i-1).toUpperCase().replaceAll(" ","");
					String line2 = lines.get(i+1).toUpperCase().replaceAll(" ","");
					
					if ((i + 3 < lines.size()) &&
							contains(CARTA_LEGEND,line1) &&
							contains(DI_LEGEND,line2)) {
						
						String name = lines.get(i+3);
						String surname = lines.get(i+2);
						
						setNameSurname(helper, name, surname);
					}
				}
				break;
			}			
		}
		
		// A number already on the helper becomes VALID only when this scan found the same value.
		// Otherwise the scanned value is stored only if the helper has none, and validation is
		// left unchanged.
		if(helper.getPersonalNumber() != null && helper.getPersonalNumber().equals(personalNumber))
			helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
		
		if(helper.getPersonalNumber() == null && personalNumber != null)
			helper.setPersonalNumber(personalNumber);
	}
	
	private boolean checkExpiryDate (String date) {
		// Reorders dd/MM/yyyy into yyyy/MM/dd, e.g. 31/12/2030 becomes 2030/12/31; a parse failure
		// is printed and gives false.
		String reverse = date.substring(6) + "/" + date.substring(3,5) + "/" + date.substring(0,2);
		boolean afterToday = false;
		try {
			Date dateString = new SimpleDateFormat("yyyy/MM/dd").parse(reverse);
			afterToday = dateString.after(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return afterToday;
	}
	
	private void setDateOfExpiry(List<String> lines, IDDocumentHelper helper) {
		
		String correctLine;
		
		Pattern p = Pattern.compile(DATE_PATTERN);
		for (String line : lines) {
			line = line.replaceAll(" ", "").toLowerCase();
			
			Matcher m = p.matcher(line);
			if (m.find() ){
				correctLine = line.substring(m.start(), m.end());
				
				// Each date in valid format overwrites the expiry date. The loop stops at the
				// first one still in the future; if none is, the last valid-format date stays with
				// not-expired set to NOT_VALID.
				if(StringCorrections.isDateValidFormat(correctLine, "dd/MM/yyyy")) {					
					helper.setDateOfExpiry(correctLine);
					helper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
					
					if(checkExpiryDate(correctLine)) {
						helper.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
						break;
					} else
						helper.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
				}
			}
		}
	}
	
	private void setNameSurname(List<String> lines, IDDocumentHelper helper) {
		
		String name = null;
		String surname = null;
		
		if (lines.size() == 5 &&
				contains(CARTA_LEGEND,lines.get(0)) &&
				contains(DI_LEGEND,lines.get(2))) {
			
			name = lines.get(3);
			surname = lines.get(4);
		
		} else if (lines.size() == 4 &&
				contains(CARTA_LEGEND,lines.get(0)) &&
				contains(DI_LEGEND,lines.get(2)) == false &&
				lines.get(1).replace(" ", "").startsWith("NAY")) {
			
			name = lines.get(2);
			surname = lines.get(3);
		}
		setNameSurname(helper, surname, name);
		
	}
	
	private void setNameSurname(IDDocumentHelper helper, String surname, String name) {
		// Nationality and issuing state are saved and forced to "ITA" while the corrector runs,
		// then restored, even when no names are passed.
		String nationality = helper.getNationality();
		String issuingState = helper.getIssuingState();
		helper.setNationality("ITA");
		helper.setIssuingState("ITA");
		if (surname != null && name != null) {
			// Tolerance is ceil(0.3 × length), e.g. 7 letters gives 3 edits, one more than the
			// floor used for MRZ names.
			int dist = (int) Math.ceil(0.3 * surname.length());
			nameSurnameCorrector.nameCorrection(helper, surname, dist, true, true);
			dist = (int) Math.ceil(0.3 * name.length());
			nameSurnameCorrector.firstNameCorrections(helper, name, dist, true);
			nameSurnameCorrector.mergeSurnames(helper);
		}
		helper.setNationality(nationality);
		helper.setIssuingState(issuingState);
	}
	
	public ITAIDCardV1BackParser () {
	}
	
	public ITAIDCardV1BackParser (NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
	
	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
}
