package com.renrolia.norsavio.pojos;

import com.renrolia.norsavio.api.NorsaVioValidationState;

/**
 * Score and validation state from matching the face on a document against a selfie.
 */
public class FaceMatching {

    /**
     * Score of the facial matching between document and selfie.
     */
    private double faceMatchingScore;

    /**
     * Result of the facial matching between document and selfie.
     */
    private NorsaVioValidationState faceMatchingValidation;

    /**
     * Instantiates a new face matching.
     */
    public FaceMatching() {
        // With no arguments the result is unchecked: the score is -1 and the state is NOT_CHECKED
        // until the setters run.
        super();
        faceMatchingScore = -1D;
        faceMatchingValidation = NorsaVioValidationState.NOT_CHECKED;
    }

    /**
     * Gets face matching score.
     *
     * @return the face matching score
     */
    public double getFaceMatchingScore() {
        return faceMatchingScore;
    }

    /**
     * Gets face matching validation.
     *
     * @return the face matching validation
     */
    public NorsaVioValidationState getFaceMatchingValidation() {
        return faceMatchingValidation;
    }

    /**
     * Sets face matching score.
     *
     * @param faceMatchingScore the face matching score
     */
    public void setFaceMatchingScore(double faceMatchingScore) {
        this.faceMatchingScore = faceMatchingScore;
    }

    /**
     * Sets face matching validation.
     *
     * @param faceMatchingValidation the face matching validation
     */
    public void setFaceMatchingValidation(NorsaVioValidationState faceMatchingValidation) {
        this.faceMatchingValidation = faceMatchingValidation;
    }

    /**
     * Takes both values exactly as given. Nothing here checks the score range or a null state.
     */
    public FaceMatching(double faceMatchingScore, NorsaVioValidationState faceMatchingValidation) {
        super();
        this.faceMatchingScore = faceMatchingScore;
        this.faceMatchingValidation = faceMatchingValidation;
    }

}
