/*
 * Mutable holder with no checks on its values: idDocument stays null and score 0.0 until they are
 * set, and getImages hands out the live map itself.
 */
package com.renrolia.norsavio.api.result;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocument;

import java.util.EnumMap;
import java.util.Map;

/**
 * What an unattended video session produced: the document read, the images taken and the
 * validation scores.
 */
public class NorsaVioVideoDetectionResultData {

    private IDDocument idDocument;
    /**
     * An EnumMap keyed by image type, so a second addImage of the same type replaces the first
     * one, and iteration follows the enum's declaration order.
     */
    private final Map<NorsaVioImageType, Bitmap> images = new EnumMap<>(NorsaVioImageType.class);

    public IDDocument getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(IDDocument idDocument) {
        this.idDocument = idDocument;
    }

    public void addImage(NorsaVioImageType type, Bitmap image) {
        images.put(type, image);
    }

    public Map<NorsaVioImageType, Bitmap> getImages() {
        return images;
    }

    private double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
