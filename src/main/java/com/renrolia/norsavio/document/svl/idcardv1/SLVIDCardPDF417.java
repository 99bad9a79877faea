/*
 * Adds eight string fields read from the Salvadoran card's PDF417 barcode to those of the base
 * PDF417 type. Every value, the dates included, is kept as plain text with no parsing or checks.
 * Each field starts null, and each getter returns exactly what its setter last stored.
 */
package com.renrolia.norsavio.document.svl.idcardv1;

import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;

/**
 * The PDF417 barcode fields of the Salvadoran identity card.
 */
public class SLVIDCardPDF417 extends IDDocumentPDF417 {
    private String surname;
    private String gender;
    /**
     * The two dates are stored as the text passed in, and no date format is enforced here.
     */
    private String dateOfBirth;
    private String dateOfExpiry;
    private String city;
    private String state;
    private String zipCode;
    /**
     * nit is kept as given, with no length or digit check.
     */
    private String nit;

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }
}
