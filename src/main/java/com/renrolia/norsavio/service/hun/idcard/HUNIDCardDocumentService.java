/*
 * Keeps two lists of ID document sections, front and back, that begin empty and are handed out or
 * replaced as the same list objects.
 */
package com.renrolia.norsavio.service.hun.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class HUNIDCardDocumentService {

    private List<IDDocumentSection> frontSections;
    private List<IDDocumentSection> backSections;

    public HUNIDCardDocumentService() {
        frontSections = new ArrayList<>();
        backSections = new ArrayList<>();
    }

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    /**
     * Gives back the live front list, so appending to the result adds sections to this object
     * without calling the setter.
     */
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
