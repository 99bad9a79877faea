/*
 * Supplies the image preprocessing for the CodOcupacional text section and the test that ends work
 * on it. configurePreprocessor builds three binarization parameter sets, and isSectionComplete
 * decides completion from the document's CodOcupacional validation state alone.
 */
package com.renrolia.norsavio.document.mex.idcardclite.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardCLiteCodOcupacionalSection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Three passes with method 's' and windowsSize 0 that differ only in k, listed from 0.3
        // down to 0.1; each call builds new objects, so one caller's changes never reach another's
        // list.
        List<PreprocessorParameters> preprocessors = new ArrayList<>();

        BinarizationPreprocessorParameters sauvolaK0_3 = new BinarizationPreprocessorParameters();
        sauvolaK0_3.method = 's';
        sauvolaK0_3.windowsSize = 0;
        sauvolaK0_3.k = 0.3;
        preprocessors.add(sauvolaK0_3);

        BinarizationPreprocessorParameters sauvolaK0_2 = new BinarizationPreprocessorParameters();
        sauvolaK0_2.method = 's';
        sauvolaK0_2.windowsSize = 0;
        sauvolaK0_2.k = 0.2;
        preprocessors.add(sauvolaK0_2);

        BinarizationPreprocessorParameters sauvolaK0_1 = new BinarizationPreprocessorParameters();
        sauvolaK0_1.method = 's';
        sauvolaK0_1.windowsSize = 0;
        sauvolaK0_1.k = 0.1;
        preprocessors.add(sauvolaK0_1);

        return preprocessors;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int iterations) {
        // Complete only once the validation is exactly VALID; null or any other state means not
        // complete, and the iteration count plays no part.
        return document.getValidationCodOcupacional() != null
                && document.getValidationCodOcupacional().equals(NorsaVioValidationState.VALID);
    }
}
