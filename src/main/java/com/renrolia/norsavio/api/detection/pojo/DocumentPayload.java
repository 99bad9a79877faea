/*
 * Plain mutable holder that DocumentDetectionEvent carries as its payload. Its fields are a subset
 * of FrameDetectionResult's and leave out status, the raw frame data, focusLevel, the four boolean
 * flags and imageBytes. No field is checked or derived, and each setter stores its argument as
 * given.
 */
package com.renrolia.norsavio.api.detection.pojo;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.renrolia.norsavio.document.IDDocument;

/**
 * A copy of the detection of the accepted frame.
 */
public class DocumentPayload {
    /**
     * The primitive fields default to 0 until set, so a payload that was never filled reads the
     * same as one whose values are zero.
     */
    private int result;
    private double focus;
    private double sharpness;
    private int width;
    private int height;
    /**
     * The array is stored and returned by reference, so a caller that changes its elements changes
     * what every holder of this payload sees.
     */
    private float[] corners;
    private float score;
    /**
     * Sharing works the same way for bounds, which is a mutable RectF.
     */
    private RectF bounds;
    private IDDocument document;
    private String mrz;
    /**
     * The Bitmap is shared by reference, so recycling it through one holder leaves it unusable for
     * every other holder.
     */
    private Bitmap bitmap;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public double getFocus() {
        return focus;
    }

    public void setFocus(double focus) {
        this.focus = focus;
    }

    public double getSharpness() {
        return sharpness;
    }

    public void setSharpness(double sharpness) {
        this.sharpness = sharpness;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float[] getCorners() {
        return corners;
    }

    public void setCorners(float[] corners) {
        this.corners = corners;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public IDDocument getDocument() {
        return document;
    }

    public void setDocument(IDDocument document) {
        this.document = document;
    }

    public String getMrz() {
        return mrz;
    }

    public void setMrz(String mrz) {
        this.mrz = mrz;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
