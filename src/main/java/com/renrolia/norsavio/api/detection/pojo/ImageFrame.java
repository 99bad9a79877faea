/*
 * A camera frame: raw bytes with their width and height, mirror and flip flags, and an optional
 * focus level. Frames sort by ascending focus level, and frames with no level come first.
 */
package com.renrolia.norsavio.api.detection.pojo;

public class ImageFrame implements Comparable<ImageFrame> {

    private byte[] data;
    private Double focusLevel;
    private int width, height;
    private boolean mirrored, flipped;

    /**
     * Leaves data null and both sizes at 0 until setData is called.
     */
    public ImageFrame() {}

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public ImageFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public void setFocusLevel(Double focusLevel) {
        this.focusLevel = focusLevel;
    }

    public Double getFocusLevel() {
        return focusLevel;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Replaces the bytes and the size together so they stay consistent.
     */
    public void setData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(ImageFrame other) {
        Double mine = getFocusLevel(), theirs = other.getFocusLevel();
        if (mine == null || theirs == null) {
            // Example: a null level against 0.5 gives -1, 0.5 against null gives 1, and two nulls
            // give 0.
            return mine == null ? (theirs == null ? 0 : -1) : 1;
        }
        return Double.compare(mine, theirs);
    }

    public void setSource(String source) {}

    public void setPreview(boolean preview) {}

}
