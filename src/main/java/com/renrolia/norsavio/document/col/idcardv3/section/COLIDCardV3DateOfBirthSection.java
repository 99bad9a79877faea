/*
 * Supplies the date-of-birth section with a fixed sweep of binarization settings and marks the
 * section done once the helper holds a non-empty date of birth. configurePreprocessor builds
 * twenty-one parameter sets. There are three of method 's', then nine of 'w' and nine of 'n'. The
 * 'w' and 'n' blocks each cross window sizes 0, 10 and 15 with k values 0.1, 0.2 and 0.3, and
 * window size varies fastest. The completion check reads only the helper's date of birth.
 */
package com.renrolia.norsavio.document.col.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to parse the date of birth of a Colombian IDCardV3.
 */
public class COLIDCardV3DateOfBirthSection extends IDDocumentTextSection {

    /**
     * Entries are added in a fixed order, so each setting has a fixed list position, and inserting
     * or removing one shifts every later index.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessParameters = new ArrayList<>();

        // The three 's' entries all keep window size 10 and raise k in 0.10 steps from 0.30 to
        // 0.50; no 's' entry uses window size 0 or 15.
        BinarizationPreprocessorParameters preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.30;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.40;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 's';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.50;
        preprocessParameters.add(preprocessPset);

        // The 'w' block starts here. For each k in 0.10, 0.20 and 0.30 it emits window sizes 0, 10
        // and 15, giving nine entries at zero-based positions 3 to 11.
        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        // A window size of 0 is stored as given; only method, windowsSize and k are set on any
        // parameter object in this class.
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.10;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.10;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 15;
        preprocessPset.k = 0.10;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.20;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.20;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 15;
        preprocessPset.k = 0.20;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.30;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.30;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'w';
        preprocessPset.windowsSize = 15;
        preprocessPset.k = 0.30;
        preprocessParameters.add(preprocessPset);

        // The 'n' block repeats the 'w' grid value for value, written as 0.1, 0.2 and 0.3. It
        // fills positions 12 to 20 and brings the total to 21.
        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.1;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.1;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 15;
        preprocessPset.k = 0.1;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.2;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.2;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 15;
        preprocessPset.k = 0.2;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 0;
        preprocessPset.k = 0.3;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 10;
        preprocessPset.k = 0.3;
        preprocessParameters.add(preprocessPset);

        preprocessPset = new BinarizationPreprocessorParameters();
        preprocessPset.method = 'n';
        preprocessPset.windowsSize = 15;
        preprocessPset.k = 0.3;
        preprocessParameters.add(preprocessPset);

        // The list is returned directly and nothing caches it, so each call allocates twenty-one
        // new parameter objects.
        return preprocessParameters;
    }

    /**
     * Completion needs only a non-empty date of birth; the iteration argument is not consulted, so
     * for the same helper state the answer is the same on every iteration.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        return !StringUtils.isEmpty(helper.getDateOfBirth());
    }

}
