/*
 * Name text section offering four binarization settings: three of method 's' with k 0.3, 0.2 and
 * 0.1, and a 'w' setting with window 10 and k 0.5 placed third. It is complete when the name and
 * both surnames match their Back* values, or when the three distances sum to at most 1. On
 * completion it resets the helper's iteration count, which the name parser uses.
 */
package com.renrolia.norsavio.document.mex.idcardde.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardDENameSection extends IDDocumentTextSection {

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
		binarization3.method = 'w';
		binarization3.windowsSize = 10;
		binarization3.k = 0.5;
		preprocessorList.add(binarization3);
		
		BinarizationPreprocessorParameters binarization4 = new BinarizationPreprocessorParameters();
		binarization4.method = 's';
		binarization4.windowsSize = 0;
		binarization4.k = 0.1;
		preprocessorList.add(binarization4);
		
		return preprocessorList;
	}

	@Override
	public boolean isSectionComplete(IDDocumentHelper document, int analyzersProcessed) {
		boolean result = false;
		// Any missing field gives false before the distances are consulted.
		if (document.getName() == null || document.getFirstSurname() == null || document.getSecondSurname() == null) {
			return result;
		}
		// Only the front values lose Ñ, so "MUÑOZ" matches a Back* value of "MUNOZ", but a Back*
		// value still holding Ñ never matches by equality.
		String name = document.getName().replace("Ñ", "N");
		String firstName = document.getFirstSurname().replace("Ñ", "N");
		String secondName = document.getSecondSurname().replace("Ñ", "N");
		IDDocumentHelperDistances distances = document.getDistances();		
		// && binds tighter than ||: complete when all three match, or when the three distances sum
		// to at most 1, e.g. 0 + 1 + 0.
		if (name.equals(document.getBackName()) && firstName.equals(document.getBackFirstSurname()) && 
				secondName.equals(document.getBackSecondSurname()) || 
				(distances.getNameDistance() + distances.getFirstSurnameDistance() + distances.getSecondSurnameDistance()) <= 1){	
			// Resetting to 0 lets the name parser's next call count as iteration 1, where front
			// values with empty Back* counterparts move into Back*.
			document.setIterationNumber(0);
			result = true;
		}		
		return result;
	}

}
