package com.renrolia.norsavio.api;

import com.renrolia.norsavio.api.rest.GetImagesListener;
import com.renrolia.norsavio.api.rest.ImagesRepository;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;

import org.json.JSONObject;

/**
 * Saves the fetched images under api.scanId before the listener hears the scan result.
 */
class FetchedImagesListener implements GetImagesListener {
    final NorsaVioAPI api;

    final NorsaVioScanResultData resultData;

    final NorsaVioScanResult scanResult;

    FetchedImagesListener(NorsaVioAPI api, NorsaVioScanResult scanResult, NorsaVioScanResultData resultData) {
         this.api = api;
         this.scanResult = scanResult;
         this.resultData = resultData;
    }

    @Override
    public void onGetImagesFinished(final JSONObject response) {
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                ImagesRepository.storeImages(api.scanId, response);
                // Requires idDocumentScanListener to be set; this call has no null check.
                api.idDocumentScanListener.onIDDocumentScanned(scanResult, resultData, null);
            }
        });
    }

    @Override
    public void onGetImageError() {
        onGetImagesFinished(new JSONObject());
    }
}
