/*
 * Copies the address, city and zip code of a German ID card from the nested "document" object of
 * the server answer.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.deu.DEUIDCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of the German ID card that the server adds to the common ones.
 */
public class GermanIdCardDetector extends DocumentJsonParser {

    @Override
    protected void parseExtra(JSONObject json, IDDocument document) {
        // Documents other than DEUIDCard, and answers without a non-null "document" object, return
        // unchanged.
        if (!(document instanceof DEUIDCard) || !json.has("document") || json.isNull("document")) {
            return;
        }
        DEUIDCard doc = (DEUIDCard) document;
        try {
            JSONObject documentJson = json.getJSONObject("document");
            // Each field is optional: an absent or null one skips its setter, so the three fields
            // are set independently.
            if (!documentJson.isNull("address")) {
                doc.setAddress(documentJson.getString("address"));
            }
            if (!documentJson.isNull("city")) {
                doc.setCity(documentJson.getString("city"));
            }
            if (!documentJson.isNull("zipCode")) {
                doc.setZipCode(documentJson.getString("zipCode"));
            }
        } catch (JSONException e) {
            // The error is only logged, and fields copied before it remain.
            Log.e("NorsaVio", "Error parsing DEUIDCard JSON object", e);
        }
    }
}
