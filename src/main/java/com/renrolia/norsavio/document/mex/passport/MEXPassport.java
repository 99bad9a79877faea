/*
 * Extends the passport with two Mexican identifiers, CURP and RFC, and a validation state recorded
 * for the CURP.
 */
package com.renrolia.norsavio.document.mex.passport;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.passport.Passport;

/**
 * Mexican passport.
 */
public class MEXPassport extends Passport {
    private String curp;
    private String rfc;
    /**
     * Only the CURP has a validation state; the RFC has none, and the state is null until set.
     */
    private NorsaVioValidationState validationCurp;

    public String getCurp() {
        return curp;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public NorsaVioValidationState getValidationCurp() {
        return validationCurp;
    }

    public void setValidationCurp(NorsaVioValidationState validationCurp) {
        this.validationCurp = validationCurp;
    }
}
