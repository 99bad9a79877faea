package com.renrolia.norsavio.document.ita.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ITAIDCardMRZParser extends IDDocumentMRZTD1Parser {
	
	/**
	 * Must be set through the constructor or setter before parseLine3 corrects names; the no-arg
	 * constructor leaves it null.
	 */
	private NameSurnameCorrector nameSurnameCorrector;
	
	@Override
	protected boolean isDocumentNumberNumeric(){
		// False lets the document number hold letters as well as digits.
		return false;
	}
	
	@Override
	protected void composeOptionalDataElementsInLine1 (IDDocumentHelper helper, String documentNumber, StringBuffer line1) {
		//No optional data
	}
	
	@Override
	protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line1) {
		//No optional data
	}
	
	@Override
	protected void composeOptionalDataElementsInLine2 (IDDocumentHelper helper, String documentNumber, StringBuffer line2) {
		//No optional data
	}
	
	@Override
	protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String line2) {
		//No optional data
	}
	
	private boolean checkTruncatedName(String compositionString) {
		boolean truncated = false;
		// Only a full 30-character line can count as truncated; shorter input always gives false.
		// A full line is truncated when its last '<' is not its final character, so the name runs
		// into the last position.
		if (compositionString.length() == 30) {
			if (compositionString.lastIndexOf("<") != compositionString
					.length() - 1
					||
					compositionString.substring(0, 30).lastIndexOf("<") != compositionString
					.length() - 1)
						truncated = true;
		}
		return truncated;
	}
	
	private boolean isSpecimen(IDDocumentHelper helper) {
	// Recognises a fixed sample card by its document number and by a surname-plus-name string
	// within two edits of a fixed value.
	return helper.getSurname() != null && helper.getDocumentNumber() != null &&
			StringUtils.getLevenshteinDistance(helper.getSurname() + " " + helper.getName(), "MACEDONIA ANNA") <=2 &&
			helper.getDocumentNumber().equals("OI98720AA"); 
		}
	
	private String removeShortWords(String surname) {
		if (surname != null) {
			// Single-character words are dropped, e.g. "MARIA R" becomes "MARIA"; null is returned
			// unchanged.
			String[] words = surname.split(" ");
			String correctedText = "";
			for (int w = 0; w < words.length; w++) {
				if(words[w].length() > 1) {
					correctedText += words[w] + " ";
				}
			}
			surname = correctedText.trim();
		}
		return surname;
	}
	
	@Override
	protected void parseLine3(IDDocumentHelper helper, String line3) {
		// Truncation is judged on the whole line before it is split.
		boolean truncated = checkTruncatedName(line3);
		helper.setNameTruncated(truncated);
		String[] nameElements = line3.split("<<");
		
		String surname = "";
		
		// With fewer than two parts, meaning no "<<", nothing else is set.
		if (nameElements.length >= 2) {
			
			// A distance of zero means that part already matched exactly, so its correction is
			// skipped; the same rule holds for each distance below.
			if(helper.getDistances().getSurnameDistance() != 0) {
				surname = nameElements[0].replace("<", " ");
				surname = StringCorrections.replaceNumberByLetter(surname);
				// Two words are corrected as first and second surname separately, each with a
				// tolerance of floor(0.3 × length), e.g. 7 letters gives 2. Any other word count
				// is corrected as one surname.
				String [] words = surname.split(" ");
				if(words.length == 2) {
					if(helper.getDistances().getFirstSurnameDistance() != 0) {
						int distance = (int) Math.floor(0.3 * words[0].length());
						nameSurnameCorrector.firstNameCorrections(helper, words[0], distance);
					}
					if(helper.getDistances().getSecondSurnameDistance() != 0) {
						int distance = (int) Math.floor(0.3 * words[1].length());
						nameSurnameCorrector.secondNameCorrections(helper, words[1], distance);
					}
					nameSurnameCorrector.mergeSurnames(helper);
				} else {
					surname = surname.trim();
					if(helper.getDistances().getFirstSurnameDistance() != 0) {
						int distance = (int) Math.floor(0.3 * surname.length());
						nameSurnameCorrector.firstNameCorrections(helper, surname, distance);
					}
					nameSurnameCorrector.mergeSurnames(helper);
				}
			}
			if(helper.getDistances().getNameDistance() != 0) {
				String firstname = nameElements[1].replace("<", " ");
				firstname = StringCorrections.replaceNumberByLetter(firstname);
				// Short words are removed before the length is measured, so they do not widen the
				// tolerance.
				firstname = removeShortWords(firstname);
				int distance = (int) Math.floor(0.3 * firstname.length());
				nameSurnameCorrector.nameCorrection(helper, firstname, distance, true, false);
				
			}
			
			// For the sample card, the number and names are overwritten with fixed values and both
			// surname distances are set to zero, replacing the corrector's results.
			if(isSpecimen(helper)) {
				helper.setDocumentNumber("0198720AA");
				helper.setMrzDocumentNumber("0198720AA");
				helper.setMrzLine1(helper.getMrzLine1().replaceAll("OI98720AA", "0198720AA"));
				helper.setName("ANNA");
				helper.setSurname("MACEDONIA");
				helper.setFirstSurname(surname);
				helper.setSecondSurname(null);
				helper.getDistances().setFirstSurnameDistance(0);
				helper.getDistances().setSecondSurnameDistance(0);
			}
		}
	}
	
	@Override
	public List<String> getLines(DocumentRawData mss) {
		List<String> correctedLines = new ArrayList<String>();
		List<String> lines = getRawLines(mss);
		for (String line : lines) {
			// Spaces are removed before the length test because OCR may split MRZ text; lines of
			// any other length are dropped.
			line = line.replace(" ", "");
			if (line.length() == 30)
				correctedLines.add(line);
		}
		return correctedLines;
	}
	
	@Override
	public void validateMRZ(IDDocumentHelper helper) {		
		NorsaVioValidationState status = helper.getValidationMRZ();
		
		// An MRZ already VALID is not rechecked, but afterValidateMRZ still runs.
		if (!(status == NorsaVioValidationState.VALID)){
		
			// The composite input is document number, birth date and expiry date, each followed by
			// its check digit, joined in that order.
			String computed = helper.getMrzDocumentNumber()+helper.getCheckDocumentNumber()+helper.getMrzDob()+helper.getCheckDateOfBirth()+helper.getMrzDoe()+helper.getCheckDateOfExpiry();
			boolean checkValid;
			
			if(!StringUtils.isEmpty(helper.getCheckComposite())){
				
				checkValid =  MRZParser.controlDigitIsCorrect(computed, helper.getCheckComposite());
				
				if(checkValid){
					helper.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
				}else{
					helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
				}
			
				// Overall VALID needs the composite digit, a non-empty nationality and the three
				// field checks all VALID; any failure gives NOT_VALID.
				if ((checkValid) && (!isEmpty(helper.getNationality()))
						&& (helper.getValidationMRZCheckDocumentNumber() == NorsaVioValidationState.VALID)
						&& (helper.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.VALID)
						&& (helper.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.VALID))
				{
					helper.setValidationMRZ(NorsaVioValidationState.VALID);				
				}else{
					helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
				}
			}
			else{
				// Without a composite digit, both states become NOT_CHECKED.
				helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_CHECKED);
				helper.setValidationMRZ(NorsaVioValidationState.NOT_CHECKED);
			}
		}
		
		afterValidateMRZ(helper);
	}
	
	public ITAIDCardMRZParser() {
		super();
	}
	
	public ITAIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
		super();
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
	
	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
}
