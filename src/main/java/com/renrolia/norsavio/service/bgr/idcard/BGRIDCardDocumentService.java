/*
 * Keeps one list of sections for each card side. Nothing is built here; callers fill the lists or
 * swap them out.
 */
package com.renrolia.norsavio.service.bgr.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class BGRIDCardDocumentService {

    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    /**
     * Stores the reference without copying it, so the caller's list and this field stay the same
     * object.
     */
    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
