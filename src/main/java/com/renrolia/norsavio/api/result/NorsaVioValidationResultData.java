/*
 * Plain holder for the output of a validation: its type, a score and a face image. The video
 * validation result extends it.
 */
package com.renrolia.norsavio.api.result;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.NorsaVioValidationType;

/**
 * What a validation produced.
 */
public class NorsaVioValidationResultData {
    private NorsaVioValidationType norsaVioValidationType;
    /**
     * Defaults to 0.0. SpanishDocumentDetector sets it only when the answer has a score, so 0.0
     * can also mean that none was sent.
     */
    private double score;
    private Bitmap faceBitmap;

    public NorsaVioValidationType getNorsaVioValidationType() {
        return norsaVioValidationType;
    }

    public void setNorsaVioValidationType(NorsaVioValidationType norsaVioValidationType) {
        this.norsaVioValidationType = norsaVioValidationType;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public Bitmap getFaceBitmap() {
        return faceBitmap;
    }

    public void setFaceBitmap(Bitmap faceBitmap) {
        this.faceBitmap = faceBitmap;
    }
}
