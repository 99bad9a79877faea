/*
 * Holds the front and back section lists of the Italian driving licence, which
 * IDCardServiceFactory sets from "<holder>.FrontSections" and "<holder>.BackSections" settings
 * through the setters.
 */
package com.renrolia.norsavio.service.ita.drivinglicense;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections to scan on each side of the Italian driving licence.
 */
public class ITADrivingLicenseDocumentService {
    private List<IDDocumentSection> frontSections;
    private List<IDDocumentSection> backSections;

    /**
     * Empty lists by default keep the getters from returning null when no setting names a side.
     * The class name ends in "DocumentService", so isWired keeps the factory from injecting it
     * anywhere.
     */
    public ITADrivingLicenseDocumentService() {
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
