package com.renrolia.norsavio.document.iddocumentmrz;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.StringUtils;

public class IDDocumentMRZ extends IDDocument {

    /**
     * Compared with NorsaVioDocumentType.TD3.toString(), so it must hold exactly that text for the
     * TD3 rule to apply.
     */
    protected String icaoDocumentType;

    protected NorsaVioValidationState mrzOutputCondition;

    /**
     * Gets ICAO document type
     *
     * @return the icao document type
     */
    public String getIcaoDocumentType() {
        return icaoDocumentType;
    }

    public void setIcaoDocumentType(String icaoDocumentType) {
        this.icaoDocumentType = icaoDocumentType;
    }


    /**
     * Gets Mrz output condition
     *
     * @return the mrz output condition
     */
    public NorsaVioValidationState getMrzOutputCondition() {
        return mrzOutputCondition;
    }

    public void setMrzOutputCondition(NorsaVioValidationState mrzOutputCondition) {
        this.mrzOutputCondition = mrzOutputCondition;
    }

    /**
     * A valid personal-number check or a non-empty value counts as present, but a TD3 type always
     * reports false. A null or empty type is treated like any non-TD3 type.
     */
    @Override
    public boolean hasPersonalNumber() {
        // if Personal Number valid, it's present
        boolean personalNumberPresent = getValidationMRZCheckPersonalNumber() == NorsaVioValidationState.VALID
                || !StringUtils.isEmpty(getPersonalNumber());
        // if TD3, personal number is not reported as present
        return StringUtils.isEmpty(icaoDocumentType) || !NorsaVioDocumentType.TD3.toString().equals(icaoDocumentType)
                ? personalNumberPresent
                : false;
    }
}
