/*
 * Configures the text section for the name area of a German ID card (V2). It supplies four
 * binarization settings and decides when the name area has been read fully. Its completion check
 * mirrors the name parser's validation, and on success it resets the pass counter that the name
 * parser increments.
 */
package com.renrolia.norsavio.document.deu.idcardv2.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardV2NameSection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {

        // Three settings use method 's' with window 0 and k of 0.3, 0.2 and 0.1; the third in the
        // list differs, using 'w' with window 10 and k 0.5.
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<PreprocessorParameters>();
        BinarizationPreprocessorParameters preprocessorParameter0 = new BinarizationPreprocessorParameters();
        preprocessorParameter0.method = 's';
        preprocessorParameter0.windowsSize = 0;
        preprocessorParameter0.k = 0.3;
        preprocessorParameters.add(preprocessorParameter0);

        BinarizationPreprocessorParameters preprocessorParameter1 = new BinarizationPreprocessorParameters();
        preprocessorParameter1.method = 's';
        preprocessorParameter1.windowsSize = 0;
        preprocessorParameter1.k = 0.2;
        preprocessorParameters.add(preprocessorParameter1);

        BinarizationPreprocessorParameters preprocessorParameter2 = new BinarizationPreprocessorParameters();
        preprocessorParameter2.method = 'w';
        preprocessorParameter2.windowsSize = 10;
        preprocessorParameter2.k = 0.5;
        preprocessorParameters.add(preprocessorParameter2);

        BinarizationPreprocessorParameters preprocessorParameter3 = new BinarizationPreprocessorParameters();
        preprocessorParameter3.method = 's';
        preprocessorParameter3.windowsSize = 0;
        preprocessorParameter3.k = 0.1;
        preprocessorParameters.add(preprocessorParameter3);

        return preprocessorParameters;
    }

    /**
     * Complete only when name and both surnames are present and, with Ñ replaced by N, equal the
     * back name and surnames. Until then the parser keeps being called and its pass counter keeps
     * rising.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int positionFrame) {

        // Only the current values are normalized; the back values are compared as stored.
        String name = idDocumentHelper.getName();
        if (name != null) {
            name = name.replace("Ñ", "N");
        }
        String firstSurname = idDocumentHelper.getFirstSurname();
        if (firstSurname != null) {
            firstSurname = firstSurname.replace("Ñ", "N");
        }
        String secondSurname = idDocumentHelper.getSecondSurname();
        if (secondSurname != null) {
            secondSurname = secondSurname.replace("Ñ", "N");
        }

        // criteria specification
        if (name == null
                || firstSurname == null
                || secondSurname == null
                || !name.equals(idDocumentHelper.getBackName())
                || !firstSurname.equals(idDocumentHelper.getBackFirstSurname())
                || !secondSurname.equals(idDocumentHelper.getBackSecondSurname())) {
            return false;
        } else {
            // Resetting to 0 makes the parser's next call count as pass 1, which moves the current
            // values into the back fields again.
            idDocumentHelper.setIterationNumber(0);
            return true;
        }
    }
}
