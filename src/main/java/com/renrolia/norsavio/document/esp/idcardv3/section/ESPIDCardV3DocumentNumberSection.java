/*
 * Validates the document number of an ESPIDCardV3. It combines the helper's number validation
 * state with the most frequent OCR reading, which it writes back as the document number once seen
 * at least twice. Preprocessing is an exposure-and-sharpness step followed by six binarizations,
 * and only the implicit no-argument constructor exists.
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

public class ESPIDCardV3DocumentNumberSection extends IDDocumentTextSection {


	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {
        // Same order as the expiry section: exposure and sharpness, then method 's' at k 0.7, 0.5,
        // 0.4, 0.3 and 0.1, then method 'm' at k 0.1, each with windowsSize 0.
        List<PreprocessorParameters> parameters = new ArrayList<>();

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
	public boolean isSectionComplete(IDDocumentHelper document,
			int candidateNumber) {
		
		boolean documentNumber_valid;
		
		// No dates distance is checked here, only that the number's validation state equals VALID.
		boolean documentNumber_distance = document.getValidationDocumentNumber().equals(NorsaVioValidationState.VALID);
		
		boolean complete = true;
		Map.Entry<String,Integer> ocurencias = null;
			
			// 1. IdDoc
			documentNumber_valid = false;
			// Uses best value 1; a null entry or a count under 2 leaves the document number as it
			// was.
			ocurencias = document.getDistances().getOcrBestValue1();
			if(ocurencias != null && ocurencias.getValue() >= 2){
				documentNumber_valid = true;
				document.setDocumentNumber(ocurencias.getKey());
			}
			
			// Example: a reading counted 2 times with state VALID gives true; the same reading
			// with any other state is still stored, but the result is false.
			complete = documentNumber_distance && documentNumber_valid;
		
		return complete;


	}
}
