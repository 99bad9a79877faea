/*
 * Extends Passport with a date of issuing, an issuing authority, a place of birth and a validation
 * state for the issuing date. The parsers below fill these fields: the date parser sets both the
 * date and its state, and the authority and place-of-birth parsers each set one string.
 */
package com.renrolia.norsavio.document.slv.passport;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.passport.Passport;

public class SLVPassport extends Passport {

    private String dateOfIssuing;
    private String issuingAuthority;
    private String placeOfBirth;
    /**
     * Starts as NOT_CHECKED, so a passport whose date was never parsed stays distinct from one
     * whose date was judged NOT_VALID.
     */
    private NorsaVioValidationState validationDateOfIssuing = NorsaVioValidationState.NOT_CHECKED;

    public SLVPassport() { }

    @Override
    public String getDateOfIssuing() {
        return dateOfIssuing;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    @Override
    public NorsaVioValidationState getValidationDateOfIssuing() {
        return validationDateOfIssuing;
    }

    @Override
    public void setDateOfIssuing(String dateOfIssuing) {
        this.dateOfIssuing = dateOfIssuing;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    @Override
    public void setValidationDateOfIssuing(NorsaVioValidationState validationDateOfIssuing) {
        this.validationDateOfIssuing = validationDateOfIssuing;
    }
}
