/*
 * Adds the MEX ID card fields to a document that parseDocument has built: address and region data,
 * identity codes, their validation states and a laser-mark score. Keys are read from
 * jsonObject.document when present, otherwise from the top-level object, so both response shapes
 * fill the same fields.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.mex.MEXIDCard;

import org.json.JSONException;
import org.json.JSONObject;

public class MexIdCardJsonParser extends DocumentJsonParser {
    @Override
    protected void parseExtra(JSONObject jsonObject, IDDocument document) {
        // Starts as the top-level object and is replaced by the nested document only when one is
        // present and non-null.
        JSONObject documentProperties = jsonObject;
        try {
            // A document that is not a MEXIDCard throws ClassCastException, which is not caught
            // here and leaves parseExtra.
            MEXIDCard mexIdCard = (MEXIDCard) document;
            if (jsonObject.has("document") && !jsonObject.isNull("document"))
                documentProperties = jsonObject.getJSONObject("document");
            // Each key is set only when present and non-null, since isNull is true for both.
            // Fields are read in order. A JSONException, such as "document" not being an object,
            // skips this field and every one after it while keeping those already set; the error
            // is only logged.
            if (!documentProperties.isNull("section"))
                mexIdCard.setSection(documentProperties.getString("section"));
            if (!documentProperties.isNull("issueNumber"))
                mexIdCard.setIssueNumber(documentProperties.getString("issueNumber"));
            if (!documentProperties.isNull("fuar"))
                mexIdCard.setFuar(documentProperties.getString("fuar"));
            if (!documentProperties.isNull("city"))
                mexIdCard.setCity(documentProperties.getString("city"));
            if (!documentProperties.isNull("state"))
                mexIdCard.setState(documentProperties.getString("state"));
            if (!documentProperties.isNull("cityCode"))
                mexIdCard.setCityCode(documentProperties.getString("cityCode"));
            if (!documentProperties.isNull("stateCode"))
                mexIdCard.setStateCode(documentProperties.getString("stateCode"));
            if (!documentProperties.isNull("borough"))
                mexIdCard.setBorough(documentProperties.getString("borough"));
            if (!documentProperties.isNull("zipCode"))
                mexIdCard.setZipCode(documentProperties.getString("zipCode"));
            if (!documentProperties.isNull("address"))
                mexIdCard.setAddress(documentProperties.getString("address"));
            if (!documentProperties.isNull("curp"))
                mexIdCard.setCurp(documentProperties.getString("curp"));
            if (!documentProperties.isNull("ocr"))
                mexIdCard.setOcr(documentProperties.getString("ocr"));
            if (!documentProperties.isNull("claveElector"))
                mexIdCard.setClaveElector(documentProperties.getString("claveElector"));
            if (!documentProperties.isNull("stateOfBirth"))
                mexIdCard.setStateOfBirth(documentProperties.getString("stateOfBirth"));
            // Validation values are strings mapped through
            // NorsaVioValidationState.getNorsaVioValidationState, as in the shared parser.
            if (!documentProperties.isNull("validationCurp"))
                mexIdCard.setValidationCurp(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationCurp")));
            if (!documentProperties.isNull("validationClaveElector"))
                mexIdCard.setValidationClaveElector(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationClaveElector")));
            if (!documentProperties.isNull("validationStateOfBirth"))
                mexIdCard.setValidationStateOfBirth(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationStateOfBirth")));
            if (!documentProperties.isNull("validationNameSurname"))
                mexIdCard.setValidationNameSurname(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationNameSurname")));
            if (!documentProperties.isNull("validationState"))
                mexIdCard.setValidationState(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationState")));
            if (!documentProperties.isNull("validationCity"))
                mexIdCard.setValidationCity(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationCity")));
            if (!documentProperties.isNull("rfc"))
                mexIdCard.setRfc(documentProperties.getString("rfc"));
            // The score is read as a string and then parsed, so a JSON number 0.87 or the string
            // "0.87" both give 0.87f. A non-numeric string throws NumberFormatException, which the
            // JSONException handler does not catch.
            if (!documentProperties.isNull("validationFaceLaserMarkScore"))
                mexIdCard.setValidationFaceLaserMarkScore(Float.parseFloat(documentProperties.getString("validationFaceLaserMarkScore")));
        } catch (JSONException jsonException) {
            Log.e("NorsaVio", "Error parsing IDDocument JSON object", jsonException);
        }
    }
}
