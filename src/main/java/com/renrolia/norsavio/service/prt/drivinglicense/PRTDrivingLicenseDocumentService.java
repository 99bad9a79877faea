/*
 * Holds the front and back section lists of the Portuguese driving licence. The factory replaces
 * each list wholesale through its setter rather than adding to it.
 */
package com.renrolia.norsavio.service.prt.drivinglicense;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections to scan on each side of the Portuguese driving licence.
 */
public class PRTDrivingLicenseDocumentService {
    private List<IDDocumentSection> frontSections;
    private List<IDDocumentSection> backSections;

    /**
     * Starts with empty lists, so a side with no setting gives an empty list, not null. The
     * getters hand out the stored list itself, so a caller's edits change what this holder keeps.
     */
    public PRTDrivingLicenseDocumentService() {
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
