/*
 * Holds the Croatian ID card result in a lazily created HRVIDCard and merges recognized data into
 * it. Front-side merging runs the inherited ResultIDCard logic first and then applies
 * card-specific rules, so those rules see what the superclass already set. Back-side and JSON
 * input go through inherited routines only.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.hrv.HRVIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * <p>
 * Implementation of the result for ID 1 with the Croatian information.
 * <p>
 * 
 */
public class ResultHRVIDCard extends ResultIDCard {

	static final Logger LOG = LoggerFactory.getLogger(ResultHRVIDCard.class);

	/**
	 * Has no initializer, so a card created by getDocument while the superclass constructor runs
	 * is not reset to null afterwards.
	 */
	private HRVIDCard document;

	/**
	 * Creates the card on first use, so callers never get null and every call returns the same
	 * instance.
	 */
	@Override
	public HRVIDCard getDocument() {
		if (this.document == null)
			this.document = new HRVIDCard();
		return this.document;
	}

	public ResultHRVIDCard() {
		super();
	}

	public ResultHRVIDCard(IDDocument idDocument, NorsaVioDocumentSide norsaVioDocumentSide) {
		super(idDocument, norsaVioDocumentSide);
	}

	/**
	 * Left empty, so the JSON output carries only fields written by inherited code.
	 */
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idDocument) {
		LOG.debug("Filling document with json information.");
		// Fills the passed document, not this result's own card; the shared reader takes the two
		// arguments in the reverse order of this method's parameters.
		fillCommonBackFieldsWithJSONObject(idDocument, jsonObject);
	}

	@Override
	public void fillDocumentWithFrontSide(IDDocument documentFront) {
		super.fillDocumentWithFrontSide(documentFront);
		HRVIDCard documentGeneric = null;
		if (documentFront instanceof HRVIDCard) {
			documentGeneric = (HRVIDCard) documentFront;
		} else if (documentFront instanceof IDDocumentHelper) {
			// The helper must wrap an HRVIDCard or the cast throws ClassCastException; the
			// helper's gender overwrites the wrapped card's before merging.
			IDDocumentHelper documentHelper = (IDDocumentHelper) documentFront;
			documentGeneric = (HRVIDCard) documentHelper.getDocument();
			documentGeneric.setGender(documentFront.getGender());
		}
		// Any other input leaves documentGeneric null, so only the superclass merge applies.
		// Below, names and surnames are replaced when the helper checks prefer the front value;
		// the other fields are filled only when empty here and non-empty on the front, so an
		// existing nationality, for example, is kept.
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
		super.fillDocumentWithBackSide(idDocument_back);
	}
}
