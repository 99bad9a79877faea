/*
 * Marks the mother's-name section complete once the SLVIDCardV1 document behind the helper has a
 * non-empty mother name.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * SLV ID Card V1 mother's name section.
 */
public class SLVIDCardV1MotherNameSection extends IDDocumentTextSection{

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		// Without a try block, a cast failure on a different document type reaches the caller
		// instead of producing false.
		SLVIDCardV1 slvIDCardV1Doc = (SLVIDCardV1) documentHelper.getDocument();

		return !StringUtils.isEmpty(slvIDCardV1Doc.getMotherName());

	}
}
