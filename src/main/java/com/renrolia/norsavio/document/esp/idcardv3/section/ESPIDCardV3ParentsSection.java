/*
 * Reads the parents or legal-representative area through the base text-section pipeline. It
 * supplies seven binarization settings, a completion rule based only on the name distance in the
 * shared IDDocumentHelper, and a fixed region. The region comes from overridden getters rather
 * than from setters, so any call to getLeft, getTop, getWidth or getHeight on this object returns
 * the constants given here.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the parents/Legal Representative section in the DNI document.
 */
public class ESPIDCardV3ParentsSection extends IDDocumentTextSection {

    /**
     * Initializes a new instance of ESPIDCardV3ParentsSection
     */
    public ESPIDCardV3ParentsSection() {
        // Only a no-argument constructor exists, so no OCR engine, preprocessor or parser is
        // passed to the base from this class.
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Seven settings in list order, all with window size 0: 'm' with k 0.1, 's' with k 0.1,
        // 0.2 and 0.3, then 'w' with k 0.1, 0.2 and 0.3.
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<>();

        BinarizationPreprocessorParameters parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'm';
        parameters.windowsSize = 0;
        parameters.k = 0.1;
        preprocessorParameters.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.1;
        preprocessorParameters.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.2;
        preprocessorParameters.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.3;
        preprocessorParameters.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'w';
        parameters.windowsSize = 0;
        parameters.k = 0.1;
        preprocessorParameters.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'w';
        parameters.windowsSize = 0;
        parameters.k = 0.2;
        preprocessorParameters.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'w';
        parameters.windowsSize = 0;
        parameters.k = 0.3;
        preprocessorParameters.add(parameters);

        return preprocessorParameters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int prepro) {
        IDDocumentHelperDistances distances = helper.getDistances();
        // Only the name distance counts, and prepro is not consulted. A distance of 1 completes
        // the section; 2 does not.
        return distances.getNameDistance()
                <= 1;
    }

    /**
     * The region spans rows 310 to 380 (top 310 plus height 70) and columns 280 to 880 (left 280
     * plus width 600).
     */
    @Override
    public int getHeight() {
        return 70;
    }

    @Override
    public int getLeft() {
        return 280;
    }

    @Override
    public int getTop() {
        return 310;
    }

    @Override
    public int getWidth() {
        return 600;
    }
}
