/*
 * Copies the cui, dptOfBirth and munOfBirth fields of a Guatemalan ID card from the nested
 * "document" object of the server answer.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.gtm.idcard.GTMIDCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of the Guatemalan ID card that the server adds to the common ones.
 */
public class GuatemalaIdCardDetector extends DocumentJsonParser {

    @Override
    protected void parseExtra(JSONObject json, IDDocument document) {
        // Other document types, or a missing or null "document", leave the document unchanged.
        if (!(document instanceof GTMIDCard) || !json.has("document") || json.isNull("document")) {
            return;
        }
        GTMIDCard doc = (GTMIDCard) document;
        try {
            JSONObject documentJson = json.getJSONObject("document");
            // Absent or null fields skip their setter and keep the current value.
            if (!documentJson.isNull("cui")) {
                doc.setCui(documentJson.getString("cui"));
            }
            if (!documentJson.isNull("dptOfBirth")) {
                doc.setDptOfBirth(documentJson.getString("dptOfBirth"));
            }
            if (!documentJson.isNull("munOfBirth")) {
                doc.setMunOfBirth(documentJson.getString("munOfBirth"));
            }
        } catch (JSONException e) {
            // Failures are logged without being rethrown, and earlier setters stay applied.
            Log.e("NorsaVio", "Error parsing GTMIDCard JSON object", e);
        }
    }
}
