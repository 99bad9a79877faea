package com.renrolia.norsavio.document.slv.idcardca4.parser;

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

public class SLVIDCardCA4MRZParser extends IDDocumentMRZTD1Parser {
	
	private NameSurnameCorrector nameSurnameCorrector;
	private static final int PERSONAL_NUMBER_START_POSITION = 5;
	private static final int PERSONAL_NUMBER_END_POSITION_5 = 9;
	private static final int PERSONAL_NUMBER_END_POSITION_7 = 11;
	private static final int PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION_5 = 9;
	private static final int PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION_7 = 11;

	public SLVIDCardCA4MRZParser() {
	}

	public SLVIDCardCA4MRZParser(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
	
	@Override
	protected void composeMRZLine1(IDDocumentHelper document, String line1) {
		String tipoDocumento = document.getDocumentCode();
		String codigoPais = document.getIssuingState() != null ? document.getIssuingState() : "???";
		StringBuffer numeroPasaporte = new StringBuffer("?????????");
		StringBuffer documentNumber = document.getMrzDocumentNumber() != null ? new StringBuffer(document.getDocumentNumber()) : numeroPasaporte;
		StringBuffer mrzline1 = new StringBuffer(tipoDocumento + codigoPais + documentNumber);
		
		//line 1
		composeOptionalDataElementsInLine1(document, line1, mrzline1);

		// Pads the line built so far to the full 30-character TD1 width.
		addFillerCharacters(mrzline1, 30);

		document.setMrzLine1(mrzline1.toString());
	}
	
	@Override
	protected void composeOptionalDataElementsInLine1(IDDocumentHelper document, String line1, StringBuffer mrzline1) {
		document.setMrzOptionalDataElementsUpplerLine("<<<<<<<<<<<<<");
	}
	
	@Override
	protected void afterValidateMRZ(IDDocumentHelper document) {
		NorsaVioValidationState validationMRZ = document.getValidationMRZ();
		//Si la MRZ no es válida, se comprueba el dígito de control compuesto
		if(validationMRZ != NorsaVioValidationState.VALID) {
			String composite = document.getMrzDocumentNumber() + document.getCheckDocumentNumber()
					+ document.getMrzOptionalDataElementsUpplerLine() + document.getMrzDob()
					+ document.getCheckDateOfBirth() + document.getMrzDoe() + document.getCheckDateOfExpiry() + document.getMrzOptionalDataElementsMiddleLine();
			// Filler '<' characters are dropped before the composite check digit is computed.
			composite = composite.replaceAll("<", "");
			
			String checkComposite = document.getCheckComposite();
			boolean controlDigitCorrect = MRZParser.controlDigitIsCorrect(composite, checkComposite);
			
			if (controlDigitCorrect) {
				document.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
				// A matching composite digit alone is not enough: names must be present and every
				// other field check must be VALID. The document-number check must still be
				// NOT_CHECKED, meaning parseOptionalDataElementsInLine1 saw a 5- or 7-character
				// number. Only then are the MRZ, document number and its check promoted to VALID.
				if(document.getName()!=null && document.getSurname()!=null
						&& document.getValidationIssuingState().equals(NorsaVioValidationState.VALID) && document.getValidationNationality().equals(NorsaVioValidationState.VALID)
						&& document.getValidationGender().equals(NorsaVioValidationState.VALID)
						&& document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)
						&& document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)
						&& document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.NOT_CHECKED)) {
					document.setValidationMRZ(NorsaVioValidationState.VALID);
					document.setValidationDocumentNumber(NorsaVioValidationState.VALID);
					document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
				} else {
					document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
				}
			} else {
				document.setCheckComposite(checkComposite);
				document.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
				document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
			}

		}
        // Called in every case, after any state changes made above.
        super.afterValidateMRZ(document);
	}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData data) {
		List<String> mrzLines = new ArrayList<>();
		List<String> rawLines = getRawLines(data);
		for (String line : rawLines) {
			// Spaces are removed first, so OCR-split lines still count toward the 30-character
			// length test; three or more '<' are required to treat a line as MRZ.
			String mrzLine = line.replace(" ", "");

			if (validLength(mrzLine, 30) && StringUtils.countMatches(mrzLine, "<") >= 3) {
				mrzLines.add(mrzLine);
			}
		}
		return mrzLines;
	}

	@Override
	protected void parseLine3( IDDocumentHelper document, String line3) {
		// Truncated when the line does not end in '<', i.e. the name field filled all 30
		// characters.
		document.setNameTruncated(line3.lastIndexOf("<") != line3.length() - 1);

		String[] nameLine = line3.split("<<");
		String mrzNationality = document.getNationality();
		// For GTM or NIC, nationality reads SLV while the corrections below run; the original
		// value is restored at the end of the method.
		if(mrzNationality != null && (mrzNationality.equals("GTM") || mrzNationality.equals("NIC"))) {
			document.setNationality("SLV");
		}
		if(nameLine.length >= 2) {	
			//Se corrige el apellido si su distancia no es 0
			if(document.getDistances().getSurnameDistance() != 0) {
				String surname = StringCorrections.replaceNumberByLetter(nameLine[0].replace("<", " "));
				String[] splitSurnameLine = surname.split(" ");
				if(splitSurnameLine.length==2) {
					// Each surname is allowed a tolerance of 30% of its length, truncated:
					// "GARCIA" (6) gives 1.
					nameSurnameCorrector.firstNameCorrections(document, splitSurnameLine[0], (int)(splitSurnameLine[0].length()*0.3), true);
					nameSurnameCorrector.secondNameCorrections(document, splitSurnameLine[1], (int)(splitSurnameLine[1].length()*0.3), true);
					nameSurnameCorrector.mergeSurnames(document);
				} else {
					// Anything other than exactly two surname words is kept as read, and its
					// distance is forced to 0.
					document.setSurname(surname.trim());
					document.getDistances().setSurnameDistance(0);
				}
			}
			
			//Nombre tambien
			String nameLine2ReplaceMrz = nameLine[1].replace("<", " ");
			String nameLine2 = StringCorrections.replaceNumberByLetter(nameLine2ReplaceMrz);
			// Same 30% rule for the given names: "JOSE LUIS" (9 characters with the space) allows
			// floor(2.7) = 2.
			nameSurnameCorrector.nameCorrection(document, nameLine2, (int)Math.floor(nameLine2.length() * 0.3), true, true);
			if(document.getName() != null) {
				document.setName(document.getName().trim());
			}
			
		} 
		document.setNationality(mrzNationality);
	}
	
	@Override
	protected boolean isDocumentNumberNumeric() {
		return true;
	}
	
	@Override
	protected void parseOptionalDataElementsInLine1(IDDocumentHelper document, String line1) {

		String controlDigit = null;
		// Reads the six characters at positions 5–10, right after the two-character code and
		// three-character state. A trailing '<' there means the short form. For example,
		// "IDSLV12343<..." yields "1234" with check character '3' at position 9, giving "12343".
		// The long form "IDSLV1234567..." yields "123456" with check character '7' at position 11,
		// giving "1234567".
		String personalNumber = line1.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION_7);
		if (personalNumber.endsWith("<")) {
			personalNumber = line1.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION_5);
			controlDigit = line1.substring(PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION_5, PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION_5 + 1);
		} else {
			controlDigit = line1.substring(PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION_7, PERSONAL_NUMBER_CONTROL_DIGIT_START_POSITION_7 + 1);
		}
		
		document.setMrzDocumentNumber(StringCorrections.replaceLetterByNumber(personalNumber+controlDigit));
		document.setDocumentNumber(StringCorrections.replaceLetterByNumber(personalNumber+controlDigit));
		
		// A result of the expected length stays NOT_CHECKED, which afterValidateMRZ can later
		// upgrade. Any other length is NOT_VALID.
		if(document.getMrzDocumentNumber().length() == 7 ||document.getMrzDocumentNumber().length() == 5)
			document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_CHECKED);
		else
			document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);

		return;
	}
	
	@Override
	protected void parseOptionalDataElementsInLine2(IDDocumentHelper document, String line2) {}
	
	@Override
	protected void composeOptionalDataElementsInLine2(IDDocumentHelper document, String line2, StringBuffer mrzLine2) {}
}
