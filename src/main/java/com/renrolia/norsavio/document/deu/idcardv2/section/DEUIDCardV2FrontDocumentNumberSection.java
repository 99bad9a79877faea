/*
 * Configures the text section holding the document number on the front of a German ID card (V2).
 * It supplies an ordered list of binarization settings and treats the section as complete once the
 * document number validation state is VALID.
 */
package com.renrolia.norsavio.document.deu.idcardv2.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardV2FrontDocumentNumberSection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {

        // Returns four settings in a fixed order. The first uses method 'm' with a window of 30
        // and k 0.1; the other three share method 's' with window 0 and differ only in k (0.2,
        // 0.1, 0.3).
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<PreprocessorParameters>();
        BinarizationPreprocessorParameters preprocessorParameter0 = new BinarizationPreprocessorParameters();
        preprocessorParameter0.method = 'm';
        preprocessorParameter0.windowsSize = 30;
        preprocessorParameter0.k = 0.1;
        preprocessorParameters.add(preprocessorParameter0);

        BinarizationPreprocessorParameters PreprocessorParameter1 = new BinarizationPreprocessorParameters();
        PreprocessorParameter1.method = 's';
        PreprocessorParameter1.windowsSize = 0;
        PreprocessorParameter1.k = 0.2;
        preprocessorParameters.add(PreprocessorParameter1);

        BinarizationPreprocessorParameters PreprocessorParameter2 = new BinarizationPreprocessorParameters();
        PreprocessorParameter2.method = 's';
        PreprocessorParameter2.windowsSize = 0;
        PreprocessorParameter2.k = 0.1;
        preprocessorParameters.add(PreprocessorParameter2);

        BinarizationPreprocessorParameters PreprocessorParameter3 = new BinarizationPreprocessorParameters();
        PreprocessorParameter3.method = 's';
        PreprocessorParameter3.windowsSize = 0;
        PreprocessorParameter3.k = 0.3;
        preprocessorParameters.add(PreprocessorParameter3);

        return preprocessorParameters;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int positionFrame) {
        // Completion depends only on the document number validation state and ignores the frame
        // position.
        return idDocumentHelper.getValidationDocumentNumber().equals(NorsaVioValidationState.VALID);
    }
}
