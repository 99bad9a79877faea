/*
 * Carries the two kinegram pictures of a Spanish ID card check alongside the common validation
 * result fields.
 */
package com.renrolia.norsavio.document.esp.esidcardv2;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;

/**
 * The kinegram validation of a Spanish ID card: the pictures with the kinegram visible and hidden.
 */
public class ESIDCardV2KinegramValidationResultData extends NorsaVioValidationResultData {
    /**
     * Two bitmaps of the same area, one with the kinegram showing and one without. Both are null
     * until set, and the setters keep the reference passed in.
     */
    private Bitmap imageKinegramVisible;
    private Bitmap imageKinegramInvisible;

    public Bitmap getImageKinegramVisible() {
        return imageKinegramVisible;
    }

    public void setImageKinegramVisible(Bitmap imageKinegramVisible) {
        this.imageKinegramVisible = imageKinegramVisible;
    }

    public Bitmap getImageKinegramInvisible() {
        return imageKinegramInvisible;
    }

    public void setImageKinegramInvisible(Bitmap imageKinegramInvisible) {
        this.imageKinegramInvisible = imageKinegramInvisible;
    }
}
