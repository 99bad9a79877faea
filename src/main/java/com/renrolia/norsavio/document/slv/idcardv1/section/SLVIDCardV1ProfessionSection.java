/*
 * Checks whether the profession on the SLVIDCardV1 document has been read, logging any cast or
 * read failure and reporting it as not complete.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

/**
 * SLV ID Card V1 profession section.
 */
public class SLVIDCardV1ProfessionSection extends IDDocumentTextSection{

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		boolean taskCompleted = false;
		try {
			SLVIDCardV1 slvIDCardV1Doc = (SLVIDCardV1) documentHelper.getDocument();

			// The value must be non-null and non-empty; a string of spaces passes this test and
			// counts as read.
			if (slvIDCardV1Doc.getProfession() != null && !slvIDCardV1Doc.getProfession().isEmpty()) {
				taskCompleted = true;
			}
		} catch (Exception ex) {
			LOG.error("Error checking if SLVIDCardV1ProfessionSection was complete: "+ex.getMessage());
		}
		return taskCompleted;
	}
}
