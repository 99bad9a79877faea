/*
 * Holds the outcome of one detection pass as a mutable set of values: front and back document
 * types and images, a result code per side, document and MRZ counts, and an MRZ image with its
 * position. Each of the three filling constructors sets only one group of these and leaves every
 * other field at null or 0 until a setter fills it. Nothing is validated or derived.
 */
package com.renrolia.mobbscandetector;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;

public class DetectionResultBatch {
    private NorsaVioDocumentType backDocumentType;
    private NorsaVioDocumentType frontDocumentType;
    /**
     * Stays 0 when the MRZ constructor builds the object, so a 0 here does not by itself mean that
     * no document was seen.
     */
    private int numOfDocumentDetected;
    private int frontSideResult;
    private int backSideResult;
    private int numOfMRZDetected;
    private NorsaVioImage mrzImage;
    private int mrzPosition;
    private NorsaVioImage frontSide;
    private NorsaVioImage backSide;

    /**
     * Leaves every reference field null and every int field 0, so callers fill it through the
     * setters.
     */
    public DetectionResultBatch() {
    }

    public NorsaVioDocumentType getBackDocumentType() {
        return backDocumentType;
    }

    /**
     * Returns the same reference that was stored, with no copy taken here.
     */
    public NorsaVioImage getBackSide() {
        return backSide;
    }

    public int getBackSideResult() {
        return backSideResult;
    }

    public NorsaVioDocumentType getFrontDocumentType() {
        return frontDocumentType;
    }

    public NorsaVioImage getFrontSide() {
        return frontSide;
    }

    public int getFrontSideResult() {
        return frontSideResult;
    }

    public NorsaVioImage getMrzImage() {
        return mrzImage;
    }

    public int getMrzPosition() {
        return mrzPosition;
    }

    public int getNumOfDocumentDetected() {
        return numOfDocumentDetected;
    }

    public int getNumOfMRZDetected() {
        return numOfMRZDetected;
    }

    public void setBackDocumentType(NorsaVioDocumentType backDocumentType) {
        this.backDocumentType = backDocumentType;
    }

    public void setBackSide(NorsaVioImage backSide) {
        this.backSide = backSide;
    }

    public void setBackSideResult(int backSideResult) {
        this.backSideResult = backSideResult;
    }

    public void setFrontDocumentType(NorsaVioDocumentType frontDocumentType) {
        this.frontDocumentType = frontDocumentType;
    }

    public void setFrontSide(NorsaVioImage frontSide) {
        this.frontSide = frontSide;
    }

    public void setFrontSideResult(int frontSideResult) {
        this.frontSideResult = frontSideResult;
    }

    public void setMrzImage(NorsaVioImage mrzImage) {
        this.mrzImage = mrzImage;
    }

    public void setMrzPosition(int mrzPosition) {
        this.mrzPosition = mrzPosition;
    }

    public void setNumOfDocumentDetected(int numOfDocumentDetected) {
        this.numOfDocumentDetected = numOfDocumentDetected;
    }

    public void setNumOfMRZDetected(int numOfMRZDetected) {
        this.numOfMRZDetected = numOfMRZDetected;
    }

    /**
     * Image form: records both side images and the document count, and leaves the result codes,
     * the document types and all MRZ fields unset.
     */
    public DetectionResultBatch(NorsaVioImage frontSide, NorsaVioImage backSide, int numOfDocumentDetected) {
        this.frontSide = frontSide;
        this.backSide = backSide;
        this.numOfDocumentDetected = numOfDocumentDetected;
    }

    /**
     * Result-code form: takes the same count as the image form but stores integer outcomes, so
     * both images and both document types stay null.
     */
    public DetectionResultBatch(int numOfDocumentDetected, int frontSideResult, int backSideResult) {
        this.numOfDocumentDetected = numOfDocumentDetected;

        this.frontSideResult = frontSideResult;
        this.backSideResult = backSideResult;
    }


    /**
     * Differs from the result-code form only in its second parameter. Passing an int there, as in
     * (1, 2, 3), picks the other constructor, so the 1 lands in numOfDocumentDetected instead of
     * numOfMRZDetected.
     */
    public DetectionResultBatch(int numOfMRZDetected, NorsaVioImage mrz, int mrzPosition) {
        this.numOfMRZDetected = numOfMRZDetected;
        this.mrzImage = mrz;
        this.mrzPosition = mrzPosition;
    }
}
