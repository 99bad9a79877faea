/*
 * Holds one identity card's fields and the per-field results of comparing it with another
 * document, and turns those results into an overall both-sides verdict. Each per-field state
 * starts as NOT_CHECKED. The state is filled either directly or by the setters that take an
 * IDDocument, which ask NorsaVioValidationUtils to compare this card with that document.
 * getValidationBothSidesScore adds a fixed weight for each field that is VALID, and
 * getValidationBothSidesMatchFromDocument turns that sum into VALID only at 100 or more. The
 * per-field setters therefore have to run before setValidationBothSidesMatchFromDocument or
 * setValidationBothSidesMatchFromDocumentScore, because fields still NOT_CHECKED add nothing to
 * the sum.
 */
package com.renrolia.norsavio.document.slv.idcardca4;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;

public class SLVIDCardCA4 extends IDDocument {

    /**
     * Only stored and returned here; it takes no part in the both-sides score.
     */
    private String placeOfBirth;
    /**
     * Per-field cross-side results; each starts as NOT_CHECKED and earns no points in
     * getValidationBothSidesScore until a setter replaces it with VALID.
     */
    private NorsaVioValidationState validationDocumentNumberBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDateOfBirthBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDateOfExpiryBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationNameBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationSurnameBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationGenderBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationNationalityBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Similarity scores kept as numeric strings and read with Integer.valueOf for the partial name
     * and surname credit, so a non-numeric value throws NumberFormatException during scoring.
     */
    private String validationNameBothSidesMatchScore = "0";
    private String validationSurnameBothSidesMatchScore = "0";

    /**
     * Copies the document type from auxDocument onto document before scoring, so this call changes
     * document even though it only returns a state. Any sum below 100 gives NOT_VALID, never
     * NOT_CHECKED.
     */
    private static NorsaVioValidationState getValidationBothSidesMatchFromDocument(IDDocument document, IDDocument auxDocument) {
        NorsaVioValidationState norsaVioValidationState = NorsaVioValidationState.NOT_CHECKED;
        document.setDocumentType(auxDocument.getDocumentType());

        // The weights add up to exactly 100 (10+10+15+15+30+10+10), so VALID needs all seven
        // fields VALID. For example, everything VALID except gender gives 90 and NOT_VALID, and
        // partial name credit of 5 instead of 15 also falls short.
        if (Integer.parseInt(getValidationBothSidesScore(document)) >= 100) {
            norsaVioValidationState = NorsaVioValidationState.VALID;
        } else {
            norsaVioValidationState = NorsaVioValidationState.NOT_VALID;
        }

        return norsaVioValidationState;
    }

    /**
     * document must be an SLVIDCardCA4 or the cast throws ClassCastException; both callers in this
     * class pass this. A null or non-VALID field adds nothing.
     */
    private static String getValidationBothSidesScore(IDDocument document) {
        int score = 0;
        SLVIDCardCA4 slvidCardCA4 = (SLVIDCardCA4) document;
        if (slvidCardCA4.getValidationDateOfBirthBothSidesMatch() != null && slvidCardCA4.getValidationDateOfBirthBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            score += 10;
        }
        if (slvidCardCA4.getValidationDateOfExpiryBothSidesMatch() != null && slvidCardCA4.getValidationDateOfExpiryBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            score += 10;
        }
        if (slvidCardCA4.getValidationNameBothSidesMatch() != null && slvidCardCA4.getValidationNameBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            // When the name state is set but not VALID, a stored similarity score of 90 or more
            // still earns 5 points. For example, NOT_VALID with score "93" adds 5, and with "89"
            // adds 0.
            score += 15;
        } else if (slvidCardCA4.getValidationNameBothSidesMatch() != null && slvidCardCA4.getValidationNameBothSidesMatchScore() != null && Integer.valueOf(slvidCardCA4.getValidationNameBothSidesMatchScore()) >= 90) {
            score += 5;
        }
        if (slvidCardCA4.getValidationSurnameBothSidesMatch() != null && slvidCardCA4.getValidationSurnameBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            // The surname follows the same rule: 15 for VALID, otherwise 5 when the stored score
            // parses to 90 or more.
            score += 15;
        } else if (slvidCardCA4.getValidationSurnameBothSidesMatch() != null && slvidCardCA4.getValidationSurnameBothSidesMatchScore() != null && Integer.valueOf(slvidCardCA4.getValidationSurnameBothSidesMatchScore()) >= 90) {
            score += 5;
        }
        if (slvidCardCA4.getValidationDocumentNumberBothSidesMatch() != null && slvidCardCA4.getValidationDocumentNumberBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            // The document number carries the largest weight, so without it the sum tops out at
            // 70.
            score += 30;
        }
        if (slvidCardCA4.getValidationGenderBothSidesMatch() != null && slvidCardCA4.getValidationGenderBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            score += 10;
        }
        if (slvidCardCA4.getValidationNationalityBothSidesMatch() != null && slvidCardCA4.getValidationNationalityBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            score += 10;
        }

        return String.valueOf(score);
    }

    public SLVIDCardCA4() {
        super();
    }

    /**
     * This card type reports having no personal number, overriding the base class.
     */
    @Override
    public boolean hasPersonalNumber() {
        return false;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public NorsaVioValidationState getValidationDateOfBirthBothSidesMatch() {
        return validationDateOfBirthBothSidesMatch;
    }

    public NorsaVioValidationState getValidationDateOfExpiryBothSidesMatch() {
        return validationDateOfExpiryBothSidesMatch;
    }

    public NorsaVioValidationState getValidationDocumentNumberBothSidesMatch() {
        return validationDocumentNumberBothSidesMatch;
    }

    public NorsaVioValidationState getValidationGenderBothSidesMatch() {
        return validationGenderBothSidesMatch;
    }

    public NorsaVioValidationState getValidationNameBothSidesMatch() {
        return validationNameBothSidesMatch;
    }

    public String getValidationNameBothSidesMatchScore() {
        return validationNameBothSidesMatchScore;
    }

    public NorsaVioValidationState getValidationNationalityBothSidesMatch() {
        return validationNationalityBothSidesMatch;
    }

    public NorsaVioValidationState getValidationSurnameBothSidesMatch() {
        return validationSurnameBothSidesMatch;
    }

    public String getValidationSurnameBothSidesMatchScore() {
        return validationSurnameBothSidesMatchScore;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    @Override
    public void setValidationBothSidesMatchFromDocument(IDDocument document) {
        NorsaVioValidationState norsaVioValidationState = getValidationBothSidesMatchFromDocument(this, document);
        this.setValidationBothSidesMatch(norsaVioValidationState);
    }

    /**
     * Stores the weighted sum as a string, e.g. "85", computed only from this card's own field
     * states.
     */
    public void setValidationBothSidesMatchFromDocumentScore(IDDocument document) {
        String norsaVioValidationBothSidesMatchScore = getValidationBothSidesScore(this);
        this.setValidationBothSidesMatchScore(norsaVioValidationBothSidesMatchScore);
    }

    public void setValidationDateOfBirthBothSides(IDDocument document) {
        // The comparison itself happens in NorsaVioValidationUtils with this card and the other
        // document; the result replaces the stored date-of-birth state.
        this.setValidationDateOfBirthBothSidesMatch(NorsaVioValidationUtils.getValidationDateOfBirthBothSidesMatch(this, document));
    }

    public void setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState validationDateOfBirthBothSidesMatch) {
        this.validationDateOfBirthBothSidesMatch = validationDateOfBirthBothSidesMatch;
    }

    public void setValidationDateOfExpiryBothSides(IDDocument document) {
        this.setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationUtils.getValidationDateOfExpiryBothSidesMatch(this, document));
    }

    public void setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState validationDateOfExpiryBothSidesMatch) {
        this.validationDateOfExpiryBothSidesMatch = validationDateOfExpiryBothSidesMatch;
    }

    /**
     * Same pattern as the date overloads: NorsaVioValidationUtils compares the document numbers,
     * and the state setter stores the result.
     */
    public void setValidationDocumentNumberBothSides(IDDocument document) {
        this.setValidationDocumentNumberBothSidesMatch(NorsaVioValidationUtils.getValidationDocumentNumberBothSides(this, document));
    }

    public void setValidationDocumentNumberBothSidesMatch(NorsaVioValidationState validationDocumentNumberBothSidesMatch) {
        this.validationDocumentNumberBothSidesMatch = validationDocumentNumberBothSidesMatch;
    }

    public void setValidationGenderBothSidesMatch(NorsaVioValidationState validationGenderBothSidesMatch) {
        this.validationGenderBothSidesMatch = validationGenderBothSidesMatch;
    }

    public void setValidationNameBothSides(String score, int THRESHOLD) {
        // Turns a similarity score and a threshold into a state through NorsaVioValidationUtils.
        // The score itself is not stored, so setValidationNameBothSidesMatchScore must also be
        // called for the 90-or-more partial credit to see it.
        this.setValidationNameBothSidesMatch(NorsaVioValidationUtils.getValidationNameBothSidesMatch(score, THRESHOLD));
    }

    public void setValidationNameBothSidesMatch(NorsaVioValidationState validationNameBothSidesMatch) {
        this.validationNameBothSidesMatch = validationNameBothSidesMatch;
    }

    public void setValidationNameBothSidesMatchScore(String validationNameBothSidesMatchScore) {
        this.validationNameBothSidesMatchScore = validationNameBothSidesMatchScore;
    }

    public void setValidationNationalityBothSidesMatch(NorsaVioValidationState validationNationalityBothSidesMatch) {
        this.validationNationalityBothSidesMatch = validationNationalityBothSidesMatch;
    }

    /**
     * Surname counterpart of setValidationNameBothSides: it sets only the state, not
     * validationSurnameBothSidesMatchScore.
     */
    public void setValidationSurnameBothSides(String score, int THRESHOLD) {

        this.setValidationSurnameBothSidesMatch(NorsaVioValidationUtils.getValidationSurnameBothSidesMatch(score, THRESHOLD));

    }

    public void setValidationSurnameBothSidesMatch(NorsaVioValidationState validationSurnameBothSidesMatch) {
        this.validationSurnameBothSidesMatch = validationSurnameBothSidesMatch;
    }

    public void setValidationSurnameBothSidesMatchScore(String validationSurnameBothSidesMatchScore) {
        this.validationSurnameBothSidesMatchScore = validationSurnameBothSidesMatchScore;
    }

    /**
     * Overload taking a document: asks NorsaVioValidationUtils to compare gender between this card
     * and the given document, and stores the result through the state setter.
     */
    public void setValidationGenderBothSidesMatch(IDDocument document) {

        this.setValidationGenderBothSidesMatch(NorsaVioValidationUtils.getValidationGenderBothSidesMatch(this, document));

    }

    /**
     * Same as the gender overload, for nationality.
     */
    public void setValidationNationalityBothSidesMatch(IDDocument document) {

        this.setValidationNationalityBothSidesMatch(NorsaVioValidationUtils.getValidationNationalityBothSidesMatch(this, document));

    }
}
