/*
 * Holds back and front IDDocumentSection lists, each initialised empty and exposed unchanged
 * through plain getters and setters.
 */
package com.renrolia.norsavio.service.pan;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class PANIDCardDocumentService {
    private List<IDDocumentSection> backSections = new ArrayList<>();
    private List<IDDocumentSection> frontSections = new ArrayList<>();

    /**
     * Returns the field directly, so a caller that clears or edits this list alters the state held
     * here.
     */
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
