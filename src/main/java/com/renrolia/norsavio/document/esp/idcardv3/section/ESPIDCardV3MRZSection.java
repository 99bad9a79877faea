/*
 * Reads the machine-readable zone through the IDDocumentMRZSection base, supplying eleven
 * binarization settings and a completion rule. Completion starts from the MRZ validation state
 * held in the shared IDDocumentHelper. When prepro is at most 1, it also requires the name,
 * surname and document-number distances stored in the helper to be small. It can then downgrade
 * the helper's MRZ validation to NOT_VALID, and because that downgrade is written into the helper,
 * later calls and any other code reading getValidationMRZ see the changed state.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the MRZ section in the DNI document.
 *
 */
public class ESPIDCardV3MRZSection extends IDDocumentMRZSection {

    /**
     * Relies on the base default constructor. Only the three-argument constructor passes the OCR
     * engine, preprocessor and parser to the base.
     */
    public ESPIDCardV3MRZSection() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // Eleven settings in this order: first, method 'p' with window size 30 and k 0.1. Next,
        // six with method 's', window size 0 and k stepping from 0.1 to 0.6. Last, four with
        // method 'w', window size 0 and k 0.1, 0.2, 0.3 and 0.5. ArrayList keeps this insertion
        // order.
        List<PreprocessorParameters> preprocessorParametersAReturn = new ArrayList<>();
        BinarizationPreprocessorParameters methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor;

        // A fresh object is created before every add. Reusing one instance would leave the list
        // holding eleven references to the same object, carrying only the last values set.
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 'p';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 30;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.1;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 's';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.1;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 's';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.2;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 's';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.3;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 's';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.4;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 's';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.5;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 's';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.6;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        // The 'w' series goes 0.1, 0.2, 0.3, then 0.5, with no 0.4 entry.
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 'w';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.1;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 'w';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.2;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 'w';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.3;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor = new BinarizationPreprocessorParameters();
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.method = 'w';
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.windowsSize = 0;
        methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor.k = 0.5;
        preprocessorParametersAReturn.add(methodToAvoidNullPointerExceptionUsingBinarizationPreprocessor);

        return preprocessorParametersAReturn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int prepro) {
        boolean isComplete;
        // equals is called on the returned state, so the helper must hold a non-null MRZ
        // validation state when this runs.
        isComplete = helper.getValidationMRZ().equals(NorsaVioValidationState.VALID);

        // The extra distance checks run only when the MRZ is already VALID and prepro is at most
        // 1. For larger prepro values, MRZ validity alone decides.
        if (isComplete && prepro <= 1) {
            // This uses getSurnameDistance as one value, not the first and second surname
            // distances that the name-surname section sums. For example, name distance 2 plus
            // surname distance 1 gives 3, which passes only if the document number distance is
            // exactly 0. A sum of 4, or any non-zero document number distance, makes the section
            // incomplete.
            isComplete = (helper.getDistances().getNameDistance() + helper.getDistances().getSurnameDistance() <= 3 && helper.getDistances().getDocumentNumberDistance() == 0);

            // A document number mismatch also marks the MRZ NOT_VALID in the helper. A later call
            // on the same helper therefore fails at the first check, even for prepro above 1,
            // unless that state is set again.
            if (helper.getDistances().getDocumentNumberDistance() > 0) {
                helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
            }
        }

        return isComplete;
    }

    public ESPIDCardV3MRZSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
	}
}
