package com.renrolia.norsavio.document.pan;

import com.renrolia.norsavio.document.qrcode.IDDocumentQRCode;

/**
 * An implementation class of the IDDocumentQRCode that represents the QRCode of the Panamanian ID card.
 */
public class PANIDCardQRCode extends IDDocumentQRCode {

    /**
     * Every value is stored as the raw QR code string, trimmed and upper-cased by the parser, with
     * no date or gender parsing. Dates keep whatever format the QR code uses. Document number,
     * name and surname are set through the IDDocumentQRCode base.
     */
    private String dateOfBirth, dateOfExpiry, dateOfIssuing, gender, nationality, personalNumber, placeOfBirth;

    /**
     * Returns the QRCode of the Panamanian ID card date of birth.
     * @return The date of birth.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Returns the QRCode of the Panamanian ID card date of expiry.
     * @return The date of expiry.
     */
    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Returns the QRCode of the Panamanian ID card date of issuing.
     * @return The date of issuing.
     */
    public String getDateOfIssuing() {
        return dateOfIssuing;
    }

    /**
     * Returns the QRCode of the Panamanian ID card gender.
     * @return The gender.
     */
    public String getGender() {
        return gender;
    }

    /**
     * Returns the QRCode of the Panamanian ID card nationality.
     * @return The nationality.
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * Returns the QRCode of the Panamanian ID card personal number.
     * @return The personal number.
     */
    public String getPersonalNumber() {
        return personalNumber;
    }

    /**
     * Returns the QRCode of the Panamanian ID card place of birth.
     * @return The place of birth.
     */
    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    /**
     * Sets the QRCode of the Panamanian ID card date of birth.
     * @param dateOfBirth The date of birth to set.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Sets the QRCode of the Panamanian ID card date of expiry.
     * @param dateOfExpiry The date of expiry to set.
     */
    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    /**
     * Sets the QRCode of the Panamanian ID card date of issuing.
     * @param dateOfIssuing The date of issuing to set.
     */
    public void setDateOfIssuing(String dateOfIssuing) {
        // This value is independent of PANIDCard's own date of issuing, which a different parser
        // reads from the printed text.
        this.dateOfIssuing = dateOfIssuing;
    }

    /**
     * Sets the QRCode of the Panamanian ID card gender.
     * @param gender The gender to set.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Sets the QRCode of the Panamanian ID card nationality.
     * @param nationality The nationality to set.
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Sets the QRCode of the Panamanian ID card personal number.
     * @param personalNumber The personal number to set.
     */
    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    /**
     * Sets the QRCode of the Panamanian ID card place of birth.
     * @param placeOfBirth The place of birth to set.
     */
    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }
}
