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
        BinarizationPreprocessorParameters p1 = new BinarizationPreprocessorParameters();
        p1.method = 'm';
        p1.windowsSize = 30;
        p1.k = 0.1;
        lsPreprocessor.add(p1);
        // binarization method 's' with several k values
        BinarizationPreprocessorParameters p2 = new BinarizationPreprocessorParameters();
        p2.method = 's';
        // The three 's' entries all keep windowsSize at 0 and differ only in k, which takes the
        // values 0.2, 0.1 and 0.3, in that order.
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
