/*
 * Checks the date of birth read by OCR from an ESPIDCardV3. It offers five binarization settings
 * to the base section. Its completeness test combines the helper's validation state and dates
 * distance with the most frequent OCR reading, which it stores as the date of birth once that
 * reading was seen at least twice. The field's region and field name sit in fields and reach the
 * base class through the three-argument constructor.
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
import java.util.Map;

public class ESPIDCardV3DateOfBirthSection extends IDDocumentTextSection {

    /**
     * Region values for this field. Only the three-argument constructor passes them to the base
     * setters, so the no-argument constructor leaves the base region as it is.
     */
    int left    = 360;
    int top     = 360;
    int width   = 240;
    int height  = 70;
    String fieldName = "DateOfBirthFields";

    public ESPIDCardV3DateOfBirthSection() {
    }

    public ESPIDCardV3DateOfBirthSection(OCREngine ocrEngine,
                                     Preprocessor preprocessorpreprocessor, Parser parser) {
        super(ocrEngine, preprocessorpreprocessor, parser);
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
        setFieldName(fieldName);
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Five configurations, all with windowsSize 0: method 's' with k falling 0.7, 0.5, 0.3,
        // 0.1, then method 'm' with k 0.1.
        List<PreprocessorParameters> parameters = new ArrayList<PreprocessorParameters>();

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

        boolean dob_valid;

        // Requires both a VALID date-of-birth validation state and a dates distance of exactly 0;
        // a distance of 1 on its own makes the section incomplete.
        boolean dob_distance = document.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID) && document.getDistances().getDatesDistance() == 0;

        boolean complete = true;

        // 1. Date of birth
        dob_valid = false;
        // The best-value entry pairs an OCR reading with its count; a null entry or a count of 1
        // is not accepted.
        Map.Entry<String, Integer> ocurencias = document.getDistances().getOcrBestValue1();
        if (ocurencias != null && ocurencias.getValue() >= 2) {
            dob_valid = true;
            // The date is stored as soon as the count reaches 2, even when the validation check
            // above failed, so the helper can hold a date while this method returns false.
            document.setDateOfBirth(ocurencias.getKey());
        }

        // Example: a count of 3 with state VALID and distance 0 gives true; the same entry with
        // distance 2 gives false, but the date stays set.
        complete = dob_distance && dob_valid;

        return complete;
    }
}
