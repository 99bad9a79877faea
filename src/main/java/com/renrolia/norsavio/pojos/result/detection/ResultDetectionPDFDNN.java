/*
 * Extends the detection result with the PDF page it came from, the document side found there and a
 * confidence value, while every inherited field and accessor works as in the parent.
 */
package com.renrolia.norsavio.pojos.result.detection;

public class ResultDetectionPDFDNN extends ResultDetectionDNN {
    private float documentConfidence;
    private String documentSide;
    private int pdfPage;

    public float getDocumentConfidence() {
        return documentConfidence;
    }

    public String getDocumentSide() {
        return documentSide;
    }

    public int getPdfPage() {
        return pdfPage;
    }

    public void setDocumentConfidence(float documentConfidence) {
        this.documentConfidence = documentConfidence;
    }

    public void setDocumentSide(String documentSide) {
        this.documentSide = documentSide;
    }

    public void setPdfPage(int pdfPage) {
        this.pdfPage = pdfPage;
    }
}
