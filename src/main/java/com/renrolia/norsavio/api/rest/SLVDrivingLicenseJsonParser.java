/*
 * Fills the SLVDrivingLicense-specific fields from a response: plain strings, a nested vehicle
 * handed to VehicleJsonParser, and two validation flags converted to NorsaVioValidationState. Keys
 * are read from the nested "document" object when it exists, otherwise from the top level.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;

import org.json.JSONException;
import org.json.JSONObject;

public class SLVDrivingLicenseJsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		try {
			SLVDrivingLicense doc = (SLVDrivingLicense) document;
			if(json.has("document") && !json.isNull("document")) {
				json = json.getJSONObject("document");
			}
			// isNull is also true for an absent key, so each field is set only when the response
			// carries a non-null value and otherwise keeps its prior value.
			if(!json.isNull("dateOfIssuing")) {
				doc.setDateOfIssuing(json.getString("dateOfIssuing"));
			}
			if(!json.isNull("address")) {
				doc.setAddress(json.getString("address"));
			}
			if(!json.isNull("city")) {
				doc.setCity(json.getString("city"));
			}
			if(!json.isNull("vehicle")) {
				// A "vehicle" value that is not an object makes getJSONObject throw, which skips
				// nit and both validations that follow.
				doc.setVehicle(VehicleJsonParser.parseVehicle(json.getJSONObject("vehicle")));
			}
			if(!json.isNull("nit")) {
				doc.setNit(json.getString("nit"));
			}
			if(!json.isNull("validationNIT")) {
				// Validation states arrive as strings and are mapped through
				// getNorsaVioValidationState.
				doc.setValidationNIT(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationNIT")));
			}
			if(!json.isNull("validationDateOfIssuing")) {
				doc.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState(json.getString("validationDateOfIssuing")));
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing SLVDrivingLicense JSON object", e);
		}
	}
}
