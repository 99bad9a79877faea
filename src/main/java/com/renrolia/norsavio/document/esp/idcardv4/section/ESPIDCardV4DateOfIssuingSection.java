/*
 * Sets up preprocessing for the issuing-date area and decides when it counts as read.
 * configurePreprocessor yields two binarization parameter sets that share method and k but use
 * windows of 25 and 40, and isSectionComplete checks the helper's issuing date and its validation
 * state.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV4DateOfIssuingSection extends IDDocumentTextSection {
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessorParametersList = new ArrayList<>();
        BinarizationPreprocessorParameters binarizationPreprocessorParameters =
                new BinarizationPreprocessorParameters();
        // First setup: method 'w', window 25, k 0.3; the second setup repeats this with window 40.
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 25;
        binarizationPreprocessorParameters.k = 0.3d;
        preprocessorParametersList.add(binarizationPreprocessorParameters);
        // A separate object is needed here because the list holds the reference, and editing the
        // earlier one would change the entry already added.
        binarizationPreprocessorParameters =
                new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 40;
        binarizationPreprocessorParameters.k = 0.3d;
        preprocessorParametersList.add(binarizationPreprocessorParameters);
        return preprocessorParametersList;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        // The issuing date must be non-empty and its validation state exactly VALID; either
        // failing keeps the section incomplete.
        return (!StringUtils.isEmpty(documentHelper.getDateOfIssuing()) &&
                documentHelper.getValidationDateOfIssuing() == NorsaVioValidationState.VALID);
    }
}
