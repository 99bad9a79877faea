/*
 * Sets exposure and sharpness preprocessing for the expiry-date area and ends the section as soon
 * as an expiry date is known from the helper or from its document.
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
 * SLV ID Card V1 date of expiry section.
 */
public class SLVIDCardV1DateOfExpirySection extends IDDocumentTextSection {

	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {
		// Each call returns a freshly built single-entry list, so changing one returned list does
		// not affect later calls.
		List<PreprocessorParameters> preprocessors = new ArrayList<PreprocessorParameters>();
		preprocessors.add(new ExposureAndSharpnessPreprocessorParameters());
		return preprocessors;
	}

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		// A non-empty helper value short-circuits the check; otherwise the document's own expiry
		// date decides.
		return !StringUtils.isEmpty(documentHelper.getDateOfExpiry()) ||
				!StringUtils.isEmpty(documentHelper.getDocument().getDateOfExpiry());
	}
}
