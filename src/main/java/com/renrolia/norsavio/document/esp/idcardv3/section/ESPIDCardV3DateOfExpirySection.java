/*
 * Checks the date of expiry read by OCR from an ESPIDCardV3, using the second best OCR value and
 * the expiry validation state. A reading seen at least twice is written back as the expiry date.
 * No constructors are declared, so only the implicit no-argument one exists.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ESPIDCardV3DateOfExpirySection extends IDDocumentTextSection {


    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Starts with an exposure-and-sharpness step on default settings, then six binarizations
        // with windowsSize 0: method 's' at k 0.7, 0.5, 0.4, 0.3 and 0.1, then method 'm' at k
        // 0.1.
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

        boolean dateOfExpiry_valid;

        // Needs a VALID expiry validation state and a dates distance of 0, the same
        // getDatesDistance value that the date-of-birth section checks.
        boolean dateOfExpiry_distance = document.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID) && document.getDistances().getDatesDistance() == 0;

        boolean complete = true;

        // 1. Date of expiry
        dateOfExpiry_valid = false;
        // Reads getOcrBestValue2, not getOcrBestValue1; a null entry or a count below 2 leaves the
        // expiry date untouched.
        Map.Entry<String, Integer> ocurencias = document.getDistances().getOcrBestValue2();
        if (ocurencias != null && ocurencias.getValue() >= 2) {
            dateOfExpiry_valid = true;
            // Stored before the final result is known, so a reading seen twice is kept even if the
            // validation part fails.
            document.setDateOfExpiry(ocurencias.getKey());
        }

        // Example: a count of 2 with state VALID and distance 0 gives true; a count of 1 gives
        // false whatever the state.
        complete = dateOfExpiry_distance && dateOfExpiry_valid;

        return complete;
    }
}
