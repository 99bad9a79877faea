/*
 * A residence-permit identity card that adds a date of issue and its validation state to the base
 * Spanish card. It reports that it carries a personal number. The issuing-date parser fills both
 * fields, and the bottom and middle parsers cast documents to this type.
 */
package com.renrolia.norsavio.document.esp.idcardrp;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.esp.ESPIDCard;

/**
 * The type ESP id card residence permit.
 */
@Deprecated
public class ESPIDCardRP extends ESPIDCard {

    /**
     * Date of issuing
     */
    private String dateOfIssuing;
    /**
     * Set alongside dateOfIssuing: VALID when the parsed date is not in the future, NOT_VALID when
     * it is in the future or cannot be formatted.
     */
    private NorsaVioValidationState validationDateOfIssuing;

    public ESPIDCardRP(){}

    @Override
    public String getDateOfIssuing() {
        return this.dateOfIssuing;
    }

    @Override
    public NorsaVioValidationState getValidationDateOfIssuing() {
        return this.validationDateOfIssuing;
    }

    @Override
    public void setDateOfIssuing(final String dateOfIssuing) {
        this.dateOfIssuing = dateOfIssuing;
    }

    @Override
    public void setValidationDateOfIssuing(final NorsaVioValidationState validationDateOfIssuing) {
        this.validationDateOfIssuing = validationDateOfIssuing;
    }

    @Override
    public boolean hasPersonalNumber() {
        return true;
    }
}
