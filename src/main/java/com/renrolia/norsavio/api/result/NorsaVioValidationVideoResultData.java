/*
 * Holds the outcome of a video validation on top of the base result: a score and a state for each
 * of liveness, face matching and identity verification, plus two face images. Each field is set
 * independently by its own setter, so nothing ties a score to its state or to the inherited score.
 */
package com.renrolia.norsavio.api.result;

import android.graphics.Bitmap;

import com.renrolia.norsavio.api.NorsaVioValidationState;


/**
 * What a video validation produced.
 */
public class NorsaVioValidationVideoResultData extends NorsaVioValidationResultData {
    /**
     * Scores default to 0.0 when never set, which reads the same as a reported zero.
     */
    private double livenessScore;
    private double faceMatchingScore;
    private double identityVerificationScore;
    /**
     * States stay null until set, unlike parseFaceValidationState, which falls back to
     * NOT_CHECKED.
     */
    private NorsaVioValidationState livenessValidation;
    private NorsaVioValidationState faceMatchingValidation;
    private NorsaVioValidationState identityVerificationValidation;
    /**
     * Both images stay null until set, and each setter stores the reference it is given without
     * any check.
     */
    private Bitmap imageFaceDocument;
    private Bitmap imageFaceNow;

    public double getLivenessScore() {
        return livenessScore;
    }

    public void setLivenessScore(double livenessScore) {
        this.livenessScore = livenessScore;
    }

    public double getFaceMatchingScore() {
        return faceMatchingScore;
    }

    public void setFaceMatchingScore(double faceMatchingScore) {
        this.faceMatchingScore = faceMatchingScore;
    }

    public double getIdentityVerificationScore() {
        return identityVerificationScore;
    }

    public void setIdentityVerificationScore(double identityVerificationScore) {
        this.identityVerificationScore = identityVerificationScore;
    }

    public NorsaVioValidationState getLivenessValidation() {
        return livenessValidation;
    }

    public void setLivenessValidation(NorsaVioValidationState livenessValidation) {
        this.livenessValidation = livenessValidation;
    }

    public NorsaVioValidationState getFaceMatchingValidation() {
        return faceMatchingValidation;
    }

    public void setFaceMatchingValidation(NorsaVioValidationState faceMatchingValidation) {
        this.faceMatchingValidation = faceMatchingValidation;
    }

    public NorsaVioValidationState getIdentityVerificationValidation() {
        return identityVerificationValidation;
    }

    public void setIdentityVerificationValidation(NorsaVioValidationState identityVerificationValidation) {
        this.identityVerificationValidation = identityVerificationValidation;
    }

    public Bitmap getImageFaceDocument() {
        return imageFaceDocument;
    }

    public void setImageFaceDocument(Bitmap imageFaceDocument) {
        this.imageFaceDocument = imageFaceDocument;
    }

    public Bitmap getImageFaceNow() {
        return imageFaceNow;
    }

    public void setImageFaceNow(Bitmap imageFaceNow) {
        this.imageFaceNow = imageFaceNow;
    }
}
