package com.renrolia.norsavio.api;

import com.renrolia.norsavio.api.rest.GetImagesListener;
import com.renrolia.norsavio.api.rest.ImagesRepository;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;

import org.json.JSONObject;

/**
 * Saves the fetched images under this$0.scanId before the listener hears the scan result.
 */
class NorsaVioAPI$28 implements GetImagesListener {
    final NorsaVioAPI this$0;

    final NorsaVioScanResultData val$res;

    final NorsaVioScanResult val$scanResult;

    NorsaVioAPI$28(NorsaVioAPI this$0, NorsaVioScanResult scanResult, NorsaVioScanResultData res) {
         this.this$0 = this$0;
         this.val$scanResult = scanResult;
         this.val$res = res;
    }

    @Override
    public void onGetImagesFinished(final JSONObject response) {
        this.this$0.handler.post(new Runnable() {
            @Override
            public void run() {
                ImagesRepository.storeImages(this$0.scanId, response);
                // Requires idDocumentScanListener to be set; this call has no null check.
                this$0.idDocumentScanListener.onIDDocumentScanned(val$scanResult, val$res, null);
            }
        });
    }

    @Override
    public void onGetImageError() {
        onGetImagesFinished(new JSONObject());
    }
}
