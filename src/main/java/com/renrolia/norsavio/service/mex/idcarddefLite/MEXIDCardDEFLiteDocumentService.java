/*
 * Holds two separate mutable lists of IDDocumentSection, named front and back, and exposes each
 * list by reference through a getter and replaces it wholesale through a setter.
 */
package com.renrolia.norsavio.service.mex.idcarddefLite;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardDEFLiteDocumentService {

    /**
     * Both lists start empty rather than null, so the getters return an empty list until a setter
     * replaces it.
     */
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

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
