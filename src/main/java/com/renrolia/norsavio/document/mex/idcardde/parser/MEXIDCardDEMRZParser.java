package com.renrolia.norsavio.document.mex.idcardde.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.tools.StringCorrections;

public class MEXIDCardDEMRZParser extends IDDocumentMRZTD1Parser {
	
	// Optional data elements in the second line
    private static final int ISSUE_NUMBER_START_POSITION = 19;
    /**
     * End positions are exclusive, so the issue number is the two characters at 0-based 19 and 20.
     */
    private static final int ISSUE_NUMBER_END_POSITION = 21;
    private static final int FUAR_START_POSITION = 23;
    /**
     * Also exclusive: five characters, 0-based 23 to 27, which is why a missing value is composed
     * as five "?".
     */
    private static final int FUAR_END_POSITION = 28;	
    
    /**
     * Merges parsed surnames in parseLine3; it is null after the no-argument constructor until the
     * setter is called.
     */
    private NameSurnameCorrector nameSurnameCorrector;
    
	@Override
	protected boolean isDocumentNumberNumeric() {
		return false;
	}
	
	@Override
    protected void afterValidateMRZ(IDDocumentHelper document) {
		// The personal number takes the composite check's state, and it is set before the base
		// hook runs.
		document.setValidationPersonalNumber(document.getValidationMRZCheckComposite());
    	super.afterValidateMRZ(document);
    }
	
    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper document, String line1,StringBuffer line) {
    	// Upper-line optional data starts as "<<" and grows by the section and the personal number
    	// only when each is known, while the line buffer always gets the full width.
    	document.setMrzOptionalDataElementsUpplerLine("<<");
        MEXIDCard mex = (MEXIDCard) document.getDocument();
        String section;
        if (mex.getSection() != null){
        	section = mex.getSection();
        	document.setMrzOptionalDataElementsUpplerLine(document.getMrzOptionalDataElementsUpplerLine() + section);
        }else{
        	// Four "?" match the four characters read at 0-based 17 to 20, so the composed line
        	// keeps its length.
        	section = "????";
        }
        line.append("<<" + section);
        
        String personalNumber;
        if (mex.getPersonalNumber() != null){
        	personalNumber = mex.getPersonalNumber();
        	document.setMrzOptionalDataElementsUpplerLine(document.getMrzOptionalDataElementsUpplerLine() + personalNumber);
        	document.setPersonalNumber(mex.getPersonalNumber());
        }else{
        	// Nine "?" match the nine characters read from position 21 to the end of a
        	// 30-character line.
        	personalNumber = "?????????";
        }
        // The OCR value is built only when both parts are known, e.g. "1234" + "567890123" gives
        // "1234567890123".
        if (mex.getSection() != null && mex.getPersonalNumber() != null){
        	mex.setOcr(mex.getSection()+mex.getPersonalNumber());
        }
        line.append(personalNumber);
    }
	
	@Override
	protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper, String line2, StringBuffer line) {
		MEXIDCard mex = (MEXIDCard) helper.getDocument();

        // Optional Data Elements Line 2 of TD1
		StringBuffer valor = new StringBuffer();		
		
        String issueNumber;
        if (mex.getIssueNumber() != null) {
            issueNumber = mex.getIssueNumber();
        }else{
        	issueNumber = "??";
        }

        // Both buffers receive the same text; with issue number "01" and value "12345" the
        // optional data becomes "<01<<12345<", eleven characters.
        valor.append("<").append(issueNumber).append("<").append("<");
    	line.append("<");
    	line.append(issueNumber);
    	line.append("<");
    	line.append("<");
        
        String fuar;
        if (mex.getFuar() != null) {
            fuar = mex.getFuar();
        }else{
        	fuar = "?????";
        }

        valor.append(fuar).append("<");
    	line.append(fuar);
    	line.append("<");
    	
    	helper.setMrzOptionalDataElementsMiddleLine(valor.toString());
	}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	@Override
	protected void parseLine3(IDDocumentHelper helper, String line3) {
		helper.setNationality("ESP");
		helper.setNameTruncated(this.checkTruncatedName(line3));

		// Splitting "PEREZ<LOPEZ<<JUAN<CARLOS<<<<" at "<<" gives "PEREZ<LOPEZ" and "JUAN<CARLOS",
		// since trailing empty parts are dropped; with no "<<" there is one part and no name field
		// is set.
		String[] nombres = line3.split("<<");
		if (nombres.length>=2){
			// A distance of zero skips that field and leaves any earlier value in place.
			if (helper.getDistances().getSurnameDistance() != 0){
				// replace < by ' '
				String surnames = nombres[0].replace("<", " ");

				String numberCorrected = StringCorrections.replaceNumberByLetter(surnames);			
				String[] firstAndSecondsurName = numberCorrected.split(" ");
				// Exactly two words go to first and second surname, e.g. "PEREZ LOPEZ"; one word,
				// or three or more such as "DE LA CRUZ", becomes the first surname whole.
				if (firstAndSecondsurName.length == 2){
					if (helper.getDistances().getFirstSurnameDistance() != 0){
						helper.setFirstSurname(firstAndSecondsurName[0]);
					}
					if (helper.getDistances().getSecondSurnameDistance() != 0){
						helper.setSecondSurname(firstAndSecondsurName[1]);
					}
					nameSurnameCorrector.mergeSurnames(helper);
				}else{ // SURNAME
					surnames = numberCorrected.trim();
					if (helper.getDistances().getFirstSurnameDistance() != 0){
						helper.setFirstSurname(surnames);
					}
					nameSurnameCorrector.mergeSurnames(helper);
				}
			}
			if (helper.getDistances().getNameDistance() != 0){
				String names = nombres[1].replace("<", " ");
				String namescorrected = StringCorrections.replaceNumberByLetter(names);
				// One-letter words are dropped, so "JUAN C" becomes "JUAN".
				namescorrected = removeShortWords(namescorrected);
				helper.setName(namescorrected);
			}
		}
		helper.setNationality("MEX");
	}
	
	/**
	 * Keeps words longer than one character, joined by single spaces; null comes back null, and
	 * text made only of one-letter words or spaces becomes "".
	 */
	private String removeShortWords(String names) {
		if (names!=null){
			String[] name = names.split(" ");
			String namescorrected = "";
			for (int i=0;i<name.length;i++){
				if (name[i].length()>1)
					namescorrected+=name[i]+" ";
			}
			names=namescorrected.trim();
		}
		return names;
	}

	@Override
	protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line) {
		MEXIDCard mex = (MEXIDCard) helper.getDocument();

		// The check digit is numeric: letters read by OCR are replaced by numbers
		if (helper.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID && !helper.isSpecimen()){
			String checkDigit = line.substring(14, 15);
			checkDigit = StringCorrections.replaceLetterByNumber(checkDigit);

			if(helper.getDocumentNumber() != null){
				helper.setMrzDocumentNumber(helper.getDocumentNumber());
				helper.setCheckDocumentNumber(checkDigit);

				// Check Document Number.
				boolean documentNumberCheckDigitCorrect = MRZParser.controlDigitIsCorrect(helper.getDocumentNumber(), checkDigit);
				if (documentNumberCheckDigitCorrect) {
					helper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
				} else {
					helper.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
					// A failed check on this one fixed document number also marks the card as a
					// specimen.
					if (isSpecimen(helper.getDocumentNumber())){
						helper.setSpecimen(true);
					}
				}
			}
		}
		
		// Only an exact 30-character line is split: section at 0-based 17 to 20, personal number
		// from 21 to the end, nine characters.
		if (line.length() == 30) {
			String section = line.substring(17,21);
			// Remove garbage for OCR error
			section = StringCorrections.replaceLetterByNumber(section);
			// Replace O by 0
			section = section.replaceAll("O", "0");
			mex.setSection(section);
			
			String ocr = line.substring(21);
			ocr = StringCorrections.replaceLetterByNumber(ocr);
			mex.setPersonalNumber(ocr);
		}

	}

	@Override
	protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String line2) {		
		MEXIDCard mex = (MEXIDCard) helper.getDocument();

        // Each field is read again while unset or while the composite check is not VALID, so a
        // VALID composite keeps the values from an earlier pass.
        if (mex.getIssueNumber() == null || 
        		mex.getValidationMRZCheckComposite() != NorsaVioValidationState.VALID){        	
            String issueNumber = line2.substring(ISSUE_NUMBER_START_POSITION, ISSUE_NUMBER_END_POSITION);
            mex.setIssueNumber(StringCorrections.replaceLetterByNumber(issueNumber));
        }
        if (mex.getFuar() == null ||
        		mex.getValidationMRZCheckComposite() != NorsaVioValidationState.VALID){
        	String fuar = line2.substring(FUAR_START_POSITION, FUAR_END_POSITION);
            mex.setFuar(StringCorrections.replaceLetterByNumber(fuar));
        }
	}
	
	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;		
	}
	
    /**
     * For a 30-character line, returns true when the last character is not "<", meaning the name
     * filled the line; any other length returns false.
     */
    private boolean checkTruncatedName (String string) {
        boolean truncated = false;
        if (string.length() == 30) {
            if (!(truncated = (string.lastIndexOf("<") != string.length() - 1))) {
                string = string.substring(0, 30);
                truncated = string.lastIndexOf("<") != string.length() - 1;
            }
        }
        return truncated;
    }
    
    /**
     * True only for this one fixed number; null and any other value give false.
     */
    private boolean isSpecimen(String personalNumber){
    	boolean isSpecimen = false;
    	if (personalNumber !=null){
    		if (personalNumber.equals("183657717")){
    			isSpecimen = true;
    		}
    	}
    	return isSpecimen;
    }
    
    public MEXIDCardDEMRZParser(NameSurnameCorrector nameSurnameCorrector){
    	this.nameSurnameCorrector = nameSurnameCorrector;		
    }

	/**
	 * Leaves the name corrector null; setNameSurnameCorrector must be called before parseLine3
	 * meets a surname.
	 */
	public MEXIDCardDEMRZParser() {}
	
}
