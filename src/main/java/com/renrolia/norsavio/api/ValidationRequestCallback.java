/*
 * Turns the outcome of a validation HTTP request into one call of the API's validation listener.
 * All of that work is posted onto api.handler, so the listener runs on that handler's thread. A
 * transport failure becomes TIMEOUT_ERROR. A response body is parsed as JSON, checked for a server
 * error, and otherwise turned into result data and a state through ValidationResultFactory. A body
 * that fails JSON handling is parsed for an error together with the HTTP response code.
 */
package com.renrolia.norsavio.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.renrolia.norsavio.api.rest.ResponseErrorParser;
import com.renrolia.norsavio.api.rest.ValidationResultFactory;
import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.renrolia.core.http.RequestCallback;

/**
 * Handles the validation request. Every outcome is posted to handler, and each path that reports
 * an outcome afterwards deletes the files in imageValPaths.
 */
class ValidationRequestCallback implements RequestCallback {
    final NorsaVioAPI api;

    /**
     * Paths of the image files sent with the request; they are handed to ValidationResultFactory
     * and deleted after the listener has been told.
     */
    final List imageValPaths;

    final NorsaVioValidationType validationType;

    /**
     * When non-null, this file is decoded into a Bitmap and attached to a successful result.
     */
    final String faceImagePath;

    /**
     * Used only as an argument to ValidationResultFactory.createValidationResult.
     */
    final String documentImageSidePath;

    final String faceImageSidePath;

    ValidationRequestCallback(NorsaVioAPI api, NorsaVioValidationType validationType, List imageValPaths, String documentImageSidePath, String faceImageSidePath, String faceImagePath) {
         this.api = api;
         this.validationType = validationType;
         this.imageValPaths = imageValPaths;
         this.documentImageSidePath = documentImageSidePath;
         this.faceImageSidePath = faceImageSidePath;
         this.faceImagePath = faceImagePath;
    }

    @Override
    public void onError(final IOException exception) {
        Log.e(NorsaVioAPI.TAG, "Error: " + exception.getMessage());
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> errorMap = new HashMap();
                errorMap.put(NorsaVioAPIError.ERROR_KEY, exception.getMessage());
                NorsaVioAPIError apiError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR, errorMap);
                // The listener is read when the Runnable runs, not when it is posted; if it is
                // null by then, nothing is reported but the files are still deleted.
                if (api.validationListener != null) {
                    api.validationListener.onValidationChecked(NorsaVioValidationState.NOT_CHECKED, null, apiError);
                }
                deleteImageFiles(imageValPaths);
            }
        });
    }

    @Override
    public void onSuccess(final String response, final int responseCode) {
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                ResponseErrorParser responseErrorParser = new ResponseErrorParser();
                NorsaVioAPIError error = null;
                try {
                    JSONObject result = new JSONObject(response);
                    // parseError returns null when the JSON carries no error; a non-null error is
                    // passed to the listener unchanged, with state NOT_CHECKED.
                    error = responseErrorParser.parseError(result);
                    NorsaVioValidationResultData validationResultData;
                    NorsaVioValidationState validationState;
                    if (error == null) {
                        // With no listener, no result data is built and no bitmap is decoded, but
                        // the image files are still deleted at the end.
                        if (api.validationListener != null) {
                            // The paths reach createValidationResult before deleteImageFiles runs
                            // below, so the files still exist at this point.
                            validationResultData = ValidationResultFactory.createValidationResult(validationType, imageValPaths, documentImageSidePath, faceImageSidePath);
                            if (validationResultData != null) {
                                validationState = ValidationResultFactory.getValidationState(validationResultData, result);
                                if (faceImagePath != null) {
                                    Bitmap faceBitmap = BitmapFactory.decodeFile(faceImagePath);
                                    validationResultData.setFaceBitmap(faceBitmap);
                                }
                                api.validationListener.onValidationChecked(validationState, validationResultData, null);
                            } else {
                                // A null result from the factory is reported as UNEXPECTED_ERROR
                                // rather than passed on as a null result.
                                api.validationListener.onValidationChecked(NorsaVioValidationState.NOT_CHECKED, null, new NorsaVioAPIError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR));
                            }
                        }
                    } else {
                        Log.d("validate", "onError receive = " + error);
                        if (api.validationListener != null) {
                            api.validationListener.onValidationChecked(NorsaVioValidationState.NOT_CHECKED, null, error);
                        }
                    }
                    deleteImageFiles(imageValPaths);
                } catch (JSONException e) {
                    Log.e(NorsaVioAPI.TAG, "Error: " + e.getMessage());
                    error = responseErrorParser.parseError(response, responseCode);
                    if (api.validationListener != null) {
                        api.validationListener.onValidationChecked(NorsaVioValidationState.NOT_CHECKED, null, error);
                    }
                    deleteImageFiles(imageValPaths);
                }
            }
        });
    }

    /**
     * Skips paths with no file on disk; a failed delete is only logged, and the remaining paths
     * are still processed.
     */
    void deleteImageFiles(List<String> imageValPaths) {
        for(String imagePath: imageValPaths) {
            File file = new File(imagePath);
            if(file.exists()) {
                if(file.delete()) {
                    Log.i("Validation", "Delete image validation file successfully, path = " + imagePath);
                } else {
                    Log.i("Validation", "Error deleting image validation file, path = " + imagePath);
                }
            }
        }
    }
}
