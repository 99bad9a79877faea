package com.renrolia.norsavio.preprocessor;

import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.tools.DocumentRawData;

/**
 * Preprocessor that leaves the section image as it is: sections using it make a single pass.
 */
public class PreprocessorNoActionService extends Preprocessor {

    @Override
    public void preprocess(DocumentRawData documentRawData, PreprocessorParameters preprocessorParameters,
                           NorsaVioImageBuilder norsaVioImageBuilder) {
    }
}
