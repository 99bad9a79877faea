/*
 * Supplies the text section that reads the CURP. It runs three binarization passes with method
 * 's', window size 0 and k stepping down 0.3, 0.2 and 0.1. The section counts as complete once the
 * helper's CURP validation is VALID, whatever the iteration.
 */
package com.renrolia.norsavio.document.mex.idcarddeflite.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardDEFLiteCURPSection extends IDDocumentTextSection {
  @Override
  protected List<PreprocessorParameters> configurePreprocessor() {
    List<PreprocessorParameters> preprocessors = new ArrayList<PreprocessorParameters>();

    BinarizationPreprocessorParameters binarizePreprocessorParameters =
        new BinarizationPreprocessorParameters();
    binarizePreprocessorParameters.method = 's';
    binarizePreprocessorParameters.windowsSize = 0;
    binarizePreprocessorParameters.k = 0.3;
    preprocessors.add(binarizePreprocessorParameters);
    binarizePreprocessorParameters = new BinarizationPreprocessorParameters();
    binarizePreprocessorParameters.method = 's';
    binarizePreprocessorParameters.windowsSize = 0;
    binarizePreprocessorParameters.k = 0.2;
    preprocessors.add(binarizePreprocessorParameters);
    binarizePreprocessorParameters = new BinarizationPreprocessorParameters();
    binarizePreprocessorParameters.method = 's';
    binarizePreprocessorParameters.windowsSize = 0;
    binarizePreprocessorParameters.k = 0.1;
    preprocessors.add(binarizePreprocessorParameters);

    return preprocessors;
  }

  @Override
  public boolean isSectionComplete(IDDocumentHelper iddocumentHelper, int iteration) {
    // getValidationCurp must not return null here, since equals is called on it; any state other
    // than VALID keeps the section incomplete.
    return iddocumentHelper.getValidationCurp().equals(NorsaVioValidationState.VALID);
  }
}
