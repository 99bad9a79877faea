/*
 * Marks the city-and-state-of-issuance section complete once the SLVIDCardV1 document held by the
 * helper has both values read; errors are logged and yield false.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

/**
 * SLV ID Card V1 city and state of issuance section.
 */
public class SLVIDCardV1CityStateOfIssuanceSection extends IDDocumentTextSection{

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		boolean taskCompleted = false;
		try {
			SLVIDCardV1 slvIDCardV1Doc = (SLVIDCardV1) documentHelper.getDocument();

			// Both fields must be non-null and non-empty, so a city alone, or a city with a null
			// state, leaves the result false.
			if (slvIDCardV1Doc.getCityOfIssuance() != null && !slvIDCardV1Doc.getCityOfIssuance().isEmpty() &&
					slvIDCardV1Doc.getStateOfIssuance() != null && !slvIDCardV1Doc.getStateOfIssuance().isEmpty()) {
				taskCompleted = true;
			}
		} catch (Exception ex) {
			LOG.error("Error checking if SLVIDCardV1CityStateOfIssuanceSection was complete: "+ex.getMessage());
		}
		return taskCompleted;
	}
}
