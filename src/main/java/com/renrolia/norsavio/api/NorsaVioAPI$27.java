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
 * Handles a scan request whose whole response is the module result. Error reports prefer
 * this$0.idDocumentScanListener over val$listener.
 */
class NorsaVioAPI$27 implements RequestCallback {
    final NorsaVioAPI this$0;

    final IDDocumentScanListener val$listener;

    final NorsaVioDocumentSide val$side;

    NorsaVioAPI$27(NorsaVioAPI this$0, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
        this.this$0 = this$0;
        this.val$side = side;
        this.val$listener = listener;
    }

    @Override
    public void onError(IOException exception) {
        Log.e(NorsaVioAPI.TAG, "Error:" + exception.getMessage());
        this.this$0.handler.post(new Runnable() {
            @Override
            public void run() {
                // The API-level listener is preferred; val$listener is notified otherwise.
                if (this$0.idDocumentScanListener != null) {
                    NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                    this$0.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                } else if (val$listener != null) {
                    val$listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR));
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
                    JSONObject jsonResponse = new JSONObject(response);
                    NorsaVioAPIError error = responseErrorParser.parseError(jsonResponse);
                    if (error == null) {
                        this$0.processModuleResult(jsonResponse, val$side, val$listener);
                    } else if (this$0.idDocumentScanListener != null) {
                        this$0.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                    } else if (val$listener != null) {
                        val$listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                    }
                } catch (JSONException e) {
                    // If the body is not JSON, idDocumentScanListener is preferred over val$listener.
                    NorsaVioAPIError norsaVioAPIError = responseErrorParser.parseError(response, responseCode);
                    if (this$0.idDocumentScanListener != null) {
                        this$0.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    } else if (val$listener != null) {
                        val$listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    }
                }
            }
        });
    }

}
