/*
 * MRZ section with the same three 's' binarization settings as the other sections of this card, k
 * 0.3, 0.2 and 0.1. Completion follows two rules: an ordinary card needs the overall MRZ
 * validation to be VALID. A specimen is accepted when name and surname are present and the issuing
 * state, nationality and gender checks are VALID, even though its three check digits fail.
 */
package com.renrolia.norsavio.document.mex.idcardde.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardDEMRZSection extends IDDocumentMRZSection {	
	@Override
	public List<PreprocessorParameters> configurePreprocessor() {
		List<PreprocessorParameters> preprocessorList = new ArrayList<PreprocessorParameters>();
		BinarizationPreprocessorParameters binarization1 = new BinarizationPreprocessorParameters();
		binarization1.method = 's';
		binarization1.windowsSize = 0;
		binarization1.k = 0.3;
		preprocessorList.add(binarization1);
		
		BinarizationPreprocessorParameters binarization2 = new BinarizationPreprocessorParameters();
		binarization2.method = 's';
		binarization2.windowsSize = 0;
		binarization2.k = 0.2;
		preprocessorList.add(binarization2);
		
		BinarizationPreprocessorParameters binarization3 = new BinarizationPreprocessorParameters();
		binarization3.method = 's';
		binarization3.windowsSize = 0;
		binarization3.k = 0.1;
		preprocessorList.add(binarization3);
		return preprocessorList;
	}

	@Override
	public boolean isSectionComplete(IDDocumentHelper document, int iteration) {
		boolean result = false;
		// For a specimen the birth date, expiry date and document number checks must all be
		// NOT_VALID; any other state in them, VALID included, leaves the section incomplete. Every
		// validation getter used here must return non-null, since equals is called on it.
		if (document.isSpecimen()){
			if ((document.getName() != null && document.getSurname() != null) &&
				(document.getValidationIssuingState().equals(NorsaVioValidationState.VALID) &&
				document.getValidationNationality().equals(NorsaVioValidationState.VALID) &&
				document.getValidationGender().equals(NorsaVioValidationState.VALID)) &&
				(document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.NOT_VALID) &&
				document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.NOT_VALID) &&
				document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.NOT_VALID))){
				result = true;
			}
		}else{				
			if (document.getValidationMRZ().equals(NorsaVioValidationState.VALID)){
				result = true;
			}
		}		
		return result;
	}
}
