/*
 * Holds the name, surname and document number taken from a QR code as plain strings. Each stays
 * null until its setter runs, and the setters make no checks on the values.
 */
package com.renrolia.norsavio.document.qrcode;

/**
 * The fields read from the QR code of a document.
 */
public class IDDocumentQRCode {
    private String name;
    private String surname;
    private String documentNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }
}
