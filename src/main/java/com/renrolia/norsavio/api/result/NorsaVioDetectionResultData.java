/*
 * Plain holder for the output of a document detection: the side, the decoded image and the path of
 * its file.
 */
package com.renrolia.norsavio.api.result;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;

/**
 * What a document detection produced: the side, the image and its file.
 */
public class NorsaVioDetectionResultData {
    /**
     * All three fields stay null until set, and the setters check nothing, so side, image and path
     * need not match.
     */
    private NorsaVioDocumentSide documentSide;
    private Bitmap image;
    private String imagePath;

    public NorsaVioDocumentSide getDocumentSide() {
        return documentSide;
    }

    public void setDocumentSide(NorsaVioDocumentSide documentSide) {
        this.documentSide = documentSide;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
