package com.renrolia.norsavio.document.pdf417;

/**
 * Confidence scores of the fields read from a PDF417 barcode.
 */
public class Scores {
    private String name;
    private String documentNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }
}
