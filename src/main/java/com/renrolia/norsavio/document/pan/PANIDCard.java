package com.renrolia.norsavio.document.pan;

import com.renrolia.norsavio.document.IDDocument;

/**
 * An implementation class of the IDDocument that represents the Panamanian ID card.
 */
public class PANIDCard extends IDDocument {

    /**
     * Values read from the printed card text. dateOfIssuing overrides the IDDocument accessors, so
     * callers holding the base type read and write this field.
     */
    private String dateOfIssuing, placeOfBirth;
    /**
     * Set only by PANIDCardQRCodeParser, and kept apart from the text-read fields. It stays null
     * until that parser fills every field.
     */
    private PANIDCardQRCode panidCardQRCode;

    /**
     * Returns the Panamanian ID card date of issuing.
     * @return A String that represents the Panamanian ID date of issuing.
     */
    @Override
    public String getDateOfIssuing() {
        return dateOfIssuing;
    }

    /**
     * Returns the Panamanian ID card QRCode.
     * @return The Panamanian ID QRCode.
     */
    public PANIDCardQRCode getPanidCardQRCode() {
        return panidCardQRCode;
    }

    /**
     * Returns the Panamanian ID card place of birth.
     * @return A String that represents the Panamanian ID place of birth.
     */
    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    /**
     * Modifies the Panamanian ID card date of issuing.
     * @param dateOfIssuing The date of issuing to set to the card.
     */
    @Override
    public void setDateOfIssuing(String dateOfIssuing) {
        this.dateOfIssuing = dateOfIssuing;
    }

    /**
     * Modifies the Panamanian ID card QRCode.
     * @param panidCardQRCode The QRCode to set to the card.
     */
    public void setPanidCardQRCode(PANIDCardQRCode panidCardQRCode) {
        this.panidCardQRCode = panidCardQRCode;
    }

    /**
     * Modifies the Panamanian ID card place of birth.
     * @param placeOfBirth The place of birth to set to the card.
     */
    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }
}
