/*
 * Governs the front-page section. It offers ten binarization settings and declares the section
 * done when name, surname and personal number are all present in the helper. The settings run
 * method 's' and then method 'w'. Each method uses window size 0, with k stepping from 0.10 to
 * 0.50 by 0.10, so both methods share the same five k values.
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
 * This class is used to parse the front page of a Colombian IDCardV3.
 *<p>The section is complete once the fields Name, Surname and Personal number are parsed.
 */
public class COLIDCardV3FrontSection extends IDDocumentTextSection {

    static final Logger logger = LoggerFactory.getLogger(COLIDCardV3FrontSection.class);

    /**
     * The list is built fresh on every call in a fixed order, so 's' entries sit at zero-based
     * positions 0 to 4 and 'w' entries at positions 5 to 9.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessParameters = new ArrayList<>();

        // Every entry in this list keeps windowsSize at 0; only method and k differ among the ten
        // objects.
        BinarizationPreprocessorParameters preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.10;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.20;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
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

        // The 'w' half mirrors the 's' half value for value, so changing one k list without the
        // other makes the two methods sample different k values.
        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.10;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.20;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.30;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.40;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.50;
        preprocessParameters.add(preprocessPset);

        return preprocessParameters;
    }

    /**
     * All three checks must pass. The && chain stops at the first empty field, so when the name is
     * empty, the surname and the personal number are not read. The iteration argument plays no
     * part.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        return (!StringUtils.isEmpty(helper.getName())
                && !StringUtils.isEmpty(helper.getSurname())
                && !StringUtils.isEmpty(helper.getPersonalNumber()));
    }


}
