/*
 * Keeps the front-side and back-side section lists of one parsed card as mutable state, exposed
 * through plain getters and setters.
 */
package com.renrolia.norsavio.service.slv.idcardnit;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class SLVIDCardNITDocumentService {
    /**
     * Initialized empty, so reading before any set yields an empty list; the setters swap in the
     * caller's list by reference.
     */
    private List<IDDocumentSection> backSections = new ArrayList<>();
    private List<IDDocumentSection> frontSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return this.backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return this.frontSections;
    }

    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
