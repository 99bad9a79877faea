/*
 * Keeps two ordered lists of IDDocumentSection for the card, one for the front and one for the
 * back, created empty on construction. Callers fill them through the returned lists or by setting
 * whole new lists.
 */
package com.renrolia.norsavio.service.esp.idcardrp;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardRPDocumentService {

    private List<IDDocumentSection> frontSections;
    private List<IDDocumentSection> backSections;

    /**
     * Both lists start empty, not null, so getters give a usable list until a setter passes null.
     */
    public ESPIDCardRPDocumentService() {
        frontSections = new ArrayList<IDDocumentSection>();
        backSections = new ArrayList<IDDocumentSection>();
    }

    // Getters & Setters

    public List<IDDocumentSection> getBackSections() {
        // It returns the live list, not a copy, so sections added through it stay in this object.
        return backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    /**
     * It swaps the whole list reference; the list created in the constructor is dropped.
     */
    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
