/*
 * Prepares exposure and sharpness preprocessing for a combined name-and-surname area and completes
 * only when both parts have been found.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SLV ID Card V1 name and surname section.
 */
public class SLVIDCardV1NameSurnameSection extends IDDocumentTextSection {
	
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {
		// One exposure-and-sharpness entry goes into a newly built list on each call.
		List<PreprocessorParameters> preprocessors = new ArrayList<PreprocessorParameters>();
		preprocessors.add(new ExposureAndSharpnessPreprocessorParameters());
		return preprocessors;
	}

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		// Each part may come from the helper or from its document, and both parts are required;
		// for example, a helper name with only the document's surname set gives true, while a name
		// with no surname in either place gives false.
		return (!StringUtils.isEmpty(documentHelper.getName()) ||
				!StringUtils.isEmpty(documentHelper.getDocument().getName())) &&
				(!StringUtils.isEmpty(documentHelper.getSurname()) ||
						!StringUtils.isEmpty(documentHelper.getDocument().getSurname()));
	}
}
