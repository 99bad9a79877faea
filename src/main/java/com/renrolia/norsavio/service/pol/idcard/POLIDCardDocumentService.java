/*
 * Holds the front-side and back-side section lists of one parsed card as mutable state, with no
 * logic of its own.
 */
package com.renrolia.norsavio.service.pol.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class POLIDCardDocumentService {
    /**
     * Both lists start empty rather than null; the getters return the live lists, and the setters
     * store the caller's list as it is.
     */
    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
