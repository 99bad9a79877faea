/*
 * Extends the shared Scores type with string slots for the first surname, personal number and
 * second surname, matching the extra fields of PERIDCardV1PDF417. The members are plain getters
 * and setters with no logic of their own.
 */
package com.renrolia.norsavio.document.per.idcardv1;

import com.renrolia.norsavio.document.pdf417.Scores;

public class PERIDCardV1PDF417Scores extends Scores {

	private String firstSurname;
	private String personalNumber;
	private String secondSurname;

	public String getFirstSurname() {
		return this.firstSurname;
	}

	public String getPersonalNumber() {
		return personalNumber;
	}

	public String getSecondSurname() {
		return this.secondSurname;
	}

	public void setFirstSurname(String firstSurname) {
		this.firstSurname = firstSurname;
	}

	public void setPersonalNumber(String personalNumber) {
		this.personalNumber = personalNumber;
	}

	public void setSecondSurname(String secondSurname) {
		this.secondSurname = secondSurname;
	}
}
