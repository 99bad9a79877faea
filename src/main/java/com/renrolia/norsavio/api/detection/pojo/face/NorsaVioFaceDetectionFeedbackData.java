/*
 * Mutable holder for what accompanies a face feedback state: a face image, a progress value, a
 * video path and the face box. FaceDetectionOutput carries one, and the feedback callbacks pass it
 * along.
 */
package com.renrolia.norsavio.api.detection.pojo.face;

import android.graphics.Bitmap;

/**
 * Data sent with the face detection feedback states.
 */
public class NorsaVioFaceDetectionFeedbackData {
    private Bitmap faceImage;
    private int progress;
    /**
     * Stays null until set, and ints such as progress default to 0.
     */
    private String videoPath;

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Same four face box fields as in FaceDetectionResult. Moving a box from one class to the
     * other takes four separate set calls, one for each field.
     */
    private int faceX;
    private int faceY;
    private int faceWidth;
    private int faceHeight;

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
}
