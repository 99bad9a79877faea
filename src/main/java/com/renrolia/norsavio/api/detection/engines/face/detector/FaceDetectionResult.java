/*
 * Holds one face-detection outcome: the native result code, the face box and the cropped output
 * bitmap, plus a quality score that is set after construction.
 */
package com.renrolia.norsavio.api.detection.engines.face.detector;

import android.graphics.Bitmap;

public class FaceDetectionResult {

    /**
     * The constructor does not set this, so it reads 0 until setQuality is called.
     */
    private int quality;

    private final int resultCode, faceX, faceY, faceWidth, faceHeight;
    private Bitmap faceBitmap;

    /**
     * Package-private. For any non-zero result code the detector passes zero coordinates and a
     * null bitmap.
     */
    FaceDetectionResult(int resultCode, int faceX, int faceY, int faceWidth, int faceHeight, Bitmap faceBitmap) {
        this.resultCode = resultCode;
        this.faceX = faceX;
        this.faceY = faceY;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.faceBitmap = faceBitmap;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public Bitmap getFaceBitmap() {
        return faceBitmap;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public int getFaceX() {
        return faceX;
    }

    public int getFaceY() {
        return faceY;
    }

    public int getQuality() {
        return quality;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
