/*
 * Decides when the CURP area of the MEX card is done and lists its binarization settings. The
 * section is complete only once the CURP validation state is VALID.
 */
package com.renrolia.norsavio.document.mex.idcardf.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardFCURPSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int lastFrame) {
        // Any state other than VALID leaves the section incomplete. The frame number is not used.
        return document.getValidationCurp().equals(NorsaVioValidationState.VALID);
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Uses the same three settings as the address section: method 's' and window size 0, with
        // k at 0.3, 0.2 and 0.1.
        List<PreprocessorParameters> preprocessParameters = new ArrayList<>();
        BinarizationPreprocessorParameters params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.3;
        preprocessParameters.add(params);

        params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.2;
        preprocessParameters.add(params);

        params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.1;
        preprocessParameters.add(params);

        return preprocessParameters;
    }
}
