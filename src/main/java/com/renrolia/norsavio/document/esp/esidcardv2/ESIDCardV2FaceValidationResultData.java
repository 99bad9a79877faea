package com.renrolia.norsavio.document.esp.esidcardv2;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;

/**
 * The face validation of a Spanish ID card: the face taken now and the document's.
 */
public class ESIDCardV2FaceValidationResultData extends NorsaVioValidationResultData {
    private Bitmap imageFaceNow;
    private Bitmap imageFaceDocument;

    public Bitmap getImageFaceNow() {
        return imageFaceNow;
    }

    public void setImageFaceNow(Bitmap imageFaceNow) {
        this.imageFaceNow = imageFaceNow;
    }

    public Bitmap getImageFaceDocument() {
        return imageFaceDocument;
    }

    public void setImageFaceDocument(Bitmap imageFaceDocument) {
        this.imageFaceDocument = imageFaceDocument;
    }
}
