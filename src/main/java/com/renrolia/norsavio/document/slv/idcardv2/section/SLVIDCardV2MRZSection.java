/*
 * Reuses the SLVIDCardV1 MRZ section, overriding only its top coordinate, which becomes 380.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1MRZSection;

public class SLVIDCardV2MRZSection extends SLVIDCardV1MRZSection {

    @Override
    public int getTop() {
        return 380;
    }
}
