/*
 * Validates two ESPIDCardV3 fields from one OCR section: the document number and the date of
 * expiry. Its completeness test requires both fields to pass. Each needs a VALID validation state
 * and an OCR reading seen at least twice, and the expiry also needs a dates distance of 0. Best
 * value 1 feeds the number and best value 2 feeds the expiry, and each qualifying reading is
 * written into the helper.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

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
import java.util.Map;

public class ESPIDCardV3DocumentNumberDOESection extends IDDocumentTextSection {

    public ESPIDCardV3DocumentNumberDOESection() {
    }

    public ESPIDCardV3DocumentNumberDOESection(OCREngine ocrEngine,
                                     Preprocessor preprocessorpreprocessor, Parser parser) {
        super(ocrEngine, preprocessorpreprocessor, parser);
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Exposure and sharpness first, then method 's' at k 0.7, 0.5, 0.4, 0.3 and 0.1, then
        // method 'm' at k 0.1, all with windowsSize 0.
        List<PreprocessorParameters> parameters = new ArrayList<PreprocessorParameters>();

        PreprocessorParameters pre = new ExposureAndSharpnessPreprocessorParameters();
        parameters.add(pre);

        BinarizationPreprocessorParameters p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.7;
        parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.5;
        parameters.add(p);
        
        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.4;
        parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.3;
        parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.1;
        parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 'm';
        p.windowsSize = 0;
        p.k = 0.1;
        parameters.add(p);

        return parameters;
    }


    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int candidateNumber) {

        boolean documentNumber_valid;
        boolean dateOfExpiry_valid;

        // Unlike the expiry check, the number check looks only at the validation state and ignores
        // the dates distance.
        boolean documentNumber_distance = document.getValidationDocumentNumber().equals(NorsaVioValidationState.VALID);
        boolean dateOfExpiry_distance = document.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID) && document.getDistances().getDatesDistance() == 0;

        boolean complete = true;
        // One variable serves both lookups; it is reassigned before each test, so the first result
        // never carries into the second.
        Map.Entry<String, Integer> ocurencias = null;

        // 1. IdDoc
        documentNumber_valid = false;
        // Each field is stored independently as soon as its own count reaches 2, however the other
        // field or the validation checks turn out.
        ocurencias = document.getDistances().getOcrBestValue1();
        if (ocurencias != null && ocurencias.getValue() >= 2) {
            documentNumber_valid = true;
            document.setDocumentNumber(ocurencias.getKey());
        }

        // 2. Date of expiry
        dateOfExpiry_valid = false;
        // The expiry reading comes from best value 2, matching the standalone expiry section.
        ocurencias = document.getDistances().getOcrBestValue2();
        if (ocurencias != null && ocurencias.getValue() >= 2) {
            dateOfExpiry_valid = true;
            document.setDateOfExpiry(ocurencias.getKey());
        }

        // All four conditions must hold. Example: a number seen 3 times and VALID, plus an expiry
        // seen 2 times and VALID but with dates distance 1, gives false, though both values are
        // already written to the helper.
        complete = documentNumber_distance && documentNumber_valid && dateOfExpiry_distance && dateOfExpiry_valid;

        return complete;


    }
}
