/*
 * Holds separate front and back lists of ID document sections, created empty in the constructor
 * and reachable through plain getters and setters.
 */
package com.renrolia.norsavio.service.hrv.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class HRVIDCardDocumentService {

    private List<IDDocumentSection> frontSections;
    private List<IDDocumentSection> backSections;

    /**
     * Both lists start as empty ArrayLists, so the getters return a usable list even if no setter
     * is ever called.
     */
    public HRVIDCardDocumentService() {
        frontSections = new ArrayList<>();
        backSections = new ArrayList<>();
    }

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
