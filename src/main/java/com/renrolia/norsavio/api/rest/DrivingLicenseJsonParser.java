/*
 * Adds driving-licence fields, the issuing date and the list of licence categories, to a document
 * whose shared fields DocumentJsonParser has already filled.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.isr.ISRDrivingLicense;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrivingLicenseJsonParser extends DocumentJsonParser {
    @Override
    protected void parseExtra(JSONObject jsonObject, IDDocument parsedDocument) {
        try {
            // The document must be an ISRDrivingLicense; any other type throws ClassCastException,
            // which the JSONException handler does not catch.
            ISRDrivingLicense drivingLicense = (ISRDrivingLicense) parsedDocument;

            // Reads from jsonObject.document when it is present and non-null, and otherwise from
            // the top-level object itself.
            JSONObject documentProperties = jsonObject;
            if (jsonObject.has("document") && !jsonObject.isNull("document"))
                documentProperties = jsonObject.getJSONObject("document");
            if (documentProperties.has("dateOfIssuing")  && !documentProperties.isNull("dateOfIssuing"))
                drivingLicense.setDateOfIssuing(documentProperties.getString("dateOfIssuing"));
            if (documentProperties.has("drivingLicenseTypes")  && !documentProperties.isNull("drivingLicenseTypes")) {
                JSONArray array = documentProperties.getJSONArray("drivingLicenseTypes");
                if (array != null) {
                    // Each entry is appended to the existing list without clearing it, so
                    // ["B","C"] adds two entries after any already there.
                    for (int i=0; i<array.length(); i++) {
                        drivingLicense.getDrivingLicenseTypes().add(array.getString(i));
                    }
                }
            }
        } catch (JSONException jsonException) {
            Log.e("NorsaVio", "Error parsing ISRDrivingLicenseex JSON object", jsonException);
        }
    }
}
