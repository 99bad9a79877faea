/*
 * Holds a CRIIDCard result and merges front and back reads into it. The constructor calls super()
 * and then runs the front or back fill itself; a front fill also copies the photocopy validation
 * values. Either fill accepts the card directly or an IDDocumentHelper, whose wrapped CRIIDCard is
 * first loaded from the helper's getters. Back values replace held ones only when non-empty, and
 * name parts follow frontNameIsBetter and frontSurnameIsBetter. fillWithJSONObject restores the
 * four card-specific fields that appendSpecificFields2JsonDocument writes.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.cri.CRIIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultCRIIDCard extends ResultIDCard {

	static final Logger LOG = LoggerFactory.getLogger(ResultCRIIDCard.class);

	/**
	 * Created eagerly, so getDocument returns null only after setDocument is given null.
	 */
	private CRIIDCard document = new CRIIDCard();

	@Override
	public CRIIDCard getDocument() {
		return document;
	}

	public void setDocument(CRIIDCard document) {
		this.document = document;
	}

	public ResultCRIIDCard() {
	}

	/**
	 * A null idCard, or a side other than FRONT and BACK, leaves the document empty.
	 */
	public ResultCRIIDCard(IDDocument idCard, NorsaVioDocumentSide side) {
		super();
		if (idCard != null) {
			if (NorsaVioDocumentSide.FRONT == side) {
				fillDocumentWithFrontSide(idCard);
				getDocument().setValidationFrontPhotocopyScore(idCard.getValidationFrontPhotocopyScore());
				getDocument().setValidationFrontNotPhotocopy(idCard.getValidationFrontNotPhotocopy());
			} else if (NorsaVioDocumentSide.BACK == side) {
				fillDocumentWithBackSide(idCard);
			}
		}
	}

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject document) {
		// These keys match the ones fillWithJSONObject reads from the nested document object.
		document.put("fatherName", getDocument().getFatherName());
		document.put("motherName", getDocument().getMotherName());
		document.put("address", getDocument().getAddress());
		document.put("placeOfBirth", getDocument().getPlaceOfBirth());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fillDocumentWithBackSide(IDDocument idCard) {
		super.fillDocumentWithBackSide(idCard);

		CRIIDCard documentToFillFrom = null;
		// A helper must wrap a CRIIDCard or the cast throws ClassCastException; any other type
		// skips the merge after the superclass step.
		if (idCard instanceof CRIIDCard) {
			documentToFillFrom = (CRIIDCard) idCard;
		} else if (idCard instanceof IDDocumentHelper) {
			// The wrapped card is loaded with the helper's values, including the PDF417 record, so
			// the merge below reads a single source for both input kinds.
			documentToFillFrom = (CRIIDCard) ((IDDocumentHelper) idCard).getDocument();
			documentToFillFrom.setDocumentNumber(idCard.getDocumentNumber());
			documentToFillFrom.setDateOfBirth(idCard.getDateOfBirth());
			IDDocumentHelper helper = (IDDocumentHelper) idCard;
			documentToFillFrom.setAddress(helper.getAddress());
			documentToFillFrom.setPlaceOfBirth(helper.getPlaceOfBirth());
			documentToFillFrom.setDateOfExpiry(idCard.getDateOfExpiry());
			documentToFillFrom.setGender(idCard.getGender());
			documentToFillFrom.setCriPdf417(helper.getIdDocumentPDF417());
			documentToFillFrom.setFatherName(((CRIIDCard)helper.getDocument()).getFatherName());
			documentToFillFrom.setMotherName(((CRIIDCard)helper.getDocument()).getMotherName());
		}
		if (documentToFillFrom != null) {
			LOG.debug("Filling document with back side information.");
			// Each string field is copied only when non-null and non-empty, so a blank back read
			// never erases a value; for example, a held address X and a back address "" keeps X.
			if (documentToFillFrom.getDocumentNumber() != null && !documentToFillFrom.getDocumentNumber().isEmpty()) {
				getDocument().setDocumentNumber(documentToFillFrom.getDocumentNumber());
			}
			if (documentToFillFrom.getDateOfBirth() != null && !documentToFillFrom.getDateOfBirth().isEmpty()) {
				getDocument().setDateOfBirth(documentToFillFrom.getDateOfBirth());
			}
			if (documentToFillFrom.getAddress() != null && !documentToFillFrom.getAddress().isEmpty()) {
				getDocument().setAddress(documentToFillFrom.getAddress());
			}
			if (documentToFillFrom.getPlaceOfBirth() != null && !documentToFillFrom.getPlaceOfBirth().isEmpty()) {
				getDocument().setPlaceOfBirth(documentToFillFrom.getPlaceOfBirth());
			}
			if (documentToFillFrom.getDateOfExpiry() != null && !documentToFillFrom.getDateOfExpiry().isEmpty()) {
				getDocument().setDateOfExpiry(documentToFillFrom.getDateOfExpiry());
			}
			if (documentToFillFrom.getGender() != null && !documentToFillFrom.getGender().isEmpty()) {
				getDocument().setGender(documentToFillFrom.getGender());
			}
			if (documentToFillFrom.getFatherName() != null && !documentToFillFrom.getFatherName().isEmpty()) {
				getDocument().setFatherName(documentToFillFrom.getFatherName());
			}

			if (documentToFillFrom.getMotherName() != null && !documentToFillFrom.getMotherName().isEmpty()) {
				getDocument().setMotherName(documentToFillFrom.getMotherName());
			}

			// The held PDF417 record is kept unless the back side supplies one.
			if (documentToFillFrom.getCriPdf417() != null) {
				getDocument().setCriPdf417(documentToFillFrom.getCriPdf417());
			}
		}
	}

	@Override
	public void fillDocumentWithFrontSide(IDDocument idCard) {
		super.fillDocumentWithFrontSide(idCard);
		CRIIDCard documentToFillFrom = null;
		if (idCard instanceof CRIIDCard) {
			documentToFillFrom = (CRIIDCard) idCard;
		} else if (idCard instanceof IDDocumentHelper) {
			// As in the back fill, the helper's name parts are pushed onto its wrapped card first;
			// the cast requires that card to be a CRIIDCard.
			documentToFillFrom = (CRIIDCard) ((IDDocumentHelper) idCard).getDocument();
			documentToFillFrom.setName(idCard.getName());
			documentToFillFrom.setSurname(idCard.getSurname());
			documentToFillFrom.setFirstSurname(idCard.getFirstSurname());
			documentToFillFrom.setSecondSurname(idCard.getSecondSurname());
		}
		if (documentToFillFrom != null) {
			LOG.debug("Filling document with front side information.");
			// Each name part is replaced only when the predicate prefers the front value over the
			// one held.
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
				getDocument().setSecondSurname(documentToFillFrom.getSecondSurname());
			}
		}
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idCard) {
		LOG.debug("Filling document with json information.");
		fillCommonBackFieldsWithJSONObject(idCard, jsonObject);
		// The four fields are set only when an address key exists and idCard is a CRIIDCard, so
		// placeOfBirth and the parent names are skipped whenever address is absent.
		if (jsonObject.containsKey("document")) {
			JSONObject jsonCard = (JSONObject) jsonObject.get("document");
			if (jsonCard.containsKey("address") && idCard instanceof CRIIDCard) {
				((CRIIDCard) idCard).setAddress((String) jsonCard.get("address"));
				((CRIIDCard) idCard).setPlaceOfBirth((String) jsonCard.get("placeOfBirth"));
				((CRIIDCard) idCard).setFatherName((String) jsonCard.get("fatherName"));
				((CRIIDCard) idCard).setMotherName((String) jsonCard.get("motherName"));
			}
		}
	}
}
