/*
 * Defines the CURP region: three binarization settings of method 's' at window 0, with k falling
 * from 0.3 to 0.1. Its completeness test passes only once the helper's CURP validation state is
 * VALID.
 */
package com.renrolia.norsavio.document.mex.idcardc.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardCCURPSection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor(){
        // Each setting is a separate object, so changing one entry's k leaves the others
        // unchanged; the list order is 0.3, 0.2, 0.1.
        List<PreprocessorParameters> list = new ArrayList<>();
        PreprocessorParameters preprocessorParameters;

        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.3;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.2;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.1;
        list.add(preprocessorParameters);

        return list;
    }
    
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int minimumMRZCharsRecognised) {
        // The null check comes first, so a CURP with no validation state yet returns false instead
        // of throwing; NOT_CHECKED or any other state also gives false.
        return documentHelper.getValidationCurp() != null && documentHelper.getValidationCurp().equals(NorsaVioValidationState.VALID);
    }

}
