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
 * api.idDocumentScanListener over this callback's listener.
 */
class ScanRequestCallback implements RequestCallback {
    final NorsaVioAPI api;

    final IDDocumentScanListener listener;

    final NorsaVioDocumentSide side;

    ScanRequestCallback(NorsaVioAPI api, NorsaVioDocumentSide side, IDDocumentScanListener listener) {
        this.api = api;
        this.side = side;
        this.listener = listener;
    }

    @Override
    public void onError(IOException exception) {
        Log.e(NorsaVioAPI.TAG, "Error:" + exception.getMessage());
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                // The API-level listener is preferred; this callback's listener is notified otherwise.
                if (api.idDocumentScanListener != null) {
                    NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                    api.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                } else if (listener != null) {
                    listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR));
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
                    JSONObject jsonResponse = new JSONObject(response);
                    NorsaVioAPIError error = responseErrorParser.parseError(jsonResponse);
                    if (error == null) {
                        api.processModuleResult(jsonResponse, side, listener);
                    } else if (api.idDocumentScanListener != null) {
                        api.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                    } else if (listener != null) {
                        listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, error);
                    }
                } catch (JSONException e) {
                    // If the body is not JSON, idDocumentScanListener is preferred over this callback's listener.
                    NorsaVioAPIError norsaVioAPIError = responseErrorParser.parseError(response, responseCode);
                    if (api.idDocumentScanListener != null) {
                        api.idDocumentScanListener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    } else if (listener != null) {
                        listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    }
                }
            }
        });
    }

}
