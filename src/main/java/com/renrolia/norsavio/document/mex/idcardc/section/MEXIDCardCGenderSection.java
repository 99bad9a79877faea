/*
 * Defines the gender region: three binarization settings of method 's' at window 0, with k 0.3,
 * 0.2 and 0.1 in that order. The region counts as complete once the gender on the helper is a
 * single M or F.
 */
package com.renrolia.norsavio.document.mex.idcardc.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardCGenderSection extends IDDocumentTextSection {

    /**
     * True for "M" or "F" in either case, e.g. "f"; null, an empty string, "H" or any longer text
     * gives false.
     */
    private boolean isGenderSectionComplete(String textToOcr) {
        if (textToOcr != null) {
            if (textToOcr.equalsIgnoreCase("M") || textToOcr.equalsIgnoreCase("F")) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<>();
        PreprocessorParameters preprocessorParameter;

        preprocessorParameter = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameter).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameter).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameter).k = 0.3;
        preprocessorParameters.add(preprocessorParameter);

        preprocessorParameter = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameter).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameter).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameter).k = 0.2;
        preprocessorParameters.add(preprocessorParameter);

        preprocessorParameter = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameter).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameter).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameter).k = 0.1;
        preprocessorParameters.add(preprocessorParameter);

        return preprocessorParameters;
    }
              
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int minimumMRZCharsRecognised) {
        // MEXIDCardCGenderParser sets only "M" or "F", so any match from that parser makes this
        // region complete.
        return this.isGenderSectionComplete(documentHelper.getGender());
    }
}
