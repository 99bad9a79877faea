/*
 * Configures exposure and sharpness preprocessing for the given-name area and finishes the section
 * once the helper holds a non-empty name.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * SLV ID Card V1 name section.
 */
public class SLVIDCardV1NameSection extends IDDocumentTextSection {
	
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {
		// A new single-entry list is built per call, so returned lists are never shared between
		// calls.
		List<PreprocessorParameters> preprocessors = new ArrayList<PreprocessorParameters>();
		preprocessors.add(new ExposureAndSharpnessPreprocessorParameters());
		return preprocessors;
	}

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		// Only the helper's name is consulted, not the document's, and isEmpty is called on it
		// directly, so the helper must return a non-null name.
		return !documentHelper.getName().isEmpty();
	}
}
