/*
 * Reads the personal number area through the base text-section pipeline, supplying fourteen
 * binarization settings and a completion rule. Completion depends only on the personal-number
 * validation state held in the shared IDDocumentHelper. The section counts as done exactly when
 * that state is VALID, and the check reads or writes nothing else in the helper. Unlike the other
 * sections' lists, several of these settings use a non-zero window size, so both window size and k
 * vary across the list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the personal number section in the DNI document.
 *
 */
public class ESPIDCardV3PersonalNumberSection extends IDDocumentTextSection {

    /**
     * Initializes a new instance of ESPIDCardV3PersonalNumberSection
     */
    public ESPIDCardV3PersonalNumberSection() {
        // Passes nothing to the base. The three-argument constructor at the end forwards the OCR
        // engine, preprocessor and parser.
        super();
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Fourteen settings, kept by the ArrayList in the order they are added. Window sizes used
        // are 30, 0, 14, 8, 12 and 16.
        List<PreprocessorParameters> preprocessorParametersAReturn = new ArrayList<>();
        BinarizationPreprocessorParameters binaryParameters;

        // The first two entries differ only in window size, 30 versus 0; both use method 'm' with
        // k 0.1.
        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 'm';
        binaryParameters.windowsSize = 30;
        binaryParameters.k = 0.10;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 'm';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.1;
        preprocessorParametersAReturn.add(binaryParameters);

        // Next come one 'w' entry with k 0.5 and five 's' entries with window size 0 and k 0.5,
        // 0.2, 0.3, 0.1 and 0.4.
        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 'w';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.50;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.5;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.2;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.3;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.1;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 0;
        binaryParameters.k = 0.4;
        preprocessorParametersAReturn.add(binaryParameters);

        // From here the 's' entries fix k at 0.1 and step the window size through 14, 8, 12 and
        // 16. The next entry keeps window size 16 and raises k to 0.2.
        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 14;
        binaryParameters.k = 0.1;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 8;
        binaryParameters.k = 0.1;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 12;
        binaryParameters.k = 0.1;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 16;
        binaryParameters.k = 0.1;
        preprocessorParametersAReturn.add(binaryParameters);

        // Window size 16 appears twice, so the pair at 16 is told apart only by k.
        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 16;
        binaryParameters.k = 0.2;
        preprocessorParametersAReturn.add(binaryParameters);

        binaryParameters = new BinarizationPreprocessorParameters();
        binaryParameters.method = 's';
        binaryParameters.windowsSize = 0;
        // 0. is the double literal 0.0, so this last entry uses method 's' with both window size
        // and k at zero.
        binaryParameters.k = 0.;
        preprocessorParametersAReturn.add(binaryParameters);

        return preprocessorParametersAReturn;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int prepro) {
        // == compares enum constants by identity, so a null state yields false rather than
        // throwing. prepro is not consulted.
        return helper.getValidationPersonalNumber() == NorsaVioValidationState.VALID;
    }

    public ESPIDCardV3PersonalNumberSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
