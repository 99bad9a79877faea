/*
 * Treats the city, state and profession section as complete only when the helper holds an
 * SLVIDCardV2 whose city, state and profession are all non-empty by StringUtils.isEmpty; scanType
 * plays no part.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardV2CityStateProfessionSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper doc, int scanType) {
        SLVIDCardV1 document;
        // The instanceof test short-circuits first, so the cast never runs on another document
        // type, and the inline assignment gives the later checks the cast reference.
        return (doc.getDocument() instanceof SLVIDCardV2) &&
                (!StringUtils.isEmpty((document = (SLVIDCardV2) doc.getDocument()).getCity())) &&
                (!StringUtils.isEmpty(document.getState())) &&
                (!StringUtils.isEmpty(document.getProfession()));
    }
}
