/*
 * Copies the PERIDCardV1-specific fields from a response into the given document. The location
 * fields are copied as strings, and the pdf417 object goes through Gson into a PERIDCardV1PDF417.
 * Values are read from the nested "document" object when present, otherwise from the top level.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1PDF417;

import org.json.JSONException;
import org.json.JSONObject;

public class PERIDCardV1JsonParser extends DocumentJsonParser {

	@Override
	protected void parseExtra(JSONObject json, IDDocument document) {
		try {
			Log.d("test", "JSON received");
			// The cast requires the document passed in to be a PERIDCardV1.
			PERIDCardV1 doc = (PERIDCardV1) document;
			if(json.has("document") && !json.isNull("document")) {
				// From here json points at the nested object, e.g. {"document":{"province":"X"}}
				// sets province to "X", while {"province":"X"} is read directly.
				json = json.getJSONObject("document");
			}
			if(!json.isNull("department")) {
				doc.setDepartment(json.getString("department"));
			}
			if(!json.isNull("province")) {
				doc.setProvince(json.getString("province"));
			}
			if(!json.isNull("district")) {
				doc.setDistrict(json.getString("district"));
			}
			if(json.has("pdf417") && !json.isNull("pdf417")) {
				// If "pdf417" holds a non-object, getJSONObject throws and the exception is caught
				// below; fields set earlier stay on the document.
				JSONObject jsonPdf417 = json.getJSONObject("pdf417");
				com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
				// Gson maps the object's keys onto PERIDCardV1PDF417 by field name.
				doc.setPdf417(jsonConverter.fromJson(jsonPdf417.toString(), PERIDCardV1PDF417.class));
			}
		} catch(JSONException e) {
			Log.e("NorsaVio", "Error parsing IDDocument JSON object", e);
		}
	}
}
