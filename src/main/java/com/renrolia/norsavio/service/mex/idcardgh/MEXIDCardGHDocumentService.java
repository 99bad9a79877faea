/*
 * Carries a front list and a back list of IDDocumentSection that callers read and replace; nothing
 * here fills, orders or validates them.
 */
package com.renrolia.norsavio.service.mex.idcardgh;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardGHDocumentService {

    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    /**
     * Hands back the live field, so anything appended through the result shows up in every later
     * call until setFrontSections swaps the list.
     */
    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }
}
