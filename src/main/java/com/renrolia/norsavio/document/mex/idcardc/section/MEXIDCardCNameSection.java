/*
 * Defines the name region: four binarization settings and a completeness test based on match
 * distances. The region is complete only when both the surname and the given-name distances in the
 * helper's shared distance record are zero.
 */
package com.renrolia.norsavio.document.mex.idcardc.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardCNameSection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor(){
        List<PreprocessorParameters> list = new ArrayList<PreprocessorParameters>();
        PreprocessorParameters preprocessorParameters;

        // The first setting is the only one of method 'm', at window 30 with k 0.1. The three 's'
        // settings after it use window 0 with k 0.2, 0.1 and 0.3, in that order.
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 'm';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 30;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.1; 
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
        
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.3;
        list.add(preprocessorParameters);

        return list;
    }


    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int minimumMRZCharsRecognised) {
        // Both distances must be exactly zero, e.g. a surname at distance 0 with a name at
        // distance 1 leaves the section incomplete.
        return documentHelper.getDistances().getSurnameDistance() == 0 && documentHelper.getDistances().getNameDistance() == 0;
    }

}
