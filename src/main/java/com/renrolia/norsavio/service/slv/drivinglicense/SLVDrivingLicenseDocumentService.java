/*
 * Holds the front and back section lists of one parsed card; two empty subclasses reuse this state
 * and its accessors without change.
 */
package com.renrolia.norsavio.service.slv.drivinglicense;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class SLVDrivingLicenseDocumentService {
    /**
     * Starts empty, never null unless a setter passes null; the getter returns this list itself,
     * so appending to it changes the object.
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
