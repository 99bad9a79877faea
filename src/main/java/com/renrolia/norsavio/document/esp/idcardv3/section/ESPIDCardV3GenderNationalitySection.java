/*
 * Reads the gender and nationality area of the card through the base text-section pipeline. The
 * three-argument constructor gives the base class the region at 360,300 sized 300 by 70 and the
 * field name. configurePreprocessor supplies six binarization settings. isSectionComplete decides
 * completion from the shared IDDocumentHelper. That check reads helper state and also writes the
 * recognised gender back into the helper, so it has a side effect even when it returns false.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents the gender and nationality section in the DNI document.
 *
 */
public class ESPIDCardV3GenderNationalitySection extends IDDocumentTextSection {
    /**
     * Region and field name are held in fields, and only the three-argument constructor passes
     * them to the base setters. Instance initialisers run right after super() returns, so the
     * setters see these values rather than zeros.
     */
    int left = 360;
    int top = 300;
    int width = 300;
    int height = 70;

    String fieldName = "GenderNationalityFields";

    /**
     * Initializes a new instance of ESPIDCardV3GenderNationalitySection
     */
    public ESPIDCardV3GenderNationalitySection() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Six settings in list order: method 'm' with k 0.1, then method 's' with k 0.5, 0.3, 0.1,
        // 0.4 and 0.7, all with window size 0.
        List<PreprocessorParameters> preprocessorParametersAReturn = new ArrayList<>();

        BinarizationPreprocessorParameters b;

        // A new object is made before each add, so no two list entries share one instance.
        b = new BinarizationPreprocessorParameters();
        b.method = 'm';
        b.windowsSize = 0;
        b.k = 0.1;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.5;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.3;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.1;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.4;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.7;
        preprocessorParametersAReturn.add(b);

        return preprocessorParametersAReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int prepro) {
        boolean compraisosDone = false;
        boolean isComplete;

        // == compares enum constants by identity, so a null validation state simply leaves
        // compraisosDone false.
        if (NorsaVioValidationUtils.getValidationNationality(helper.getNationality()) == NorsaVioValidationState.VALID) {
            compraisosDone = true;
        }

        // Gender is accepted only when the best OCR entry exists and its Integer value is at least
        // 2. For example, a value of 1 leaves gender unset, while a value of 2 stores the entry's
        // key.
        Map.Entry<String, Integer> ocrBestGender = helper.getDistances().getOcrBestValue1();

        if (ocrBestGender == null || ocrBestGender.getValue() < 2) {
            isComplete = false;
        } else {
            isComplete = true;
            // The gender is written into the shared helper here even when the nationality check
            // failed, so the helper can hold a gender while this method returns false.
            helper.setGender(ocrBestGender.getKey());
        }

        // Both checks run before they are combined, so the gender side effect never depends on the
        // nationality result.
        return compraisosDone && isComplete;
    }

    public ESPIDCardV3GenderNationalitySection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
		
		setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
        setFieldName(fieldName);
	}
}
