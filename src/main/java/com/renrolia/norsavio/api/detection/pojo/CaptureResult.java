/*
 * Mutable holder for one captured frame, filled through setters. It carries image bytes, focus
 * level, frame size, a status code and a ready flag.
 */
package com.renrolia.norsavio.api.detection.pojo;

public class CaptureResult {

    private byte[] imageBytes;
    /**
     * Boxed, so null means no focus level has been set yet.
     */
    private Double focusLevel;
    private int frameWidth;
    private int frameHeight;
    /**
     * Reads -1 until setStatus is called.
     */
    private int status = -1;
    /**
     * Stays false until setReady(true) is called.
     */
    private boolean ready = false;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getStatus() {
        return status;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public boolean isReady() {
        return ready;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public Double getFocusLevel() {
        return focusLevel;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFocusLevel(Double focusLevel) {
        this.focusLevel = focusLevel;
    }

}
