/*
 * Describes the card's expiry-date text region: a fixed 250×60 box at (670, 450), the
 * preprocessing variants used for its OCR, and the test for when the field is finished.
 */
package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV1DateOfExpirySection extends IDDocumentTextSection {

    @Override
    public String getFieldName() {
        return "DateOfExpiryFields";
    }

    @Override
    public int getLeft() {
        return 670;
    }

    @Override
    public int getTop() {
        return 450;
    }

    @Override
    public int getWidth() {
        return 250;
    }

    @Override
    public int getHeight() {
        return 60;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Exposure and sharpness adjustment comes first. It is followed by four binarizations with
        // method 's' and window size 0, whose k falls from 0.7 through 0.5 and 0.2 to 0.1. The
        // sets are returned in that order.
        List<PreprocessorParameters> paramsList = new ArrayList<>();
        paramsList.add(new ExposureAndSharpnessPreprocessorParameters());

        BinarizationPreprocessorParameters binParams;

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.7d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.5d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.2d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.1d;
        paramsList.add(binParams);

        return paramsList;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int detectionIteration) {
        // Done as soon as the expiry-date state is VALID; detectionIteration is not consulted.
        return idDocumentHelper.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID);
    }

    /**
     * The OCR engine, preprocessor and parser are handed to the base section; the no-argument form
     * leaves them to the base class.
     */
    public ESPIDCardV1DateOfExpirySection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    public ESPIDCardV1DateOfExpirySection() {
        super();
    }

}
