package com.renrolia.norsavio.document.col.idcardv3;

import com.renrolia.norsavio.document.pdf417.Scores;

/**
 * Holds one String per barcode field, matching the fields of COLIDCardV3PDF417. The document
 * number accessors override the base class and use this class's own field.
 */
public class COLIDCardV3PDF417Scores extends Scores {
    private String dateOfBirth;
    private String documentNumber;
    private String firstSurname;
    private String gender;
    private String personalNumber;
    private String secondSurname;

    /**
     * Method to get the date of birth from the document.
     *
     * @return The document date of birth.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Method to get the document number from the document.
     *
     * @return The document number.
     */
    @Override
    public String getDocumentNumber() {
        // Calls through a Scores reference also land here and read this class's field. The base
        // class's own storage, if any, is bypassed.
        return documentNumber;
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
     * Method to set the document number from the document.
     *
     * @param documentNumber The document number.
     */
    @Override
    public void setDocumentNumber(String documentNumber) {
        // This must stay overridden together with getDocumentNumber. If only one of them is
        // overridden, a value set through one class and read through the other no longer match.
        this.documentNumber = documentNumber;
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
