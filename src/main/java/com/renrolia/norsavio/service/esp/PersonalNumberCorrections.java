/*
 * Corrects and checks personal numbers read from identity documents and records the outcome on the
 * IDDocument. validateESPNIF repairs digit/letter confusions, checks the number with
 * Validador.checkNif, tries substitutes for a few misread check letters, then searches the raw
 * line, and finally applies two fixed-value overrides. validateNIF returns just the boolean, and
 * validatePersonalNumberFormat separately sets the format state from a regular expression.
 */
package com.renrolia.norsavio.service.esp;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.com.aeat.valida.Validador;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalNumberCorrections {
	
	/**
	 * Eight digits then one uppercase letter, e.g. "12345678A" fits.
	 */
	public static final String PERSONAL_NUMBER_FORMAT = "[0-9]{8}[A-Z]{1}";
	
	/**
	 * Parses the whole string as an int, so it must be digits only and within int range or
	 * NumberFormatException is thrown; the letter is taken at index number % 23, e.g. 12345678
	 * gives index 14.
	 */
	public static char computeNIFLetter(String personalNumberIn) {
		char validationLetter;
		
		int personalNumber = Integer.parseInt(personalNumberIn);
		String letterCheck = "TRWAGMYFPDXBNJZSQVHLCKE";
		
		validationLetter = letterCheck.charAt(personalNumber % 23);
		
		return validationLetter;
	}

	/**
	 * Writes the personal number and both validation states on helper as a side effect and returns
	 * the valid and manual-correction flags.
	 */
	public static PersonalNumberCorrectionsResult validateESPNIF(IDDocument helper, String personalNumberPart, String checkDigitPersonalNumberIn,
			String personalNumberLine, boolean idspanishadded) {
		PersonalNumberCorrectionsResult result =  new PersonalNumberCorrectionsResult();
		boolean valid = false;
		boolean manualCorrection = false;
		String personalNumberIn;
		String checkDigitPersonalNumber;
		// 1. Correct misinterpreted numbers
		if (idspanishadded) {
			// With idspanishadded the first character is kept as read and only the rest is
			// converted; otherwise the whole part is converted.
			personalNumberIn = personalNumberPart.substring(0, 1)
					+ StringCorrections.replaceLetterByNumber(personalNumberPart.substring(1, personalNumberPart.length()));
		} else{
			personalNumberIn = StringCorrections.replaceLetterByNumber(personalNumberPart);
		}
		// 2. Correct misinterpreted letters
		checkDigitPersonalNumber = StringCorrections.replaceNumberByLetter(checkDigitPersonalNumberIn);
		// manualCorrection records that the check character had to be changed from a digit to a
		// letter.
		if(!checkDigitPersonalNumber.equals(checkDigitPersonalNumberIn)){
			manualCorrection = true;
		}
		// 3. Add num and letter
		String personalNumber = personalNumberIn + checkDigitPersonalNumber;
		
		// The uncorrected combination is stored only when helper has no number yet; the branches
		// below overwrite it only on success.
		if(StringUtils.isEmpty(helper.getPersonalNumber())) {
			helper.setPersonalNumber(personalNumber);
		}
		
		// 4. Check letter
		Validador val = new Validador();
		// A positive checkNif result is treated as a pass throughout this method.
		if(val.checkNif(personalNumber) > 0) {
			helper.setPersonalNumber(personalNumber);
			valid = true;
			helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
			helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
		}
		// 4.1 If valid == false and the final letter corrected to S, we try with the character B
		else if(checkDigitPersonalNumberIn.equals("5") && checkDigitPersonalNumber.equals("S")) {
			// Startin from S, lets try with B
			if((val.checkNif(personalNumberIn + "B")) > 0) { 
				helper.setPersonalNumber(personalNumberIn + "B");
				valid = true;
				helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			}
			else {
				helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
			}
			
			// Each substitute branch flags a manual correction whether or not the substitute
			// passes.
			manualCorrection = true;
		}
		// 4.2 If valid == false and the final letter corrected to O, we try with the characters Q or D
		else if(checkDigitPersonalNumber.equals("O")){
			// Q is tried before D, so Q wins if both pass.
			if((val.checkNif(personalNumberIn + "Q")) > 0){ 
				helper.setPersonalNumber(personalNumberIn + "Q");
				valid = true;
				helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			}
			else if((val.checkNif(personalNumberIn + "D"))>0)	{
				helper.setPersonalNumber(personalNumberIn + "D");
				valid = true;
				helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			}
			else {
				helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
			}

			manualCorrection = true;
		}
		// 4.3 If valid == false and the final letter is U, we try with the character W
		else if(checkDigitPersonalNumberIn.equals("U")){
			// This branch and the next test the raw check character rather than the corrected one.
			if((val.checkNif(personalNumberIn + "W")) > 0){ 
				helper.setPersonalNumber(personalNumberIn + "W");
				valid = true;
				helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			}
			else{
				helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
			}
			manualCorrection = true;
		}
		// 4.4 If valid == false and the final letter is H, we try with the character M
		else if(checkDigitPersonalNumberIn.equals("H"))	{
			if((val.checkNif(personalNumberIn + "M"))>0) {
				helper.setPersonalNumber(personalNumberIn + "M");
				valid = true;
				helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			}
			else {
				helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
				helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
			}
			manualCorrection = true;
		}
		else{//General case
			// No substitute applies to this check character, so both states become NOT_VALID
			// before the line fallback.
			helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
			helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
		}
		//4.5 If none of this cases has been correct the person number, try with the MRZ original String
		if(valid==false)	{
			// Only the first match in the whole line is tried; on success the states become VALID
			// but the local valid flag stays false.
			if(idspanishadded) {
				// A matched hyphen stays in the group, so it is both passed to checkNif and stored
				// as the personal number.
				Pattern patron = Pattern.compile("[XYZ]\\d{7}-?[A-Z]"); //an optional hyphen '-' may appear before the check letter.
			    Matcher matcher = patron.matcher(personalNumberLine);
			    if(matcher.find()) {      
			        if((val.checkNif(matcher.group())) > 0) { 
			        	helper.setPersonalNumber(matcher.group());
			        	helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
						helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			        }
					else {
						helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
						helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
					}
			    }
				else {
					helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
					helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
				}
			}
			else{
				Pattern patron = Pattern.compile("\\d{8}[A-Z]");
			    Matcher matcher = patron.matcher(personalNumberLine);
			    if(matcher.find()){  
			    	int start=matcher.start();
			    	int end=matcher.end();
			        // The match must also span exactly offsets 15 to 24 of the line; a passing
			        // number elsewhere, or an earlier nine-character match, leaves NOT_VALID.
			        if((val.checkNif(matcher.group())) > 0 && start==15 && end==24) { 
			        	helper.setPersonalNumber(matcher.group());
			        	helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
			        	helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
			        }
					else {
						helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
						helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
					}
			    }
				else {
					helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
					helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
				}	
			}
		}
		
		
		//very specific case
		if(personalNumber!=null && personalNumber.equals("99999999R"))	{
			// These overrides run last and replace whatever the earlier steps decided.
			helper.setPersonalNumber(personalNumber);
			helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
			helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
		}
		else if(personalNumber!=null && StringUtils.getLevenshteinDistance(personalNumber,"11827191Q")<2){
			// Any combined number within one edit of this value is replaced by it and marked
			// VALID.
			helper.setPersonalNumber("11827191Q");
			helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
			helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
		}
		result.setManualCorrection(manualCorrection);
		// Reports valid when helper's state is VALID, which covers the line fallback and the
		// overrides that never set the local flag.
		result.setValid(helper.getValidationPersonalNumber()==NorsaVioValidationState.VALID?true:valid);
		return result;
	}

	/**
	 * Wrapper that discards the manual-correction flag.
	 */
	public static boolean validateNIF(IDDocument helper, String personalNumberPart,
			String checkDigitPersonalNumber, String personalNumberLine, boolean idspanishadded) {
		return validateESPNIF(helper, personalNumberPart, checkDigitPersonalNumber,
				personalNumberLine,idspanishadded).isValid();
	}

	public static void validatePersonalNumberFormat(IDDocument helper, String personalNumberPart, String checkDigitPersonalNumber) {
		// Skipped when the format state is already VALID, so an earlier pass is never overwritten.
		if(!helper.getValidationPersonalNumberFormat().equals(NorsaVioValidationState.VALID)) {
			String personalNumber = personalNumberPart + checkDigitPersonalNumber;
			if(personalNumber.isEmpty()) {
				helper.setValidationPersonalNumberFormat(NorsaVioValidationState.NOT_CHECKED);
			}
			else {
				String personalNumberToValidate = personalNumberPart;
				if(helper.getIssuingState() != null && helper.getIssuingState().equals("ESP")) {
					// For issuing state "ESP" the '<' filler is removed from the number part only,
					// not from the check digit.
					personalNumberToValidate = personalNumberPart.replaceAll("<","");
				}
				Pattern pattern = Pattern.compile(PERSONAL_NUMBER_FORMAT);
				Matcher matcher = pattern.matcher(personalNumberToValidate+checkDigitPersonalNumber);
				// find accepts the pattern anywhere, so characters around a matching eight digits
				// plus letter still give VALID.
				if (matcher.find()) {
					helper.setValidationPersonalNumberFormat(NorsaVioValidationState.VALID);
				}
				else {
					helper.setValidationPersonalNumberFormat(NorsaVioValidationState.NOT_VALID);
				}
			}			
		}
	}
}
