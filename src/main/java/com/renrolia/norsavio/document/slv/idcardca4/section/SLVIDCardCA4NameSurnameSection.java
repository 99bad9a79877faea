/*
 * Decides when the name-and-surname section of this card is done, and asks for one
 * exposure-and-sharpness preprocessing pass before reading it. Completion needs both values
 * together.
 */
package com.renrolia.norsavio.document.slv.idcardca4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class SLVIDCardCA4NameSurnameSection extends IDDocumentTextSection {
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
        // Both checks test only for null, so an empty name or surname still completes the section,
        // while having just one of the two does not.
        if(helper.getName() != null && helper.getSurname() != null){
            isSectionComplete = true;
        }
        return isSectionComplete;
    }
}
