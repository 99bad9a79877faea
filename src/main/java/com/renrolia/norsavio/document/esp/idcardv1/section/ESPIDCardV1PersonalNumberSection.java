/*
 * Describes where the personal number sits on the card image and how to prepare it for reading. It
 * gives a fixed rectangle at x 10, y 530, 380 wide and 90 high, so the region spans x 10 to 390
 * and y 530 to 620. It also gives the field key "PersonalNumber" and twelve binarization parameter
 * sets in a fixed order. Completion is judged only from the validation state that parsing leaves
 * on the document, so the section counts as done once the personal number is VALID.
 */
package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * The ESPIDCardV1PersonalNumberSection
 * It provides the functionality of finding and recognize the personal number section.
 */
public class ESPIDCardV1PersonalNumberSection extends IDDocumentTextSection {

    /**
     * Hands the OCR engine, preprocessor and parser straight to the superclass; this class keeps
     * no collaborators of its own.
     */
    public ESPIDCardV1PersonalNumberSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    /**
     * Leaves the OCR engine, preprocessor and parser unset here.
     */
    public ESPIDCardV1PersonalNumberSection() {
    }

    @Override
    public int getLeft() {
        return 10;
    }

    @Override
    public int getTop() {
        return 530;
    }

    @Override
    public int getWidth() {
        return 380;
    }

    @Override
    public int getHeight() {
        return 90;
    }

    @Override
    public String getFieldName() {
        return "PersonalNumber";
    }

    /**
     * A new list is built on every call, so a caller that changes it does not affect later calls;
     * ArrayList keeps insertion order, so reordering the add blocks below reorders the sets handed
     * out.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessorParametersList = new ArrayList<>();

        // The first set is the only one using method 'w'; every later set uses 's'.
        BinarizationPreprocessorParameters preprocessorParameters = new BinarizationPreprocessorParameters();
        preprocessorParameters.method = 'w';
        preprocessorParameters.windowsSize = 0;
        preprocessorParameters.k = 0.5;
        preprocessorParametersList.add(preprocessorParameters);

        // These four keep windowsSize at 0 and vary only k, in the order 0.2, 0.3, 0.1, 0.4.
        BinarizationPreprocessorParameters preprocessorParameters2 = new BinarizationPreprocessorParameters();
        preprocessorParameters2.method = 's';
        preprocessorParameters2.windowsSize = 0;
        preprocessorParameters2.k = 0.2;
        preprocessorParametersList.add(preprocessorParameters2);

        BinarizationPreprocessorParameters preprocessorParameters3 = new BinarizationPreprocessorParameters();
        preprocessorParameters3.method = 's';
        preprocessorParameters3.windowsSize = 0;
        preprocessorParameters3.k = 0.3;
        preprocessorParametersList.add(preprocessorParameters3);

        BinarizationPreprocessorParameters preprocessorParameters4 = new BinarizationPreprocessorParameters();
        preprocessorParameters4.method = 's';
        preprocessorParameters4.windowsSize = 0;
        preprocessorParameters4.k = 0.1;
        preprocessorParametersList.add(preprocessorParameters4);

        BinarizationPreprocessorParameters preprocessorParameters5 = new BinarizationPreprocessorParameters();
        preprocessorParameters5.method = 's';
        preprocessorParameters5.windowsSize = 0;
        preprocessorParameters5.k = 0.4;
        preprocessorParametersList.add(preprocessorParameters5);

        // From here the window size varies: 14, 8, 12 and 16 at k 0.1, then 16 again at k 0.2.
        BinarizationPreprocessorParameters preprocessorParameters6 = new BinarizationPreprocessorParameters();
        preprocessorParameters6.method = 's';
        preprocessorParameters6.windowsSize = 14;
        preprocessorParameters6.k = 0.1;
        preprocessorParametersList.add(preprocessorParameters6);

        BinarizationPreprocessorParameters preprocessorParameters7 = new BinarizationPreprocessorParameters();
        preprocessorParameters7.method = 's';
        preprocessorParameters7.windowsSize = 8;
        preprocessorParameters7.k = 0.1;
        preprocessorParametersList.add(preprocessorParameters7);

        BinarizationPreprocessorParameters preprocessorParameters8 = new BinarizationPreprocessorParameters();
        preprocessorParameters8.method = 's';
        preprocessorParameters8.windowsSize = 12;
        preprocessorParameters8.k = 0.1;
        preprocessorParametersList.add(preprocessorParameters8);

        BinarizationPreprocessorParameters preprocessorParameters9 = new BinarizationPreprocessorParameters();
        preprocessorParameters9.method = 's';
        preprocessorParameters9.windowsSize = 16;
        preprocessorParameters9.k = 0.1;
        preprocessorParametersList.add(preprocessorParameters9);

        BinarizationPreprocessorParameters preprocessorParameters10 = new BinarizationPreprocessorParameters();
        preprocessorParameters10.method = 's';
        preprocessorParameters10.windowsSize = 16;
        preprocessorParameters10.k = 0.2;
        preprocessorParametersList.add(preprocessorParameters10);

        // The last two return to windowsSize 0 with k 0 and then 0.5; the final set differs from
        // the first only in its method.
        BinarizationPreprocessorParameters preprocessorParameters11 = new BinarizationPreprocessorParameters();
        preprocessorParameters11.method = 's';
        preprocessorParameters11.windowsSize = 0;
        preprocessorParameters11.k = 0;
        preprocessorParametersList.add(preprocessorParameters11);

        BinarizationPreprocessorParameters preprocessorParameters12 = new BinarizationPreprocessorParameters();
        preprocessorParameters12.method = 's';
        preprocessorParameters12.windowsSize = 0;
        preprocessorParameters12.k = 0.5;
        preprocessorParametersList.add(preprocessorParameters12);

        return preprocessorParametersList;
    }

    /**
     * The iteration argument is not used; the result is true only for VALID, so NOT_VALID or any
     * other state keeps the section incomplete no matter how often it is asked.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int iteration) {
        return document.getValidationPersonalNumber() == NorsaVioValidationState.VALID;
    }
}
