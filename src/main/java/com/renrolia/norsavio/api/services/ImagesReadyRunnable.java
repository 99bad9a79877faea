/*
 * Runs on the scanner's handler once image fetching ends: it stores the fetched images under the
 * scan id, then gives the scanner's listener the result and data kept in ImagesFetchCallback, with
 * no error.
 */
package com.renrolia.norsavio.api.services;

import com.renrolia.norsavio.api.listener.IDDocumentScanListener;
import com.renrolia.norsavio.api.rest.ImagesRepository;

import org.json.JSONObject;

class ImagesReadyRunnable implements Runnable {

    final ImagesFetchCallback fetchCallback;
    final JSONObject imagesJson;

    ImagesReadyRunnable(ImagesFetchCallback fetchCallback, JSONObject imagesJson) {
        this.fetchCallback = fetchCallback;
        this.imagesJson = imagesJson;
    }

    @Override
    public void run() {
        // Add the images to the repository of internal images
        ImagesRepository.storeImages(fetchCallback.scanner.scanId, imagesJson);
        // Read when the runnable runs, not when the fetch started, so whichever listener the
        // latest scan call set is notified.
        IDDocumentScanListener listener = fetchCallback.scanner.listener;
        listener.onIDDocumentScanned(fetchCallback.result, fetchCallback.data, null);
    }
}
