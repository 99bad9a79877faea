package com.renrolia.norsavio.document.pol.idcard.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * In this section the engine will try to extract the name and fill the name section successfully.
 */
public class POLIDCardFrontNameSection extends IDDocumentTextSection {

    /**
     * A new list is built on every call, so a caller can change the returned list without
     * affecting later calls. It always holds four entries: one 'm' entry, then three 's' entries.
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
        // The three 's' entries all keep windowsSize at 0 and differ only in k, which takes the
        // values 0.2, 0.1 and 0.3, in that order.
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
     * The section is complete when the name and surname have been validated. In that case the iteration number is reset.
     *
     * @param idDocumentHelper IDCard Helper.
     * @param iteration        Iteration number.
     * @return True if the name and surname are valid.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int iteration) {
        // Only the VALID state completes the section. Every other state, NOT_CHECKED included,
        // leaves it incomplete.
        boolean res = false;
        if (idDocumentHelper.getValidationNameSurname().equals(NorsaVioValidationState.VALID)) {
            // Checking the section also has a side effect: each time this finds a VALID name, the
            // helper's iteration number is set back to 0.
            idDocumentHelper.setIterationNumber(0);
            res = true;
        }

        return res;
    }
}
