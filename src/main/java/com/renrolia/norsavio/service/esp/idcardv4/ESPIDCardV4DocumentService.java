/*
 * Keeps the sections of the card's two sides in two ordered lists that start out empty. The
 * getters return the live list, so adding to it changes this service's state. The setters store
 * the caller's list by reference, replacing the old one.
 */
package com.renrolia.norsavio.service.esp.idcardv4;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV4DocumentService {

    private List<IDDocumentSection> frontSections;
    private List<IDDocumentSection> backSections;

    public ESPIDCardV4DocumentService() {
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
