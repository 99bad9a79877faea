/*
 * Treats the date of issuing as read when either the helper or its document holds a non-empty
 * value, keeping the inherited preprocessor configuration.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * SLV ID Card V1 date of issuing section.
 */
public class SLVIDCardV1DateOfIssuingSection extends IDDocumentTextSection {

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		return !StringUtils.isEmpty(documentHelper.getDateOfIssuing()) ||
				!StringUtils.isEmpty(documentHelper.getDocument().getDateOfIssuing());
	}
}
