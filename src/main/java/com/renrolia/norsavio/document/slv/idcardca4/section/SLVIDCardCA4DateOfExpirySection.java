/*
 * Decides when the date-of-expiry section of this card is done, and asks for one
 * exposure-and-sharpness preprocessing pass before its text is read. Completion depends only on
 * whether the helper holds an expiry date; the iteration number plays no part.
 */
package com.renrolia.norsavio.document.slv.idcardca4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class SLVIDCardCA4DateOfExpirySection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // A new list is built on every call, so no two callers share one instance.
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<>();
        preprocessorParameters.add(new ExposureAndSharpnessPreprocessorParameters());
        return preprocessorParameters;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int sectionIteration) {
        boolean isSectionComplete = false;
        // Any non-null value counts, even an empty string, and no validation state is checked.
        if(helper.getDateOfExpiry() != null){
            isSectionComplete = true;
        }
        return isSectionComplete;
    }
}
