/*
 * Mutable record of what the detector produced for one frame. It holds the raw frame bytes and
 * size, two focus measures and sharpness, corner coordinates, score and bounds, four boolean
 * flags, the parsed IDDocument and MRZ string, and the frame as both a Bitmap and a byte array.
 * DocumentPayload copies a subset of these fields. No field is checked or derived, and each setter
 * stores exactly what it is given.
 */
package com.renrolia.norsavio.api.detection.pojo;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.renrolia.norsavio.document.IDDocument;

/**
 * What the detector found in one camera frame.
 */
public class FrameDetectionResult {
    /**
     * Both result and status are plain ints that default to 0. Nothing in this class gives their
     * values a meaning or keeps the two consistent with each other.
     */
    private int result;
    private int status;
    /**
     * Both this array and imageBytes are stored and returned by reference, without copying. A
     * caller that reuses a frame buffer after setting it changes the data seen here.
     */
    private byte[] data;
    private int width;
    private int height;
    /**
     * Boxed, unlike the primitive focus field, so it stays null until set while focus starts at
     * 0.0.
     */
    private Double focusLevel;
    private double focus;
    private double sharpness;
    /**
     * The array is shared by reference. Its length and coordinate order are not checked here.
     */
    private float[] corners;
    private float score;
    private RectF bounds;
    /**
     * Each of the four flags defaults to false. An unset record therefore reads as not detected,
     * not flipped, not preview and not valid.
     */
    private boolean detected;
    private boolean flipped;
    private boolean preview;
    private IDDocument document;
    private boolean valid;
    private String mrz;
    private Bitmap bitmap;
    private byte[] imageBytes;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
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

    /**
     * Returns null until setFocusLevel runs. Unboxing the result into a double without a null
     * check throws NullPointerException.
     */
    public Double getFocusLevel() {
        return focusLevel;
    }

    public void setFocusLevel(Double focusLevel) {
        this.focusLevel = focusLevel;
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

    public boolean isDetected() {
        return detected;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public IDDocument getDocument() {
        return document;
    }

    public void setDocument(IDDocument document) {
        this.document = document;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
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

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
