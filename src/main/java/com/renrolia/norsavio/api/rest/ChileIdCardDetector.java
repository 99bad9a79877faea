/*
 * Fills the Chilean ID card fields from the nested "document" object of the server answer, as the
 * parser's extra step after the common fields.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of the Chilean ID card that the server adds to the common ones.
 */
public class ChileIdCardDetector extends DocumentJsonParser {

    @Override
    protected void parseExtra(JSONObject json, IDDocument document) {
        // Anything other than a CHLIDCardE, or an answer without a usable "document" object, is
        // left unchanged.
        if (!(document instanceof CHLIDCardE) || !json.has("document") || json.isNull("document")) {
            return;
        }
        CHLIDCardE doc = (CHLIDCardE) document;
        try {
            JSONObject documentJson = json.getJSONObject("document");
            // isNull is also true for an absent key, so missing fields keep the document's current
            // values.
            if (!documentJson.isNull("cityOfBirth")) {
                doc.setCityOfBirth(documentJson.getString("cityOfBirth"));
            }
            if (!documentJson.isNull("regionOfBirth")) {
                doc.setRegionOfBirth(documentJson.getString("regionOfBirth"));
            }
            if (!documentJson.isNull("profession")) {
                doc.setProfession(documentJson.getString("profession"));
            }
        } catch (JSONException e) {
            // A failure is only logged, and fields set before it stay set.
            Log.e("NorsaVio", "Error parsing CHLIDCardE JSON object", e);
        }
    }
}
