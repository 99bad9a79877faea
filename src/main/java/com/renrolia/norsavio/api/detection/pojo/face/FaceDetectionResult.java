/*
 * Mutable record of what the face detector produced for one frame. It holds the frame bytes and
 * size, a focus level, the face box as x, y, width and height, a face image, and quality and
 * progress values. The face box, face image and progress fields match those of
 * NorsaVioFaceDetectionFeedbackData.
 */
package com.renrolia.norsavio.api.detection.pojo.face;

import android.graphics.Bitmap;

/**
 * What the face detector found in one camera frame.
 */
public class FaceDetectionResult {
    private int resultCode;
    /**
     * The array is stored and returned by reference, so changes to the caller's buffer show
     * through here.
     */
    private byte[] frameData;
    private int frameWidth;
    private int frameHeight;
    /**
     * Boxed, so it is null until set. Unboxing getFocusLevel's result without a null check throws
     * NullPointerException.
     */
    private Double focusLevel;
    /**
     * These four ints together give the face rectangle. For example, faceX 100 with faceWidth 200
     * spans x from 100 to 300.
     */
    private int faceX;
    private int faceY;
    private int faceWidth;
    private int faceHeight;
    /**
     * The Bitmap is shared by reference with whoever set it.
     */
    private Bitmap faceImage;
    private int quality;
    private int progress;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public byte[] getFrameData() {
        return frameData;
    }

    public void setFrameData(byte[] frameData) {
        this.frameData = frameData;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public Double getFocusLevel() {
        return focusLevel;
    }

    public void setFocusLevel(Double focusLevel) {
        this.focusLevel = focusLevel;
    }

    public int getFaceX() {
        return faceX;
    }

    public void setFaceX(int faceX) {
        this.faceX = faceX;
    }

    public int getFaceY() {
        return faceY;
    }

    public void setFaceY(int faceY) {
        this.faceY = faceY;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
