/*
 * Carries barcode values that the shared IDDocumentPDF417 base lacks: a first surname, a second
 * surname and a personal number. PERIDCardV1PDF417Parser builds one per decoded barcode, stores it
 * on the helper and attaches it to PERIDCardV1 through setPdf417.
 */
package com.renrolia.norsavio.document.per.idcardv1;

import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;

public class PERIDCardV1PDF417 extends IDDocumentPDF417 {

	private String firstSurname;
	/**
	 * PERIDCardV1PDF417Parser stores the same digits here as in the inherited document number.
	 */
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
