/*
 * Holds the result for a COLIDCardExt whose extra data is a PDF417 barcode record. getDocument
 * creates the document lazily. The back side passes the barcode record from the card, direct or
 * wrapped in an IDDocumentHelper, into this result. appendSpecificFields2JsonDocument writes the
 * record as a nested "pdf417" object. fillWithJSONObject reads that object back into the card it
 * is given, reusing any record the card already holds.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.col.idcardext.COLIDCardExt;
import com.renrolia.norsavio.document.col.idcardext.COLIDCardExtPDF417;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.HashMap;

public class ResultCOLIDCardExt extends ResultIDCard {

	static final Logger LOG = LoggerFactory.getLogger(ResultCOLIDCardExt.class);
	/**
	 * Used both when writing and when reading the PDF417 JSON, so the keys match in both
	 * directions.
	 */
	public static final String PERMISSION_TYPE = "permissionType";
	public static final String BLOOD_TYPE = "bloodType";

	/**
	 * Stays null until getDocument is first called.
	 */
	private COLIDCardExt document;

	public ResultCOLIDCardExt() {
	}

	@Override
	public COLIDCardExt getDocument() {
		// Created lazily, so the getter chains below never start from a null document.
		if (this.document == null) {
			this.document = new COLIDCardExt();
		}
		return document;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject document) {
		// Nothing is appended when the target JSON is null or no barcode record is present.
		if (document != null && this.getDocument().getColidCardExtPDF417() != null) {
			JSONObject colombianIDPDF417JSONObject = new JSONObject();

			colombianIDPDF417JSONObject.put("documentNumber",
					getDocument().getColidCardExtPDF417().getDocumentNumber());
			colombianIDPDF417JSONObject.put("name", getDocument().getColidCardExtPDF417().getName());
			colombianIDPDF417JSONObject.put("dateOfBirth",
					getDocument().getColidCardExtPDF417().getDateOfBirth());
			colombianIDPDF417JSONObject.put("dateOfIssuing",
					getDocument().getColidCardExtPDF417().getDateOfIssuing());
			colombianIDPDF417JSONObject.put("dateOfExpiry",
					getDocument().getColidCardExtPDF417().getDateOfExpiry());
			colombianIDPDF417JSONObject.put(PERMISSION_TYPE,
					getDocument().getColidCardExtPDF417().getPermissionType());
			colombianIDPDF417JSONObject.put(BLOOD_TYPE,
					getDocument().getColidCardExtPDF417().getBloodType());
			colombianIDPDF417JSONObject.put("nationality",
					getDocument().getColidCardExtPDF417().getNationality());
			colombianIDPDF417JSONObject.put("gender",
					getDocument().getColidCardExtPDF417().getGender());
			colombianIDPDF417JSONObject.put("scores",
					getDocument().getColidCardExtPDF417().getScores());

			// The nested object goes under "pdf417", the same key fillWithJSONObject looks up.
			document.put("pdf417", colombianIDPDF417JSONObject);

		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fillWithJSONObject(JSONObject document, IDDocument idCard) {
		LOG.debug("Filling document with json information");
		JSONObject colombianIDPDF417JSONObject;
		// The common fields are restored for every card type; the barcode part below applies only
		// to a COLIDCardExt.
		HashMap jobjColombianIDCard = fillCommonBackFieldsWithJSONObject(idCard, document);
		if (idCard instanceof COLIDCardExt) {
			if (jobjColombianIDCard != null
					&& jobjColombianIDCard.containsKey("pdf417")) {
				colombianIDPDF417JSONObject = (JSONObject) jobjColombianIDCard
						.get("pdf417");
				if (colombianIDPDF417JSONObject != null) {

					COLIDCardExt colidCardExt = (COLIDCardExt) idCard;
					COLIDCardExtPDF417 colombianIDPDF417 = colidCardExt.getColidCardExtPDF417();
					// An existing record is reused, so fields not set from JSON here, such as
					// scores, keep their previous values; a new record is created only when none
					// exists.
					if (colombianIDPDF417 == null) {
						colombianIDPDF417 = new COLIDCardExtPDF417();
					}
					// Each value is set from its key even when absent, so a missing key stores
					// null in that field.
					colombianIDPDF417
							.setDocumentNumber((String) colombianIDPDF417JSONObject.get("documentNumber"));
					colombianIDPDF417.setName((String) colombianIDPDF417JSONObject.get("name"));
					colombianIDPDF417.setPermissionType((String) colombianIDPDF417JSONObject.get(PERMISSION_TYPE));
					colombianIDPDF417.setDateOfBirth((String) colombianIDPDF417JSONObject.get("dateOfBirth"));
					colombianIDPDF417.setDateOfIssuing((String) colombianIDPDF417JSONObject.get("dateOfIssuing"));
					colombianIDPDF417.setDateOfExpiry((String) colombianIDPDF417JSONObject.get("dateOfExpiry"));
					colombianIDPDF417.setGender((String) colombianIDPDF417JSONObject.get("gender"));
					colombianIDPDF417.setBloodType((String) colombianIDPDF417JSONObject.get(BLOOD_TYPE));
					colombianIDPDF417.setNationality((String) colombianIDPDF417JSONObject.get("nationality"));
					// Writes the record back to the card passed in, which covers the case where a
					// new one was created.
					colidCardExt.setColidCardExtPDF417(colombianIDPDF417);
				}
			}
		}

	}

	@Override
	public void fillDocumentWithBackSide(IDDocument iDDocument) {
		// The parent fill runs first; the barcode record is then taken from the card.
		super.fillDocumentWithBackSide(iDDocument);
		COLIDCardExt colombianIDCard = null;
		if (iDDocument instanceof COLIDCardExt) {
			colombianIDCard = (COLIDCardExt) iDDocument;
		} else if (iDDocument instanceof IDDocumentHelper) {
			IDDocumentHelper helper = (IDDocumentHelper) iDDocument;
			// A helper that wraps another document type is ignored, leaving colombianIDCard null.
			if (helper.getDocument() instanceof COLIDCardExt) {
				colombianIDCard = (COLIDCardExt) helper.getDocument();
			}
		}

		// The record is assigned by reference, and only when the card has one, so an earlier
		// record is not cleared by a back side without a barcode.
		if (colombianIDCard != null && colombianIDCard.getColidCardExtPDF417() != null) {
			this.getDocument().setColidCardExtPDF417(colombianIDCard.getColidCardExtPDF417());
		}
	}

	public ResultCOLIDCardExt(IDDocument iDDocument, NorsaVioDocumentSide side) {
		super(iDDocument, side);
	}

}
