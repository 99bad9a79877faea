/*
 * Treats the NIT section as complete only when the helper holds an SLVIDCardV2 whose NIT is
 * non-empty and whose NIT validation state is exactly VALID, so a NOT_CHECKED or NOT_VALID state
 * keeps it incomplete.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.StringUtils;

public class SLVIDCardV2NITSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper doc, int scanType) {
        SLVIDCardV1 document;
        // Short-circuiting keeps the cast behind the instanceof test, and the assignment inside
        // the second operand supplies the reference that the validation check reads.
        return (doc.getDocument() instanceof SLVIDCardV2) &&
                (!StringUtils.isEmpty((document = (SLVIDCardV2) doc.getDocument()).getNIT())) &&
                document.getValidationNIT() == NorsaVioValidationState.VALID;
    }
}
