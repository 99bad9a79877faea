/*
 * Bottom text section offering three binarization settings, all method 's' with window size 0,
 * differing only in k from 0.3 down to 0.1. It counts as complete once the expiry date parses to a
 * moment after the current time and both the state and city validations are VALID.
 */
package com.renrolia.norsavio.document.mex.idcardde.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MEXIDCardDEBottomSection extends IDDocumentTextSection {	
	
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {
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
	public boolean isSectionComplete(final IDDocumentHelper document, int analyzersProcessed) {
		boolean result = false;
		if (isDateOfExpiryComplete(document.getDateOfExpiry()) && 
				document.getValidationState() == NorsaVioValidationState.VALID &&
				document.getValidationCity() == NorsaVioValidationState.VALID){
			result = true;
		}
		return result;
	}
	
	/**
	 * Parses dd/MM/yyyy and compares it with the current time, so a day still ahead counts while
	 * today's date does not, because it parses to a midnight already passed. Null, unparsable text
	 * or a past date give false. SimpleDateFormat is lenient by default, so day 31 of a 30-day
	 * month rolls over into the next month instead of failing.
	 */
	private boolean isDateOfExpiryComplete(String date){
		boolean dateOfExpiryComplete = false;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		if (date != null){
			try {
				Date parsed = sdf.parse(date);
				if(parsed.after(new Date())){
					dateOfExpiryComplete = true;
				}
			} catch (ParseException e) {
				dateOfExpiryComplete = false;
			}
		}
		return dateOfExpiryComplete;
	}

}
