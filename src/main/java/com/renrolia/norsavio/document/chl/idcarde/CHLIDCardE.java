package com.renrolia.norsavio.document.chl.idcarde;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

/**
 * Class that holds the fields detected in a CHLIDCardE document.
 *
 * @see IDDocument
 */
public class CHLIDCardE extends IDDocument {




    private String cityOfBirth;
    private String profession;
    private QRCode qrCode;
    private String regionOfBirth;
    /**
     * Starts as NOT_CHECKED, so a card whose MRZ and QR code were never compared reports that
     * state rather than null.
     */
    protected NorsaVioValidationState validationMRZQRCodeMatch = NorsaVioValidationState.NOT_CHECKED;

    public CHLIDCardE() {
    }

    /**
     * Function to fill qr code information
     *
     * @param personalNumber
     * @param documentNumber
     * @param mrz
     */
    public void fillQrCode(String personalNumber, String documentNumber, String mrz) {
        // Always builds a new QRCode and replaces any previous one. A reference taken earlier from
        // getQrCode keeps its old values.
        this.qrCode = new QRCode();
        qrCode.setPersonalNumber(personalNumber);
        qrCode.setDocumentNumber(documentNumber);
        qrCode.setMrz(mrz);
    }

    /**
     * Returns the city of birth
     *
     * @return the city of birth
     */
    public String getCityOfBirth() {
        return cityOfBirth;
    }

    /**
     * Returns the profession
     *
     * @return the profession
     */
    public String getProfession() {
        return profession;
    }

    /**
     * Returns the QR code
     *
     * @return the QR code
     */
    public QRCode getQrCode() {
        return qrCode;
    }

    /**
     * Returns the region of birth
     *
     * @return the region of birth
     */
    public String getRegionOfBirth() {
        return regionOfBirth;
    }

    public NorsaVioValidationState getValidationMRZQRCodeMatch() {
        return validationMRZQRCodeMatch;
    }

    @Override
    public boolean hasPersonalNumber() {
        // Every card of this type declares a personal number, whether or not one was actually
        // read.
        return true;
    }

    /**
     * Sets the city of birth
     *
     * @param cityOfBirth the city of birth
     */
    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }

    /**
     * Sets the profession
     *
     * @param profession the profession
     */
    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Sets the QR code
     *
     * @param qrCode the QR code
     */
    public void setQrCode(QRCode qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Sets the region of birth
     *
     * @param regionOfBirth the region of birth
     */
    public void setRegionOfBirth(String regionOfBirth) {
        this.regionOfBirth = regionOfBirth;
    }

    public void setValidationMRZQRCodeMatch(NorsaVioValidationState validationMRZQRCodeMatch) {
        this.validationMRZQRCodeMatch = validationMRZQRCodeMatch;
    }


    /**
     * This is a non-static inner class, so each instance is bound to an enclosing CHLIDCardE. Code
     * outside the card must create one as card.new QRCode().
     */
    public class QRCode {
        private String documentNumber;
        private String mrz;
        private String personalNumber;

        public QRCode() {
        }

        /**
         * Returns the document number of the document front
         *
         * @return the document number of the document front
         */
        public String getDocumentNumber() {
            return documentNumber;
        }

        /**
         * Returns the mrz recognized on the id document
         *
         * @return the mrz recognized on the id document
         */
        public String getMrz() {
            return mrz;
        }

        /**
         * Returns the personal number recognized on the id document
         *
         * @return the personal number recognized on the id document
         */
        public String getPersonalNumber() {
            return personalNumber;
        }

        /**
         * Sets the document number of the document front
         *
         * @param documentNumber the document number of the document front
         */
        public void setDocumentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
        }

        /**
         * Sets the mrz recognized on the id document
         *
         * @param mrz the mrz recognized on the id document
         */
        public void setMrz(String mrz) {
            this.mrz = mrz;
        }

        /**
         * Sets the personal number recognized on the id document
         *
         * @param personalNumber the personal number recognized on the id document
         */
        public void setPersonalNumber(String personalNumber) {
            this.personalNumber = personalNumber;
        }
    }
}
