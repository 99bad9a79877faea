/*
 * Collects the values read from the front and back of a COLIDCardV3 into one lazily created
 * document, and converts that document to and from JSON. Front fills replace name parts only where
 * frontNameIsBetter or frontSurnameIsBetter prefers the front value. Back fills copy numbers,
 * dates, city, department and the PDF417 record. When a PDF417 record is present, checkPDF417
 * writes its fields and a scores object into the output JSON, compares barcode values with printed
 * ones, and stores the same scores on the record. fillWithJSONObject rebuilds the card, the PDF417
 * record and its scores from such JSON.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3PDF417;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3PDF417Scores;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.StringMatching;

import java.util.HashMap;

public class ResultCOLIDCardV3 extends ResultIDCard {

	/**
	 * Key names shared by appendSpecificFields2JsonDocument and fillWithJSONObject, so a document
	 * written to JSON reads back under the same keys.
	 */
	private static final String FIELD_CITY = "city";
	private static final String FIELD_DEPARTMENT = "department";

	/**
	 * Created on first use by getDocument; checkPDF417 reads this field directly, so it relies on
	 * getDocument having run first.
	 */
	private COLIDCardV3 document;

	/**
	 * Compares five PDF417 fields with the printed values, all as strings. The personal number,
	 * gender and date of birth go through calculateLevenshtein, and the two surnames through
	 * StringMatching.getStringMatchingRate. Each result is also stored on the record's scores
	 * object when one exists. The returned JSON holds the same five values under the field names;
	 * name and document number are not compared here.
	 */
	private JSONObject calculateCOLIDCardV3DistanceJson(COLIDCardV3PDF417 idDocumentPDF417, COLIDCardV3 idDocument) {
		JSONObject distanceJson = new JSONObject();

		final String personalNumberDistance = calculateLevenshtein(idDocumentPDF417.getPersonalNumber(),
				idDocument.getPersonalNumber());
		String firstSurnameMatchingRate = StringMatching.getStringMatchingRate(idDocumentPDF417.getFirstSurname(),
				idDocument.getFirstSurname(), false);
		String secondSurnameMatchingRate = StringMatching.getStringMatchingRate(idDocumentPDF417.getSecondSurname(),
				idDocument.getSecondSurname(), false);
		final String genderDistance = calculateLevenshtein(idDocumentPDF417.getGender(), idDocument.getGender());
		final String dateOfBirthDistance = calculateLevenshtein(idDocumentPDF417.getDateOfBirth(),
				idDocument.getDateOfBirth());

		// checkPDF417 sets a fresh scores object just before calling, so this branch runs there;
		// the cast requires the scores to be a COLIDCardV3PDF417Scores.
		if (idDocumentPDF417.getScores() != null) {
			COLIDCardV3PDF417Scores scoresBack = (COLIDCardV3PDF417Scores) idDocumentPDF417.getScores();
			scoresBack.setPersonalNumber(personalNumberDistance);
			scoresBack.setFirstSurname(firstSurnameMatchingRate);
			scoresBack.setSecondSurname(secondSurnameMatchingRate);
			scoresBack.setGender(genderDistance);
			scoresBack.setDateOfBirth(dateOfBirthDistance);
		}

		distanceJson.put("personalNumber", personalNumberDistance);
		distanceJson.put("firstSurname", firstSurnameMatchingRate);
		distanceJson.put("secondSurname", secondSurnameMatchingRate);
		distanceJson.put("gender", genderDistance);
		distanceJson.put("dateOfBirth", dateOfBirthDistance);

		return distanceJson;
	}

	/**
	 * Adds seven PDF417 fields to the given JSON, replacing any value writeOnJson already put
	 * under the same key, and returns that same object.
	 */
	private JSONObject writeOnJsonCOLIDCardV3(JSONObject jsonIDDocument, COLIDCardV3PDF417 idDocumentPDF417) {
		jsonIDDocument.put("name", idDocumentPDF417.getName());
		jsonIDDocument.put("documentNumber", idDocumentPDF417.getDocumentNumber());
		jsonIDDocument.put("personalNumber", idDocumentPDF417.getPersonalNumber());
		jsonIDDocument.put("firstSurname", idDocumentPDF417.getFirstSurname());
		jsonIDDocument.put("secondSurname", idDocumentPDF417.getSecondSurname());
		jsonIDDocument.put("gender", idDocumentPDF417.getGender());
		jsonIDDocument.put("dateOfBirth", idDocumentPDF417.getDateOfBirth());

		return jsonIDDocument;
	}

	public ResultCOLIDCardV3() {
		super();
	}

	/**
	 * The superclass constructor handles the common fields; for a back side, city and department
	 * are then copied, taken from the wrapped document when a helper is passed. A helper must wrap
	 * a COLIDCardV3 or the cast throws ClassCastException; any other argument type leaves city and
	 * department unset.
	 */
	public ResultCOLIDCardV3(IDDocument idDocument, NorsaVioDocumentSide side) {
		super(idDocument, side);
		if (side == NorsaVioDocumentSide.BACK && idDocument != null) {
			COLIDCardV3 doc = null;
			if (idDocument instanceof IDDocumentHelper) {
				doc = (COLIDCardV3) ((IDDocumentHelper) idDocument).getDocument();
			} else {
				if (idDocument instanceof COLIDCardV3) {
					doc = (COLIDCardV3) idDocument;
				}
			}
			if (doc != null) {
				getDocument().setCity(doc.getCity());
				getDocument().setDepartment(doc.getDepartment());
			}
		}
	}

	/**
	 * Creates the document on first use, so callers never get null and all fill methods share one
	 * instance.
	 */
	@Override
	public COLIDCardV3 getDocument() {
		if (document == null) {
			document = new COLIDCardV3();
		}
		return document;
	}

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject document) {
		// Writes city and department, possibly null, under the keys that fillWithJSONObject reads
		// back.
		document.put(FIELD_CITY, getDocument().getCity());
		document.put(FIELD_DEPARTMENT, getDocument().getDepartment());
	}

	/**
	 * Adds the PDF417 data and its scores to the document json
	 *
	 * @param jsonIDDocument document json
	 */
	@Override
	protected void checkPDF417(JSONObject jsonIDDocument) {
		// Without a PDF417 record the output JSON gets no pdf417 key at all.
		if (document.getPdf417() != null) {
			JSONObject jsonPDF417IDDocumen = writeOnJson(document.getPdf417());
			// The fresh scores object must be in place before the distance step, whose null check
			// would otherwise skip storing the scores on the record.
			document.getPdf417().setScores(new COLIDCardV3PDF417Scores());
			jsonPDF417IDDocumen = writeOnJsonCOLIDCardV3(jsonPDF417IDDocumen, document.getPdf417());
			final JSONObject distancePDF417Json = calculateCOLIDCardV3DistanceJson(document.getPdf417(),
					document);
			// calculateDistanceJson receives the five card-specific values plus both documents,
			// and its result becomes the scores JSON.
			JSONObject distancePDF417 = calculateDistanceJson(distancePDF417Json, document.getPdf417(),
					document);
			jsonPDF417IDDocumen.put("scores", distancePDF417);
			jsonIDDocument.put("pdf417", jsonPDF417IDDocumen);
		}
	}

	@Override
	public void fillDocumentWithBackSide(IDDocument idCard) {
		super.fillDocumentWithBackSide(idCard);
		// Only a COLIDCardV3 argument is merged here; other types get just the superclass
		// handling.
		if (idCard != null && idCard instanceof COLIDCardV3){
			COLIDCardV3 col = (COLIDCardV3) idCard;
			// Numbers and birth date are taken only when non-empty, and expiry and gender only
			// when non-null, so a blank back value does not erase one already held.
			if (!isEmpty(col.getDocumentNumber())) {
				getDocument().setDocumentNumber(col.getDocumentNumber());
			}
			if (!isEmpty(col.getPersonalNumber())) {
				getDocument().setPersonalNumber(col.getPersonalNumber());
			}
			if (!isEmpty(col.getDateOfBirth())) {
				getDocument().setDateOfBirth(col.getDateOfBirth());
			}
			if (col.getDateOfExpiry() != null) {
				getDocument().setDateOfExpiry(col.getDateOfExpiry());
			}
			if (col.getGender() != null) {
				getDocument().setGender(col.getGender());
			}
			// frontSurnameIsBetter(a, b) is used throughout to mean that b should replace a, so
			// here the back value replaces the held one unless the held one is preferred.
			if (!frontSurnameIsBetter(col.getSurname(), getDocument().getSurname())){
				getDocument().setSurname(col.getSurname());
			}
			if (!frontSurnameIsBetter(col.getFirstSurname(), getDocument().getFirstSurname())){
				getDocument().setFirstSurname(col.getFirstSurname());
			}
			if (!frontSurnameIsBetter(col.getSecondSurname(), getDocument().getSecondSurname())){
				getDocument().setSecondSurname(col.getSecondSurname());
			}if (!frontNameIsBetter(col.getName(), getDocument().getName())){
				getDocument().setName(col.getName());
			}
			// City, department and the PDF417 record are copied unconditionally, so a back side
			// without them clears earlier values.
			getDocument().setCity(col.getCity());
			getDocument().setDepartment(col.getDepartment());
			getDocument().setPdf417(col.getPdf417());
			completeExtraValidations(col);
		}
	}

	/**
	 * Expects a non-null idCard, since its getters are called directly after the superclass step.
	 * The personal number is taken only when none is held yet; name parts are replaced where the
	 * predicates prefer the front value over the held one.
	 */
	@Override
	public void fillDocumentWithFrontSide(IDDocument idCard) {
		super.fillDocumentWithFrontSide(idCard);
		getDocument().setValidationBothSidesMatchFromDocument(idCard);
		if(isEmpty(getDocument().getPersonalNumber()) && !isEmpty(idCard.getPersonalNumber())){
			getDocument().setPersonalNumber(idCard.getPersonalNumber());
		}
		if (frontNameIsBetter(getDocument().getName(), idCard.getName())){
			getDocument().setName(idCard.getName());
		}
		if (frontSurnameIsBetter(getDocument().getSurname(), idCard.getSurname())){
			getDocument().setSurname(idCard.getSurname());
		}
		if (frontSurnameIsBetter(getDocument().getFirstSurname(), idCard.getFirstSurname())){
			getDocument().setFirstSurname(idCard.getFirstSurname());
		}
		if (frontSurnameIsBetter(getDocument().getSecondSurname(), idCard.getSecondSurname())){
			getDocument().setSecondSurname(idCard.getSecondSurname());
		}


	}

	@Override
	public void fillDocumentWithPreviousBackSide(IDDocument idCard) {
		// A null previous back side is ignored; otherwise it is merged exactly like a new back
		// side.
		if(idCard != null){
			fillDocumentWithBackSide(idCard);
		}
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonDocument, IDDocument idCard) {
		// idCard must be a COLIDCardV3 and the JSON values must be strings, or the casts throw
		// ClassCastException. Missing keys give null fields. Without a pdf417 key, the card's
		// existing record is left as it is.
		HashMap<String, Object> jsonFields = fillCommonBackFieldsWithJSONObject(idCard, jsonDocument);
		COLIDCardV3 colCard = (COLIDCardV3) idCard;
		colCard.setCity((String) jsonFields.get(FIELD_CITY));
		colCard.setDepartment((String) jsonFields.get(FIELD_DEPARTMENT));
		if (jsonFields.containsKey("pdf417")) {
			JSONObject pdf417 = (JSONObject) jsonFields.get("pdf417");
			COLIDCardV3PDF417 pdf417Doc = new COLIDCardV3PDF417();
			pdf417Doc.setDocumentNumber((String) pdf417.get("documentNumber"));
			pdf417Doc.setPersonalNumber((String) pdf417.get("personalNumber"));
			pdf417Doc.setName((String) pdf417.get("name"));
			pdf417Doc.setFirstSurname((String) pdf417.get("firstSurname"));
			pdf417Doc.setSecondSurname((String) pdf417.get("secondSurname"));
			pdf417Doc.setGender((String) pdf417.get("gender"));
			pdf417Doc.setDateOfBirth((String) pdf417.get("dateOfBirth"));
			// Restores seven score keys, including documentNumber and name, which
			// calculateCOLIDCardV3DistanceJson itself does not fill.
			if (pdf417.containsKey("scores")) {
				JSONObject scores = (JSONObject) pdf417.get("scores");
				COLIDCardV3PDF417Scores scoresDoc = new COLIDCardV3PDF417Scores();
				scoresDoc.setDocumentNumber((String) scores.get("documentNumber"));
				scoresDoc.setName((String) scores.get("name"));
				scoresDoc.setPersonalNumber((String) scores.get("personalNumber"));
				scoresDoc.setFirstSurname((String) scores.get("firstSurname"));
				scoresDoc.setSecondSurname((String) scores.get("secondSurname"));
				scoresDoc.setGender((String) scores.get("gender"));
				scoresDoc.setDateOfBirth((String) scores.get("dateOfBirth"));
				pdf417Doc.setScores(scoresDoc);
			}
			colCard.setPdf417(pdf417Doc);
		}

	}
}
