/*
 * Stores two mutable IDDocumentSection lists, front and back, with no logic beyond getting and
 * setting them.
 */
package com.renrolia.norsavio.service.mex.idcardf;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardFDocumentService {

    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    /**
     * Stores the list reference exactly as given, with no null check or copy, so the caller's list
     * becomes the stored one.
     */
    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
