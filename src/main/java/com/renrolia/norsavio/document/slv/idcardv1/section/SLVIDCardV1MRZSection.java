/*
 * Supplies four binarization settings for the MRZ section, differing only in k, and treats the
 * section as finished once the helper's MRZ validation state is VALID.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * The MRZ of the Salvadoran ID card (TD1), read with Sauvola binarizations of growing k until the
 * MRZ check digits pass.
 */
public class SLVIDCardV1MRZSection extends IDDocumentMRZSection {

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessors = new ArrayList<>();
        // The list is built in ascending k order, so index 0 holds k 0.1 and index 3 holds k 0.4.
        for (double k : new double[]{0.1, 0.2, 0.3, 0.4}) {
            BinarizationPreprocessorParameters parameters = new BinarizationPreprocessorParameters();
            // method 's' and windowsSize 0 are the same in every entry; only k changes between the
            // four parameter sets.
            parameters.method = 's';
            parameters.windowsSize = 0;
            parameters.k = k;
            preprocessors.add(parameters);
        }
        return preprocessors;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int preprocessorIndex) {
        // The preprocessor index is ignored, and completion depends only on the validation state;
        // any other state, including null, leaves the section incomplete.
        return NorsaVioValidationState.VALID.equals(helper.getValidationMRZ());
    }
}
