/*
 * Extends IDDocumentHelper with plain holders for the name, both surnames, date of birth, gender
 * and date of expiry in their Back form, plus a validation state for codOcupacional. Each field
 * has a getter and a setter that do no checks, and every value stays null until its setter is
 * called.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioValidationState;

public class MEXIDDocumentHelper extends IDDocumentHelper {
	private String nameBack;
	private String firstSurnameBack;
	private String secondSurnameBack;
	private String dateOfBirthBack;
	private String genderBack;
	private String dateOfExpiryBack;
	/**
	 * A NorsaVioValidationState rather than a string, null until setCodOcupacionalIsValid is
	 * called.
	 */
	private NorsaVioValidationState codOcupacionalIsValid;
	
	public MEXIDDocumentHelper(IDDocument document) {
		// Only the document is passed on; all fields declared here start null.
		super(document);
	}

	public NorsaVioValidationState getCodOcupacionalIsValid() {
		return codOcupacionalIsValid;
	}

	public String getDateOfBirthBack() {
		return dateOfBirthBack;
	}

	public String getDateOfExpiryBack() {
		return dateOfExpiryBack;
	}

	public String getFirstSurnameBack() {
		return firstSurnameBack;
	}

	public String getGenderBack() {
		return genderBack;
	}

	public String getNameBack() {
		return nameBack;
	}

	public String getSecondSurnameBack() {
		return secondSurnameBack;
	}

	public void setCodOcupacionalIsValid(NorsaVioValidationState codOcupacionalIsValid) {
		this.codOcupacionalIsValid = codOcupacionalIsValid;
	}

	public void setDateOfBirthBack(String dateOfBirthBack) {
		this.dateOfBirthBack = dateOfBirthBack;
	}

	public void setDateOfExpiryBack(String dateOfExpiryBack) {
		this.dateOfExpiryBack = dateOfExpiryBack;
	}

	public void setFirstSurnameBack(String firstSurnameBack) {
		this.firstSurnameBack = firstSurnameBack;
	}

	public void setGenderBack(String genderBack) {
		this.genderBack = genderBack;
	}

	public void setNameBack(String nameBack) {
		this.nameBack = nameBack;
	}

	public void setSecondSurnameBack(String secondSurnameBack) {
		this.secondSurnameBack = secondSurnameBack;
	}

}
