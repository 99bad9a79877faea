/*
 * Stores front and back IDDocumentSection lists with no logic of its own, so callers are
 * responsible for filling and ordering them.
 */
package com.renrolia.norsavio.service.passport;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class PassportDocumentService {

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
     * Swaps in the caller's list without copying, so later edits made through the caller's
     * reference are seen by getFrontSections.
     */
    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
