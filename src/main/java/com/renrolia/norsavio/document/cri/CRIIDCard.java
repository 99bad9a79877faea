package com.renrolia.norsavio.document.cri;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;

/**
 * ID card that adds parent names, address, place of birth and the card's PDF417 data to the common
 * IDDocument fields.
 */
public class CRIIDCard extends IDDocument {

    private String fatherName;
    private String motherName;
    private String address;
    private String placeOfBirth;
    /**
     * Decoded PDF417 content kept as its own document object; null until setCriPdf417 is called.
     */
    private IDDocumentPDF417 criPdf417;


    /**
     * Constructor
     */
    public CRIIDCard() {
    }

    /**
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return criPdf417
     */
    public IDDocumentPDF417 getCriPdf417() {
        return criPdf417;
    }

    /**
     * @return fatherName
     */
    public String getFatherName() {
        return fatherName;
    }

    /**
     * @return motherName
     */
    public String getMotherName() {
        return motherName;
    }

    /**
     * @return placeOfBirth
     */
    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param criPdf417 the criPdf417 to set
     */
    public void setCriPdf417(IDDocumentPDF417 criPdf417) {
        this.criPdf417 = criPdf417;
    }

    /**
     * @param fatherName the fatherName to set
     */
    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    /**
     * @param motherName the motherName to set
     */
    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    /**
     * @param placeOfBirth the placeOfBirth to set
     */
    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }
}
