/*
 * Puts the best back-of-card name into the mother's name field and then appends the best surname
 * to it.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardV1MotherNameParser extends SLVIDCardV1BackFamilyNameParser {

    @Override
    protected void setFamilyName(String name, SLVIDCardV1 slvIDCardV1) {
        if (!StringUtils.isEmpty(name)) {
            slvIDCardV1.setMotherName(name.trim());
        }
    }

    @Override
    protected void setFamilySurname(String familySurname, SLVIDCardV1 slvIDCardV1) {
        if (!StringUtils.isEmpty(familySurname)) {
            // Builds "name surname" from the stored mother's name; for example, "ROSA" with "DIAZ
            // " becomes "ROSA DIAZ". If there is no stored name, trim removes the leading space.
            slvIDCardV1.setMotherName(((!StringUtils.isEmpty(slvIDCardV1.getMotherName()) ? slvIDCardV1.getMotherName() : "") + " " + familySurname).trim());
        }
    }
}
