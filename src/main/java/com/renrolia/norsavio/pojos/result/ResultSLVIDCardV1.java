/*
 * Builds one merged result for a two-sided card by copying recognised fields from a front or back
 * document into its own SLVIDCardV1, which every other method reads and writes. The constructor
 * takes one side, either directly or unwrapped from an IDDocumentHelper, and records that helper's
 * name and surname distances. fillDocumentWithFrontSide and fillDocumentWithBackSide merge the
 * other side in, and frontNameIsBetter and frontSurnameIsBetter decide which name and surname text
 * to keep. appendSpecificFields2JsonDocument and checkPDF417 write the card and its barcode
 * comparison to JSON, and fillWithJSONObject reads the same keys back into a document.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardPDF417;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardPDF417Scores;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;
import com.renrolia.norsavio.tools.StringMatching;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;

public class ResultSLVIDCardV1 extends ResultSLVIDCard {

	public static final String FIELD_ZIPCODE = "zipCode";

	public static final String FIELD_CITY = "city";

	public static final String FIELD_STATE = "state";

	public static final String FIELD_ADDRESS = "address";

	public static final String FIELD_NIT = "nit";

	public static final String FIELD_KNOWN_BY = "knownBy";

	public static final String FIELD_MARITAL_STATUS = "maritalStatus";

	public static final String FIELD_DATE_OF_ISSUING = "dateOfIssuing";

	public static final String FIELD_CITY_OF_BIRTH = "cityOfBirth";

	public static final String FIELD_STATE_OF_BIRTH = "stateOfBirth";

	public static final String FIELD_PROFESSION = "profession";

	public static final String FIELD_CITY_OF_ISSUANCE = "cityOfIssuance";

	public static final String FIELD_STATE_OF_ISSUANCE = "stateOfIssuance";

	public static final String FIELD_SPOUSE_NAME = "spouseName";

	public static final String FIELD_SPOUSE_SURNAME = "spouseSurname";

	public static final String FIELD_MOTHER_NAME = "motherName";

	public static final String FIELD_FATHER_NAME = "fatherName";

	/**
	 * Name distance from the helper that wrapped a back-side document; it stays at 100 when the
	 * back side arrived without a helper or this instance was built from the front.
	 */
	private int backNameDistance = 100;

	private int backSurnameDistance = 100;

	/**
	 * Name distance from the helper that wrapped a front-side document; it keeps the default 100
	 * in the same cases as the back value.
	 */
	private int frontNameDistance = 100;

	/**
	 * Surname distance from a front-side helper. fillDocumentWithFrontSide adopts any non-null
	 * front surname when this is less than or equal to backSurnameDistance, so with both still at
	 * the default 100 that check passes.
	 */
	private int frontSurnamedistance = 100;

	/**
	 * The merged card that all fill, validation and JSON methods work on; getDocument returns it
	 * and setDocument replaces it.
	 */
	protected SLVIDCardV1 document = new SLVIDCardV1();

	/**
	 * Leaves a fresh empty card and all four distances at 100.
	 */
	public ResultSLVIDCardV1() {
	}

	/**
	 * Compares each barcode field with the card field of the same meaning. The surname gets a
	 * matching rate from StringMatching, while the other seven fields get the inherited
	 * calculateLevenshtein string. The same eight strings are stored on the barcode's scores
	 * object, when it has one, and returned under the keys that writeOnJsonSLVIDCardV1 uses.
	 */
	private JSONObject calculateSLVIDCardV1DistanceJson(SLVIDCardPDF417 idDocumentPDF417,
			SLVIDCardV1 idDocument) {
		JSONObject res = new JSONObject();
		String surnameScore = StringMatching.getStringMatchingRate(idDocumentPDF417.getSurname(),
				idDocument.getSurname(), false);
		String dateOfBirthDistance = calculateLevenshtein(idDocumentPDF417.getDateOfBirth(),
				idDocument.getDateOfBirth());
		String dateOfExpitryDistance = calculateLevenshtein(idDocumentPDF417.getDateOfExpiry(),
				idDocument.getDateOfExpiry());
		String genderDistance = calculateLevenshtein(idDocumentPDF417.getGender(), idDocument.getGender());
		String stateDistance = calculateLevenshtein(idDocumentPDF417.getState(), idDocument.getState());
		String nitDistance = calculateLevenshtein(idDocumentPDF417.getNit(), idDocument.getNIT());
		String cityDistance = calculateLevenshtein(idDocumentPDF417.getCity(), idDocument.getCity());
		String zipCodeDistance = calculateLevenshtein(idDocumentPDF417.getZipCode(), idDocument.getZipCode());

		// checkPDF417 assigns a new SLVIDCardPDF417Scores just before calling this, so on that
		// path the check passes and the cast holds; with no scores object only the returned JSON
		// carries the results.
		if (idDocumentPDF417.getScores() != null) {
			SLVIDCardPDF417Scores scores = (SLVIDCardPDF417Scores) idDocumentPDF417.getScores();
			scores.setSurname(surnameScore);
			scores.setDateOfBirth(dateOfBirthDistance);
			scores.setDateOfExpiry(dateOfExpitryDistance);
			scores.setGender(genderDistance);
			scores.setState(stateDistance);
			scores.setNit(nitDistance);
			scores.setCity(cityDistance);
			scores.setZipCode(zipCodeDistance);
		}

		res.put("surname", surnameScore);
		res.put("dateOfBirth", dateOfBirthDistance);
		res.put("dateOfExpiry", dateOfExpitryDistance);
		res.put("gender", genderDistance);
		res.put(FIELD_STATE, stateDistance);
		res.put(FIELD_NIT, nitDistance);
		res.put(FIELD_CITY, cityDistance);
		res.put(FIELD_ZIPCODE, zipCodeDistance);
		return res;
	}

	/**
	 * Counts the words shorter than four characters. For ANA, DE, LA and MARIA it returns 3. Empty
	 * strings left by double spaces in the split input have length 0, so they count as short too.
	 */
	private int shortWords(String[] arr) {
		int res = 0;
		for (String str : arr) {
			if (str.length() < 4) {
				res += 1;
			}
		}
		return res;
	}

	/**
	 * Adds the card-specific barcode fields to the given object and returns that same object. A
	 * key already present, such as one written by writeOnJson, is replaced.
	 */
	private JSONObject writeOnJsonSLVIDCardV1(JSONObject jsonDocument, SLVIDCardPDF417 idDocument) {
		jsonDocument.put("surname", idDocument.getSurname());
		jsonDocument.put("dateOfBirth", idDocument.getDateOfBirth());
		jsonDocument.put("dateOfExpiry", idDocument.getDateOfExpiry());
		jsonDocument.put("gender", idDocument.getGender());
		jsonDocument.put(FIELD_STATE, idDocument.getState());
		jsonDocument.put(FIELD_NIT, idDocument.getNit());
		jsonDocument.put(FIELD_CITY, idDocument.getCity());
		jsonDocument.put(FIELD_ZIPCODE, idDocument.getZipCode());
		return jsonDocument;
	}

	/**
	 * Writes the card-specific fields and the both-sides validation results into the caller's JSON
	 * under the FIELD_ constants and fixed keys that fillWithJSONObject reads back.
	 */
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
		jsonDocument.put(FIELD_ADDRESS, this.getDocument().getAddress());
		jsonDocument.put(FIELD_CITY, this.getDocument().getCity());
		jsonDocument.put(FIELD_STATE, this.getDocument().getState());
		jsonDocument.put(FIELD_NIT, this.getDocument().getNIT());
		jsonDocument.put(FIELD_ZIPCODE, this.getDocument().getZipCode());
		jsonDocument.put(FIELD_KNOWN_BY, this.getDocument().getKnownBy());
		jsonDocument.put(FIELD_MARITAL_STATUS, this.getDocument().getMaritalStatus());
		jsonDocument.put(FIELD_DATE_OF_ISSUING, this.getDocument().getDateOfIssuing());
		jsonDocument.put(FIELD_CITY_OF_BIRTH, this.getDocument().getCityOfBirth());
		jsonDocument.put(FIELD_STATE_OF_BIRTH, this.getDocument().getStateOfBirth());
		jsonDocument.put(FIELD_PROFESSION, this.getDocument().getProfession());
		jsonDocument.put(FIELD_CITY_OF_ISSUANCE, this.getDocument().getCityOfIssuance());
		jsonDocument.put(FIELD_STATE_OF_ISSUANCE, this.getDocument().getStateOfIssuance());
		jsonDocument.put(FIELD_SPOUSE_NAME, this.getDocument().getSpouseName());
		jsonDocument.put(FIELD_SPOUSE_SURNAME, this.getDocument().getSpouseSurname());
		jsonDocument.put(FIELD_MOTHER_NAME, this.getDocument().getMotherName());
		jsonDocument.put(FIELD_FATHER_NAME, this.getDocument().getFatherName());

		// Each missing validation state becomes NOT_CHECKED and each missing name or surname score
		// becomes "0" on the document itself, before serialising. The toString calls below need
		// non-null states, and a later serialisation sees these defaults rather than null.
		if (this.getDocument().getValidationPersonalNumberBothSidesMatch() == null) {
			this.getDocument().setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		}
		if (this.getDocument().getValidationDateOfBirthBothSidesMatch() == null) {
			this.getDocument().setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		}
		if (this.getDocument().getValidationDateOfExpiryBothSidesMatch() == null) {
			this.getDocument().setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		}
		if (this.getDocument().getValidationNameBothSidesMatch() == null) {
			this.getDocument().setValidationNameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		}
		if (this.getDocument().getValidationSurnameBothSidesMatch() == null) {
			this.getDocument().setValidationSurnameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
		}
		if (this.getDocument().getValidationNameBothSidesMatchScore() == null) {
			this.getDocument().setValidationNameBothSidesMatchScore("0");
		}
		if (this.getDocument().getValidationSurnameBothSidesMatchScore() == null) {
			this.getDocument().setValidationSurnameBothSidesMatchScore("0");
		}
		if (this.getDocument().getValidationNIT() == null) {
			this.getDocument().setValidationNIT(NorsaVioValidationState.NOT_CHECKED);
		}

		jsonDocument.put("validationPersonalNumberBothSidesMatch",
				this.getDocument().getValidationPersonalNumberBothSidesMatch().toString());
		jsonDocument.put("validationDateOfBirthBothSidesMatch",
				this.getDocument().getValidationDateOfBirthBothSidesMatch().toString());
		jsonDocument.put("validationDateOfExpiryBothSidesMatch",
				this.getDocument().getValidationDateOfExpiryBothSidesMatch().toString());
		jsonDocument.put("validationNameBothSidesMatch",
				this.getDocument().getValidationNameBothSidesMatch().toString());
		jsonDocument.put("validationSurnameBothSidesMatch",
				this.getDocument().getValidationSurnameBothSidesMatch().toString());
		jsonDocument.put("validationNameBothSidesMatchScore",
				this.getDocument().getValidationNameBothSidesMatchScore());
		jsonDocument.put("validationSurnameBothSidesMatchScore",
				this.getDocument().getValidationSurnameBothSidesMatchScore());
		// The combined score gets no default, so it is put as it is and can be null.
		jsonDocument.put("validationBothSidesMatchScore",
				this.getDocument().getValidationBothSidesMatchScore());

		jsonDocument.put("validationNIT", this.getDocument().getValidationNIT().toString());

	}

	/**
	 * Runs only when the card holds barcode data. The order matters: writeOnJson builds the base
	 * barcode object, and a fresh scores object then replaces any earlier one so that
	 * calculateSLVIDCardV1DistanceJson can fill it. Next the card-specific barcode fields are
	 * added, and the distance object is passed with both documents to calculateDistanceJson, whose
	 * result is stored under scores.
	 */
	@Override
	protected void checkPDF417(JSONObject jsonDocument) {
		if (this.document.getPdf417() != null) {
			JSONObject idDocumentPDF417Json = this.writeOnJson(this.document.getPdf417());
			this.document.getPdf417().setScores(new SLVIDCardPDF417Scores());
			JSONObject jsonObject = this.writeOnJsonSLVIDCardV1(idDocumentPDF417Json,
					this.document.getPdf417());
			jsonObject.put("scores", this.calculateDistanceJson(
					this.calculateSLVIDCardV1DistanceJson(this.document.getPdf417(), this.document),
					this.document.getPdf417(), this.document));
			jsonDocument.put("pdf417", jsonObject);
		}
	}

	/**
	 * Compares the merged card with another document side. The personal number and both dates are
	 * set through the document's own setters. Name and surname scores come from
	 * NorsaVioValidationUtils and are stored even when null, but a state is derived, with 100
	 * passed, only from a non-null score. A null score therefore leaves the state null until
	 * appendSpecificFields2JsonDocument turns it into NOT_CHECKED with score "0".
	 */
	@Override
	public void fillBothSidesValidations(IDDocument idDocument) {
		this.getDocument().setValidationPersonalNumberBothSides(idDocument);
		this.getDocument().setValidationDateOfBirthBothSides(idDocument);
		this.getDocument().setValidationDateOfExpiryBothSides(idDocument);
		String tmpScore = NorsaVioValidationUtils.getValidationNameBothSidesMatchScore(this.getDocument(), idDocument);
		this.getDocument().setValidationNameBothSidesMatchScore(tmpScore);
		if (tmpScore != null) {
			this.getDocument().setValidationNameBothSides(this.getDocument().getValidationNameBothSidesMatchScore(),
					100);
		}
		tmpScore = NorsaVioValidationUtils.getValidationSurnameBothSidesMatchScore(this.getDocument(), idDocument);
		this.getDocument().setValidationSurnameBothSidesMatchScore(tmpScore);

		if (tmpScore != null) {
			this.getDocument().setValidationSurnameBothSides(this.getDocument().getValidationSurnameBothSidesMatchScore(),
					100);
		}
		this.getDocument().setValidationBothSidesMatchFromDocument(idDocument);
		this.getDocument().setValidationBothSidesMatchFromDocumentScore(idDocument);
	}

	/**
	 * The inherited merge runs first. After it, a back side that is an SLVIDCardV1 overwrites the
	 * address, barcode, NIT and family fields outright, nulls included, unlike the front merge,
	 * which only fills empty fields.
	 */
	@Override
	public void fillDocumentWithBackSide(IDDocument backDocument) {
		super.fillDocumentWithBackSide(backDocument);

		if (backDocument instanceof SLVIDCardV1) {
			SLVIDCardV1 backDoc = (SLVIDCardV1) backDocument;
			this.document.setCity(backDoc.getCity());
			this.document.setState(backDoc.getState());
			this.document.setAddress(backDoc.getAddress());
			this.document.setNIT(backDoc.getNIT());
			this.document.setZipCode(backDoc.getZipCode());
			this.document.setPdf417(backDoc.getPdf417());
			this.document.setValidationNIT(backDoc.getValidationNIT());
			this.document.setMaritalStatus(backDoc.getMaritalStatus());
			this.document.setProfession(backDoc.getProfession());
			this.document.setSpouseName(backDoc.getSpouseName());
			this.document.setSpouseSurname(backDoc.getSpouseSurname());
			this.document.setMotherName(backDoc.getMotherName());
			this.document.setFatherName(backDoc.getFatherName());
		}

	}

	/**
	 * The inherited merge runs first, and each step below only adds to or refines what it left.
	 */
	@Override
	public void fillDocumentWithFrontSide(IDDocument frontDocument) {
		super.fillDocumentWithFrontSide(frontDocument);
		// A front personal number is adopted only when none is set yet and the front's validation
		// is VALID; the document number is copied with it even if null. A front side that has a
		// number must also carry a non-null validation state, since equals is called on it.
		if (this.getDocument().getPersonalNumber() == null && frontDocument.getPersonalNumber() != null
				&& frontDocument.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
			this.getDocument().setPersonalNumber(frontDocument.getPersonalNumber());
			this.getDocument().setDocumentNumber(frontDocument.getDocumentNumber());
		}
		if (this.getDocument().getDateOfBirth() == null && frontDocument.getDateOfBirth() != null) {
			this.getDocument().setDateOfBirth(frontDocument.getDateOfBirth());
		}
		if (this.getDocument().getDateOfExpiry() == null && frontDocument.getDateOfExpiry() != null) {
			this.getDocument().setDateOfExpiry(frontDocument.getDateOfExpiry());
		}
		// A front name judged better replaces the current one. Otherwise the inherited composer
		// builds a name from both sides, the MRZ and its validation, and only a non-empty result
		// is kept, so an empty composition leaves the current name.
		if (this.frontNameIsBetter(this.getDocument().getName(), frontDocument.getName(),
				this.getDocument().getMrz())) {
			this.getDocument().setName(frontDocument.getName());
		} else {
			String nameWithFront = this.composeFinalNameWithFrontAndBack(this.getDocument().getName(),
					frontDocument.getName(), this.getDocument().getMrz(), this.getDocument().getValidationMRZ());
			if (!StringUtils.isEmpty(nameWithFront)) {
				this.getDocument().setName(nameWithFront);
			}
		}

		// The front surname wins when frontSurnameIsBetter says so, or when it is non-null and the
		// front surname distance is not above the back one. For example, 3 against 5 takes the
		// front surname, and 6 against 5 leaves the decision to the first test.
		if (this.frontSurnameIsBetter(this.getDocument().getSurname(), frontDocument.getSurname())
				|| (frontDocument.getSurname() != null && this.frontSurnamedistance <= this.backSurnameDistance)) {
			this.getDocument().setSurname(frontDocument.getSurname());
		}
		// Front-only fields are taken from an SLVIDCardV1 front only where the card has no value
		// yet, so values already set are kept.
		if (frontDocument instanceof SLVIDCardV1) {
			SLVIDCardV1 frontDoc = (SLVIDCardV1) frontDocument;
			if (this.getDocument().getKnownBy() == null && frontDoc.getKnownBy() != null) {
				this.getDocument().setKnownBy(frontDoc.getKnownBy());
			}
			if (this.getDocument().getDateOfIssuing() == null && frontDoc.getDateOfIssuing() != null) {
				this.getDocument().setDateOfIssuing(frontDoc.getDateOfIssuing());
			}
			if (this.getDocument().getCityOfBirth() == null && frontDoc.getCityOfBirth() != null) {
				this.getDocument().setCityOfBirth(frontDoc.getCityOfBirth());
			}
			if (this.getDocument().getStateOfBirth() == null && frontDoc.getStateOfBirth() != null) {
				this.getDocument().setStateOfBirth(frontDoc.getStateOfBirth());
			}
			if (this.getDocument().getStateOfIssuance() == null && frontDoc.getStateOfIssuance() != null) {
				this.getDocument().setStateOfIssuance(frontDoc.getStateOfIssuance());
			}
			if (this.getDocument().getCityOfIssuance() == null && frontDoc.getCityOfIssuance() != null) {
				this.getDocument().setCityOfIssuance(frontDoc.getCityOfIssuance());
			}
			if (this.getDocument().getFirstSurname() == null && frontDoc.getFirstSurname() != null) {
				this.getDocument().setFirstSurname(frontDoc.getFirstSurname());
			}
			if (this.getDocument().getSecondSurname() == null && frontDoc.getSecondSurname() != null) {
				this.getDocument().setSecondSurname(frontDoc.getSecondSurname());
			}
		}
	}

	/**
	 * Reverses appendSpecificFields2JsonDocument. The inherited reader fills the common fields and
	 * returns the parsed map, and the specific fields, states and scores are read from it by the
	 * same keys. idDocument must be an SLVIDCardV1 or the cast throws. A missing key gives a null
	 * field.
	 */
	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idDocument) {
		HashMap resultSlvidcardV1JSON = this.fillCommonBackFieldsWithJSONObject(idDocument, jsonObject);

		SLVIDCardV1 idSlvidcardV1 = (SLVIDCardV1) idDocument;
		idSlvidcardV1.setAddress((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_ADDRESS));
		idSlvidcardV1.setCity((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_CITY));
		idSlvidcardV1.setState((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_STATE));
		idSlvidcardV1.setNIT((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_NIT));
		idSlvidcardV1.setZipCode((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_ZIPCODE));
		idSlvidcardV1.setKnownBy((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_KNOWN_BY));
		idSlvidcardV1.setMaritalStatus((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_MARITAL_STATUS));
		idSlvidcardV1.setDateOfIssuing((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_DATE_OF_ISSUING));
		idSlvidcardV1.setCityOfBirth((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_CITY_OF_BIRTH));
		idSlvidcardV1.setStateOfBirth((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_STATE_OF_BIRTH));
		idSlvidcardV1.setProfession((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_PROFESSION));
		idSlvidcardV1.setCityOfIssuance((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_CITY_OF_ISSUANCE));
		idSlvidcardV1
				.setStateOfIssuance((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_STATE_OF_ISSUANCE));
		idSlvidcardV1.setSpouseName((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_SPOUSE_NAME));
		idSlvidcardV1.setSpouseSurname((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_SPOUSE_SURNAME));
		idSlvidcardV1.setMotherName((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_MOTHER_NAME));
		idSlvidcardV1.setFatherName((String) resultSlvidcardV1JSON.get(ResultSLVIDCardV1.FIELD_FATHER_NAME));

		idSlvidcardV1.setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState
				.getNorsaVioValidationState((String) resultSlvidcardV1JSON.get("validationPersonalNumberBothSidesMatch")));
		idSlvidcardV1.setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState
				.getNorsaVioValidationState((String) resultSlvidcardV1JSON.get("validationDateOfBirthBothSidesMatch")));
		idSlvidcardV1.setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState
				.getNorsaVioValidationState((String) resultSlvidcardV1JSON.get("validationDateOfExpiryBothSidesMatch")));
		idSlvidcardV1.setValidationNameBothSidesMatch(NorsaVioValidationState
				.getNorsaVioValidationState((String) resultSlvidcardV1JSON.get("validationNameBothSidesMatch")));
		idSlvidcardV1.setValidationSurnameBothSidesMatch(NorsaVioValidationState
				.getNorsaVioValidationState((String) resultSlvidcardV1JSON.get("validationSurnameBothSidesMatch")));
		idSlvidcardV1.setValidationNameBothSidesMatchScore(
				(String) resultSlvidcardV1JSON.get("validationNameBothSidesMatchScore"));
		idSlvidcardV1.setValidationSurnameBothSidesMatchScore(
				(String) resultSlvidcardV1JSON.get("validationSurnameBothSidesMatchScore"));
		idSlvidcardV1.setValidationBothSidesMatchScore(
				(String) resultSlvidcardV1JSON.get("validationBothSidesMatchScore"));

		idSlvidcardV1.setValidationNIT(NorsaVioValidationState
				.getNorsaVioValidationState((String) resultSlvidcardV1JSON.get("validationNIT")));

		// The barcode is rebuilt field by field, and its nested scores only when the JSON has a
		// scores entry, matching the shape checkPDF417 writes.
		if (resultSlvidcardV1JSON.containsKey("pdf417")) {
			JSONObject pdf417JSON = (JSONObject) resultSlvidcardV1JSON.get("pdf417");
			SLVIDCardPDF417 idPdf417 = new SLVIDCardPDF417();

			idPdf417.setDocumentNumber((String) pdf417JSON.get("documentNumber"));
			idPdf417.setName((String) pdf417JSON.get("name"));
			idPdf417.setSurname((String) pdf417JSON.get("surname"));
			idPdf417.setGender((String) pdf417JSON.get("gender"));
			idPdf417.setDateOfBirth((String) pdf417JSON.get("dateOfBirth"));
			idPdf417.setDateOfExpiry((String) pdf417JSON.get("dateOfExpiry"));
			idPdf417.setCity((String) pdf417JSON.get(FIELD_CITY));
			idPdf417.setState((String) pdf417JSON.get(FIELD_STATE));
			idPdf417.setZipCode((String) pdf417JSON.get(FIELD_ZIPCODE));
			idPdf417.setNit((String) pdf417JSON.get(FIELD_NIT));

			if (pdf417JSON.containsKey("scores")) {
				JSONObject jsonScores = (JSONObject) pdf417JSON.get("scores");
				SLVIDCardPDF417Scores idPdf417Scores = new SLVIDCardPDF417Scores();
				idPdf417Scores.setName((String) jsonScores.get("name"));
				idPdf417Scores.setDocumentNumber((String) jsonScores.get("documentNumber"));
				idPdf417Scores.setSurname((String) jsonScores.get("surname"));
				idPdf417Scores.setDateOfBirth((String) jsonScores.get("dateOfBirth"));
				idPdf417Scores.setDateOfExpiry((String) jsonScores.get("dateOfExpiry"));
				idPdf417Scores.setGender((String) jsonScores.get("gender"));
				idPdf417Scores.setState((String) jsonScores.get(FIELD_STATE));
				idPdf417Scores.setNit((String) jsonScores.get(FIELD_NIT));
				idPdf417Scores.setCity((String) jsonScores.get(FIELD_CITY));
				idPdf417Scores.setZipCode((String) jsonScores.get(FIELD_ZIPCODE));
				idPdf417.setScores(idPdf417Scores);
			}
			idSlvidcardV1.setPdf417(idPdf417);
		}
	}

	/**
	 * A true result from the base check stands. Otherwise, when both names exist, they are split
	 * on single spaces and compared word by word. With equal word counts every front word must
	 * equal its back word ignoring case, or be longer with a Levenshtein distance below 2. For
	 * example, back JOSE MARI and front JOSE MARIA pass, because MARIA adds one letter.
	 */
	@Override
	protected boolean frontNameIsBetter(String backName, String frontName, String MRZ) {
		boolean res = super.frontNameIsBetter(backName, frontName, MRZ);

		// If the base check does not prefer the front name, compare both names word by word
		if (!res && frontName != null && backName != null) {
			String backNames[] = backName.split(" ");
			String frontNames[] = frontName.split(" ");
			// Check that both arrays have the same number of words
			if (backNames.length == frontNames.length) {
				// Check Levensthein distance
				boolean goodFrontNames[] = new boolean[backNames.length];
				for (int i = 0; i < frontNames.length; i++) {
					// Same word
					if (frontNames[i].equalsIgnoreCase(backNames[i])) {
						goodFrontNames[i] = true;
					}
					// if front word has more letters than back word
					// and lenvestein < 2 => Then front word is correct
					else if ((frontNames[i].length() > backNames[i].length())
							&& (StringUtils.getLevenshteinDistance(frontNames[i], backNames[i]) < 2)) {
						goodFrontNames[i] = true;
					}
				}
				// Names made only of spaces split into empty arrays of equal length, and this
				// length check keeps the result false for them.
				res = goodFrontNames.length > 0;
				for (int i = 0; i < goodFrontNames.length; i++) {
					// If not everybody is correct => not-truncated value is
					// better
					if (!goodFrontNames[i]) {
						res = false;
						break;
					}
				}
				// When the strict test fails and the name is flagged as truncated, a looser rule
				// is tried: each front word only has to be at least as long as its back word. For
				// example, back JOSE MARIA and front JOSE MARIO pass here, because 5 is not less
				// than 5.
				if (!res && this.nameIsTruncated()) {
					for (int i = 0; i < frontNames.length; i++) {
						// Front word is at least as long as back word
						goodFrontNames[i] = (frontNames[i].length() >= backNames[i].length());
					}
					res = goodFrontNames.length > 0;
					for (int i = 0; i < goodFrontNames.length; i++) {
						// If not everybody is correct => not-truncated value is
						// better
						if (!goodFrontNames[i]) {
							res = false;
							break;
						}
					}
				}
			}
			// Check if front value has more short words than back value
			else {
				// With back ANA DE LA and front ANA MARIA the counts are 3 and 1, and the front
				// has fewer words, so the result stays false.
				int shortBack = shortWords(backNames);
				int shortFront = shortWords(frontNames);
				// With differing word counts, the front name is preferred if it has more words. It
				// is also preferred if both sides contain short words and the front has more of
				// them. For example, back "ANA MARIA" against front "ANA DE LA MARIA" is
				// accepted.
				if ((shortBack != 0 && shortFront != 0 && shortFront > shortBack)
						|| frontNames.length > backNames.length) {
					res = true;
				}
			}
		}

		return res;
	}

	/**
	 * Unlike the name check, this can only narrow a positive base result. When both surnames exist
	 * with the same word count, every front word must equal its back word ignoring case, or be
	 * longer with a Levenshtein distance below 2. Any failure turns the result false. When the
	 * word counts differ, the base result stands.
	 */
	@Override
	protected boolean frontSurnameIsBetter(String backSurname, String frontSurname) {
		boolean res = super.frontSurnameIsBetter(backSurname, frontSurname);

		if (res && backSurname != null && frontSurname != null) {
			String backSurnames[] = backSurname.split(" ");
			String frontSurnames[] = frontSurname.split(" ");
			// Check that both arrays have the same number of words
			if (backSurnames.length == frontSurnames.length) {
				// Check Levensthein distance
				boolean goodFrontSurnames[] = new boolean[backSurnames.length];
				for (int i = 0; i < frontSurnames.length; i++) {
					// Same word
					if (frontSurnames[i].equalsIgnoreCase(backSurnames[i])) {
						goodFrontSurnames[i] = true;
					}
					// if front word has more letters than back word
					// and lenvestein < 2 => Then front word is correct
					else if ((frontSurnames[i].length() > backSurnames[i].length())
							&& (StringUtils.getLevenshteinDistance(frontSurnames[i], backSurnames[i]) < 2)) {
						goodFrontSurnames[i] = true;
					}
				}
				// Unlike frontNameIsBetter there is no length check here, so two surnames made
				// only of spaces split into empty arrays and keep true.
				res = true;
				for (int i = 0; i < goodFrontSurnames.length; i++) {
					// If not everybody is correct => not-truncated value is
					// better
					if (!goodFrontSurnames[i]) {
						res = false;
						break;
					}
				}

			}
			// Front value has more words than back value
			else {
				if (backSurnames.length < frontSurnames.length) {
					res = true;
				}
			}
		}

		return res;
	}

	/**
	 * @param document
	 *            the document to set
	 */
	public void setDocument(SLVIDCardV1 document) {
		this.document = document;
	}

	/**
	 * @return the document
	 */
	@Override
	public SLVIDCardV1 getDocument() {
		return this.document;
	}

	/**
	 * Starts a result from one side. A helper is unwrapped, and its document must be an
	 * SLVIDCardV1 or the cast throws. Any other document type leaves the specific card null, so
	 * only the common fields are copied. A null document or a side other than front or back leaves
	 * the card empty and the distances at 100.
	 */
	public ResultSLVIDCardV1(IDDocument idDocument, NorsaVioDocumentSide side) {

		if (idDocument != null) {
			IDDocumentHelper docHelper = null;
			SLVIDCardV1 idSlvidcardV1 = null;

			if (idDocument instanceof SLVIDCardV1) {
				idSlvidcardV1 = (SLVIDCardV1) idDocument;
			} else if (idDocument instanceof IDDocumentHelper) {
				docHelper = (IDDocumentHelper) idDocument;
				idSlvidcardV1 = (SLVIDCardV1) docHelper.getDocument();
			}

			// The back side supplies the address, barcode, NIT and family fields, and with a
			// helper, the back name and surname distances.
			if (side == NorsaVioDocumentSide.BACK) {
				this.fillCommonBackFields(idDocument);
				if (idSlvidcardV1 != null) {
					this.getDocument().setAddress(idSlvidcardV1.getAddress());
					this.getDocument().setCity(idSlvidcardV1.getCity());
					this.getDocument().setZipCode(idSlvidcardV1.getZipCode());
					this.getDocument().setState(idSlvidcardV1.getState());
					this.getDocument().setNIT(idSlvidcardV1.getNIT());
					this.getDocument().setPdf417(idSlvidcardV1.getPdf417());
					this.getDocument().setValidationNIT(idSlvidcardV1.getValidationNIT());
					this.getDocument().setProfession(idSlvidcardV1.getProfession());
					this.getDocument().setMaritalStatus(idSlvidcardV1.getMaritalStatus());
					this.getDocument().setSpouseName(idSlvidcardV1.getSpouseName());
					this.getDocument().setSpouseSurname(idSlvidcardV1.getSpouseSurname());
					this.getDocument().setMotherName(idSlvidcardV1.getMotherName());
					this.getDocument().setFatherName(idSlvidcardV1.getFatherName());

				}
				if (docHelper != null) {
					this.backNameDistance = docHelper.getDistances().getNameDistance();
					this.backSurnameDistance = docHelper.getDistances().getSurnameDistance();
				}
			} else if (side == NorsaVioDocumentSide.FRONT) {
				this.fillCommonFrontFields(idDocument);
				this.getDocument().setValidationDocumentNumber(idDocument.getValidationDocumentNumber());
				this.getDocument().setValidationPersonalNumber(idDocument.getValidationPersonalNumber());
				if (docHelper != null) {
					this.frontNameDistance = docHelper.getDistances().getNameDistance();
					this.frontSurnamedistance = docHelper.getDistances().getSurnameDistance();
				}
				if (idSlvidcardV1 != null) {

					this.getDocument().setKnownBy(idSlvidcardV1.getKnownBy());
					this.getDocument().setDateOfIssuing(idSlvidcardV1.getDateOfIssuing());
					this.getDocument().setCityOfBirth(idSlvidcardV1.getCityOfBirth());
					this.getDocument().setStateOfBirth(idSlvidcardV1.getStateOfBirth());
					this.getDocument().setStateOfIssuance(idSlvidcardV1.getStateOfIssuance());
					this.getDocument().setCityOfIssuance(idSlvidcardV1.getCityOfIssuance());

				}
			}
		}
	}

}
