/*
 * Wraps two IDDocumentSection lists, front and back, that start empty and are read or swapped by
 * reference only.
 */
package com.renrolia.norsavio.service.mex.passport;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class MEXPassportDocumentService {

    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    /**
     * Null is accepted here, after which getFrontSections returns null instead of the initial
     * empty list.
     */
    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
