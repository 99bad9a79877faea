package com.renrolia.norsavio.api;

import android.util.Log;

import com.renrolia.norsavio.api.listener.IDDocumentScanListener;
import com.renrolia.norsavio.api.rest.ResponseErrorParser;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import com.renrolia.core.http.RequestCallback;

/**
 * Handles a scan request whose response carries the module result as a JSON string in
 * "description". Results go only to this callback's listener.
 */
class DescriptionScanRequestCallback implements RequestCallback {
    final NorsaVioAPI api;

    final IDDocumentScanListener listener;

    final NorsaVioDocumentSide side;

    DescriptionScanRequestCallback(NorsaVioAPI api, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
        this.api = api;
        this.side = side;
        this.listener = listener;
    }

    @Override
    public void onError(final IOException exception) {
        Log.e(NorsaVioAPI.TAG, "Error:" + exception.getMessage());
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // An IOException is reported as TIMEOUT_ERROR with no extra info.
                    NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                    NorsaVioScanResult norsaVioScanResult = NorsaVioScanResult.ERROR;
                    listener.onIDDocumentScanned(norsaVioScanResult, null, norsaVioAPIError);
                }
            }
        });
    }

    @Override
    public void onSuccess(final String response, final int responseCode) {
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                ResponseErrorParser responseErrorParser = new ResponseErrorParser();
                try {
                    JSONObject jsonResponseComplete = new JSONObject(response);
                    NorsaVioAPIError error = responseErrorParser.parseError(jsonResponseComplete);
                    // "description" is parsed before the error check. A response without it, or
                    // with non-JSON text in it, goes to the catch block and is reported from the
                    // raw response instead of the parsed error.
                    JSONObject jsonResponse = new JSONObject(jsonResponseComplete.getString("description"));
                    if (error == null) {
                        api.processModuleResult(jsonResponse, side, listener);
                    } else if (listener != null) {
                        listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                    }
                } catch (JSONException e) {
                    // This is also reached when the body itself is not JSON. The error then comes
                    // from the raw text and the response code.
                    NorsaVioAPIError norsaVioAPIError = responseErrorParser.parseError(response, responseCode);
                    if (listener != null) {
                        listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    }
                }
            }
        });
    }
}
