/*
 * Result holder for a CUBIDCard that leaves filling to the superclass, adds no card-specific JSON
 * fields, and restores only the common back fields from JSON.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.cub.idcard.CUBIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultCUBIDCard extends ResultIDCard {

	static final Logger LOG = LoggerFactory.getLogger(ResultCUBIDCard.class);

	private CUBIDCard document;

	public ResultCUBIDCard() {
		super();
	}

	public ResultCUBIDCard(IDDocument idCard, NorsaVioDocumentSide side) {
		super(idCard, side);
	}

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject document) {}

	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idCard) {
		LOG.debug("Filling document with json information");
		fillCommonBackFieldsWithJSONObject(idCard, jsonObject);
	}

	/**
	 * Creates the document on first use, so getDocument never returns null and every call shares
	 * one instance.
	 */
	@Override
	public IDDocument getDocument() {
		if (document == null) {
			document = new CUBIDCard();
		}
		return document;
	}

}
