package com.renrolia.norsavio.document.col.idcardv3;

import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;

/**
 * Fields decoded from the card's PDF417 barcode. Document number and name come from the base
 * class. All values are strings as COLIDCardV3PDF417Parser leaves them.
 */
public class COLIDCardV3PDF417 extends IDDocumentPDF417 {
    private String personalNumber;
    private String dateOfBirth;
    private String gender;
    private String firstSurname;
    private String secondSurname;

    /**
     * Method to get the date of birth from the document.
     *
     * @return The document date of birth.
     */
    public String getDateOfBirth() {
        // COLIDCardV3PDF417Parser stores this as converted from yyyyMMdd to dd/MM/yyyy, e.g.
        // "19900112" becomes "12/01/1990".
        return dateOfBirth;
    }

    /**
     * Method to get the first surname from the document.
     *
     * @return The document first surname.
     */
    public String getFirstSurname() {
        return firstSurname;
    }

    /**
     * Method to get the gender from the document.
     *
     * @return The document gender.
     */
    public String getGender() {
        // This is the single character at offset 151 of the decoded text, trimmed, so it can be an
        // empty string.
        return gender;
    }

    /**
     * Method to get the personal number from the document.
     *
     * @return The document personal number.
     */
    public String getPersonalNumber() {
        return personalNumber;
    }

    /**
     * Method to get the second surname from the document.
     *
     * @return The document second surname.
     */
    public String getSecondSurname() {
        return secondSurname;
    }

    /**
     * Method to set the date of birth from the document.
     *
     * @param dateOfBirth The document date of birth.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Method to set the first surname from the document.
     *
     * @param firstSurname The document first surname.
     */
    public void setFirstSurname(String firstSurname) {
        this.firstSurname = firstSurname;
    }

    /**
     * Method to set the gender from the document.
     *
     * @param gender The document gender.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Method to set the personal number from the document.
     *
     * @param personalNumber The document personal number.
     */
    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    /**
     * Method to set the second surname from the document.
     *
     * @param secondSurname The document second surname.
     */
    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }
}
