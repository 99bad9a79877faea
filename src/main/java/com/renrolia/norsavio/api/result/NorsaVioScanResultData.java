package com.renrolia.norsavio.api.result;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.api.rest.ImagesRepository;
import com.renrolia.norsavio.document.IDDocument;

/**
 * What a document scan produced: the document read; its images are kept by scan id.
 */
public class NorsaVioScanResultData {

    private IDDocument idDocument;

    public IDDocument getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(IDDocument idDocument) {
        this.idDocument = idDocument;
    }

    /** An image of the scan fetched from the server, or null. */
    public Bitmap getImage(String scanId, NorsaVioImageType imageType) {
        return ImagesRepository.getImage(scanId, imageType);
    }
}
