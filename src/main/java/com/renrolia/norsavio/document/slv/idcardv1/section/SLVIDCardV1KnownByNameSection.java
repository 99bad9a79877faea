/*
 * Checks whether the known-by name on the SLVIDCardV1 document has been read, returning false
 * instead of throwing when the document cannot be cast or read.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

/**
 * SLV ID Card V1 known by section.
 */
public class SLVIDCardV1KnownByNameSection extends IDDocumentTextSection{

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		boolean taskCompleted = false;
		try {
			SLVIDCardV1 slvIDCardV1Doc = (SLVIDCardV1) documentHelper.getDocument();

			// Plain null and isEmpty checks are used, so a value made only of spaces still counts
			// as present.
			if (slvIDCardV1Doc.getKnownBy() != null && !slvIDCardV1Doc.getKnownBy().isEmpty()) {
				taskCompleted = true;
			}
		} catch (Exception ex) {
			LOG.error("Error checking if SLVIDCardV1KnownByNameSection was complete: "+ex.getMessage());
		}
		return taskCompleted;
	}

}
