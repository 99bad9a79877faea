/*
 * Builds a face video validation result from a JSON response: scores from the "scores" object,
 * validation states from the "validations" object, and two face images from top-level strings.
 * parseVideoResult fills them in that order on one result object. A JSONException in an earlier
 * step skips the later steps but keeps what was already set; the exception is printed, and the
 * partly filled result is still returned.
 */
package com.renrolia.norsavio.api.rest;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.NorsaVioValidationType;
import com.renrolia.norsavio.api.result.NorsaVioValidationVideoResultData;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoValidationJsonParser {

    public static NorsaVioValidationVideoResultData parseVideoResult(JSONObject jsonObject) {
        NorsaVioValidationVideoResultData result = new NorsaVioValidationVideoResultData();
        // The type is always FACE, whatever the JSON holds.
        result.setNorsaVioValidationType(NorsaVioValidationType.FACE);

        try {
            fillScores(result, jsonObject);
            fillValidations(result, jsonObject);
            fillImages(result, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void fillScores(NorsaVioValidationVideoResultData result, JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("scores") && !jsonObject.isNull("scores")) {
            JSONObject scores = jsonObject.getJSONObject("scores");
            if (!scores.isNull("liveness"))
                result.setLivenessScore(readScore("liveness", scores));
            if (!scores.isNull("faceMatching"))
                result.setFaceMatchingScore(readScore("faceMatching", scores));
            // faceMatching is read a second time to set the overall score as a percentage: 0.92
            // gives 92.0.
            if (!scores.isNull("faceMatching"))
                result.setScore(readScore("faceMatching", scores) * 100);
            if (!scores.isNull("identityVerification"))
                result.setIdentityVerificationScore(readScore("identityVerification", scores));
        }
    }

    /**
     * Each validation string is mapped to a NorsaVioValidationState; absent or null keys leave
     * that validation unset.
     */
    private static void fillValidations(NorsaVioValidationVideoResultData result, JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("validations") && !jsonObject.isNull("validations")) {
            JSONObject validations = jsonObject.getJSONObject("validations");
            if (!validations.isNull("liveness"))
                result.setLivenessValidation(toValidationState(readString("liveness", validations)));
            if (!validations.isNull("faceMatching"))
                result.setFaceMatchingValidation(toValidationState(readString("faceMatching", validations)));
            if (!validations.isNull("identityVerification"))
                result.setIdentityVerificationValidation(toValidationState(readString("identityVerification", validations)));
        }
    }

    /**
     * The image keys sit on the top-level object, not under scores or validations. Decoding the
     * strings is left to ImageStringDecoder.
     */
    private static void fillImages(NorsaVioValidationVideoResultData result, JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("faceDocument") && !jsonObject.isNull("faceDocument")) {
            Bitmap faceDocumentImage = ImageStringDecoder.decode(readString("faceDocument", jsonObject));
            result.setImageFaceDocument(faceDocumentImage);
        }
        if (jsonObject.has("faceSelfie") && !jsonObject.isNull("faceSelfie")) {
            Bitmap faceNowImage = ImageStringDecoder.decode(readString("faceSelfie", jsonObject));
            result.setImageFaceNow(faceNowImage);
        }
    }

    /**
     * Thin wrapper over getString; it throws JSONException when the key is missing, and the fill
     * methods pass that up to parseVideoResult.
     */
    private static String readString(String key, JSONObject jsonObject) throws JSONException {
        return jsonObject.getString(key);
    }

    private static NorsaVioValidationState toValidationState(String value) {
        return NorsaVioValidationState.getNorsaVioValidationState(value);
    }

    /**
     * Callers check isNull first, so the key exists here; a value that cannot be converted to a
     * double still throws JSONException.
     */
    private static double readScore(String score, JSONObject scores) throws JSONException {
        return scores.getDouble(score);
    }
}
