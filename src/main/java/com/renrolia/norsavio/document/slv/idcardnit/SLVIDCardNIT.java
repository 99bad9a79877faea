/*
 * Document model for a card that carries a NIT value alongside the common document fields, pairing
 * that value with its own validation state.
 */
package com.renrolia.norsavio.document.slv.idcardnit;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

public class SLVIDCardNIT extends IDDocument {

    private String NIT;
    /**
     * Stays NOT_CHECKED until some caller stores a result through setValidationNIT.
     */
    private NorsaVioValidationState validationNIT = NorsaVioValidationState.NOT_CHECKED;


    public String getNIT() {
        return NIT;
    }

    public NorsaVioValidationState getValidationNIT() {
        return validationNIT;
    }

    public void setNIT(final String NIT) {
        this.NIT = NIT;
    }

    public void setValidationNIT(final NorsaVioValidationState validationNIT) {
        this.validationNIT = validationNIT;
    }
}
