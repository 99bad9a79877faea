/*
 * Wraps an SLVIDCardCA4 card as a result object, building it from one scanned side, merging a
 * front reading into it, checking it against a back reading, and moving its cross-side fields to
 * and from JSON. The constructor or fillDocumentWithFrontSide fills the held card.
 * fillBothSidesValidations then sets match states and scores on it.
 * appendSpecificFields2JsonDocument writes those values out, and fillWithJSONObject reads them
 * into a card passed in by the caller.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;

public class ResultSLVIDCardCA4 extends ResultSLVIDCard {
	
	public ResultSLVIDCardCA4() {}
	
	/**
	 * The BACK side copies only the common back fields. The FRONT side also copies the document
	 * number, both dates and the place of birth. A null document, or a side that is neither FRONT
	 * nor BACK, leaves the default empty card.
	 */
	public ResultSLVIDCardCA4(IDDocument document, NorsaVioDocumentSide side) {
		if (document != null){
			if (side == NorsaVioDocumentSide.BACK){
				fillCommonBackFields(document);
			}else if (side == NorsaVioDocumentSide.FRONT){
				fillCommonFrontFields(document);
				getDocument().setDocumentNumber(document.getDocumentNumber());
				getDocument().setDateOfBirth(document.getDateOfBirth());
				getDocument().setDateOfExpiry(document.getDateOfExpiry());
				// Place of birth is only read from these two types, so any other IDDocument leaves
				// it unset.
				if (document instanceof IDDocumentHelper){
					getDocument().setPlaceOfBirth(((IDDocumentHelper) document).getPlaceOfBirth());
				}else if (document instanceof SLVIDCardCA4){
					getDocument().setPlaceOfBirth(((SLVIDCardCA4) document).getPlaceOfBirth());
				}
			}
		}
	}
	
	
	/**
	 * Field initializers run before the constructor body, so the getDocument() calls in the
	 * constructor already see this instance.
	 */
	private SLVIDCardCA4 document = new SLVIDCardCA4();

	
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
		// The defaults are written back into the held card, so this method changes its state as
		// well as the JSON. Later reads see NOT_CHECKED or "0" instead of null.
		if (this.getDocument().getValidationDocumentNumberBothSidesMatch() == null) this.getDocument().setValidationDocumentNumberBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		if (this.getDocument().getValidationDateOfBirthBothSidesMatch() == null) this.getDocument().setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		if (this.getDocument().getValidationDateOfExpiryBothSidesMatch() == null) this.getDocument().setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		if (this.getDocument().getValidationNameBothSidesMatch() == null) this.getDocument().setValidationNameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		if (this.getDocument().getValidationSurnameBothSidesMatch() == null) this.getDocument().setValidationSurnameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		if (this.getDocument().getValidationNameBothSidesMatchScore() == null) this.getDocument().setValidationNameBothSidesMatchScore("0");
		if (this.getDocument().getValidationSurnameBothSidesMatchScore() == null) this.getDocument().setValidationSurnameBothSidesMatchScore("0");
		if (this.getDocument().getValidationBothSidesMatchScore() == null) this.getDocument().setValidationBothSidesMatchScore("0");
		
		// The defaults above make all eight of these values non-null, so none of the toString
		// calls can meet a null.
		jsonDocument.put("validationDocumentNumberBothSidesMatch", this.getDocument().getValidationDocumentNumberBothSidesMatch().toString());
		jsonDocument.put("validationDateOfBirthBothSidesMatch", this.getDocument().getValidationDateOfBirthBothSidesMatch().toString());
		jsonDocument.put("validationDateOfExpiryBothSidesMatch", this.getDocument().getValidationDateOfExpiryBothSidesMatch().toString());
		jsonDocument.put("validationNameBothSidesMatch", this.getDocument().getValidationNameBothSidesMatch().toString());
		jsonDocument.put("validationSurnameBothSidesMatch", this.getDocument().getValidationSurnameBothSidesMatch().toString());
		jsonDocument.put("validationNameBothSidesMatchScore", this.getDocument().getValidationNameBothSidesMatchScore().toString());
		jsonDocument.put("validationSurnameBothSidesMatchScore", this.getDocument().getValidationSurnameBothSidesMatchScore().toString());
		jsonDocument.put("validationBothSidesMatchScore", this.getDocument().getValidationBothSidesMatchScore().toString());
		// Place of birth gets no default and may be stored as null.
		jsonDocument.put("placeOfBirth", this.getDocument().getPlaceOfBirth());
	}


	/**
	 * Each step compares the held card, treated as the front, against documentBack and stores the
	 * outcome on the held card.
	 */
	@Override
	public void fillBothSidesValidations(IDDocument documentBack) {
		//Validaciones DocumentNumber
		this.getDocument().setValidationDocumentNumberBothSides(documentBack);
		//Validaciones DateOfBirth
		this.getDocument().setValidationDateOfBirthBothSides(documentBack);
		//Validacion Fecha de expiracion
		this.getDocument().setValidationDateOfExpiryBothSides(documentBack);
		//Validación genero
		this.getDocument().setValidationGenderBothSidesMatch(documentBack);
		//validacion de nacionalidades
		this.getDocument().setValidationNationalityBothSidesMatch(documentBack);
		//Validaciones Name
		String nameScore = NorsaVioValidationUtils.getValidationNameBothSidesMatchScore(this.getDocument(), documentBack);
		// The score is stored even when null. The name match state is set only for a non-null
		// score, so a null score leaves the state unset, and appendSpecificFields2JsonDocument
		// later reports it as NOT_CHECKED with score "0".
		this.getDocument().setValidationNameBothSidesMatchScore(nameScore);
		if (nameScore != null)
			this.getDocument().setValidationNameBothSides(this.getDocument().getValidationNameBothSidesMatchScore(), 100);
		
		//validaciones Surname
		String surnameScore = NorsaVioValidationUtils.getValidationSurnameBothSidesMatchScore(this.getDocument(), documentBack);
		this.getDocument().setValidationSurnameBothSidesMatchScore(surnameScore);
		if (surnameScore != null)
			this.getDocument().setValidationSurnameBothSides(this.getDocument().getValidationSurnameBothSidesMatchScore(), 100);
		
		
		this.getDocument().setValidationBothSidesMatchFromDocument(documentBack);
		this.getDocument().setValidationBothSidesMatchFromDocumentScore(documentBack);
	}
	
	/**
	 * The superclass merge runs first, and the steps below only fill gaps or take values judged
	 * better.
	 */
	@Override
	public void fillDocumentWithFrontSide(IDDocument front) {
		super.fillDocumentWithFrontSide(front);
		// A null document number takes the front value. Otherwise the front value wins when it is
		// longer than the held number with '<' and '-' removed. For example, held "AB<<12" strips
		// to "AB12" (4 characters), which is shorter than front "AB1234" (6 characters), so the
		// front value replaces it. The front length is not stripped.
		if (this.getDocument().getDocumentNumber() == null)
			this.getDocument().setDocumentNumber(front.getDocumentNumber());
		else if (front.getDocumentNumber() != null && this.getDocument().getDocumentNumber().replaceAll("<", "").replaceAll("-", "").length() < front.getDocumentNumber().length())
			this.getDocument().setDocumentNumber(front.getDocumentNumber());
		// Dates are filled only when null and are never overwritten.
		if (this.getDocument().getDateOfBirth() == null)
			this.getDocument().setDateOfBirth(front.getDateOfBirth());
		if (this.getDocument().getDateOfExpiry() == null)
			this.getDocument().setDateOfExpiry(front.getDateOfExpiry());
		
		// name
		if (this.frontNameIsBetter(this.getDocument().getName(), front.getName(), this.getDocument().getMrz()))
			this.getDocument().setName(front.getName());
		// surname
		if (this.frontSurnameIsBetter(this.getDocument().getSurname(), front.getSurname()))
			this.getDocument().setSurname(front.getSurname());

		// Place of birth is filled only when the held value is empty and the front value is not.
		// SLVIDCardCA4 is checked before IDDocumentHelper here, which is the reverse of the
		// constructor's order.
		if (front instanceof SLVIDCardCA4) {
			if (StringUtils.isEmpty(this.getDocument().getPlaceOfBirth()))
				if (!StringUtils.isEmpty(((SLVIDCardCA4) front).getPlaceOfBirth()))
					this.getDocument().setPlaceOfBirth(((SLVIDCardCA4) front).getPlaceOfBirth());
		} else if (front instanceof IDDocumentHelper) {
			if (StringUtils.isEmpty(this.getDocument().getPlaceOfBirth()))
				if (!StringUtils.isEmpty(((IDDocumentHelper) front).getPlaceOfBirth()))
					this.getDocument().setPlaceOfBirth(((IDDocumentHelper) front).getPlaceOfBirth());
		}
	}

	/**
	 * The caller passes the current value first and the front-side
	 * candidate second. This returns true when the current value is empty and the candidate is
	 * not. When both are present, the result depends on the word count. With the same number of
	 * space-separated words, every pair must match. With different counts, only the candidate may
	 * contain Ñ. An empty candidate always gives false.
	 */
	@Override
	protected boolean frontSurnameIsBetter(String backSurname, String frontSurname) {

		boolean result = false;

		// This flag is used only when the word counts differ, and a null on either side makes it
		// false.
		boolean COMPARISON_OK_WHEN_FRONT_NAME_CONTAINS_ENYE = (frontSurname != null && backSurname != null) && (frontSurname.contains("Ñ") && !backSurname.contains("Ñ"));

		if (isEmpty(backSurname) && !isEmpty(frontSurname))
			result = true;
		else if (!isEmpty(backSurname) && !isEmpty(frontSurname)){
			
			// The surnames are split on single spaces, so consecutive spaces give empty words that
			// must also pair up.
			String[] backSurnameWords = backSurname.split(" ");
			String[] frontSurnameWords = frontSurname.split(" ");
			if (backSurnameWords.length == frontSurnameWords.length){
				
				boolean[] matchs = new boolean[backSurnameWords.length];
				for (int i = 0; i<backSurnameWords.length; i++){
					
					String backWord = backSurnameWords[i];
					String frontWord = frontSurnameWords[i];
					
					// Each word's allowed error is 30% of its length, rounded down, and the two
					// are averaged with integer division. For example, back "GARCIA" (6
					// characters, floor 1.8 = 1) and front "GARCIAS" (7 characters, floor 2.1 = 2)
					// give (1+2)/2 = 1. Their Levenshtein distance is 1, so they match.
					int floorFront = (int)Math.floor(0.3*frontWord.length());
					int floorBack = (int)Math.floor(0.3*backWord.length());
					
					// The fuzzy match applies only when the front word is strictly longer, so two
					// differing words of equal length never match.
					matchs[i] = backWord.equals(frontWord) || (StringUtils.getLevenshteinDistance(backWord,frontWord)<= ((floorFront+floorBack)/2) && frontWord.length()>backWord.length());	
				}
				// The front surname is accepted only if every word pair matched, and the loop
				// stops at the first failure.
				boolean definitiveResult = true;
				for (int i = 0; i<matchs.length; i++){
					if (!matchs[i]){
						definitiveResult = false;
						break;
					}
				}				
				result = definitiveResult;				
			}else 
				result = (COMPARISON_OK_WHEN_FRONT_NAME_CONTAINS_ENYE);
		}		
		return result;	
	}

	/**
	 * The document must be an SLVIDCardCA4, because the cast throws ClassCastException otherwise.
	 * Values go into that document, not into the held one, and a missing key yields null from the
	 * map.
	 */
	@Override
	public void fillWithJSONObject(JSONObject resultJSON,
			IDDocument document) {
		HashMap map = this.fillCommonBackFieldsWithJSONObject(document, resultJSON);
		
		SLVIDCardCA4 doc = (SLVIDCardCA4) document;
		
		doc.setValidationDocumentNumberBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String)map.get("validationDocumentNumberBothSidesMatch")));
		doc.setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String)map.get("validationDateOfBirthBothSidesMatch")));
		doc.setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String)map.get("validationDateOfExpiryBothSidesMatch")));
		doc.setValidationNameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String)map.get("validationNameBothSidesMatch")));
		doc.setValidationSurnameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String)map.get("validationSurnameBothSidesMatch")));
		doc.setValidationNameBothSidesMatchScore((String)map.get("validationNameBothSidesMatchScore"));
		doc.setValidationSurnameBothSidesMatchScore((String)map.get("validationSurnameBothSidesMatchScore"));
		doc.setValidationBothSidesMatchScore((String)map.get("validationBothSidesMatchScore"));
		doc.setPlaceOfBirth((String)map.get("placeOfBirth"));

	}

	public void setDocument(SLVIDCardCA4 document) {
		this.document = document;
	}

	/**
	 * The return type is narrowed to SLVIDCardCA4, so callers get the card-specific getters
	 * without casting.
	 */
	@Override
	public SLVIDCardCA4 getDocument() {
		return this.document;
	}


}
