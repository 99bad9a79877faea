/*
 * Holds the Hungarian ID card result in a lazily created HUNIDCard and merges recognized data into
 * it. The inherited ResultIDCard merge runs before the card-specific front-side rules, and
 * back-side and JSON input rely only on inherited routines.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.hun.HUNIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultHUNIDCard extends ResultIDCard {

	static final Logger LOG = LoggerFactory.getLogger(ResultHUNIDCard.class);

	/**
	 * Without an initializer, a card created lazily during superclass construction survives once
	 * this class's initialization runs.
	 */
	private HUNIDCard document;

	/**
	 * Builds the card on first access; later calls return that same instance.
	 */
	@Override
	public HUNIDCard getDocument() {
		if (this.document == null)
			this.document = new HUNIDCard();
		return this.document;
	}

	/**
	 * Adds nothing, so serialized output holds only the inherited fields.
	 */
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idDocument) {
		LOG.debug("Filling document with json information.");
		IDDocument resultIDCard = idDocument;

		// Reads into the given document rather than this result's card, passing the document first
		// and the JSON object second.
		fillCommonBackFieldsWithJSONObject(resultIDCard, jsonObject);

	}

	@Override
	public void fillDocumentWithFrontSide(IDDocument documentFront) {
		super.fillDocumentWithFrontSide(documentFront);
		HUNIDCard documentGeneric = null;
		if (documentFront instanceof HUNIDCard) {
			documentGeneric = (HUNIDCard) documentFront;
		} else if (documentFront instanceof IDDocumentHelper) {
			IDDocumentHelper documentHelper = (IDDocumentHelper) documentFront;
			documentGeneric = (HUNIDCard) documentHelper.getDocument();
			documentGeneric.setGender(documentFront.getGender());
		}
		// Null here means the input was neither type and only the superclass merge took effect.
		// Name and surname fields follow the preference checks; nationality, gender and both dates
		// are set only when still empty here and present on the front, so values already merged
		// are never replaced.
		if (documentGeneric != null) {
			LOG.debug("Filling document with front side information.");
			// Set the name.
			if (frontNameIsBetter(this.getDocument().getName(), documentGeneric.getName()))
				this.getDocument().setName(documentGeneric.getName());
			// Set the surname.
			if (frontSurnameIsBetter(this.getDocument().getSurname(), documentGeneric.getSurname()))
				this.getDocument().setSurname(documentGeneric.getSurname());
			// Set the first surname.
			if (frontSurnameIsBetter(this.getDocument().getFirstSurname(), documentGeneric.getFirstSurname()))
				this.getDocument().setFirstSurname(documentGeneric.getFirstSurname());
			// Set the second surname.
			if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), documentGeneric.getSecondSurname()))
				this.getDocument().setSecondSurname(documentGeneric.getSecondSurname());
			// Set the nationality.
			if (isEmpty(this.getDocument().getNationality()) && (!isEmpty(documentGeneric.getNationality())))
				this.getDocument().setNationality(documentGeneric.getNationality());
			// Set the gender.
			if (isEmpty(this.getDocument().getGender()) && (!isEmpty(documentGeneric.getGender())))
				this.getDocument().setGender(documentGeneric.getGender());
			// Set the date of expiry.
			if (isEmpty(this.getDocument().getDateOfExpiry()) && (!isEmpty(documentGeneric.getDateOfExpiry())))
				this.getDocument().setDateOfExpiry(documentGeneric.getDateOfExpiry());
			// Set the date of birth.
			if (isEmpty(this.getDocument().getDateOfBirth()) && (!isEmpty(documentGeneric.getDateOfBirth())))
				this.getDocument().setDateOfBirth(documentGeneric.getDateOfBirth());
		}
	}

	@Override
	public void fillDocumentWithBackSide(IDDocument idDocument_back) {
		// Adds no Hungarian-specific back-side handling.
		super.fillDocumentWithBackSide(idDocument_back);
	}

	public ResultHUNIDCard() {
		super();
	}

	public ResultHUNIDCard(IDDocument idDocument, NorsaVioDocumentSide norsaVioDocumentSide) {
		super(idDocument, norsaVioDocumentSide);
	}

}
