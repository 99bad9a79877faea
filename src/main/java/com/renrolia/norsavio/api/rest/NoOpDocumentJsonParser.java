/*
 * Parser for documents with no type-specific fields; parseExtra adds nothing to the document it
 * receives.
 */
package com.renrolia.norsavio.api.rest;

import com.renrolia.norsavio.document.IDDocument;

import org.json.JSONObject;

public class NoOpDocumentJsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		//should not do anything
	}
}
