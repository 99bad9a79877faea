package com.renrolia.norsavio.api.result;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * What a face capture produced: the face pictures taken and the capture's quality score.
 */
public class NorsaVioFaceAcquisitorData {

    private ArrayList<Bitmap> faces = new ArrayList<>();
    private double score;

    public ArrayList<Bitmap> getFaces() {
        return faces;
    }

    public void setFaces(ArrayList<Bitmap> faces) {
        this.faces = faces;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
