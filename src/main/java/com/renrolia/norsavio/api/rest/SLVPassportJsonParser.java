/*
 * Fills the SLVPassport-specific fields from a response. It copies the issue date, place of birth
 * and issuing authority under the key names defined in ResultSLVPassport, plus an issue-date
 * validation flag. The flag is mapped by a local switch rather than by getNorsaVioValidationState.
 * Keys come from the nested "document" object when present, otherwise from the top level.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.slv.passport.SLVPassport;
import com.renrolia.norsavio.pojos.result.ResultSLVPassport;

import org.json.JSONException;
import org.json.JSONObject;

public class SLVPassportJsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		SLVPassport doc = (SLVPassport) document;
		// The document type is assigned before the try, so it is set even if reading the JSON
		// fails.
		doc.setDocumentType(NorsaVioDocumentType.SLVPassport);
		try {
			if(json.has("document") && !json.isNull("document")) {
				json = json.getJSONObject("document");
			}
			if(!json.isNull(ResultSLVPassport.FIELD_DATE_OF_ISSUING)) {
				doc.setDateOfIssuing(json.getString(ResultSLVPassport.FIELD_DATE_OF_ISSUING));
			}
			if(!json.isNull(ResultSLVPassport.FIELD_PLACE_OF_BIRTH)) {
				doc.setPlaceOfBirth(json.getString(ResultSLVPassport.FIELD_PLACE_OF_BIRTH));
			}
			if(!json.isNull(ResultSLVPassport.FIELD_ISSUING_AUTHORITY)) {
				doc.setIssuingAuthority(json.getString(ResultSLVPassport.FIELD_ISSUING_AUTHORITY));
			}

			if(!json.isNull(ResultSLVPassport.FIELD_VALIDATION_DATE_OF_ISSUING)) {
				String mrzValidationState = json.getString(ResultSLVPassport.FIELD_VALIDATION_DATE_OF_ISSUING);

				NorsaVioValidationState validationState;

				// Matching is exact and case-sensitive: "VALID" gives VALID, "NOT_VALID" gives
				// NOT_VALID, and any other text, such as "valid" or "UNKNOWN", gives NOT_CHECKED.
				switch (mrzValidationState) {
					case "VALID":
						validationState = NorsaVioValidationState.VALID;
						break;
					case "NOT_VALID":
						validationState = NorsaVioValidationState.NOT_VALID;
						break;
					default:
						validationState = NorsaVioValidationState.NOT_CHECKED;
						break;
				}

				doc.setValidationDateOfIssuing(validationState);
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing SLVPassport JSON object", e);
		}
	}
}
