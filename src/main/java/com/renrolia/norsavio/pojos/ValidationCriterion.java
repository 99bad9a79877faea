/*
 * Holds one set of validation criteria: seven boolean checks that start as false and eight float
 * scores that start at -1, read and written through plain getters and setters. Its equals method
 * compares all fifteen values, so two newly built instances are equal, and setting any one field
 * differently makes them unequal.
 */
package com.renrolia.norsavio.pojos;

public class ValidationCriterion {

	/**
	 * Indicates whether front and back are from the same document and of the same type, based on personal number.
	 */
	private boolean validationPersonalNumberBothSidesMatch=false;

	/**
	 * Specifies that the document is not already expired.
	 */
	private boolean validationDocumentNotExpired=false;

	/**
	 * Specifies that the document is not a specimen.
	 */
	private boolean validationDocumentNotSpecimen=false;

	/**
	 * Like the documented checks above, this flag and the next three default to false and are read
	 * through getters that start with "is".
	 */
	private boolean validationDocumentForensics=false;


	private boolean validationDateOfBirth=false;

	private boolean validationDateOfExpiry=false;

	private boolean validationMRZ=false;

	/**
	 * Indicates the correct percentage of facial matching between document and selfie.
	 */
	private float validationFacialMatchingScore=-1;

	/**
	 * Indicates the correct percentage of appearance of documents.
	 */
	private float validationFrontAppearanceScore=-1;

	/**
	 * Indicates the correct percentage of appearance of documents.
	 */
	private float validationBackAppearanceScore=-1;

	/**
	 * Indicates the score of the match between both sides of the document.
	 */
	private float validationBothSidesMatchScore=-1;

	/**
	 * These four scores start at -1 like the documented ones, so in equals a new instance differs
	 * from one whose score was set to 0.
	 */
	private float validationBackPhotocopyScore=-1;

	private float validationFrontPhotocopyScore=-1;

	private float validationLivenessScore=-1;

	private float validationIdentityVerificationScore=-1;


	/**
	 * Takes a ValidationCriterion rather than Object, so it is an overload and not an override;
	 * callers of equals(Object), such as List.contains or HashMap, still compare by identity. A
	 * null argument throws NullPointerException at the first getter call.
	 */
	public boolean equals(ValidationCriterion newValidationCriterion) {

		// The && chain stops at the first mismatch. Floats are compared with ==, so 0.0f equals
		// -0.0f, and a NaN score never equals itself, which makes an instance holding NaN unequal
		// even to itself.
		if(newValidationCriterion.getValidationBackAppearanceScore()==this.getValidationBackAppearanceScore() &&
				newValidationCriterion.getValidationFrontAppearanceScore()==this.getValidationFrontAppearanceScore() &&
				newValidationCriterion.getValidationBothSidesMatchScore() ==this.getValidationBothSidesMatchScore() &&
				newValidationCriterion.getValidationFacialMatchingScore()==this.getValidationFacialMatchingScore() &&
				newValidationCriterion.isValidationDocumentForensics()==this.isValidationDocumentForensics() &&
				newValidationCriterion.isValidationDocumentNotExpired()==this.isValidationDocumentNotExpired() &&
				newValidationCriterion.isValidationDocumentNotSpecimen()==this.isValidationDocumentNotSpecimen() &&
				newValidationCriterion.isValidationMRZ()==this.isValidationMRZ() &&
				newValidationCriterion.getValidationBackPhotocopyScore()==this.getValidationBackPhotocopyScore() &&
				newValidationCriterion.isValidationDateOfBirth()==this.isValidationDateOfBirth() &&
				newValidationCriterion.isValidationDateOfExpiry()==this.isValidationDateOfExpiry() &&
				newValidationCriterion.isValidationPersonalNumberBothSidesMatch()==this.isValidationPersonalNumberBothSidesMatch() &&
				newValidationCriterion.getValidationLivenessScore()==this.getValidationLivenessScore() &&
				newValidationCriterion.getValidationIdentityVerificationScore()==this.getValidationIdentityVerificationScore() &&
				newValidationCriterion.getValidationFrontPhotocopyScore()==this.getValidationFrontPhotocopyScore()){
			return true;
		}
		else return false;
	}

	/**
	 * Getters return the stored field directly, and equals reads values through them, so a
	 * subclass that overrides a getter changes what equals compares.
	 */
	public float getValidationBackAppearanceScore() {
		return validationBackAppearanceScore;
	}

	public float getValidationBackPhotocopyScore() {
		return validationBackPhotocopyScore;
	}

	public float getValidationBothSidesMatchScore() {
		return validationBothSidesMatchScore;
	}

	public float getValidationFacialMatchingScore() {
		return validationFacialMatchingScore;
	}

	public float getValidationFrontAppearanceScore() {
		return validationFrontAppearanceScore;
	}

	public float getValidationFrontPhotocopyScore() {
		return validationFrontPhotocopyScore;
	}

	public float getValidationIdentityVerificationScore() {
		return validationIdentityVerificationScore;
	}

	public float getValidationLivenessScore() {
		return validationLivenessScore;
	}

	public boolean isValidationDateOfBirth() {
		return validationDateOfBirth;
	}

	public boolean isValidationDateOfExpiry() {
		return validationDateOfExpiry;
	}

	public boolean isValidationDocumentForensics() {
		return validationDocumentForensics;
	}

	public boolean isValidationDocumentNotExpired() {
		return validationDocumentNotExpired;
	}

	public boolean isValidationDocumentNotSpecimen() {
		return validationDocumentNotSpecimen;
	}

	public boolean isValidationMRZ() {
		return validationMRZ;
	}

	public boolean isValidationPersonalNumberBothSidesMatch() {
		return validationPersonalNumberBothSidesMatch;
	}

	/**
	 * Setters store values as given, with no range check, so a score can be set back to the -1
	 * default.
	 */
	public void setValidationBackAppearanceScore(float validationBackAppearanceScore) {
		this.validationBackAppearanceScore = validationBackAppearanceScore;
	}

	public void setValidationBackPhotocopyScore(float validationBackPhotocopyScore) {
		this.validationBackPhotocopyScore = validationBackPhotocopyScore;
	}

	public void setValidationBothSidesMatchScore(float validationBothSidesMatchScore) {
		this.validationBothSidesMatchScore = validationBothSidesMatchScore;
	}

	public void setValidationDateOfBirth(boolean validationDateOfBirth) {
		this.validationDateOfBirth = validationDateOfBirth;
	}

	public void setValidationDateOfExpiry(boolean validationDateOfExpiry) {
		this.validationDateOfExpiry = validationDateOfExpiry;
	}

	public void setValidationDocumentForensics(boolean validationDocumentForensics) {
		this.validationDocumentForensics = validationDocumentForensics;
	}

	public void setValidationDocumentNotExpired(boolean validationDocumentNotExpired) {
		this.validationDocumentNotExpired = validationDocumentNotExpired;
	}

	public void setValidationDocumentNotSpecimen(boolean validationDocumentNotSpecimen) {
		this.validationDocumentNotSpecimen = validationDocumentNotSpecimen;
	}

	public void setValidationFacialMatchingScore(float validationFacialMatchingScore) {
		this.validationFacialMatchingScore = validationFacialMatchingScore;
	}

	public void setValidationFrontAppearanceScore(float validationFrontAppearanceScore) {
		this.validationFrontAppearanceScore = validationFrontAppearanceScore;
	}

	public void setValidationFrontPhotocopyScore(float validationFrontPhotocopyScore) {
		this.validationFrontPhotocopyScore = validationFrontPhotocopyScore;
	}

	public void setValidationIdentityVerificationScore(float validationIdentityVerificationScore) {
		this.validationIdentityVerificationScore = validationIdentityVerificationScore;
	}

	public void setValidationLivenessScore(float validationLivenessScore) {
		this.validationLivenessScore = validationLivenessScore;
	}

	public void setValidationMRZ(boolean validationMRZ) {
		this.validationMRZ = validationMRZ;
	}

	public void setValidationPersonalNumberBothSidesMatch(boolean validationPersonalNumberBothSidesMatch) {
		this.validationPersonalNumberBothSidesMatch = validationPersonalNumberBothSidesMatch;
	}
}
