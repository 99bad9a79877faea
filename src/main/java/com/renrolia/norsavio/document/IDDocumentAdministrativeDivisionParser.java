/*
 * Adds an AdministrativeDivisionCorrector holder to the correction parser chain, so subclasses can
 * match text against administrative divisions. The field stays null until the setter is called.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;

abstract public class IDDocumentAdministrativeDivisionParser extends IDDocumentCorrectionsParser {

    /**
     * Subclasses call methods on this directly, so it must be set before parse runs.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return this.administrativeDivisionCorrector;
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

}
