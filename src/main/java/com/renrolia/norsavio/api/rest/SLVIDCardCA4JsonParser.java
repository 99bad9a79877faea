/*
 * Fills the SLVIDCardCA4-specific fields from a response: issue date and place of birth, four
 * front-back match flags converted to NorsaVioValidationState, match scores kept as strings, and a
 * face laser-mark score parsed to a float. Keys come from the nested "document" object when
 * present, else from the top level. Fields are copied in a fixed order, and a JSONException stops
 * the copy at the failing key while keeping what was already set.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;

import org.json.JSONException;
import org.json.JSONObject;

public class SLVIDCardCA4JsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		try {
			SLVIDCardCA4 doc = (SLVIDCardCA4) document;
			if(json.has("document") && !json.isNull("document")) {
				json = json.getJSONObject("document");
			}
			if(!json.isNull("dateOfIssuing")) {
				doc.setDateOfIssuing(json.getString("dateOfIssuing"));
			}
			if(!json.isNull("placeOfBirth")) {
				doc.setPlaceOfBirth(json.getString("placeOfBirth"));
			}

			// Each of the four flags below is optional; an absent or null key leaves that flag as
			// the document already had it.
			if(!json.isNull("validationDateOfExpiryBothSidesMatch")) {
				doc.setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationDateOfExpiryBothSidesMatch")));
			}
			if(!json.isNull("validationDateOfBirthBothSidesMatch")) {
				doc.setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationDateOfBirthBothSidesMatch")));
			}

			if(!json.isNull("validationNameBothSidesMatch")) {
				doc.setValidationNameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationNameBothSidesMatch")));
			}
			if(!json.isNull("validationSurnameBothSidesMatch")) {
				doc.setValidationSurnameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationSurnameBothSidesMatch")));
			}

			// These scores are passed on as the raw strings from the response, with no numeric
			// parsing.
			if(!json.isNull("validationNameBothSidesMatchScore")) {
				doc.setValidationNameBothSidesMatchScore(json.getString("validationNameBothSidesMatchScore"));
			}
			if(!json.isNull("validationSurnameBothSidesMatchScore")) {
				doc.setValidationSurnameBothSidesMatchScore(json.getString("validationSurnameBothSidesMatchScore"));
			}

			if(!json.isNull("validationFaceLaserMarkScore")) {
				// Only this score is turned into a float, so "0.87" becomes 0.87f; the string must
				// be a valid float literal.
				doc.setValidationFaceLaserMarkScore(Float.parseFloat(json.getString("validationFaceLaserMarkScore")));
			}
			// An absent or null value skips the setter here too, exactly as isNull alone does for
			// the other keys.
			if(json.has("validationBothSidesMatchScore") && !json.isNull("validationBothSidesMatchScore")) {
				doc.setValidationBothSidesMatchScore(json.getString("validationBothSidesMatchScore"));
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing IDDocument JSON object", e);
		}
	}
}
