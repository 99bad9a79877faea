/*
 * Carries one detection outcome as flat values: a result code, the document side and type, two
 * boxes each given as x, y, width and height (one for the MRZ, one for the face), and a long kept
 * in image. The constructor takes all twelve values by position and stores them unchanged. The
 * getters and setters then read or replace each value on its own, with no checks on ranges or on
 * whether a box is consistent.
 */
package com.renrolia.mobbscandetector;

public class DocumentDetected {

    private int result;
    private int documentSide;
    private int documentType;
    private int mrzXcoordinate;
    private int mrzYcoordinate;
    private int mrzWidth;
    private int mrzHeight;
    private int faceXcoordinate;
    private int faceYcoordinate;
    private int faceWidth;
    private int faceHeight;
    /**
     * Kept as a plain long that nothing here reads or interprets, so whatever meaning it has comes
     * from the code that supplies it.
     */
    private long image;

    /**
     * Eleven int parameters sit side by side, so a call that swaps two of them, such as mrzWidth
     * and mrzHeight, still compiles. For example, passing 40, 300 where 300, 40 was meant stores
     * width 40 and height 300 without any error. Keep the argument order exactly as declared.
     */
    public DocumentDetected(int result,
                            int documentSide,
                            int documentType,
                            int mrzXcoordinate,
                            int mrzYcoordinate,
                            int mrzWidth,
                            int mrzHeight,
                            int faceXcoordinate,
                            int faceYcoordinate,
                            int faceWidth,
                            int faceHeight,
                            long image) {

        this.result = result;
        this.documentSide = documentSide;
        this.documentType = documentType;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
        this.faceXcoordinate = faceXcoordinate;
        this.faceYcoordinate = faceYcoordinate;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.image = image;

    }


    public int getDocumentSide() {
        return documentSide;
    }

    public int getDocumentType() {
        return documentType;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public int getFaceXcoordinate() {
        return faceXcoordinate;
    }

    public int getFaceYcoordinate() {
        return faceYcoordinate;
    }

    /**
     * Returns the long exactly as the constructor or setImage stored it.
     */
    public long getImage() {
        return image;
    }

    public int getMrzHeight() {
        return mrzHeight;
    }

    public int getMrzWidth() {
        return mrzWidth;
    }

    public int getMrzXcoordinate() {
        return mrzXcoordinate;
    }

    public int getMrzYcoordinate() {
        return mrzYcoordinate;
    }

    public int getResult() {
        return result;
    }

    public void setDocumentSide(int documentSide) {
        this.documentSide = documentSide;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public void setFaceXcoordinate(int faceXcoordinate) {
        this.faceXcoordinate = faceXcoordinate;
    }

    public void setFaceYcoordinate(int faceYcoordinate) {
        this.faceYcoordinate = faceYcoordinate;
    }

    public void setImage(long image) {
        this.image = image;
    }

    /**
     * Each box setter changes only its own field, so a caller that moves or resizes the MRZ box
     * has to call every setter that applies.
     */
    public void setMrzHeight(int mrzHeight) {
        this.mrzHeight = mrzHeight;
    }

    public void setMrzWidth(int mrzWidth) {
        this.mrzWidth = mrzWidth;
    }

    public void setMrzXcoordinate(int mrzXcoordinate) {
        this.mrzXcoordinate = mrzXcoordinate;
    }

    public void setMrzYcoordinate(int mrzYcoordinate) {
        this.mrzYcoordinate = mrzYcoordinate;
    }

    /**
     * Leaves the boxes, side, type and image as they were, so a new result can sit beside values
     * from an earlier detection.
     */
    public void setResult(int result) {
        this.result = result;
    }
}
