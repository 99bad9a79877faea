/*
 * Holds the fields a driving licence of issuing state SLV adds to the shared document: address,
 * city, NIT with a validation state starting at NOT_CHECKED, and a Vehicle created with the
 * licence.
 */
package com.renrolia.norsavio.document.slv.drivinglicense;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SLVDrivingLicense extends IDDocument {
    private String            address;
    private String            city;
    private String            nit;
    private NorsaVioValidationState validationNIT = NorsaVioValidationState.NOT_CHECKED;
    private Vehicle           vehicle             = new Vehicle();
}
