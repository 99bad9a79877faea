package com.renrolia.norsavio.document.pol.idcard.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * In this section the engine will try to extract the personal number and fill the personal number section successfully.
 */
public class POLIDCardPersonalNumberSection extends IDDocumentTextSection {

    /**
     * A new list is built on every call. Its four entries and their order match the name section:
     * one 'm' entry, then 's' entries with k 0.2, 0.1 and 0.3.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // define a list of dynamic threshold to be applied
        List<PreprocessorParameters> lsPreprocessor = new ArrayList<>();
        // binarization method 'm'
        BinarizationPreprocessorParameters meanK0_1 = new BinarizationPreprocessorParameters();
        meanK0_1.method = 'm';
        meanK0_1.windowsSize = 30;
        meanK0_1.k = 0.1;
        lsPreprocessor.add(meanK0_1);
        // binarization method 's' with several k values
        BinarizationPreprocessorParameters sauvolaK0_2 = new BinarizationPreprocessorParameters();
        sauvolaK0_2.method = 's';
        sauvolaK0_2.windowsSize = 0;
        sauvolaK0_2.k = 0.2;
        lsPreprocessor.add(sauvolaK0_2);
        BinarizationPreprocessorParameters sauvolaK0_1 = new BinarizationPreprocessorParameters();
        sauvolaK0_1.method = 's';
        sauvolaK0_1.windowsSize = 0;
        sauvolaK0_1.k = 0.1;
        lsPreprocessor.add(sauvolaK0_1);
        BinarizationPreprocessorParameters sauvolaK0_3 = new BinarizationPreprocessorParameters();
        sauvolaK0_3.method = 's';
        sauvolaK0_3.windowsSize = 0;
        sauvolaK0_3.k = 0.3;
        lsPreprocessor.add(sauvolaK0_3);
        return lsPreprocessor;
    }

    /**
     * The section is complete when the personal number has been validated.
     *
     * @param idDocumentHelper IDCard Helper.
     * @param iteration        Iteration number.
     * @return True if the personal number is valid.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int iteration) {
        // Only VALID completes the section. Unlike the name section, this check leaves the
        // helper's iteration number untouched.
        return idDocumentHelper.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID);
    }
}
