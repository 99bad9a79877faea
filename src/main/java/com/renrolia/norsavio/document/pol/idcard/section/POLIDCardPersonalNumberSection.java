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
        BinarizationPreprocessorParameters p1 = new BinarizationPreprocessorParameters();
        p1.method = 'm';
        p1.windowsSize = 30;
        p1.k = 0.1;
        lsPreprocessor.add(p1);
        // binarization method 's' with several k values
        BinarizationPreprocessorParameters p2 = new BinarizationPreprocessorParameters();
        p2.method = 's';
        p2.windowsSize = 0;
        p2.k = 0.2;
        lsPreprocessor.add(p2);
        BinarizationPreprocessorParameters p3 = new BinarizationPreprocessorParameters();
        p3.method = 's';
        p3.windowsSize = 0;
        p3.k = 0.1;
        lsPreprocessor.add(p3);
        BinarizationPreprocessorParameters p4 = new BinarizationPreprocessorParameters();
        p4.method = 's';
        p4.windowsSize = 0;
        p4.k = 0.3;
        lsPreprocessor.add(p4);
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
