/*
 * Keeps a front and a back list of IDDocumentSection and adds no behaviour beyond storing and
 * returning those two references.
 */
package com.renrolia.norsavio.service.mys.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class MYSIDCardDocumentService {

    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    /**
     * The two setters are independent: changing the back list leaves the front list untouched, and
     * both may even be given the same list object.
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
