/*
 * Adds the Spanish ID card fields found in the nested "document" object of the server answer, and
 * reads a face validation answer. parseExtra copies up to seven optional strings onto an
 * ESPIDCard. parseFaceValidationState stores an optional score on the result data and returns the
 * state, which falls back to NOT_CHECKED.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.esp.ESPIDCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of Spanish documents that the server adds to the common ones, and the result of a face validation.
 */
public class SpanishDocumentDetector extends DocumentJsonParser {

    @Override
    protected void parseExtra(JSONObject json, IDDocument document) {
        // Returns with no change for documents other than ESPIDCard, or when "document" is absent
        // or null.
        if (!(document instanceof ESPIDCard) || !json.has("document") || json.isNull("document")) {
            return;
        }
        ESPIDCard doc = (ESPIDCard) document;
        try {
            JSONObject documentJson = json.getJSONObject("document");
            // Each of the seven fields is optional, and absent or null ones keep the document's
            // current value.
            if (!documentJson.isNull("address")) {
                doc.setAddress(documentJson.getString("address"));
            }
            if (!documentJson.isNull("city")) {
                doc.setCity(documentJson.getString("city"));
            }
            if (!documentJson.isNull("cityOfBirth")) {
                doc.setCityOfBirth(documentJson.getString("cityOfBirth"));
            }
            if (!documentJson.isNull("region")) {
                doc.setRegion(documentJson.getString("region"));
            }
            if (!documentJson.isNull("regionOfBirth")) {
                doc.setRegionOfBirth(documentJson.getString("regionOfBirth"));
            }
            if (!documentJson.isNull("parents")) {
                doc.setParents(documentJson.getString("parents"));
            }
            if (!documentJson.isNull("laserMark")) {
                doc.setLaserMark(documentJson.getString("laserMark"));
            }
        } catch (JSONException e) {
            // The failure is only logged: fields set before it stay set and the rest are skipped.
            Log.e("NorsaVio", "Error parsing ESPIDCard JSON object", e);
        }
    }

    /**
     * The state of a face validation answer ("validationFace": VALID / NOT_VALID / NOT_CHECKED); its
     * "score", when present, is kept on the result.
     */
    public static NorsaVioValidationState parseFaceValidationState(NorsaVioValidationResultData result, JSONObject json) {
        // The score is stored whether or not a state is present, and optDouble yields NaN for a
        // score that is not a number.
        if (json.has("score") && !json.isNull("score")) {
            result.setScore(json.optDouble("score"));
        }
        if (json.has("validationFace") && !json.isNull("validationFace")) {
            return NorsaVioValidationState.getNorsaVioValidationState(json.optString("validationFace"));
        }
        // A missing or null "validationFace" reads as NOT_CHECKED, not as a failure.
        return NorsaVioValidationState.NOT_CHECKED;
    }
}
