/*
 * Holds a lazily created DEUIDCard result and merges side reads into it. Back fills copy city, zip
 * code and address when non-null. Front fills replace name parts through the shared predicates and
 * otherwise only fill gaps, so a value already held is kept. JSON conversion writes and reads the
 * same three card-specific keys.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.HashMap;

public class ResultDEUIDCard extends ResultIDCard {

	static final Logger LOG = LoggerFactory.getLogger(ResultDEUIDCard.class);

	/**
	 * Key names shared by appendSpecificFields2JsonDocument and fillWithJSONObject, so a round
	 * trip uses the same keys.
	 */
	private static final String FIELD_CITY = "city";
	private static final String FIELD_ZIP_CODE = "zipCode";
	private static final String FIELD_ADDRESS = "address";

	private DEUIDCard document;

	public ResultDEUIDCard() {
		super();
	}

	public ResultDEUIDCard(IDDocument idCard, NorsaVioDocumentSide norsaVioDocumentSide) {
		super(idCard, norsaVioDocumentSide);
	}

	/**
	 * True only when the held number (first argument) is empty and the candidate is not; for
	 * example, held "" with candidate ABC gives true, and held A1 gives false whatever the
	 * candidate.
	 */
	private boolean frontDocumentNumberIsBetter(String secondDocumentNumber, String firstDocumentNumber) {
		return isEmpty(secondDocumentNumber) && !isEmpty(firstDocumentNumber);
	}

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject document) {
		DEUIDCard doc = getDocument();
		document.put(FIELD_CITY, doc.getCity());
		document.put(FIELD_ZIP_CODE, doc.getZipCode());
		document.put(FIELD_ADDRESS, doc.getAddress());
	}

	/**
	 * Reads the field directly rather than through getDocument, so it relies on the document
	 * already existing.
	 */
	@Override
	public void fillDocumentWithBackSide(IDDocument idCard) {
		super.fillDocumentWithBackSide(idCard);
		if (idCard != null && idCard instanceof DEUIDCard) {
			DEUIDCard documentToFillFrom = (DEUIDCard) idCard;
			// Only null is checked, so an empty string from the back still replaces the held
			// value.
			if (documentToFillFrom.getCity() != null) {
				document.setCity(documentToFillFrom.getCity());
			}
			if (documentToFillFrom.getZipCode() != null) {
				document.setZipCode(documentToFillFrom.getZipCode());
			}
			if (documentToFillFrom.getAddress() != null) {
				document.setAddress(documentToFillFrom.getAddress());
			}

		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fillDocumentWithFrontSide(IDDocument idCard) {
		super.fillDocumentWithFrontSide(idCard);
		DEUIDCard documentToFillFrom = null;
		if (idCard instanceof DEUIDCard) {
			documentToFillFrom = (DEUIDCard) idCard;
		} else if (idCard instanceof IDDocumentHelper) {
			// A helper must wrap a DEUIDCard or the cast throws ClassCastException; its gender is
			// copied onto the wrapped card before merging.
			documentToFillFrom = (DEUIDCard) ((IDDocumentHelper) idCard).getDocument();
			documentToFillFrom.setGender(idCard.getGender());
		}
		if (documentToFillFrom != null) {
			LOG.debug("Filling document with front side information.");
			if (frontNameIsBetter(getDocument().getName(), documentToFillFrom.getName())) {
				getDocument().setName(documentToFillFrom.getName());
			}
			if (frontSurnameIsBetter(getDocument().getSurname(), documentToFillFrom.getSurname())) {
				getDocument().setSurname(documentToFillFrom.getSurname());
			}
			if (frontSurnameIsBetter(getDocument().getFirstSurname(), documentToFillFrom.getFirstSurname())) {
				getDocument().setFirstSurname(documentToFillFrom.getFirstSurname());
			}
			if (frontSurnameIsBetter(getDocument().getSecondSurname(), documentToFillFrom.getSecondSurname())) {
				if (!isEmpty(getDocument().getSecondSurname())){ // only replaces a second surname that is already present
					getDocument().setSecondSurname(documentToFillFrom.getSecondSurname());
				}
			}
			if (frontDocumentNumberIsBetter(getDocument().getDocumentNumber(), documentToFillFrom.getDocumentNumber())) {
				getDocument().setDocumentNumber(documentToFillFrom.getDocumentNumber());
			}
			// From here each field is taken only when the held value is empty and the front value
			// is not; for example, a held city Bonn stays, while a held "" becomes the front city.
			if (isEmpty(getDocument().getCity()) && !isEmpty(documentToFillFrom.getCity())) {
				getDocument().setCity(documentToFillFrom.getCity());
			}
			if (isEmpty(getDocument().getZipCode()) && !isEmpty(documentToFillFrom.getZipCode())) {
				getDocument().setZipCode(documentToFillFrom.getZipCode());
			}
			if (isEmpty(getDocument().getAddress()) && !isEmpty(documentToFillFrom.getAddress())) {
				getDocument().setAddress(documentToFillFrom.getAddress());
			}
			if (isEmpty(getDocument().getNationality()) && !isEmpty(documentToFillFrom.getNationality())) {
				getDocument().setNationality(documentToFillFrom.getNationality());
			}
			if (isEmpty(getDocument().getGender()) && !isEmpty(documentToFillFrom.getGender())) {
				getDocument().setGender(documentToFillFrom.getGender());
			}
			if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(documentToFillFrom.getDateOfExpiry())) {
				getDocument().setDateOfExpiry(documentToFillFrom.getDateOfExpiry());
			}
			if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(documentToFillFrom.getDateOfBirth())) {
				getDocument().setDateOfBirth(documentToFillFrom.getDateOfBirth());
			}
		}

	}

	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idCard) {
		LOG.debug("Filling document with json information.");
		// idCard must be a DEUIDCard and the values must be strings, or the casts throw
		// ClassCastException; missing keys set null.
		HashMap<String, Object> jsonCard = fillCommonBackFieldsWithJSONObject(idCard, jsonObject);
		((DEUIDCard) idCard).setCity((String) jsonCard.get(FIELD_CITY));
		((DEUIDCard) idCard).setZipCode((String) jsonCard.get(FIELD_ZIP_CODE));
		((DEUIDCard) idCard).setAddress((String) jsonCard.get(FIELD_ADDRESS));
	}

	@Override
	public DEUIDCard getDocument() {
		// Creates the document on first use, so the fill methods and JSON output share one
		// instance.
		if (document == null) {
			document = new DEUIDCard();
		}
		return document;
	}
}
