/*
 * Holds the back-side and front-side section lists of one parsed card as mutable state and does no
 * processing.
 */
package com.renrolia.norsavio.service.rou.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class ROUIDCardDocumentService {
    /**
     * Both lists start empty; the getters expose the live lists, and the setters keep the passed
     * list without copying it.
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
