/*
 * Reads the name and surname area through the base text-section pipeline. The three-argument
 * constructor gives the base class the region at 380,150 sized 400 by 160 and the field name.
 * configurePreprocessor supplies eight binarization settings, and isSectionComplete judges the
 * result only from distances held in the shared IDDocumentHelper, without changing the helper.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the name and surname sections in the DNI document.
 *
 */
public class ESPIDCardV3NameSurnameSection extends IDDocumentTextSection {
    /**
     * Region and field name are held in fields, and only the three-argument constructor passes
     * them to the base setters. Field initialisers run after super() returns, so the setters
     * receive these values.
     */
    int left = 380;
    int top = 150;
    int width = 400;
    int height = 160;

    String fieldName = "NameSurnameFields";

    /**
     * Initializes a new instance of ESPIDCardV3NameSurnameSection
     */
    public ESPIDCardV3NameSurnameSection() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Eight settings in list order, all with window size 0: 's' with k 0.2 and 0.3, 'm' with k
        // 0.1, 's' with k 0.1 and 0.5, then 'w' with k 0.1, 0.2 and 0.3.
        List<PreprocessorParameters> preprocessorParametersAReturn = new ArrayList<>();

        BinarizationPreprocessorParameters b;

        // Each entry is a new object, so changing one does not alter the others already in the
        // list.
        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.2;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.3;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 'm';
        b.windowsSize = 0;
        b.k = 0.1;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.1;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.5;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 'w';
        b.windowsSize = 0;
        b.k = 0.1;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 'w';
        b.windowsSize = 0;
        b.k = 0.2;
        preprocessorParametersAReturn.add(b);

        b = new BinarizationPreprocessorParameters();
        b.method = 'w';
        b.windowsSize = 0;
        b.k = 0.3;
        preprocessorParametersAReturn.add(b);

        return preprocessorParametersAReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int prepro) {
        IDDocumentHelperDistances distances = helper.getDistances();
        // Sums the name, first-surname and second-surname distances; prepro is not consulted. For
        // example, 0 + 1 + 0 = 1 completes but 1 + 1 + 0 = 2 does not, so at most one of the three
        // may be off, and only by 1.
        int sumatorio = distances.getNameDistance() + distances.getFirstSurnameDistance() + (distances.getSecondSurnameDistance());
        return sumatorio <= 1;
    }

    public ESPIDCardV3NameSurnameSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
		
		setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
        setFieldName(fieldName);
	}
}
