/*
 * Carries a confidence score for each of the eight Salvadoran PDF417 fields, named like the fields
 * of SLVIDCardPDF417 so that each score pairs with the value of the same name.
 */
package com.renrolia.norsavio.document.svl.idcardv1;

import com.renrolia.norsavio.document.pdf417.Scores;

/**
 * Confidence scores of the Salvadoran PDF417 fields.
 */
public class SLVIDCardPDF417Scores extends Scores {
    /**
     * Scores are held as text, not numbers; each stays null until its setter runs, and this class
     * declares no getters for them.
     */
    private String surname;
    private String gender;
    private String dateOfBirth;
    private String dateOfExpiry;
    private String city;
    private String state;
    private String zipCode;
    private String nit;

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }
}
