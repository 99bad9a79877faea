/*
 * Merges recognition results for the front and back of an identity document into the one document
 * that the subclass returns from getDocument(), and moves that document to and from JSON. The side
 * fill methods copy values from a newly read IDDocument only when they are set, and pick between
 * front and back names and surnames with the frontNameIsBetter and frontSurnameIsBetter rules. MRZ
 * and VIZ snapshots are rebuilt from each side. Writing puts the common keys first and the
 * subclass keys after them. The readers create a blank document from NorsaVioDocumentFactory and
 * pass it to the subclass's fillWithJSONObject. The nameTruncated flag, set by callers, switches
 * the name comparisons to their truncated-name rules.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.MRZData;
import com.renrolia.norsavio.document.VIZData;
import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;
import com.renrolia.norsavio.document.pdf417.Scores;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.renrolia.norsavio.service.BlackListService;
import com.renrolia.norsavio.tools.ImageConversion;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;
import com.renrolia.norsavio.tools.StringMatching;
import com.renrolia.norsavio.tools.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Clase general donde se implementan atributos y m√©tooos comunes a los result delos documentos de identidad.
 */
public abstract class ResultIDCard extends Result {

	/**
	 * Keys of the serialized document. createJsonDocument writes string literals that have the
	 * same text as these constants, so a renamed key has to be changed in both places to keep
	 * files readable by fillCommonBackFieldsWithJSONObject.
	 */
	protected static final String FIELD_VALIDATION_CURP = "validationCurp";
	protected static final String FIELD_IMAGE_PHOTO = "imagePhoto";
	protected static final String FIELD_IMAGE_SIGNATURE = "imageSignature";
	protected static final String FIELD_IMAGE_FRONT = "imageFront";
	protected static final String FIELD_IMAGE_BACK = "imageBack";
	protected static final String FIELD_IMAGE_MRZ = "imageMRZ";
	public static final String FIELD_PERSONAL_NUMBER = "personalNumber";
	public static final String FIELD_DOCUMENT_NUMBER = "documentNumber";
	public static final String FIELD_SURNAME = "surname";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_GENDER = "gender";
	public static final String FIELD_DATE_OF_BIRTH = "dateOfBirth";
	public static final String FIELD_PLACE_OF_BIRTH = "placeOfBirth";
	public static final String FIELD_DATE_OF_EXPIRY = "dateOfExpiry";
	public static final String FIELD_REGION = "region";
	public static final String FIELD_MRZ = "mrz";
	public static final String FIELD_CITY_OF_BIRTH = "cityOfBirth";
	public static final String FIELD_REGION_OF_BIRTH = "regionOfBirth";
	public static final String FIELD_STATE_OF_BIRTH = "stateOfBirth";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_SECOND_SURNAME = "secondSurname";
	public static final String FIELD_FIRST_SURNAME = "firstSurname";
	public static final String FIELD_DOCUMENT_TYPE = "documentType";
	public static final String FIELD_CITY = "city";
	public static final String FIELD_STATE = "state";
	public static final String FIELD_ZIP_CODE = "zipCode";
	public static final String FIELD_NATIONALITY = "nationality";
	public static final String FIELD_ISSUING_SATE = "issuingState";
	public static final String FIELD_DATE_OF_ISSUING = "dateOfIssuing";
	public static final String FIELD_OPERATION_MODE = "operationMode";
	public static final String FIELD_VIZ_DATA = "vizData";
	public static final String FIELD_MRZ_DATA = "mrzData";
	public static final String FIELD_MOTHER_NAME = "motherName";
	public static final String FIELD_FATHER_NAME = "fatherName";
	public static final String FIELD_NIT = "nit";
	public static final String FIELD_VALIDATIONS = "validations";
	public static final String FIELD_SCORES = "scores";
	public static final String FIELD_VALIDATION_BOTH_SIDES_MATCH = "validationBothSidesMatch";
	public static final String FIELD_VALIDATION_BOTH_SIDES_MATCH_SCORE = "validationBothSidesMatchScore";

	/**
	 * Keys for a nested vehicle object and its properties. The object key alone starts with a
	 * capital letter.
	 */
	public static final String FIELD_VEHICLE_OBJECT = "Vehicle";
	public static final String FIELD_VEHICLE_LICENSE = "license";
	public static final String FIELD_VEHICLE_CHASSIS_NUMBER = "chassisNumber";
	public static final String FIELD_VEHICLE_TYPE = "type";
	public static final String FIELD_VEHICLE_CLASS = "class";
	public static final String FIELD_VEHICLE_YEAR = "year";
	public static final String FIELD_VEHICLE_BRAND = "brand";
	public static final String FIELD_VEHICLE_MODEL = "model";
	public static final String FIELD_VEHICLE_COLOUR = "colour";
	public static final String FIELD_VEHICLE_CAPACITY = "capacity";
	public static final String FIELD_VEHICLE_ENGINE_NUMBER = "engineNumber";
	public static final String FIELD_VEHICLE_DOMAIN = "domain";
	public static final String FIELD_VEHICLE_VIN = "vin";
	public static final String FIELD_VEHICLE_QUALITY = "quality";

	/**
	 * Keys for the validation states and scores. createJsonDocument writes each state as its
	 * toString() text, and fillCommonBackFieldsWithJSONObject turns that text back into a state.
	 */
	public static final String FIELD_VALIDATION_PERSONAL_NUMBER = "validationPersonalNumber";
	public static final String FIELD_VALIDATION_PERSONAL_NUMBER_BOTH_SIDES_MATCH = "validationPersonalNumberBothSidesMatch";
	public static final String FIELD_VALIDATION_MRZ = "validationMRZ";
	public static final String FIELD_VALIDATION_GENDER = "validationGender";
	public static final String FIELD_VALIDATION_GENDER_BOTH_SIDES_MATCH = "validationGenderBothSidesMatch";
	public static final String FIELD_VALIDATION_DATE_BIRTH_BOTH_SIDES_MATCH = "validationDateOfBirthBothSidesMatch";
	public static final String FIELD_VALIDATION_DATE_EXPIRY_BOTH_SIDES_MATCH = "validationDateOfExpiryBothSidesMatch";
	public static final String FIELD_VALIDATION_NATIONALITY = "validationNationality";
	public static final String FIELD_VALIDATION_MRZ_MANDATORY_DATA_VALIDATION = "onlyMandatoryDataValidation";
	public static final String FIELD_VALIDATION_MRZ_CHECK_DOCUMENT_NUMBER = "validationMRZCheckDocumentNumber";
	public static final String FIELD_VALIDATION_MRZ_CHECK_PERSONAL_NUMBER = "validationMRZCheckPersonalNumber";
	public static final String FIELD_VALIDATION_MRZ_CHECK_DATE_OF_BIRTH = "validationMRZCheckDateOfBirth";
	public static final String FIELD_VALIDATION_MRZ_CHECK_DATE_OF_EXPIRY = "validationMRZCheckDateOfExpiry";
	public static final String FIELD_VALIDATION_MRZ_CHECK_COMPOSITE = "validationMRZCheckComposite";
	public static final String FIELD_VALIDATION_MRZ_NAME_SURNAME_SEPARATOR = "validationMRZNameSurnameSeparator";
	public static final String FIELD_VALIDATION_MRZ_SURNAME_SEPARATOR = "validationMRZSurnameSeparator";
	public static final String FIELD_VALIDATION_NATIONALITY_BOTH_SIDES_MATCH = "validationNationalityBothSidesMatch";
	public static final String FIELD_VALIDATION_DATE_OF_BIRTH = "validationDateOfBirth";
	public static final String FIELD_VALIDATION_DATE_OF_EXPIRY = "validationDateOfExpiry";
	public static final String FIELD_VALIDATION_DATE_OF_ISSUING = "validationDateOfIssuing";
	public static final String FIELD_VALIDATION_DOCUMENT_NOT_EXPIRED = "validationDocumentNotExpired";
	/**
	 * createJsonDocument still writes this key, filled with the gender validation, so older
	 * readers of validationSex keep getting a value.
	 */
	@Deprecated
	public static final String FIELD_VALIDATION_SEX = "validationSex";
	@Deprecated
	public static final String FIELD_VALIDATION_SEX_BOTH_SIDES_MATCH = "validationSexBothSidesMatch";
	public static final String FIELD_VALIDATION_FRONT_APPEARANCE = "validationFrontAppearance";
	public static final String FIELD_VALIDATION_BACK_APPEARANCE = "validationBackAppearance";
	public static final String FIELD_VALIDATION_ISSUING_STATE = "validationIssuingState";
	public static final String FIELD_VALIDATION_DATES_RELATIONSHIP = "validationDatesRelationship";
	public static final String FIELD_VALIDATION_FRONT_APPEARANCE_SCORE = "validationFrontAppearanceScore";
	public static final String FIELD_VALIDATION_BACK_APPEARANCE_SCORE = "validationBackAppearanceScore";
	public static final String FIELD_VALIDATION_FRONT_NOT_PHOTOCOPY = "validationFrontNotPhotocopy";
	public static final String FIELD_VALIDATION_BACK_NOT_PHOTOCOPY = "validationBackNotPhotocopy";
	public static final String FIELD_VALIDATION_FRONT_PHOTOCOPY_SCORE = "validationFrontPhotocopyScore";
	public static final String FIELD_VALIDATION_BACK_PHOTOCOPY_SCORE = "validationBackPhotocopyScore";
	public static final String FIELD_VALIDATION_DOCUMENT = "validationDocument";
	public static final String FIELD_VALIDATION_DOCUMENT_CONTENT = "validationDocumentContent";
	public static final String FIELD_VALIDATION_DOCUMENT_FORENSICS = "validationDocumentForensics";
	public static final String FIELD_VALIDATION_NOT_SPECIMEN = "validationNotSpecimen";
	public static final String FIELD_VALIDATION_NIT = "validationNIT";
	public static final String FIELD_VALIDATION_DOCUMENT_NUMBER = "validationDocumentNumber";
	public static final String FIELD_VALIDATION_DOCUMENT_NUMBER_BOTH_SIDES_MATCH = "validationDocumentNumberBothSidesMatch";
	public static final String FIELD_VALIDATION_NAME_BOTH_SIDES_MATCH = "validationNameBothSidesMatch";
	public static final String FIELD_VALIDATION_SURNAME_BOTH_SIDES_MATCH = "validationSurnameBothSidesMatch";
	public static final String FIELD_VALIDATION_SURNAME_NOT_EMPTY = "validationSurnameNotEmpty";
	public static final String FIELD_VALIDATION_NAME_NOT_EMPTY = "validationNameNotEmpty";
	public static final String FIELD_VALIDATION_PERSONAL_NUMBER_FORMAT = "validationPersonalNumberFormat";
	public static final String FIELD_VALIDATION_DOCUMENT_NUMBER_FORMAT = "validationDocumentNumberFormat";
	public static final String FIELD_VALIDATION_NAME_BOTH_SIDES_MATCH_SCORE = "validationNameBothSidesMatchScore";
	public static final String FIELD_VALIDATION_SURNAME_BOTH_SIDES_MATCH_SCORE = "validationSurnameBothSidesMatchScore";
	/**
	 * FIELD_DOCUMENT_PDF417 has the same text, "document", as FIELD_DOCUMENT, so the two keys
	 * cannot be told apart inside one JSON object.
	 */
	public static final String FIELD_PDF417 = "pdf417";
	public static final String FIELD_DOCUMENT_PDF417 = "document";

	public static final String FIELD_VALIDATION_FACE_LASER_MARK_SCORE = "validationFaceLaserMarkScore";

	/**
	 * The wrapper key that saveResultIDCardJSON uses for the document object.
	 * fillCommonBackFieldsWithJSONObject descends into it when it is present.
	 */
	public static final String FIELD_DOCUMENT = "document";

	/**
	 * False until nameTruncated(boolean) sets it. Both frontNameIsBetter overloads that take
	 * strings read it to pick their truncated-name branch, and it is passed to
	 * StringMatching.getMatchingRate in the name and surname comparisons.
	 */
	private boolean nameTruncated = false;

	private static final Logger LOG = LoggerFactory.getLogger(ResultIDCard.class);

	public ResultIDCard() {
	}

	/**
	 * With a null idCard, or a side that is neither BACK nor FRONT, nothing is copied. The value
	 * that getDocument() returns here is discarded.
	 */
	public ResultIDCard(IDDocument idCard, NorsaVioDocumentSide side) {
		if (idCard != null) {
			getDocument();
			if (side == NorsaVioDocumentSide.BACK) {
				// The common back fields go first and the back-only validations second, so the
				// guarded copies in fillDocumentWithBackSide have the last word on back appearance
				// and photocopy values.
				fillCommonBackFields(idCard);
				fillDocumentWithBackSide(idCard);
				if (idCard instanceof IDDocumentHelper) {
					// A helper also wraps an inner document. Its back validations are applied
					// after the helper's own, so any value it has set replaces the helper's, and
					// its MRZ data replaces the snapshot just built from the helper.
					fillDocumentWithBackSide(((IDDocumentHelper) idCard).getDocument());
				}
			} else if (side == NorsaVioDocumentSide.FRONT) {
				// fillCommonFrontFields already copies the front appearance and photocopy values
				// without conditions. fillDocumentWithFrontSide then copies them again only when
				// they are set, and rebuilds the VIZ snapshot.
				fillCommonFrontFields(idCard);
				fillDocumentWithFrontSide(idCard);
			}
		}
	}

	/**
	 * Every method here reads and writes through this call, often several times in one statement.
	 * It must return the same instance on each call, or the setters would change objects that are
	 * then dropped.
	 */
	public abstract IDDocument getDocument();

	/**
	 * Called by getIDCardByJSONString and getIDCardByJSON with the parsed top-level object and the
	 * blank document made by the factory.
	 */
	public abstract void fillWithJSONObject(JSONObject jsonObject, IDDocument document);
	
	/**
	 * Called by createJsonDocument() after all common keys are written, so a key it puts again
	 * replaces the common value.
	 */
	public abstract void appendSpecificFields2JsonDocument(JSONObject jsonObject);


	public boolean nameIsTruncated() {
		return nameTruncated;
	}

	/**
	 * Returns value2 when value is empty as StringUtils.isEmpty judges it, and value otherwise.
	 * For example, ("", "ABC") gives "ABC" and ("X", "ABC") gives "X".
	 */
	protected String getNotNullValue(String value, String value2) {
		return StringUtils.isEmpty(value) ? value2 : value;
	}

	/**
	 * Save the ID document on JSON file
	 * @param filePath the path where save the file
	 */
	public void saveResultIDCardJSON(String filePath) {
		// The file holds a wrapper with code, description and the document object under
		// "document".
		JSONObject json = new JSONObject();
		json.put("code", getCode());
		json.put("description", getDescription());
		JSONObject jsonDoc = createJsonDocument();
		json.put("document", jsonDoc);

		// checkPDF417 runs after jsonDoc is already stored in the wrapper. Because the wrapper
		// holds the same object, any keys the hook adds appear in the written file.
		checkPDF417(jsonDoc);

		// The file is created or truncated and written as UTF-8. Any failure while opening or
		// writing is only logged, so the caller cannot tell whether the file exists.
		try (OutputStreamWriter outFile = new OutputStreamWriter(new FileOutputStream(filePath), StandardCharsets.UTF_8)) {
			outFile.write(json.toJSONString());
			outFile.flush();
		} catch (Exception e) {
			LOG.error("Error writing JSON file to samples folder", e);
		}
	}

	public JSONObject createJsonDocument() {
		// Returns the common keys plus whatever the subclass adds. Subclass keys can replace
		// common ones because they are written last.
		JSONObject jsonDoc = createJsonDocument(getDocument());
		appendSpecificFields2JsonDocument(jsonDoc);
		return jsonDoc;
	}

	/**
	 * Every value is read through getDocument(). Each validation getter used with toString() must
	 * return a non-null state, or this method throws a NullPointerException.
	 */
	protected JSONObject createJsonDocument(IDDocument document) {
		JSONObject json = new JSONObject();
		json.put("documentType", getDocument().getDocumentType().toString());
		json.put("documentNumber", getDocument().getDocumentNumber());
		json.put("personalNumber", getDocument().getPersonalNumber());
		json.put("name", getDocument().getName());
		json.put("surname", getDocument().getSurname());
		json.put("firstSurname", getDocument().getFirstSurname());
		json.put("secondSurname", getDocument().getSecondSurname());
		json.put("dateOfBirth", getDocument().getDateOfBirth());
		json.put("gender", getDocument().getGender());
		json.put("nationality", getDocument().getNationality());
		json.put("dateOfExpiry", getDocument().getDateOfExpiry());
		json.put("mrz", getDocument().getMrz());
		json.put("issuingState", getDocument().getIssuingState());
		json.put("dateOfIssuing", getDocument().getDateOfIssuing());
		json.put("validationBothSidesMatch", getDocument().getValidationBothSidesMatch().toString());
		json.put("validationBackAppearance", getDocument().getValidationBackAppearance().toString());
		json.put("validationFrontAppearance", getDocument().getValidationFrontAppearance().toString());
		json.put("validationMRZCheckDocumentNumber", getDocument().getValidationMRZCheckDocumentNumber().toString());
		json.put("validationMRZCheckPersonalNumber", getDocument().getValidationMRZCheckPersonalNumber().toString());
		json.put("validationMRZCheckDateOfBirth", getDocument().getValidationMRZCheckDateOfBirth().toString());
		json.put("validationMRZCheckDateOfExpiry", getDocument().getValidationMRZCheckDateOfExpiry().toString());
		json.put("validationMRZCheckComposite", getDocument().getValidationMRZCheckComposite().toString());
		json.put("validationMRZ", getDocument().getValidationMRZ().toString());
		json.put("validationPersonalNumber", getDocument().getValidationPersonalNumber().toString());
		json.put("validationDocumentNumber", getDocument().getValidationDocumentNumber().toString());
		json.put("validationMRZNameSurnameSeparator", getDocument().getValidationMRZNameSurnameSeparator().toString());
		json.put("validationMRZSurnameSeparator", getDocument().getValidationMRZSurnameSeparator().toString());
		json.put("validationDateOfBirth", getDocument().getValidationDateOfBirth().toString());
		json.put("validationDateOfExpiry", getDocument().getValidationDateOfExpiry().toString());
		json.put("validationDocumentNotExpired", getDocument().getValidationDocumentNotExpired().toString());
		// Both validationSex and validationGender carry the gender validation, so the two keys
		// always hold the same text.
		json.put("validationSex", getDocument().getValidationGender().toString());
		json.put("validationGender", getDocument().getValidationGender().toString());
		json.put("validationNationality", getDocument().getValidationNationality().toString());
		// Scores are written as text. For example, 0.85f becomes "0.85", and the -1 used for an
		// unset score becomes "-1.0". getFloatValueFromJSON parses that text back.
		json.put("validationFrontAppearanceScore", String.valueOf(getDocument().getValidationFrontAppearanceScore()));
		json.put("validationBackAppearanceScore", String.valueOf(getDocument().getValidationBackAppearanceScore()));
		json.put("validationIssuingState", getDocument().getValidationIssuingState().toString());
		json.put("validationFrontNotPhotocopy", getDocument().getValidationFrontNotPhotocopy().toString());
		json.put("validationBackNotPhotocopy", getDocument().getValidationBackNotPhotocopy().toString());
		json.put("validationFrontPhotocopyScore", String.valueOf(getDocument().getValidationFrontPhotocopyScore()));
		json.put("validationBackPhotocopyScore", String.valueOf(getDocument().getValidationBackPhotocopyScore()));
		json.put("validationDocument", getDocument().getValidationDocument().toString());
		json.put("validationDocumentContent", getDocument().getValidationDocumentContent().toString());
		json.put("validationDocumentForensics", getDocument().getValidationDocumentForensics().toString());
		json.put("validationNotSpecimen", getDocument().getValidationNotSpecimen().toString());
		json.put("validationDateOfIssuing", getDocument().getValidationDateOfIssuing().toString());
		json.put("validationDatesRelationship", getDocument().getValidationDatesRelationship().toString());
		json.put("validationNameNotEmpty", getDocument().getValidationNameNotEmpty().toString());
		json.put("validationSurnameNotEmpty", getDocument().getValidationSurnameNotEmpty().toString());
		json.put("validationPersonalNumberFormat", getDocument().getValidationPersonalNumberFormat().toString());
		json.put("validationDocumentNumberFormat", getDocument().getValidationDocumentNumberFormat().toString());

		// The MRZ and VIZ snapshots are nested only when they are set, so a reader must treat
		// mrzData and vizData as optional keys.
		if (getDocument().getMrzData() != null) {
			JSONObject mrzDataJSON = new JSONObject();
			mrzDataJSON.put("name", getDocument().getMrzData().getName());
			mrzDataJSON.put("surname", getDocument().getMrzData().getSurname());
			mrzDataJSON.put("dateOfBirth", getDocument().getMrzData().getDateOfBirth());
			mrzDataJSON.put("dateOfExpiry", getDocument().getMrzData().getDateOfExpiry());
			mrzDataJSON.put("personalNumber", getDocument().getMrzData().getPersonalNumber());
			mrzDataJSON.put("documentNumber", getDocument().getMrzData().getDocumentNumber());
			mrzDataJSON.put("gender", getDocument().getMrzData().getGender());
			mrzDataJSON.put("nationality", getDocument().getMrzData().getNationality());
			json.put("mrzData", mrzDataJSON);
		}
		if (getDocument().getVizData() != null) {
			JSONObject vizDataJSON = new JSONObject();
			vizDataJSON.put("name", getDocument().getVizData().getName());
			vizDataJSON.put("surname", getDocument().getVizData().getSurname());
			vizDataJSON.put("dateOfBirth", getDocument().getVizData().getDateOfBirth());
			vizDataJSON.put("dateOfExpiry", getDocument().getVizData().getDateOfExpiry());
			vizDataJSON.put("personalNumber", getDocument().getVizData().getPersonalNumber());
			vizDataJSON.put("documentNumber", getDocument().getVizData().getDocumentNumber());
			vizDataJSON.put("gender", getDocument().getVizData().getGender());
			vizDataJSON.put("nationality", getDocument().getVizData().getNationality());
			json.put("vizData", vizDataJSON);
		}
		// Unlike the other scores, this one is stored as a number. After a round trip through the
		// json-simple parser it comes back as a Double, which getFloatValueFromJSON accepts.
		json.put("validationFaceLaserMarkScore", getDocument().getValidationFaceLaserMarkScore());
		return json;
	}


	/**
	 * Does nothing at this level. saveResultIDCardJSON calls it with the document object that is
	 * already attached to the wrapper.
	 */
	protected void checkPDF417(JSONObject jsonDoc) {
	}

	/**
	 * Writes only the name and document number of the PDF417 reading.
	 */
	protected JSONObject writeOnJson(IDDocumentPDF417 idDocument) {
		JSONObject json = new JSONObject();
		json.put("name", idDocument.getName());
		json.put("documentNumber", idDocument.getDocumentNumber());
		return json;
	}

	/**
	 * The name score comes from StringMatching.getStringMatchingRate and the document-number score
	 * from calculateLevenshtein. Both are stored in the PDF417 document's Scores when it has one,
	 * and both replace the "name" and "documentNumber" keys of jsonDoc. The same object is
	 * returned. ocr must not be null.
	 */
	protected JSONObject calculateDistanceJson(JSONObject jsonDoc, IDDocumentPDF417 idDocumentPDF417,
													   IDDocument ocr) {
		String nameScore = StringMatching.getStringMatchingRate(idDocumentPDF417.getName(), ocr.getName(), false);
		String documentNumberScore = calculateLevenshtein(idDocumentPDF417.getDocumentNumber(), ocr.getDocumentNumber());

		if (idDocumentPDF417.getScores() != null) {
			Scores scores = idDocumentPDF417.getScores();
			scores.setName(nameScore);
			scores.setDocumentNumber(documentNumberScore);
		}
		jsonDoc.put("name", nameScore);
		jsonDoc.put("documentNumber", documentNumberScore);
		return jsonDoc;
	}

	/**
	 * Returns a similarity percentage from 0 to 100 as text, and "0" when either input is empty.
	 * The distance cannot exceed the longer length, so the ratio stays within 0 to 1.
	 */
	protected String calculateLevenshtein(String personalNumberOCR, String personalNumberCode) {
		if (StringUtils.isEmpty(personalNumberCode) || StringUtils.isEmpty(personalNumberOCR)) {
			return String.valueOf(0);
		}

		int max = Math.max(personalNumberOCR.length(), personalNumberCode.length());
		// The cast truncates the distance percentage before it is subtracted. For "12345678"
		// against "12345679", the distance is 1 and max is 8, so 12.5 becomes 12 and the result is
		// "88".
		return String.valueOf(100 - (int) ((double) StringUtils.getLevenshteinDistance(personalNumberOCR, personalNumberCode) / max * 100));
	}

	/**
	 * Fill the id card with information by JSON String 
	 * @param json the JSON document with information of document
	 * @param norsaVioDocumentType The ID card type to recognize
	 * @param norsaVioDocumentSide The side of the ID card
	 * @return The ID card of the photo
	 */
	public IDDocument getIDCardByJSONString(String json, NorsaVioDocumentType norsaVioDocumentType, NorsaVioDocumentSide norsaVioDocumentSide) {
		// The factory document is filled by the subclass from the parsed object. Parse, encoding
		// and I/O errors return null after printing the stack trace. A top level that is not a
		// JSON object throws a ClassCastException, which is not caught here.
		IDDocument document = NorsaVioDocumentFactory.getDocument(norsaVioDocumentType);
		InputStream in = null;
		Reader reader = null;
		try {
			in = new ByteArrayInputStream(json.getBytes("UTF-8"));
			reader = new InputStreamReader(in, "UTF-8");
			JSONParser parser = new JSONParser();
			JSONObject jsonOject = (JSONObject) parser.parse(reader);
			fillWithJSONObject(jsonOject, document);
		} catch (ParseException e) {
			e.printStackTrace();
			document = null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			document = null;
		} catch (IOException e) {
			e.printStackTrace();
			document = null;
		}finally {
			// The byte stream is closed before its reader. A close failure is only logged, and
			// that log line includes the whole json text.
			try {
				if (in != null) in.close();
				if (reader != null) reader.close();
			} catch (IOException e) {
				LOG.error("Error closing JSON file = " + json + " " + e.getMessage());
			}
		}
		return document;
	}

	/**
	 * Fill the id card with information by JSON String 
	 * @param pathJSON the JSON document with information of document
	 * @param norsaVioDocumentType The ID card type to recognize
	 * @param norsaVioDocumentSide The side of the ID card
	 * @return The ID card of the photo
	 */
	public IDDocument getIDCardByJSON(String pathJSON, NorsaVioDocumentType norsaVioDocumentType, NorsaVioDocumentSide norsaVioDocumentSide) {
		// pathJSON is joined straight onto the type name, and then the side name when a side is
		// given, plus ".json". So pathJSON must end with a separator or carry a file-name prefix.
		// With pathJSON "samples/" and no side, the file read is "samples/" followed by the type
		// name and ".json".
		JSONObject jsonObject;
		IDDocument document = NorsaVioDocumentFactory.getDocument(norsaVioDocumentType);

		FileInputStream fileStream = null;
		Reader reader = null;
		try {
			String fileName = pathJSON + norsaVioDocumentType.toString();
			if (norsaVioDocumentSide != null) fileName += norsaVioDocumentSide.toString();

			File fileJSON = new File(fileName + ".json");

			// For the two passport types, a missing side-specific file falls back to the
			// upper-cased type name without any side suffix.
			if (norsaVioDocumentType == NorsaVioDocumentType.Passport_TD3 || norsaVioDocumentType == NorsaVioDocumentType.TD3Passport) {
				if (!fileJSON.exists()) fileJSON = new File(pathJSON + norsaVioDocumentType.toString().toUpperCase() + ".json");
			}

			if (fileJSON.exists()) {

				fileStream = new FileInputStream(fileJSON);
				reader = new InputStreamReader(fileStream, "UTF-8");
				JSONParser parser = new JSONParser();
				jsonObject = (JSONObject) parser.parse(reader);
				fillWithJSONObject(jsonObject, document);
			} else {
				// A missing file returns null. Parse or read errors also return null.
				document = null;
			}

		} catch (ParseException e) {
			LOG.error("Error parsing JSON file = " + pathJSON + " " + e.getMessage());
			e.printStackTrace();
			document = null;
		} catch (UnsupportedEncodingException e) {
			LOG.error("Error encoding JSON file = " + pathJSON + " " + e.getMessage());
			e.printStackTrace();
			document = null;
		} catch (IOException e) {
			LOG.error("Error unexptected JSON file = " + pathJSON + " " + e.getMessage());
			e.printStackTrace();
			document = null;
		} finally {
			try {
				// The file stream is closed before its reader. A close failure is logged without
				// changing the returned document.
				if (fileStream != null) fileStream.close();
				if (reader != null) reader.close();
			} catch (IOException e) {
				LOG.error("Error closing JSON file = " + pathJSON + " " + e.getMessage());
			}
		}
		return document;
	}

	/**
	 * Add extra data to ID Card
	 * @param blackListService Blacklist service
	 * @param skipCovidException flag passed on to the extra validations
	 */
	public void fillExtraValidations(BlackListService blackListService, boolean skipCovidException) {
		// The document returned by NorsaVioValidationUtils.fillExtraValidations is the one that
		// gets the not-specimen validation. Any exception from either call, including one from a
		// null blackListService, is logged as a warning and not rethrown.
		IDDocument document = getDocument();
		try {
			document = NorsaVioValidationUtils.fillExtraValidations(document, skipCovidException);
			document.setValidationNotSpecimen(blackListService.getValidationNotSpecimenFromDocument(document));
		} catch (Exception e) {
			// This log line reads the personal number from the local document, which is the one
			// returned by the first call when that call succeeded.
			LOG.warn("Error filling extra validations. Document = " + document.getPersonalNumber());
		}
	}

	/**
	 * The two separator validations are always taken from idCard. The other states here are taken
	 * only when the current state is not VALID, so a VALID result is never replaced. For example,
	 * a current NOT_VALID gender validation takes idCard's state, while a current VALID one stays
	 * as it is.
	 */
	protected void completeExtraValidations(IDDocument idCard) {
		//MRZ separator
		getDocument().setValidationMRZNameSurnameSeparator(idCard.getValidationMRZNameSurnameSeparator());
		getDocument().setValidationMRZSurnameSeparator(idCard.getValidationMRZSurnameSeparator());

		if (getDocument().getValidationGender() != NorsaVioValidationState.VALID) getDocument().setValidationGender(idCard.getValidationGender());
		if (getDocument().getValidationNationality() != NorsaVioValidationState.VALID) getDocument().setValidationNationality(idCard.getValidationNationality());
		if (getDocument().getValidationDateOfBirth() != NorsaVioValidationState.VALID) getDocument().setValidationDateOfBirth(idCard.getValidationDateOfBirth());
		if (getDocument().getValidationDateOfExpiry() != NorsaVioValidationState.VALID) getDocument().setValidationDateOfExpiry(idCard.getValidationDateOfExpiry());

		if (getDocument().getValidationDocumentNotExpired() != NorsaVioValidationState.VALID) getDocument().setValidationDocumentNotExpired(idCard.getValidationDocumentNotExpired());

		if (getDocument().getValidationIssuingState() != NorsaVioValidationState.VALID) getDocument().setValidationIssuingState(idCard.getValidationIssuingState());
	}

	/**
	 * Fill the information of the front object with information provides by an object in param
	 * @param idCard ID Card with front data
	 */
	protected void fillCommonFrontFields(IDDocument idCard) {
		// Name, surnames, dates, numbers, gender, nationality and issuing state are copied even
		// when they are null, so the front reading replaces those fields as they stand. The date
		// of issuing is copied only when idCard has one and the document has none yet. Its
		// validation travels with it.
		if (idCard != null) {
			getDocument().setName(idCard.getName());
			getDocument().setSurname(idCard.getSurname());
			getDocument().setFirstSurname(idCard.getFirstSurname());
			getDocument().setSecondSurname(idCard.getSecondSurname());
			getDocument().setName(idCard.getName());
			getDocument().setDateOfBirth(idCard.getDateOfBirth());
			getDocument().setDateOfExpiry(idCard.getDateOfExpiry());
			getDocument().setPersonalNumber(idCard.getPersonalNumber());
			getDocument().setDocumentNumber(idCard.getDocumentNumber());
			getDocument().setGender(idCard.getGender());
			getDocument().setNationality(idCard.getNationality());
			getDocument().setIssuingState(idCard.getIssuingState());

			getDocument().setValidationFrontAppearanceScore(idCard.getValidationFrontAppearanceScore());
			getDocument().setValidationFrontAppearance(idCard.getValidationFrontAppearance());
			getDocument().setValidationFrontPhotocopyScore(idCard.getValidationFrontPhotocopyScore());
			getDocument().setValidationFrontNotPhotocopy(idCard.getValidationFrontNotPhotocopy());

			if (!StringUtils.isEmpty(idCard.getDateOfIssuing()) && StringUtils.isEmpty(getDocument().getDateOfIssuing())) {
				getDocument().setDateOfIssuing(idCard.getDateOfIssuing());
				getDocument().setValidationDateOfIssuing(idCard.getValidationDateOfIssuing());
			}
			// The document, content and forensics states are copied only when idCard has checked
			// them, so an earlier result survives a front reading that did not run those checks.
			if (idCard.getValidationDocument() != NorsaVioValidationState.NOT_CHECKED) 
				getDocument().setValidationDocument(idCard.getValidationDocument());

			if (idCard.getValidationDocumentContent() != NorsaVioValidationState.NOT_CHECKED) 
				getDocument().setValidationDocumentContent(idCard.getValidationDocumentContent());

			if (idCard.getValidationDocumentForensics() != NorsaVioValidationState.NOT_CHECKED) 
				getDocument().setValidationDocumentForensics(idCard.getValidationDocumentForensics());
			
			// A score of -1 marks an unset score in this class, the same value
			// getFloatValueFromJSON returns for a missing key, so it does not replace an existing
			// score.
			if (idCard.getValidationFaceLaserMarkScore() != -1f) 
				getDocument().setValidationFaceLaserMarkScore(idCard.getValidationFaceLaserMarkScore());
			
			fillVIZObjectWithFrontData(idCard);
		}
	}

	/**
	 * Fill the information of the front object provided by an object in a param
	 * @param idCard ID Card with front data
	 */
	public void fillDocumentWithFrontSide(IDDocument idCard) {
		// Copies only the front values that idCard has set: scores other than -1 and states other
		// than NOT_CHECKED. The VIZ snapshot is then replaced in every case.
		if (idCard != null) {
			if (idCard.getValidationFrontAppearanceScore() != -1) getDocument().setValidationFrontAppearanceScore(idCard.getValidationFrontAppearanceScore());
			if (idCard.getValidationFrontAppearance() != NorsaVioValidationState.NOT_CHECKED) getDocument().setValidationFrontAppearance(idCard.getValidationFrontAppearance());

			if (idCard.getValidationFrontPhotocopyScore() != -1) getDocument().setValidationFrontPhotocopyScore(idCard.getValidationFrontPhotocopyScore());
			if (idCard.getValidationFrontNotPhotocopy() != NorsaVioValidationState.NOT_CHECKED) getDocument().setValidationFrontNotPhotocopy(idCard.getValidationFrontNotPhotocopy());
			if (idCard.getValidationFrontNotPhotocopy() != NorsaVioValidationState.NOT_CHECKED) getDocument().setValidationFrontNotPhotocopy(idCard.getValidationFrontNotPhotocopy());
			
			if (idCard.getValidationFaceLaserMarkScore() != -1f) getDocument().setValidationFaceLaserMarkScore(idCard.getValidationFaceLaserMarkScore());

			fillVIZObjectWithFrontData(idCard);
		}
	}

	/**
	 * Fill the data of the VIZ object for a provided ID card object
	 * @param idCard ID Card with front data
	 */
	protected void fillVIZObjectWithFrontData(IDDocument idCard) {
		// idCard must not be null. Its own VIZ data is used when present. Otherwise a snapshot is
		// built from its top-level fields. Either way the document's VIZ data is replaced, so a
		// second front reading drops the first snapshot.
		VIZData vizData;
		if (idCard.getVizData() == null) {
			vizData = new VIZData();
			vizData.setName(idCard.getName());
			vizData.setSurname(idCard.getSurname());
			vizData.setDateOfBirth(idCard.getDateOfBirth());
			vizData.setDateOfExpiry(idCard.getDateOfExpiry());
			vizData.setPersonalNumber(idCard.getPersonalNumber());
			vizData.setDocumentNumber(idCard.getDocumentNumber());
			vizData.setGender(idCard.getGender());
			vizData.setNationality(idCard.getNationality());
		} else {
			vizData = idCard.getVizData();
		}
		getDocument().setVizData(vizData);
	}

	/**
	 * Fill common back fields given the passed document.
	 *
	 * @param idCard id card object containing back data
	 */
	protected void fillCommonBackFields(IDDocument idCard) {
		// Most back values are copied only when they are non-null, so a front value survives a
		// back reading that lacks it. The personal-number and document-number validations are
		// copied only while the current state is not VALID.
		if (idCard != null) {
			if (idCard.getDocumentNumber() != null)
				getDocument().setDocumentNumber(idCard.getDocumentNumber());
			if (idCard.getPersonalNumber() != null)
				getDocument().setPersonalNumber(idCard.getPersonalNumber());
			if (idCard.getDateOfBirth() != null)
				getDocument().setDateOfBirth(idCard.getDateOfBirth());
			if (idCard.getDateOfExpiry() != null)
				getDocument().setDateOfExpiry(idCard.getDateOfExpiry());
			if (idCard.getGender() != null)
				getDocument().setGender(idCard.getGender());

			// Here frontNameIsBetter receives the back name first and the current name second.
			// When the current name does not win, the merged name from
			// composeFinalNameWithFrontAndBack is used, and the back name is used when that merge
			// comes back empty.
			if (!frontNameIsBetter(idCard.getName(), getDocument().getName(), idCard.getMrz())) {
				String mergeName = composeFinalNameWithFrontAndBack(idCard.getName(), getDocument().getName(), idCard.getMrz(), idCard.getValidationMRZ());
				if (!StringUtils.isEmpty(mergeName))
					getDocument().setName(mergeName);
				else
					getDocument().setName(idCard.getName());
			}

			// Uses the two-argument surname rule, which ignores distances. A null or empty back
			// surname never replaces a non-empty current one, because the rule returns true in
			// that case.
			if (!frontSurnameIsBetter(idCard.getSurname(), getDocument().getSurname()))
				getDocument().setSurname(idCard.getSurname());
			if (idCard.getFirstSurname() != null)
				getDocument().setFirstSurname(idCard.getFirstSurname());
			if (idCard.getSecondSurname() != null)
				getDocument().setSecondSurname(idCard.getSecondSurname());

			if (idCard.getNationality() != null)
				getDocument().setNationality(idCard.getNationality());
			if (idCard.getMrz() != null)
				getDocument().setMrz(idCard.getMrz());
			if (idCard.getIssuingState() != null)
				getDocument().setIssuingState(idCard.getIssuingState());

			// The back-only name and surname fields are set only when idCard has non-empty values,
			// unlike the truncation flag and index just below, which are always copied.
			if (!StringUtils.isEmpty(idCard.getBackName())) getDocument().setBackName(idCard.getBackName());
			if (!StringUtils.isEmpty(idCard.getBackSurname())) getDocument().setBackSurname(idCard.getBackSurname());

			getDocument().setMrzSurnameTruncated(idCard.isMrzSurnameTruncated());
			getDocument().setMrzSurnameTrunctadedIndex(idCard.getMrzSurnameTrunctadedIndex());

			//Mrz checks
			if (idCard.getValidationMRZCheckDocumentNumber() != null) getDocument().setValidationMRZCheckDocumentNumber(idCard.getValidationMRZCheckDocumentNumber());
			if (idCard.getValidationMRZCheckPersonalNumber() != null) getDocument().setValidationMRZCheckPersonalNumber(idCard.getValidationMRZCheckPersonalNumber());
			if (idCard.getValidationMRZCheckDateOfBirth() != null) getDocument().setValidationMRZCheckDateOfBirth(idCard.getValidationMRZCheckDateOfBirth());
			if (idCard.getValidationMRZCheckDateOfExpiry() != null) getDocument().setValidationMRZCheckDateOfExpiry(idCard.getValidationMRZCheckDateOfExpiry());
			if (idCard.getValidationMRZCheckComposite() != null) getDocument().setValidationMRZCheckComposite(idCard.getValidationMRZCheckComposite());

			//MRZ
			if (idCard.getValidationMRZ() != null) {
				getDocument().setValidationMRZ(idCard.getValidationMRZ());
			}

			if (idCard.getValidationBackAppearanceScore() != -1) getDocument().setValidationBackAppearanceScore(idCard.getValidationBackAppearanceScore());
			if (idCard.getValidationBackAppearance() != null) getDocument().setValidationBackAppearance(idCard.getValidationBackAppearance());

			if (idCard.getValidationIssuingState() != null) getDocument().setValidationIssuingState(idCard.getValidationIssuingState());

			if (idCard.getValidationPersonalNumber() != null && getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID)
				getDocument().setValidationPersonalNumber(idCard.getValidationPersonalNumber());
			if (idCard.getValidationPersonalNumberFormat() != null) getDocument().setValidationPersonalNumberFormat(idCard.getValidationPersonalNumberFormat());
			if (idCard.getValidationDocumentNumberFormat() != null) getDocument().setValidationDocumentNumberFormat(idCard.getValidationDocumentNumberFormat());

			if (idCard.getValidationNameNotEmpty() != null) getDocument().setValidationNameNotEmpty(idCard.getValidationNameNotEmpty());
			if (idCard.getValidationSurnameNotEmpty() != null) getDocument().setValidationSurnameNotEmpty(idCard.getValidationSurnameNotEmpty());

			if (idCard.getValidationDocumentNumber() != null && getDocument().getValidationDocumentNumber() != NorsaVioValidationState.VALID) 
				getDocument().setValidationDocumentNumber(idCard.getValidationDocumentNumber());

			if (idCard.getValidationBackPhotocopyScore() != -1) getDocument().setValidationBackPhotocopyScore(idCard.getValidationBackPhotocopyScore());
			if (idCard.getValidationBackNotPhotocopy() != null) getDocument().setValidationBackNotPhotocopy(idCard.getValidationBackNotPhotocopy());

			// The back date of issuing fills an empty current date. A current date is replaced
			// only when its validation is not VALID and the back one is VALID. On this branch both
			// validation states must be non-null, because equals is called on them.
			if (!StringUtils.isEmpty(idCard.getDateOfIssuing()) && StringUtils.isEmpty(getDocument().getDateOfIssuing())) {
				getDocument().setDateOfIssuing(idCard.getDateOfIssuing());
				getDocument().setValidationDateOfIssuing(idCard.getValidationDateOfIssuing());
			} else if (!StringUtils.isEmpty(getDocument().getDateOfIssuing())) {
				if (!getDocument().getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID) &&
						idCard.getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID)) {
					getDocument().setDateOfIssuing(idCard.getDateOfIssuing());
					getDocument().setValidationDateOfIssuing(idCard.getValidationDateOfIssuing());
				}
			}

			//MRZData
			if (idCard.getMrzData() != null) getDocument().setMrzData(idCard.getMrzData());
			// As on the front, these three states are copied only when idCard has checked them.
			if (idCard.getValidationDocument() != NorsaVioValidationState.NOT_CHECKED) {
				getDocument().setValidationDocument(idCard.getValidationDocument());
			}

			if (idCard.getValidationDocumentContent() != NorsaVioValidationState.NOT_CHECKED) {
				getDocument().setValidationDocumentContent(idCard.getValidationDocumentContent());
			}

			if (idCard.getValidationDocumentForensics() != NorsaVioValidationState.NOT_CHECKED) {
				getDocument().setValidationDocumentForensics(idCard.getValidationDocumentForensics());
			}
			
		}
	}

	/**
	 * Returns an empty string unless back name, front name and MRZ are all non-empty, the MRZ does
	 * not end with '<', and validationMRZ is VALID. validationMRZ must be non-null once the first
	 * test passes. The result keeps every back word except the last, then adds the front's last
	 * word. For example, back "MARIA JOSE" and front "MARIA JOSEFA" give "MARIA JOSEFA".
	 */
	protected String composeFinalNameWithFrontAndBack(String backName, String frontName, String mrz, NorsaVioValidationState validationMRZ) {
		StringBuilder nameComposed = new StringBuilder();

		if ((!StringUtils.isEmpty(backName) && !StringUtils.isEmpty(frontName)) && !StringUtils.isEmpty(mrz)) {
			if (!mrz.endsWith("<") && validationMRZ.equals(NorsaVioValidationState.VALID)) {
				String[] backNameArray = backName.split(" ");
				String[] frontNameArray = frontName.split(" ");

				for (int i = 0; i < backNameArray.length - 1; i++) {
					nameComposed.append(backNameArray[i]).append(" ");
				}

				nameComposed.append(frontNameArray[frontNameArray.length - 1]);
			}
		}

		return nameComposed.toString();
	}

	/**
	 * True when the MRZ validation is not VALID, or when the front name is at least as long as the
	 * back name. Both names must be non-null. For example, with a VALID MRZ, front "ANA" against
	 * back "ANAS" gives false.
	 */
	protected boolean fillWithFronName(NorsaVioValidationState validationMRZ, String backName, String frontName) {
		return validationMRZ != NorsaVioValidationState.VALID || frontName.length() >= backName.length();
	}

	/**
	 * Fill the information of the back object provided by an object in a param
	 * @param idCard ID Card with back data
	 */
	public void fillDocumentWithBackSide(IDDocument idCard) {
		// Copies only the back values that idCard has set: scores other than -1 and states other
		// than NOT_CHECKED. The MRZ snapshot is then replaced in every case.
		if (idCard != null) {
			if (idCard.getValidationBackAppearanceScore() != -1) getDocument().setValidationBackAppearanceScore(idCard.getValidationBackAppearanceScore());
			if (idCard.getValidationBackAppearance() != NorsaVioValidationState.NOT_CHECKED) getDocument().setValidationBackAppearance(idCard.getValidationBackAppearance());

			if (idCard.getValidationBackPhotocopyScore() != -1) getDocument().setValidationBackPhotocopyScore(idCard.getValidationBackPhotocopyScore());
			if (idCard.getValidationBackNotPhotocopy() != NorsaVioValidationState.NOT_CHECKED) getDocument().setValidationBackNotPhotocopy(idCard.getValidationBackNotPhotocopy());

			fillMRZObjectWithBackData(idCard);
		}
	}

	/**
	 * Fill the information of the back object given the passed document function
	 * If previous has values then the spec will be overwritten. If not it will keep properties
	 *
	 * @param idCard id card object containing back data
	 */
	public void fillDocumentWithPreviousBackSide(IDDocument idCard) {
		// fillBothSidesValidations runs first, but fillCommonBackFields then copies any checked
		// document, content or forensics state. So along this path, a VALID state from idCard can
		// replace a current NOT_VALID one.
		if (idCard != null) {
			fillBothSidesValidations(idCard);
			fillCommonBackFields(idCard);
			fillDocumentWithBackSide(idCard);
		}
	}

	/**
	 * Fill the information of the front object given passed document
	 * If previous has values then the spec will be overwritten. If not it will keep properties
	 *
	 * @param idCard id card object containing front data
	 */
	public void fillDocumentWithPreviousFrontSide(IDDocument idCard) {
		// Unlike the back path, no identity fields are copied. Only NOT_VALID document states, the
		// guarded front validations and the VIZ snapshot move across, so a current failure is
		// kept.
		if (idCard != null) {
			fillBothSidesValidations(idCard);
			fillDocumentWithFrontSide(idCard);
		}
	}

	/**
	 * Fill the data of the MRZ object for a provided ID card object
	 * @param idCard ID Card with back data
	 */
	protected void fillMRZObjectWithBackData(IDDocument idCard) {
		// idCard must not be null. Its own MRZ data is used when present. Otherwise a snapshot is
		// built from its top-level fields. The document's MRZ data is replaced either way.
		MRZData mrzData;
		if (idCard.getMrzData() == null) {
			mrzData = new MRZData();
			mrzData.setName(idCard.getName());
			mrzData.setSurname(idCard.getSurname());
			mrzData.setDateOfBirth(idCard.getDateOfBirth());
			mrzData.setDateOfExpiry(idCard.getDateOfExpiry());
			mrzData.setPersonalNumber(idCard.getPersonalNumber());
			mrzData.setDocumentNumber(idCard.getDocumentNumber());
			mrzData.setGender(idCard.getGender());
			mrzData.setNationality(idCard.getNationality());
		} else {
			mrzData = idCard.getMrzData();
		}
		getDocument().setMrzData(mrzData);
	}

	/**
	 * Fill 'validationDocument', 'validationDocumentContent' and 'validationDocumentForensics' fields in current document.
	 *
	 * @param idCard Document previously obtained in the same procedure: either back of front
	 */
	public void fillBothSidesValidations(IDDocument idCard) {
		// idCard must not be null, since this method does not check it. Its VALID or NOT_CHECKED
		// states leave the current ones as they are.
		if (idCard.getValidationDocument() == NorsaVioValidationState.NOT_VALID) getDocument().setValidationDocument(idCard.getValidationDocument());
		// validationDocument, content and forensics are each copied only when they are
		// NOT_VALID, so a failure on the previous side is kept.
		if (idCard.getValidationDocumentContent() == NorsaVioValidationState.NOT_VALID) getDocument().setValidationDocumentContent(idCard.getValidationDocumentContent());
		if (idCard.getValidationDocumentForensics() == NorsaVioValidationState.NOT_VALID) getDocument().setValidationDocumentForensics(idCard.getValidationDocumentForensics());
	}

	protected boolean isEmpty(String str) {
		// A string of spaces counts as non-empty here.
		return str == null || str.length() == 0;
	}

	/**
	 * A String value is parsed with Float.parseFloat, so non-numeric text throws a
	 * NumberFormatException. Double and Float values are converted. A missing key, a null value,
	 * or an integer value, which json-simple parses as Long, all give -1. For example, {"s":
	 * "0.5"} gives 0.5f and {"s": 1} gives -1.
	 */
	protected float getFloatValueFromJSON(JSONObject jsonObject, String key) {
		if (jsonObject.containsKey(key)) {
			Object score = jsonObject.get(key);
			if (score instanceof String) return Float.parseFloat((String) score);
			else if (score instanceof Double) return ((Double) score).floatValue();
			else if (score instanceof Float) return ((Float) score).floatValue();
		}
		return -1;
	}

	public void nameTruncated(boolean nameTruncated) {
		this.nameTruncated = nameTruncated;
	}

	protected JSONObject fillCommonBackFieldsWithJSONObject(IDDocument document, JSONObject documentJson) {
		// Accepts both the wrapper written by saveResultIDCardJSON and a bare document object. It
		// then reads from the inner object, which is also the object returned, so callers can read
		// extra keys from it.
		if (documentJson.containsKey(FIELD_DOCUMENT)) documentJson = (JSONObject) documentJson.get(FIELD_DOCUMENT);

		// Top-level string fields are set even when their keys are missing, so they become null. A
		// value that is not a string throws a ClassCastException.
		document.setDocumentType(NorsaVioDocumentType.getNorsaVioDocumentType((String) documentJson.get("documentType")));
		document.setPersonalNumber((String) documentJson.get("personalNumber"));
		document.setDocumentNumber((String) documentJson.get("documentNumber"));

		document.setSurname((String) documentJson.get("surname"));
		document.setName((String) documentJson.get("name"));

		// The two surnames are set only when their keys exist, so a document written without them
		// keeps its current surnames.
		if (documentJson.containsKey("firstSurname"))
			document.setFirstSurname((String) documentJson.get("firstSurname"));
		if (documentJson.containsKey("secondSurname"))
			document.setSecondSurname((String) documentJson.get("secondSurname"));

		document.setGender((String) documentJson.get("gender"));
		document.setNationality((String) documentJson.get("nationality"));

		document.setDateOfBirth((String) documentJson.get("dateOfBirth"));
		document.setDateOfExpiry((String) documentJson.get("dateOfExpiry"));

		document.setMrz((String) documentJson.get("mrz"));

		document.setIssuingState((String) documentJson.get("issuingState"));
		document.setDateOfIssuing((String) documentJson.get("dateOfIssuing"));

		document.setValidationBackAppearance(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationBackAppearance")));
		document.setValidationFrontAppearance(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationFrontAppearance")));

		document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZCheckDocumentNumber")));
		document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZCheckPersonalNumber")));
		document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZCheckDateOfBirth")));
		document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZCheckDateOfExpiry")));
		document.setValidationMRZCheckComposite(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZCheckComposite")));

		document.setValidationPersonalNumber(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationPersonalNumber")));
		document.setValidationDocumentNumber(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDocumentNumber")));

		document.setValidationMRZ(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZ")));
		document.setValidationMRZNameSurnameSeparator(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZNameSurnameSeparator")));
		document.setValidationMRZSurnameSeparator(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationMRZSurnameSeparator")));
		document.setValidationDateOfBirth(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDateOfBirth")));
		document.setValidationDateOfExpiry(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDateOfExpiry")));
		document.setValidationDocumentNotExpired(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDocumentNotExpired")));
		// Both the deprecated sex validation and the gender validation are read from
		// "validationGender", matching createJsonDocument, which writes the same state under both
		// keys.
		document.setValidationSex(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationGender")));
		document.setValidationGender(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationGender")));
		document.setValidationNationality(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationNationality")));

		// A missing score key gives -1, the unset value that the fill methods skip when they merge
		// sides.
		document.setValidationFrontAppearanceScore(getFloatValueFromJSON(documentJson, "validationFrontAppearanceScore"));
		document.setValidationBackAppearanceScore(getFloatValueFromJSON(documentJson, "validationBackAppearanceScore"));

		document.setValidationIssuingState(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationIssuingState")));
		document.setValidationBackNotPhotocopy(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationBackNotPhotocopy")));
		document.setValidationFrontNotPhotocopy(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationFrontNotPhotocopy")));

		document.setValidationFrontPhotocopyScore(getFloatValueFromJSON(documentJson, "validationFrontPhotocopyScore"));
		document.setValidationBackPhotocopyScore(getFloatValueFromJSON(documentJson, "validationBackPhotocopyScore"));

		document.setValidationDocument(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDocument")));
		document.setValidationDocumentContent(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDocumentContent")));

		document.setValidationDocumentForensics(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDocumentForensics")));
		document.setValidationNotSpecimen(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationNotSpecimen")));
		document.setValidationNameNotEmpty(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationNameNotEmpty")));

		document.setValidationSurnameNotEmpty(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationSurnameNotEmpty")));
		document.setValidationPersonalNumberFormat(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationPersonalNumberFormat")));
		document.setValidationDocumentNumberFormat(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDocumentNumberFormat")));
		document.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState((String) documentJson.get("validationDateOfIssuing")));

		// MRZ and VIZ snapshots are built only when their keys are present. Otherwise the document
		// keeps any snapshot it already has.
		if (documentJson.containsKey("mrzData")) {
			MRZData mrzData = new MRZData();
			JSONObject mrzDataJSON = (JSONObject) documentJson.get("mrzData");

			mrzData.setName((String) mrzDataJSON.get("name"));
			mrzData.setSurname((String) mrzDataJSON.get("surname"));
			mrzData.setDateOfBirth((String) mrzDataJSON.get("dateOfBirth"));
			mrzData.setDateOfExpiry((String) mrzDataJSON.get("dateOfExpiry"));
			mrzData.setPersonalNumber((String) mrzDataJSON.get("personalNumber"));
			mrzData.setDocumentNumber((String) mrzDataJSON.get("documentNumber"));
			mrzData.setGender((String) mrzDataJSON.get("gender"));
			mrzData.setNationality((String) mrzDataJSON.get("nationality"));

			document.setMrzData(mrzData);
		}
		if (documentJson.containsKey("vizData")) {
			VIZData vizData = new VIZData();
			JSONObject vizDataJSON = (JSONObject) documentJson.get("vizData");

			vizData.setName((String) vizDataJSON.get("name"));
			vizData.setSurname((String) vizDataJSON.get("surname"));
			vizData.setDateOfBirth((String) vizDataJSON.get("dateOfBirth"));
			vizData.setDateOfExpiry((String) vizDataJSON.get("dateOfExpiry"));
			vizData.setPersonalNumber((String) vizDataJSON.get("personalNumber"));
			vizData.setDocumentNumber((String) vizDataJSON.get("documentNumber"));
			vizData.setGender((String) vizDataJSON.get("gender"));
			vizData.setNationality((String) vizDataJSON.get("nationality"));

			document.setVizData(vizData);
		}

		// The key is checked first, so a missing face laser mark score leaves the document's
		// current score instead of setting -1.
		if (documentJson.containsKey(FIELD_VALIDATION_FACE_LASER_MARK_SCORE))
			document.setValidationFaceLaserMarkScore(getFloatValueFromJSON(documentJson, FIELD_VALIDATION_FACE_LASER_MARK_SCORE));
		return documentJson;

	}

	/**
	 * @param imageConversion
	 * @param document
	 * @return returns a String in base64 which represents a "document" converted to String.
	 */
	public String createBase64Image(ImageConversion imageConversion, NorsaVioImage document) {
		String imageString;
		// The conversion is delegated to ImageConversion.imageFileToStringBase64 and its result is
		// returned unchanged.
		imageString = imageConversion.imageFileToStringBase64(document);

		return imageString;
	}

	/**
	 * Decides whether the current front name should be kept over a back name. An empty back name
	 * with a non-empty front gives true. An empty front name gives false, because the Ñ test needs
	 * a non-empty front. When both are set, the rule depends on the truncation flag and the MRZ
	 * ending.
	 */
	protected boolean frontNameIsBetter(String backName, String frontName, String mrz) {
		boolean isBetter = false;

		boolean areDifferents = frontName != null && backName != null && frontName.contains("Ñ") && !backName.contains("Ñ");

		if (isEmpty(backName) && !isEmpty(frontName)) {
			isBetter = true;
		} else if (!isEmpty(backName) && !isEmpty(frontName)) {
			// The truncated rules apply when the flag is set, or when a non-empty MRZ does not end
			// with '<', which includes an MRZ with no '<' at all. When the front has fewer words
			// than the back, the result here stays false and the Ñ test is not consulted.
			if (nameIsTruncated() || (!StringUtils.isEmpty(mrz) && mrz.lastIndexOf("<") != mrz.length() - 1)) {
				String[] nameBackFrags = backName.split(" ");
				String[] nameFrontFrags = frontName.split(" ");

				int splitsLengthInBack = nameBackFrags.length;
				int splitsLengthInFront = nameFrontFrags.length;

				boolean splitsAreTheSame = splitsLengthInFront == splitsLengthInBack;

				if (nameFrontFrags.length >= nameBackFrags.length) {
					// For example, back "MARIA JOS" against front "MARIA JOSEFA" gives true, since
					// both have two words and the front starts with the back. A back name of one
					// or two characters is beaten by any longer front.
					isBetter = frontName.startsWith(backName) || (frontName.length() > backName.length() && (StringMatching.getMatchingRate(backName, frontName, nameIsTruncated()) > 75 || backName.length() <= 2)) ||
							(splitsAreTheSame && splitsLengthInBack == 2 &&
									nameFrontFrags[0].startsWith(nameBackFrags[0]) &&
									nameFrontFrags[1].startsWith(nameBackFrags[1]));

					if (!isBetter) {
						isBetter = areDifferents;
					}
				}

			} else {
				// && binds tighter than ||, so there are three alternatives. The first is a rate
				// above 90 with a front at least as long. The second is a front that starts with
				// the back name, unless the back name equals the MRZ name. The third is equal
				// lengths with more than 20 '?' in the MRZ.
				if (frontName.length() >= backName.length() && StringMatching.getMatchingRate(backName, frontName, nameIsTruncated()) > 90
						|| frontName.startsWith(backName) && !isBackNameDistance0(backName, mrz) ||
						(frontName.length() == backName.length() && StringUtils.countMatches(mrz, "?") > 20)) {
					isBetter = true;
				} else {
					isBetter = areDifferents;
				}
			}
		} else {
			isBetter = areDifferents;
		}
		return isBetter;
	}

	protected boolean isBackNameDistance0(String backName, String mrz) {
		String nameMRZ = "";

		// The name is read from the third MRZ line
		if (mrz != null && mrz.length() >= 90) {
			// The name is taken from characters 60 to 89, the third 30-character MRZ line, so an
			// mrz shorter than 90 characters leaves the name empty. The
			// line is split on "<<" and exactly two parts are required, the second being the name.
			// Trailing '<' fillers in pairs become empty strings that split drops, but an odd
			// filler leaves a lone "<" part, the count becomes three and the name stays empty.
			String[] splits = mrz.substring(60, 90).split("<<");
			if (splits != null && splits.length == 2) {
				nameMRZ = splits[1];
			}
		}

		// True only for an exact match. For example, a third line of "PEREZ<<ANA<MARIA" padded
		// with '<' yields the name "ANA<MARIA", which does not equal a back name of "ANA MARIA"
		// because the inner filler is kept.
		return !nameMRZ.isEmpty() && nameMRZ.equals(backName);
	}

	protected boolean frontNameIsBetter(IDDocument back, IDDocument front) {
		// Runs the string rule with the back MRZ. When that rule favours the front, the back MRZ
		// is VALID and both genders are set, the front only wins if the two genders are equal.
		// This check can turn true into false but never false into true.
		boolean isBetterName = frontNameIsBetter(back.getName(), front.getName(), back.getMrz());

		if (isBetterName && back.getValidationMRZ() == NorsaVioValidationState.VALID &&
				back.getGender() != null && front.getGender() != null) {
			isBetterName = back.getGender().equals(front.getGender());
		}
		return isBetterName;
	}

	/**
	 * The base rule needs a matching rate of at least 85 in both alternatives, because && binds
	 * before ||. A front that starts with the back surname, or that adds an Ñ the back lacks,
	 * passes. The distance checks below can only turn the result to true. A surnameIndex of -1 or
	 * any value other than 0, 1 or 2 skips them.
	 */
	protected boolean frontSurnameIsBetter(String backSurname, String frontSurname, IDDocumentHelperDistances distances, int surnameIndex) {
		boolean includesPatron = false;

		if (isEmpty(backSurname) && !isEmpty(frontSurname)) {
			includesPatron = true;
		} else if (!isEmpty(backSurname) && !isEmpty(frontSurname)) {
			int matchingRatePatron = StringMatching.getMatchingRate(backSurname, frontSurname, nameIsTruncated());
			includesPatron = ((frontSurname.startsWith(backSurname) && matchingRatePatron >= 85) ||
					(frontSurname.contains("Ñ") && !backSurname.contains("Ñ")) && matchingRatePatron >= 85);
		}

		if(distances != null && surnameIndex != -1 && frontSurname != null && backSurname != null) {
			if(surnameIndex == 1) {
				// For example, back "GARSIA" against front "GARCIA" differ by one edit, so with a
				// first surname distance of 0 the front wins whatever the matching rate was.
				int firstSurnameDistance = distances.getFirstSurnameDistance();
				if (!backSurname.equals(frontSurname) &&
						StringUtils.getLevenshteinDistance(frontSurname, backSurname) < 4 && firstSurnameDistance == 0) {
					includesPatron = true;
				}
			}else if(surnameIndex == 2) {
				int distanceSecondSurname = distances.getSecondSurnameDistance();
				if (!backSurname.equals(frontSurname) &&
						StringUtils.getLevenshteinDistance(frontSurname, backSurname) < 4 && distanceSecondSurname == 0) {
					includesPatron = true;
				}
			} else if(surnameIndex == 0) {
				int distanceSurname = distances.getSurnameDistance();
				// && binds tighter than ||. With a surname distance of 1, the current first surname
				// must be non-null, and so must the second surname when the front surname has a
				// second word. A one-word front surname is compared with the first surname only.
				if ((!backSurname.equals(frontSurname) && StringUtils.getLevenshteinDistance(frontSurname, backSurname) < 4 && distanceSurname == 0)
						|| (distanceSurname == 1 &&  getDocument().getFirstSurname().equals(frontSurname.split(" ")[0]))
						|| (distanceSurname == 1 && frontSurname.split(" ").length > 1 && getDocument().getSecondSurname().equals(frontSurname.split(" ")[1]))) {
					includesPatron = true;
				}
			}
		}

		return includesPatron;
	}

	/**
	 * Same base rule as the overload above, without distance overrides. An empty back surname with
	 * a non-empty front gives true, and an empty front gives false.
	 */
	protected boolean frontSurnameIsBetter(String backSurname, String frontSurname) {
		boolean includesPatron = false;

		if (isEmpty(backSurname) && !isEmpty(frontSurname)) {
			includesPatron = true;
		} else if (!isEmpty(backSurname) && !isEmpty(frontSurname)) {
			int matchingRatePatron = StringMatching.getMatchingRate(backSurname, frontSurname, nameIsTruncated());
			includesPatron = ((frontSurname.startsWith(backSurname) && matchingRatePatron >= 85) ||
					(frontSurname.contains("Ñ") && !backSurname.contains("Ñ")) && matchingRatePatron >= 85);
		}
		return includesPatron;
	}

	/**
	 * With the truncation flag set, the front wins only when both names have the same word count
	 * and each front word starts with the matching back word. Unequal counts give false without
	 * the Ñ test. For example, back "JUAN C" against front "JUAN CARLOS" gives true. Without the
	 * flag, a prefix match or an added Ñ decides.
	 */
	protected boolean frontNameIsBetter(String backName, String frontName) {
		boolean isBetter = false;

		boolean areDifferents = frontName != null && backName != null && frontName.contains("Ñ") && !backName.contains("Ñ");

		if (isEmpty(backName) && !isEmpty(frontName)) {
			isBetter = true;
		} else if (!isEmpty(backName) && !isEmpty(frontName)) {
			if (nameIsTruncated()) {
				String[] nameBackFrags = backName.split(" ");
				String[] nameFrontFrags = frontName.split(" ");
				if (nameFrontFrags.length == nameBackFrags.length) {
					for (int i = 0; i < nameBackFrags.length; i++) {
						if (!nameFrontFrags[i].startsWith(nameBackFrags[i])) {
							return false;
						} else {
							isBetter = true;
						}
					}
				}
			} else {
				return frontName.startsWith(backName) || areDifferents;
			}
		} else {
			isBetter = areDifferents;
		}
		return isBetter;
	}

	/**
	 * The value already held is better when it is not empty and the other one is empty or shorter.
	 */
	protected boolean frontFieldIsBetter(String current, String other) {
		if (current == null || current.isEmpty()) {
			return false;
		}
		// Equal lengths also favour the current value. For example, ("ABC", "XYZ") and ("ABC", "")
		// give true, while ("AB", "ABC") gives false.
		return other == null || other.isEmpty() || current.length() >= other.length();
	}
}
