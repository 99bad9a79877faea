/*
 * Copies the parents value from a response's nested "document" object into a PRTIDCard. A missing
 * or null "document" or "parents" leaves the card untouched.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCard;

import org.json.JSONException;
import org.json.JSONObject;

public class PRTIDCardJsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		// The cast is outside the try, so a document of another type fails with ClassCastException
		// rather than being logged.
		PRTIDCard doc = (PRTIDCard) document;
		try {
			if(json.has("document") && !json.isNull("document")) {
				JSONObject documentJson = json.getJSONObject("document");
				if(!documentJson.isNull("parents")) {
					doc.setParents(documentJson.getString("parents"));
				}
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing PRTIDCard JSON object", e);
		}
	}
}
