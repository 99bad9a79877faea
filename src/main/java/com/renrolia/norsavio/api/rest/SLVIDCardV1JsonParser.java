/*
 * Fills the SLVIDCardV1-specific fields of an already created document from a response. Personal,
 * address, birth and issuance details are copied as strings, and the face laser-mark score is
 * parsed to a float. The pdf417 object is converted with Gson into SLVIDCardPDF417, and the
 * front-back match flags become NorsaVioValidationState values. Keys come from the nested
 * "document" object when it exists, otherwise from the top level. Each key is optional, and a
 * JSONException ends the copy at that key while keeping earlier fields.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardPDF417;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

import org.json.JSONException;
import org.json.JSONObject;

public class SLVIDCardV1JsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		try {
			// The cast sits inside the try, but ClassCastException is not a JSONException, so a
			// document of another type still propagates to the caller.
			SLVIDCardV1 doc = (SLVIDCardV1) document;
			if(json.has("document") && !json.isNull("document")) {
				// Example: {"document":{"city":"A"}} and {"city":"A"} both set city to "A"; when
				// both a top-level and a nested city exist, only the nested one is used.
				json = json.getJSONObject("document");
			}
			if(!json.isNull("address")) {
				doc.setAddress(json.getString("address"));
			}
			if(!json.isNull("city")) {
				doc.setCity(json.getString("city"));
			}
			if(!json.isNull("state")) {
				doc.setState(json.getString("state"));
			}
			if(!json.isNull("nit")) {
				doc.setNIT(json.getString("nit"));
			}
			if(!json.isNull("zipCode")) {
				doc.setZipCode(json.getString("zipCode"));
			}
			if(!json.isNull("knownBy")) {
				doc.setKnownBy(json.getString("knownBy"));
			}
			if(!json.isNull("maritalStatus")) {
				doc.setMaritalStatus(json.getString("maritalStatus"));
			}
			if(!json.isNull("dateOfIssuing")) {
				doc.setDateOfIssuing(json.getString("dateOfIssuing"));
			}
			if(!json.isNull("cityOfBirth")) {
				doc.setCityOfBirth(json.getString("cityOfBirth"));
			}
			if(!json.isNull("stateOfBirth")) {
				doc.setStateOfBirth(json.getString("stateOfBirth"));
			}
			if(!json.isNull("profession")) {
				doc.setProfession(json.getString("profession"));
			}
			if(!json.isNull("cityOfIssuance")) {
				doc.setCityOfIssuance(json.getString("cityOfIssuance"));
			}
			if(!json.isNull("stateOfIssuance")) {
				doc.setStateOfIssuance(json.getString("stateOfIssuance"));
			}
			if(!json.isNull("validationFaceLaserMarkScore")) {
				// The score text is parsed to a float, e.g. "0.5" gives 0.5f, while the both-sides
				// scores further down stay strings.
				doc.setValidationFaceLaserMarkScore(Float.parseFloat(json.getString("validationFaceLaserMarkScore")));
			}
			if(!json.isNull("fatherName")) {
				doc.setFatherName(json.getString("fatherName"));
			}
			if(!json.isNull("motherName")) {
				doc.setMotherName(json.getString("motherName"));
			}
			if(json.has("pdf417") && !json.isNull("pdf417")) {
				// getJSONObject throws if "pdf417" is not an object; the caught exception then
				// skips all the validation flags and scores below.
				JSONObject jsonPdf417 = json.getJSONObject("pdf417");
				com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
				// Gson builds a new SLVIDCardPDF417 from the object's serialized text, matching
				// keys to field names.
				doc.setPdf417(jsonConverter.fromJson(jsonPdf417.toString(), SLVIDCardPDF417.class));
			}
			// Each validation flag arrives as a string and is mapped through
			// getNorsaVioValidationState.
			if(!json.isNull("validationDateOfExpiryBothSidesMatch")) {
				doc.setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationDateOfExpiryBothSidesMatch")));
			}
			if(!json.isNull("validationDateOfBirthBothSidesMatch")) {
				doc.setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationDateOfBirthBothSidesMatch")));
			}
			if(!json.isNull("validationPersonalNumberBothSidesMatch")) {
				doc.setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationPersonalNumberBothSidesMatch")));
			}
			if(!json.isNull("validationNameBothSidesMatch")) {
				doc.setValidationNameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationNameBothSidesMatch")));
			}
			if(!json.isNull("validationSurnameBothSidesMatch")) {
				doc.setValidationSurnameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationSurnameBothSidesMatch")));
			}
			// Score values are stored as the raw response strings, with no numeric check.
			if(!json.isNull("validationNameBothSidesMatchScore")) {
				doc.setValidationNameBothSidesMatchScore(json.getString("validationNameBothSidesMatchScore"));
			}
			if(!json.isNull("validationSurnameBothSidesMatchScore")) {
				doc.setValidationSurnameBothSidesMatchScore(json.getString("validationSurnameBothSidesMatchScore"));
			}
			// A missing key already makes isNull true, so this behaves like the other fields.
			if(json.has("validationBothSidesMatchScore") && !json.isNull("validationBothSidesMatchScore")) {
				doc.setValidationBothSidesMatchScore(json.getString("validationBothSidesMatchScore"));
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing IDDocument JSON object", e);
		}
	}
}
