/*
 * Holds the name and document number decoded from a document's PDF417 barcode, with a Scores
 * object for their confidence.
 */
package com.renrolia.norsavio.document.pdf417;

/**
 * The fields read from the PDF417 barcode of a document.
 */
public class IDDocumentPDF417 {
    private String name;
    private String documentNumber;
    /**
     * Null until set, so getScores may return null.
     */
    private Scores scores;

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

    public Scores getScores() {
        return scores;
    }

    public void setScores(Scores scores) {
        this.scores = scores;
    }
}
