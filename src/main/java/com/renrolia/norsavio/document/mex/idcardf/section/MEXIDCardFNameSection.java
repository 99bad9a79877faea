/*
 * Decides when the name area of the MEX card is done by comparing the front name fields with those
 * read from the back, and lists its binarization settings. A match also resets the document's
 * iteration number as a side effect.
 */
package com.renrolia.norsavio.document.mex.idcardf.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardFNameSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int lastFrame) {
        // Ñ on the front is replaced by N before comparing, so a front surname with Ñ equals a
        // back value spelled with N. The back values are compared as given.
        final String tmpName = document.getName().replace("\u00d1", "N");
        final String tmpSurname1 = document.getFirstSurname().replace("\u00d1", "N");
        final String tmpSurname2 = document.getSecondSurname().replace("\u00d1", "N");

        // The name and each surname are compared with the back values.
        if (tmpName.equals(document.getBackName()) &&
            tmpSurname1.equals(document.getBackFirstSurname()) &&
            tmpSurname2.equals(document.getBackSecondSurname())) {
            // set iteration number to 0.
            document.setIterationNumber(0);
            return true;
        } else {
            // All three must match exactly, case included. A single mismatch keeps the section
            // incomplete and leaves the iteration number unchanged.
            return false;
        }
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Returns four settings: method 's' with window size 0 at k 0.3 and 0.2, then method 'w'
        // with window size 10 and k 0.5, then 's' again at k 0.1.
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
        params.method = 'w';
        params.windowsSize = 10;
        params.k = 0.5;
        preprocessParameters.add(params);

        params = new BinarizationPreprocessorParameters();
        params.method = 's';
        params.windowsSize = 0;
        params.k = 0.1;
        preprocessParameters.add(params);

        return preprocessParameters;
    }
}
