/*
 * Configures the personal-number section with six binarization settings, all of method 's' at
 * window size 0, and finishes the section once the helper holds a non-empty personal number.
 */
package com.renrolia.norsavio.document.col.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to parse the personal number of a Colombian IDCardV3.
 */
public class COLIDCardV3PersonalNumberSection extends IDDocumentTextSection {

    static final Logger logger = LoggerFactory.getLogger(COLIDCardV3PersonalNumberSection.class);

    /**
     * k rises in 0.10 steps from 0.30 to 0.80, giving six entries at positions 0 to 5 in that
     * order. This range reaches higher than the 's' settings of the front and date-of-birth
     * sections, which stop at 0.50.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessParameters = new ArrayList<>();

        // Each entry is a new object, so the list holds six distinct instances even though only k
        // differs between them.
        BinarizationPreprocessorParameters preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.30;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.40;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.50;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.60;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.70;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.80;
        preprocessParameters.add(preprocessPset);

        return preprocessParameters;
    }

    /**
     * Only the personal number is checked, and StringUtils.isEmpty decides what counts as missing;
     * the iteration argument is not used.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        return !StringUtils.isEmpty(helper.getPersonalNumber());
    }

}
