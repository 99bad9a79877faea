/*
 * Holds the parts of one parsed card as plain mutable state: two section lists, one for each side
 * of the card, plus an address section and an MRZ section that callers reach directly. Nothing
 * here fills or checks the values, so no call order is enforced.
 */
package com.renrolia.norsavio.service.per.idcarde;

import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.document.per.idcarde.section.PERIDCardEAddressSection;
import com.renrolia.norsavio.document.per.idcarde.section.PERIDCardEMRZSection;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardEDocumentService {
    /**
     * Both lists start empty, so their getters return null only after a setter has passed null,
     * and each getter hands out the live list, which callers can change in place.
     */
    private List<IDDocumentSection> frontSections = new ArrayList<>();
    private List<IDDocumentSection> backSections = new ArrayList<>();
    /**
     * Stays null until its setter runs.
     */
    private PERIDCardEAddressSection perIDCardEAddressSection;
    private PERIDCardEMRZSection perIDCardEMRZSection;

    public List<IDDocumentSection> getBackSections() {
        return backSections;
    }

    public List<IDDocumentSection> getFrontSections() {
        return frontSections;
    }

    public PERIDCardEAddressSection getPerIDCardEAddressSection() {
        return perIDCardEAddressSection;
    }

    public PERIDCardEMRZSection getPerIDCardEMRZSection() {
        return perIDCardEMRZSection;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setBackSections(List<IDDocumentSection> backSections) {
        this.backSections = backSections;
    }

    public void setFrontSections(List<IDDocumentSection> frontSections) {
        this.frontSections = frontSections;
    }

    public void setPerIDCardEAddressSection(PERIDCardEAddressSection perIDCardEAddressSection) {
        this.perIDCardEAddressSection = perIDCardEAddressSection;
    }

    public void setPerIDCardEMRZSection(PERIDCardEMRZSection perIDCardEMRZSection) {
        this.perIDCardEMRZSection = perIDCardEMRZSection;
    }
}
