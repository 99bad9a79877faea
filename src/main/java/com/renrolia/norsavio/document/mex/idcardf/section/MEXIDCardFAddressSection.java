/*
 * Decides when the address area of the MEX card is done and which binarization settings its text
 * is preprocessed with. The section is complete once the document is a MEXIDCard holding a
 * non-empty address.
 */
package com.renrolia.norsavio.document.mex.idcardf.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardFAddressSection extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int lastFrame) {
        // The type check guards the cast, and the null check comes before the empty-string
        // comparison. The frame number is not used.
        return document.getDocument() instanceof MEXIDCard &&
                ((MEXIDCard) document.getDocument()).getAddress() != null &&
                !("").equals(((MEXIDCard) document.getDocument()).getAddress());
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Returns three settings that share method 's' and window size 0 and differ only in k,
        // listed as 0.3, 0.2, then 0.1.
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
