/*
 * Holds the values read from an identity document together with one validation state and, for some
 * checks, a numeric score, starting every state at NOT_CHECKED and most scores at -1. Most members
 * only store or return a field, but the score setters also derive a state: appearance scores
 * against a caller threshold through getValidationStateFromScore, and photocopy scores against 70
 * or a caller threshold. Because those setters overwrite the matching state, a state set directly
 * survives only if it is set after its score, an order the copy constructor depends on.
 * setValidationBothSidesMatchFromDocument compares the personal numbers of two instances and
 * writes the result into both of them, and fillDocumentWithSpecialCodeData overlays a chosen set
 * of fields from another instance.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * There are two constructors: the empty one keeps every declared default, and the copying one at
 * the end carries over a chosen subset of fields.
 */
public class IDDocument {

    /**
     * The copy constructor does not set this, so a copy starts with null here.
     */
    protected NorsaVioDocumentType documentType;
    protected String name;
    protected String surname;
    protected String backName;
    protected String backSurname;
    /**
     * Dates are kept as plain strings; nothing in this class parses them or checks their format.
     */
    protected String dateOfBirth;
    protected String gender;
    protected String nationality;
    protected String dateOfExpiry;
    protected String documentNumber;
    protected String personalNumber;
    protected String issuingState;
    /**
     * Kept apart from mrzData; no setter here derives one from the other, so callers must set both
     * if both are needed.
     */
    protected String mrz;
    /**
     * The flag and the index below are independent setters; setting the flag leaves the index at
     * whatever it held, 0 by default.
     */
    protected boolean mrzSurnameTruncated = false;
    protected int mrzSurnameTrunctadedIndex;
    /**
     * These two are separate from surname, and no setter here joins or splits them;
     * fillDocumentWithSpecialCodeData copies them but the copy constructor does not.
     */
    protected String firstSurname;
    protected String secondSurname;

    /**
     * Every state starts at NOT_CHECKED, so a getter returns that until a setter or one of the
     * score setters writes a result.
     */
    protected NorsaVioValidationState validationFrontAppearance = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationBackAppearance = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Stored as a String starting at "0"; setValidationBothSidesMatchFromDocument sets only the
     * state above and leaves this value as it was.
     */
    protected String validationBothSidesMatchScore = "0";
    protected NorsaVioValidationState validationMRZ = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZCheckDocumentNumber = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZCheckPersonalNumber = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZCheckDateOfBirth = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZCheckDateOfExpiry = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZCheckComposite = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationPersonalNumber = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationPersonalNumberFormat = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationDocumentNumber = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationDocumentNumberFormat = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationNameNotEmpty = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationSurnameNotEmpty = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZNameSurnameSeparator = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationMRZSurnameSeparator = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Stored apart from validationGender; no method here keeps the two in step, and the copy
     * constructor copies neither.
     */
    @Deprecated
    protected NorsaVioValidationState validationSex = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationGender = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationNationality = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Scores start at -1, and a getter returns -1 until a score is stored; the one-argument
     * appearance setters store the score without touching the state.
     */
    protected float validationFrontAppearanceScore = -1;
    protected float validationBackAppearanceScore = -1;
    /**
     * Kept as a double unlike the float scores, and not copied by the copy constructor.
     */
    protected double validationFacialMatchingScore = -1;
    protected NorsaVioValidationState validationDateOfBirth = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationDateOfExpiry = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationDocumentNotExpired = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationIssuingState = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationFrontNotPhotocopy = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationBackNotPhotocopy = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Written through the photocopy score setters, which also rewrite the matching NotPhotocopy
     * state on every call.
     */
    protected float validationFrontPhotocopyScore = -1;
    protected float validationBackPhotocopyScore = -1;

    /**
     * Unlike the protected fields above, subclasses reach these private fields only through their
     * getters and setters.
     */
    private NorsaVioValidationState validationDocument = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDocumentContent = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDocumentForensics = NorsaVioValidationState.NOT_CHECKED;

    private NorsaVioValidationState validationNotSpecimen = NorsaVioValidationState.NOT_CHECKED;
    /**
     * The copy constructor copies this reference, so an original and its copy share one MRZData
     * object and a change through either is seen by both.
     */
    private MRZData mrzData;
    private String dateOfIssuing;
    private NorsaVioValidationState validationDateOfIssuing = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDatesRelationship = NorsaVioValidationState.NOT_CHECKED;


    /**
     * Shared by reference with copies in the same way as mrzData.
     */
    private VIZData vizData;

    /**
     * Not copied by the copy constructor, so a copy starts at -1 here.
     */
    private float validationFaceLaserMarkScore = -1;

    /**
     * Keeps every declared default: all validation states NOT_CHECKED, the numeric scores -1, the
     * both-sides score "0" and all value fields null.
     */
    public IDDocument() {
    }

    /**
     * Turns a score into a state. With threshold 0.75, a score of 0.75 or 0.9 gives VALID and 0.74
     * gives NOT_VALID, because equality passes.
     */
    private NorsaVioValidationState getValidationStateFromScore(float validationScore, float defaultScore) {

        // A default score of -1 means no threshold is set, so the state stays unchecked
        if (defaultScore != -1) {
            return (validationScore >= defaultScore) ?
                    NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID;
        }

        // Reached only for a threshold of exactly -1; another negative threshold such as -2
        // compares normally, so any score at or above it is VALID.
        return NorsaVioValidationState.NOT_CHECKED;
    }

    /**
     * Overlays eight value fields from the given document onto this one and leaves every other
     * field, including all validation states, unchanged. A null argument throws a
     * NullPointerException at the first getter, before anything is copied.
     */
    public IDDocument fillDocumentWithSpecialCodeData(IDDocument specialCodeIDDocument) {

        // Each value is copied even when it is null, so a field missing from the source clears the
        // matching field here.
        this.setDocumentNumber(specialCodeIDDocument.getDocumentNumber());
        this.setName(specialCodeIDDocument.getName());
        this.setFirstSurname(specialCodeIDDocument.getFirstSurname());
        this.setSecondSurname(specialCodeIDDocument.getSecondSurname());
        // surname is set on its own; nothing rebuilds it from the first and second surname just
        // copied, so all three come straight from the source.
        this.setSurname(specialCodeIDDocument.getSurname());
        this.setGender(specialCodeIDDocument.getGender());
        this.setDateOfExpiry(specialCodeIDDocument.getDateOfExpiry());
        this.setDateOfBirth(specialCodeIDDocument.getDateOfBirth());

        // Returning this lets the call be chained or used as an expression on the updated
        // document.
        return this;
    }

    public String getBackName() {
        return backName;
    }

    public String getBackSurname() {
        return backSurname;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getDateOfIssuing() {
        return dateOfIssuing;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public NorsaVioDocumentType getDocumentType() {
        return documentType;
    }

    public String getFirstSurname() {
        return firstSurname;
    }

    public String getGender() {
        return gender;
    }

    public String getIssuingState() {
        return issuingState;
    }

    public String getMrz() {
        return mrz;
    }

    public MRZData getMrzData() {
        return mrzData;
    }

    public int getMrzSurnameTrunctadedIndex() {
        return mrzSurnameTrunctadedIndex;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public String getSecondSurname() {
        return secondSurname;
    }

    public String getSurname() {
        return surname;
    }

    public NorsaVioValidationState getValidationBackAppearance() {
        return validationBackAppearance;
    }

    public float getValidationBackAppearanceScore() {
        return validationBackAppearanceScore;
    }

    public NorsaVioValidationState getValidationBackNotPhotocopy() {
        return validationBackNotPhotocopy;
    }

    public float getValidationBackPhotocopyScore() {
        return validationBackPhotocopyScore;
    }

    public NorsaVioValidationState getValidationBothSidesMatch() {
        return validationBothSidesMatch;
    }

    public String getValidationBothSidesMatchScore() {
        return validationBothSidesMatchScore;
    }

    public NorsaVioValidationState getValidationDateOfBirth() {
        return validationDateOfBirth;
    }

    public NorsaVioValidationState getValidationDateOfExpiry() {
        return validationDateOfExpiry;
    }

    public NorsaVioValidationState getValidationDateOfIssuing() {
        return validationDateOfIssuing;
    }

    public NorsaVioValidationState getValidationDatesRelationship() {
        return validationDatesRelationship;
    }

    public NorsaVioValidationState getValidationDocument() {
        return validationDocument;
    }

    public NorsaVioValidationState getValidationDocumentContent() {
        return validationDocumentContent;
    }

    public NorsaVioValidationState getValidationDocumentForensics() {
        return validationDocumentForensics;
    }

    public NorsaVioValidationState getValidationDocumentNotExpired() {
        return validationDocumentNotExpired;
    }

    public NorsaVioValidationState getValidationDocumentNumber() {
        return validationDocumentNumber;
    }

    public NorsaVioValidationState getValidationDocumentNumberFormat() {
        return validationDocumentNumberFormat;
    }

    public float getValidationFaceLaserMarkScore() {
        return validationFaceLaserMarkScore;
    }

    public double getValidationFacialMatchingScore() {
        return validationFacialMatchingScore;
    }

    public NorsaVioValidationState getValidationFrontAppearance() {
        return validationFrontAppearance;
    }

    public float getValidationFrontAppearanceScore() {
        return validationFrontAppearanceScore;
    }

    public NorsaVioValidationState getValidationFrontNotPhotocopy() {
        return validationFrontNotPhotocopy;
    }

    public float getValidationFrontPhotocopyScore() {
        return validationFrontPhotocopyScore;
    }

    public NorsaVioValidationState getValidationGender() {
        return validationGender;
    }

    public NorsaVioValidationState getValidationIssuingState() {
        return validationIssuingState;
    }

    public NorsaVioValidationState getValidationMRZ() {
        return validationMRZ;
    }

    public NorsaVioValidationState getValidationMRZCheckComposite() {
        return validationMRZCheckComposite;
    }

    public NorsaVioValidationState getValidationMRZCheckDateOfBirth() {
        return validationMRZCheckDateOfBirth;
    }

    public NorsaVioValidationState getValidationMRZCheckDateOfExpiry() {
        return validationMRZCheckDateOfExpiry;
    }

    public NorsaVioValidationState getValidationMRZCheckDocumentNumber() {
        return validationMRZCheckDocumentNumber;
    }

    public NorsaVioValidationState getValidationMRZCheckPersonalNumber() {
        return validationMRZCheckPersonalNumber;
    }

    public NorsaVioValidationState getValidationMRZNameSurnameSeparator() {
        return validationMRZNameSurnameSeparator;
    }

    public NorsaVioValidationState getValidationMRZSurnameSeparator() {
        return validationMRZSurnameSeparator;
    }

    public NorsaVioValidationState getValidationNameNotEmpty() {
        return validationNameNotEmpty;
    }

    public NorsaVioValidationState getValidationNationality() {
        return validationNationality;
    }

    public NorsaVioValidationState getValidationNotSpecimen() {
        return validationNotSpecimen;
    }

    public NorsaVioValidationState getValidationPersonalNumber() {
        return validationPersonalNumber;
    }

    public NorsaVioValidationState getValidationPersonalNumberFormat() {
        return validationPersonalNumberFormat;
    }

    public NorsaVioValidationState getValidationSex() {
        return validationSex;
    }

    public NorsaVioValidationState getValidationSurnameNotEmpty() {
        return validationSurnameNotEmpty;
    }

    public VIZData getVizData() {
        return vizData;
    }

    /**
     * Treats only null or zero length as empty, so a string of spaces such as " " counts as
     * filled.
     */
    protected boolean isEmpty(String field) {
        return field == null || field.length() == 0;
    }

    public boolean isMrzSurnameTruncated() {
        return mrzSurnameTruncated;
    }

    public void setBackName(String backName) {
        this.backName = backName;
    }

    public void setBackSurname(String backSurname) {
        this.backSurname = backSurname;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfIssuing(String dateOfIssuing) {
        this.dateOfIssuing = dateOfIssuing;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(NorsaVioDocumentType documentType) {
        this.documentType = documentType;
    }

    public void setFirstSurname(String firstSurname) {
        this.firstSurname = firstSurname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIssuingState(String issuingState) {
        this.issuingState = issuingState;
    }

    public void setMrz(String mrz) {
        this.mrz = mrz;
    }

    public void setMrzData(MRZData mrzData) {
        this.mrzData = mrzData;
    }

    public void setMrzSurnameTruncated(boolean mrzSurnameTruncated) {
        this.mrzSurnameTruncated = mrzSurnameTruncated;
    }

    public void setMrzSurnameTrunctadedIndex(int mrzSurnameTrunctadedIndex) {
        this.mrzSurnameTrunctadedIndex = mrzSurnameTrunctadedIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setValidationBackAppearance(NorsaVioValidationState validationBackAppearance) {
        this.validationBackAppearance = validationBackAppearance;
    }

    public void setValidationBackAppearanceScore(float validationBackAppearanceScore) {
        this.validationBackAppearanceScore = validationBackAppearanceScore;
    }

    public void setValidationBackNotPhotocopy(NorsaVioValidationState validationBackNotPhotocopy) {
        this.validationBackNotPhotocopy = validationBackNotPhotocopy;
    }

    /**
     * Besides storing the score, this rewrites validationBackNotPhotocopy against a fixed
     * threshold of 70.
     */
    public void setValidationBackPhotocopyScore(float validationBackPhotocopyScore) {
        // The state is reset to VALID first, so a NOT_VALID set earlier through
        // setValidationBackNotPhotocopy is replaced on every call; set the state after the score
        // to keep it.
        this.validationBackNotPhotocopy = NorsaVioValidationState.VALID;

        // Strictly greater: 70.0 stays VALID and 70.1 becomes NOT_VALID. The starting score of -1
        // also gives VALID.
        if (validationBackPhotocopyScore > 70.0F) {
            this.validationBackNotPhotocopy = NorsaVioValidationState.NOT_VALID;
        }

        this.validationBackPhotocopyScore = validationBackPhotocopyScore;
    }

    public void setValidationBothSidesMatch(NorsaVioValidationState validationBothSidesMatch) {
        this.validationBothSidesMatch = validationBothSidesMatch;
    }

    /**
     * Compares this document's personal number with the other's and writes the same result into
     * both instances, so calling it on either side gives both the same state.
     */
    public void setValidationBothSidesMatchFromDocument(IDDocument idDocumentSecondSide) {

        // Returns without touching either document when the other is null or either personal
        // number is null, leaving both states as they were, NOT_CHECKED by default.
        if (idDocumentSecondSide == null
                || this.getPersonalNumber() == null || idDocumentSecondSide.getPersonalNumber() == null
                || (idDocumentSecondSide.getPersonalNumber() == null && idDocumentSecondSide.getValidationPersonalNumber() == NorsaVioValidationState.NOT_CHECKED)) {
            return;
        }

        // Only the personal numbers are compared; names, dates and document numbers play no part
        // in the result.
        int distance = StringUtils.getLevenshteinDistance(this.getPersonalNumber(), idDocumentSecondSide.getPersonalNumber());

        // Both sides match when the personal numbers differ by at most one character
        if (distance <= 1) {
            this.setValidationBothSidesMatch(NorsaVioValidationState.VALID);
            idDocumentSecondSide.setValidationBothSidesMatch(NorsaVioValidationState.VALID);
        } else {
            this.setValidationBothSidesMatch(NorsaVioValidationState.NOT_VALID);
            idDocumentSecondSide.setValidationBothSidesMatch(NorsaVioValidationState.NOT_VALID);
        }
    }


    public void setValidationBothSidesMatchScore(String validationBothSidesMatchScore) {
        this.validationBothSidesMatchScore = validationBothSidesMatchScore;
    }

    public void setValidationDateOfBirth(NorsaVioValidationState validationDateOfBirth) {
        this.validationDateOfBirth = validationDateOfBirth;
    }

    public void setValidationDateOfExpiry(NorsaVioValidationState validationDateOfExpiry) {
        this.validationDateOfExpiry = validationDateOfExpiry;
    }

    public void setValidationDateOfIssuing(NorsaVioValidationState validationDateOfIssuing) {
        this.validationDateOfIssuing = validationDateOfIssuing;
    }

    public void setValidationDatesRelationship(NorsaVioValidationState validationDatesRelationship) {
        this.validationDatesRelationship = validationDatesRelationship;
    }

    public void setValidationDocument(NorsaVioValidationState validationDocument) {
        this.validationDocument = validationDocument;
    }

    public void setValidationDocumentContent(NorsaVioValidationState validationDocumentContent) {
        this.validationDocumentContent = validationDocumentContent;
    }

    public void setValidationDocumentForensics(NorsaVioValidationState validationDocumentForensics) {
        this.validationDocumentForensics = validationDocumentForensics;
    }

    public void setValidationDocumentNotExpired(NorsaVioValidationState validationDocumentNotExpired) {
        this.validationDocumentNotExpired = validationDocumentNotExpired;
    }

    public void setValidationDocumentNumber(NorsaVioValidationState validationDocumentNumber) {
        this.validationDocumentNumber = validationDocumentNumber;
    }

    public void setValidationDocumentNumberFormat(NorsaVioValidationState validationDocumentNumberFormat) {
        this.validationDocumentNumberFormat = validationDocumentNumberFormat;
    }

    public void setValidationFaceLaserMarkScore(float validationFaceLaserMarkScore) {
        this.validationFaceLaserMarkScore = validationFaceLaserMarkScore;
    }

    public void setValidationFacialMatchingScore(double validationFacialMatchingScore) {
        this.validationFacialMatchingScore = validationFacialMatchingScore;
    }

    public void setValidationFrontAppearance(NorsaVioValidationState validationFrontAppearance) {
        this.validationFrontAppearance = validationFrontAppearance;
    }

    public void setValidationFrontAppearanceScore(float validationFrontAppearanceScore) {
        this.validationFrontAppearanceScore = validationFrontAppearanceScore;
    }

    public void setValidationFrontNotPhotocopy(NorsaVioValidationState validationFrontNotPhotocopy) {
        this.validationFrontNotPhotocopy = validationFrontNotPhotocopy;
    }

    /**
     * Same rule as the back side: the state is reset to VALID, then becomes NOT_VALID only above
     * 70, and any state set before this call is overwritten.
     */
    public void setValidationFrontPhotocopyScore(float validationFrontPhotocopyScore) {
        this.validationFrontNotPhotocopy = NorsaVioValidationState.VALID;

        if (validationFrontPhotocopyScore > 70.0F) {
            this.validationFrontNotPhotocopy = NorsaVioValidationState.NOT_VALID;
        }

        this.validationFrontPhotocopyScore = validationFrontPhotocopyScore;
    }

    public void setValidationGender(NorsaVioValidationState validationGender) {
        this.validationGender = validationGender;
    }

    public void setValidationIssuingState(NorsaVioValidationState issuingState) {
        this.validationIssuingState = issuingState;
    }

    public void setValidationMRZ(NorsaVioValidationState validationMRZ) {
        this.validationMRZ = validationMRZ;
    }

    public void setValidationMRZCheckComposite(NorsaVioValidationState validationMRZCheckComposite) {
        this.validationMRZCheckComposite = validationMRZCheckComposite;
    }

    public void setValidationMRZCheckDateOfBirth(NorsaVioValidationState validationMRZCheckDateOfBirth) {
        this.validationMRZCheckDateOfBirth = validationMRZCheckDateOfBirth;
    }

    public void setValidationMRZCheckDateOfExpiry(NorsaVioValidationState validationMRZCheckDateOfExpiry) {
        this.validationMRZCheckDateOfExpiry = validationMRZCheckDateOfExpiry;
    }

    public void setValidationMRZCheckDocumentNumber(NorsaVioValidationState validationMRZCheckDocumentNumber) {
        this.validationMRZCheckDocumentNumber = validationMRZCheckDocumentNumber;
    }

    public void setValidationMRZCheckPersonalNumber(NorsaVioValidationState validationMRZCheckPersonalNumber) {
        this.validationMRZCheckPersonalNumber = validationMRZCheckPersonalNumber;
    }

    public void setValidationMRZNameSurnameSeparator(NorsaVioValidationState validationMRZNameSurnameSeparator) {
        this.validationMRZNameSurnameSeparator = validationMRZNameSurnameSeparator;
    }

    public void setValidationMRZSurnameSeparator(NorsaVioValidationState validationMRZSurnameSeparator) {
        this.validationMRZSurnameSeparator = validationMRZSurnameSeparator;
    }

    public void setValidationNameNotEmpty(NorsaVioValidationState validationNameNotEmpty) {
        this.validationNameNotEmpty = validationNameNotEmpty;
    }

    public void setValidationNationality(NorsaVioValidationState validationNationality) {
        this.validationNationality = validationNationality;
    }

    public void setValidationNotSpecimen(NorsaVioValidationState validationNotSpecimen) {
        this.validationNotSpecimen = validationNotSpecimen;
    }

    public void setValidationPersonalNumber(NorsaVioValidationState validationPersonalNumber) {
        this.validationPersonalNumber = validationPersonalNumber;
    }

    public void setValidationPersonalNumberFormat(NorsaVioValidationState validationPersonalNumberFormat) {
        this.validationPersonalNumberFormat = validationPersonalNumberFormat;
    }

    @Deprecated
    public void setValidationSex(NorsaVioValidationState validationSex) {
        this.validationSex = validationSex;
    }

    public void setValidationSurnameNotEmpty(NorsaVioValidationState validationSurnameNotEmpty) {
        this.validationSurnameNotEmpty = validationSurnameNotEmpty;
    }

    public void setVizData(VIZData vizData) {
        this.vizData = vizData;
    }

    /**
     * Answers false whatever personalNumber holds; being public and non-final, it can be
     * overridden by a subclass.
     */
    public boolean hasPersonalNumber() {
        return false;
    }

    /**
     * Stores the score and derives validationBackAppearance from it, overwriting any state set
     * earlier. Passing -1 as the threshold stores the score and sets the state to NOT_CHECKED.
     */
    public void setValidationBackAppearanceScore(float validationBackAppearanceScore, float defaultScore) {
        this.validationBackAppearanceScore = validationBackAppearanceScore;
        this.validationBackAppearance = getValidationStateFromScore(validationBackAppearanceScore, defaultScore);
    }

    /**
     * Front counterpart of the method above: a threshold of 0.5 with a score of 0.6 gives VALID,
     * and with 0.4 gives NOT_VALID.
     */
    public void setValidationFrontAppearanceScore(float validationFrontAppearanceScore, float defaultScore) {
        this.validationFrontAppearanceScore = validationFrontAppearanceScore;
        this.validationFrontAppearance = getValidationStateFromScore(validationFrontAppearanceScore, defaultScore);
    }

    /**
     * Like the one-argument version, but the caller supplies the threshold in place of 70.
     */
    public void setValidationBackPhotocopyScore(float validationBackPhotocopyScore, float defaultAppearancePhotocopyScore) {
        this.validationBackNotPhotocopy = NorsaVioValidationState.VALID;

        // No -1 sentinel here, unlike the appearance setters: a threshold of -1 turns any score
        // above -1 into NOT_VALID, and only a score of -1 or less stays VALID.
        if (validationBackPhotocopyScore > defaultAppearancePhotocopyScore) {
            this.validationBackNotPhotocopy = NorsaVioValidationState.NOT_VALID;
        }

        this.validationBackPhotocopyScore = validationBackPhotocopyScore;
    }

    /**
     * Front counterpart: with threshold 50, a score of 50 stays VALID and 50.5 becomes NOT_VALID.
     */
    public void setValidationFrontPhotocopyScore(float validationFrontPhotocopyScore, float defaultAppearancePhotocopyScore) {
        this.validationFrontNotPhotocopy = NorsaVioValidationState.VALID;

        if (validationFrontPhotocopyScore > defaultAppearancePhotocopyScore) {
            this.validationFrontNotPhotocopy = NorsaVioValidationState.NOT_VALID;
        }

        this.validationFrontPhotocopyScore = validationFrontPhotocopyScore;
    }

    /**
     * Builds a new document from an existing one, copying most value fields and several states and
     * scores; every field not set here keeps its declared default, so documentType is null and
     * states such as validationGender stay NOT_CHECKED.
     */
    public IDDocument(IDDocument originalDocument) {
        // A null originalDocument throws a NullPointerException here, before any field is set.
        this.setPersonalNumber(originalDocument.getPersonalNumber());
        this.setName(originalDocument.getName());
        this.setSurname(originalDocument.getSurname());
        this.setBackName(originalDocument.getBackName());
        this.setBackSurname(originalDocument.getBackSurname());
        this.setGender(originalDocument.getGender());
        this.setNationality(originalDocument.getNationality());
        this.setDateOfBirth(originalDocument.getDateOfBirth());
        this.setDateOfExpiry(originalDocument.getDateOfExpiry());
        this.setDocumentNumber(originalDocument.getDocumentNumber());
        this.setPersonalNumber(originalDocument.getPersonalNumber());
        this.setMrz(originalDocument.getMrz());
        this.setIssuingState(originalDocument.getIssuingState());

        // Passing -1 as the threshold copies only the score; the derived state becomes NOT_CHECKED
        // and is replaced by the copied state just below.
        this.setValidationFrontAppearanceScore(originalDocument.getValidationFrontAppearanceScore(), -1.0F);
        this.setValidationBackAppearanceScore(originalDocument.getValidationBackAppearanceScore(), -1.0F);

        // These copies must come after the score setters above. Example: an original with front
        // score 0.9 and state VALID first gets 0.9 and NOT_CHECKED, and this line restores VALID.
        this.setValidationFrontAppearance(originalDocument.getValidationFrontAppearance());
        this.setValidationBackAppearance(originalDocument.getValidationBackAppearance());
        this.setValidationMRZ(originalDocument.getValidationMRZ());
        this.setValidationMRZCheckDocumentNumber(originalDocument.getValidationMRZCheckDocumentNumber());
        this.setValidationMRZCheckPersonalNumber(originalDocument.getValidationMRZCheckPersonalNumber());
        this.setValidationMRZCheckDateOfBirth(originalDocument.getValidationMRZCheckDateOfBirth());
        this.setValidationMRZCheckDateOfExpiry(originalDocument.getValidationMRZCheckDateOfExpiry());
        this.setValidationMRZCheckComposite(originalDocument.getValidationMRZCheckComposite());
        this.setValidationPersonalNumber(originalDocument.getValidationPersonalNumber());
        this.setValidationPersonalNumberFormat(originalDocument.getValidationPersonalNumberFormat());
        this.setValidationDocumentNumber(originalDocument.getValidationDocumentNumber());
        this.setValidationDocumentNumberFormat(originalDocument.getValidationDocumentNumberFormat());
        this.setValidationIssuingState(originalDocument.getValidationIssuingState());

        // These setters derive the NotPhotocopy states from the fixed threshold of 70, which need
        // not match how the original got its states.
        this.setValidationFrontPhotocopyScore(originalDocument.getValidationFrontPhotocopyScore());
        this.setValidationBackPhotocopyScore(originalDocument.getValidationBackPhotocopyScore());
        // Restores the original's states after the derivation above. Example: an original with
        // score 80 but state VALID gets NOT_VALID from the score setter, and this line sets it
        // back to VALID.
        this.setValidationFrontNotPhotocopy(originalDocument.getValidationFrontNotPhotocopy());
        this.setValidationBackNotPhotocopy(originalDocument.getValidationBackNotPhotocopy());

        // The three overall states are copied as they are; nothing here recomputes them from the
        // individual checks.
        this.setValidationDocument(originalDocument.getValidationDocument());
        this.setValidationDocumentContent(originalDocument.getValidationDocumentContent());
        this.setValidationDocumentForensics(originalDocument.getValidationDocumentForensics());

        // The issuing date is copied, but its own validation state is not, so
        // validationDateOfIssuing in the copy stays NOT_CHECKED.
        this.setDateOfIssuing(originalDocument.getDateOfIssuing());
        this.setValidationDatesRelationship(originalDocument.getValidationDatesRelationship());

        // Both objects are copied by reference, so the new document shares them with the original
        // rather than holding its own copies.
        this.setMrzData(originalDocument.getMrzData());
        this.setVizData(originalDocument.getVizData());

    }
}
