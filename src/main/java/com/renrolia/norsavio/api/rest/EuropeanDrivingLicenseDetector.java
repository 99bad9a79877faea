/*
 * Copies the issue date of a European driving licence from the nested "document" object of the
 * server answer.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of European driving licences that the server adds to the common ones.
 */
public class EuropeanDrivingLicenseDetector extends DocumentJsonParser {

    @Override
    protected void parseExtra(JSONObject json, IDDocument document) {
        // Returns untouched for other document types, or when "document" is absent or JSON null.
        if (!(document instanceof EURDrivingLicense) || !json.has("document") || json.isNull("document")) {
            return;
        }
        EURDrivingLicense doc = (EURDrivingLicense) document;
        try {
            JSONObject documentJson = json.getJSONObject("document");
            // An absent or null date leaves the licence's current value.
            if (!documentJson.isNull("dateOfIssuing")) {
                doc.setDateOfIssuing(documentJson.getString("dateOfIssuing"));
            }
        } catch (JSONException e) {
            // A parse failure, such as "document" not being an object, is only logged.
            Log.e("NorsaVio", "Error parsing EURDrivingLicense JSON object", e);
        }
    }
}
