/*
 * Fills the Colombian ID card city and department from the nested "document" object of the server
 * answer, after the common fields.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of the Colombian ID card that the server adds to the common ones.
 */
public class ColombiaIdCardDetector extends DocumentJsonParser {

    @Override
    protected void parseExtra(JSONObject json, IDDocument document) {
        // Other document types, or an answer without a usable "document" object, return with
        // nothing changed.
        if (!(document instanceof COLIDCardV3) || !json.has("document") || json.isNull("document")) {
            return;
        }
        COLIDCardV3 doc = (COLIDCardV3) document;
        try {
            JSONObject documentJson = json.getJSONObject("document");
            // An absent or JSON-null field skips its setter and keeps the current value.
            if (!documentJson.isNull("city")) {
                doc.setCity(documentJson.getString("city"));
            }
            if (!documentJson.isNull("department")) {
                doc.setDepartment(documentJson.getString("department"));
            }
        } catch (JSONException e) {
            // Failures are logged, not rethrown, and earlier setters keep their effect.
            Log.e("NorsaVio", "Error parsing COLIDCardV3 JSON object", e);
        }
    }
}
