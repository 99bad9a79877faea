/*
 * Completes an NLDPassport from a response object. It tags the document type, then copies
 * placeOfBirth out of the nested "document" object.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.nld.NLDPassport;

import org.json.JSONException;
import org.json.JSONObject;

public class NLDPassportJsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		NLDPassport doc = (NLDPassport) document;
                // The type is set before the try block, so it holds even when reading the JSON
                // fails.
                doc.setDocumentType(NorsaVioDocumentType.NLDPassport);
		try {
			// There is no fallback to top-level keys here: without a non-null "document" object,
			// nothing is copied.
			if(json.has("document") && !json.isNull("document")) {
				JSONObject documentJson = json.getJSONObject("document");
				if(!documentJson.isNull("placeOfBirth")) {
					doc.setPlaceOfBirth(documentJson.getString("placeOfBirth"));
				}
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing NLDPassport JSON object", e);
		}
	}
}
