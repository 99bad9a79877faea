/*
 * Extends DetectedEvent with the captured document side, two boolean flags, special code content
 * and an uncropped image kept beside the inherited image. Every field is a plain property with no
 * checks.
 */
package com.renrolia.norsavio.api.event;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;

/**
 * A document side was captured (or the capture was cancelled, result 0).
 */
public class DocumentDetectedEvent extends DetectedEvent {
    private NorsaVioDocumentSide side;
    /**
     * Both flags default to false until set.
     */
    private boolean performScan;
    private boolean documentWithSpecialCode;
    /**
     * Stays null until set. Nothing here ties it to documentWithSpecialCode, so a reader needs to
     * check both.
     */
    private String specialCodeContent;
    /**
     * Held apart from the inherited image, so one event can carry both images at once.
     */
    private Bitmap uncroppedImage;

    public NorsaVioDocumentSide getSide() {
        return side;
    }

    public void setSide(NorsaVioDocumentSide side) {
        this.side = side;
    }

    public boolean isPerformScan() {
        return performScan;
    }

    public void setPerformScan(boolean performScan) {
        this.performScan = performScan;
    }

    public boolean isDocumentWithSpecialCode() {
        return documentWithSpecialCode;
    }

    public void setDocumentWithSpecialCode(boolean documentWithSpecialCode) {
        this.documentWithSpecialCode = documentWithSpecialCode;
    }

    public String getSpecialCodeContent() {
        return specialCodeContent;
    }

    public void setSpecialCodeContent(String specialCodeContent) {
        this.specialCodeContent = specialCodeContent;
    }

    public Bitmap getUncroppedImage() {
        return uncroppedImage;
    }

    public void setUncroppedImage(Bitmap uncroppedImage) {
        this.uncroppedImage = uncroppedImage;
    }
}
