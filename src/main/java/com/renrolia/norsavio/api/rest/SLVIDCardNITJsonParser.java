/*
 * Fills the SLVIDCardNIT-specific fields from a response: the NIT number and issue date as
 * strings, and the NIT validation flag as a NorsaVioValidationState. Keys come from the nested
 * "document" object when present, otherwise from the top level.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.slv.idcardnit.SLVIDCardNIT;

import org.json.JSONException;
import org.json.JSONObject;

public class SLVIDCardNITJsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		try {
			SLVIDCardNIT doc = (SLVIDCardNIT) document;
			if(json.has("document") && !json.isNull("document")) {
				json = json.getJSONObject("document");
			}
			if(!json.isNull("nit")) {
				// The lowercase "nit" key is stored through setNIT; an absent or null key leaves
				// it unset.
				doc.setNIT(json.getString("nit"));
			}
			if(!json.isNull("dateOfIssuing")) {
				doc.setDateOfIssuing(json.getString("dateOfIssuing"));
			}
			if(!json.isNull("validationNIT")) {
				// The raw string is mapped to a state by getNorsaVioValidationState.
				doc.setValidationNIT(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationNIT")));
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing IDDocument JSON object", e);
		}
	}
}
