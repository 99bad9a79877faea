package com.renrolia.norsavio.document.mex.passport.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.mex.passport.MEXPassport;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * CURP
 */
public class MEXPassportCURPSection extends IDDocumentTextSection {

    /**
     * Checks if the section contains a matched complete CURP
     *
     * @param helper IDDocument with the data.
     * @return True if the section is complete
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int step) {

        // Only a non-empty CURP graded VALID completes the section. NOT_CHECKED or NOT_VALID
        // leaves it open, and any exception reads as incomplete.
        boolean complete = false;

        try {
            MEXPassport mexPassport = (MEXPassport) helper.getDocument();
            if(!StringUtils.isEmpty(mexPassport.getCurp()) &&
                    mexPassport.getValidationCurp() == NorsaVioValidationState.VALID)
                complete = true;

        } catch (Exception e) {
            LOG.error("Error checking if MEXPassportCURPSection was completed: " + e.getMessage());
        }

        return complete;
    }

}
