/*
 * Holds one best-selfie outcome as two strings, the face and its timestamp, with protected fields
 * that subclasses can reach directly.
 */
package com.renrolia.norsavio.pojos.result;

/**
 * POJO used to store a best selfie result.
 */
public class ResultBestSelfie {

    protected String face;
    protected String timestamp;

    public String getFace() {
        return face;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
