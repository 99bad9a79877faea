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
 * "description". Results go only to val$listener.
 */
class NorsaVioAPI$23 implements RequestCallback {
    final NorsaVioAPI this$0;

    final IDDocumentScanListener val$listener;

    final NorsaVioDocumentSide val$side;

    NorsaVioAPI$23(NorsaVioAPI this$0, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
        this.this$0 = this$0;
        this.val$side = side;
        this.val$listener = listener;
    }

    @Override
    public void onError(final IOException exception) {
        Log.e(NorsaVioAPI.TAG, "Error:" + exception.getMessage());
        this.this$0.handler.post(new Runnable() {
            @Override
            public void run() {
                if (NorsaVioAPI$23.this.val$listener != null) {
                    // An IOException is reported as TIMEOUT_ERROR with no extra info.
                    NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                    NorsaVioScanResult norsaVioScanResult = NorsaVioScanResult.ERROR;
                    NorsaVioAPI$23.this.val$listener.onIDDocumentScanned(norsaVioScanResult, null, norsaVioAPIError);
                }
            }
        });
    }

    @Override
    public void onSuccess(final String response, final int responseCode) {
        this.this$0.handler.post(new Runnable() {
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
                        this$0.processModuleResult(jsonResponse, val$side, val$listener);
                    } else if (val$listener != null) {
                        val$listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                    }
                } catch (JSONException e) {
                    // This is also reached when the body itself is not JSON. The error then comes
                    // from the raw text and the response code.
                    NorsaVioAPIError norsaVioAPIError = responseErrorParser.parseError(response, responseCode);
                    if (val$listener != null) {
                        val$listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    }
                }
            }
        });
    }
}
