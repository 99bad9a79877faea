package com.renrolia.norsavio.pojos.result.detection;

/**
 * A device screen or printout found in a document picture (a picture of a picture).
 */
public class SuspiciousDevice {
    private String type;
    private float score;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
