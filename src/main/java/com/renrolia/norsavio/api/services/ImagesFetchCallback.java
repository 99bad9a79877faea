/*
 * Carries a completed scan result from IdDocumentScanner through the image fetch, then hands the
 * fetched images to ImagesReadyRunnable on the scanner's handler, where the listener is called.
 */
package com.renrolia.norsavio.api.services;

import com.renrolia.norsavio.api.rest.GetImagesListener;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;

import org.json.JSONObject;

class ImagesFetchCallback implements GetImagesListener {

    final IdDocumentScanner scanner;
    final NorsaVioScanResult result;
    final NorsaVioScanResultData data;

    ImagesFetchCallback(IdDocumentScanner scanner, NorsaVioScanResult result, NorsaVioScanResultData data) {
        this.scanner = scanner;
        this.result = result;
        this.data = data;
    }

    @Override
    public void onGetImagesFinished(JSONObject jSONObjectImages) {
        scanner.handler.post(new ImagesReadyRunnable(this, jSONObjectImages));
    }

    @Override
    public void onGetImageError() {
        // A failed fetch is reported as a finished one with an empty JSON object, so the listener
        // still receives the completed result.
        onGetImagesFinished(new JSONObject());
    }
}
