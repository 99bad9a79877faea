/*
 * Decides whether the city and state of birth on an SLVIDCardV1 document count as read. Any
 * failure, including a cast error when the helper holds another document type, is logged and
 * reported as not complete.
 */
package com.renrolia.norsavio.document.slv.idcardv1.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * SLV ID Card V1 city state of birth section.
 */
public class SLVIDCardV1CityStateOfBirthSection extends IDDocumentTextSection{

	@Override
	public boolean isSectionComplete(IDDocumentHelper documentHelper, int textIteration) {
		boolean taskCompleted = false;
		try {
			SLVIDCardV1 slvIDCardV1Doc = (SLVIDCardV1) documentHelper.getDocument();

			// The city must be non-empty and StringUtils.isNumber must reject the state value, so
			// a city paired with a numeric state still leaves the section incomplete.
			if (!StringUtils.isEmpty(slvIDCardV1Doc.getCityOfBirth()) && !StringUtils.isNumber(slvIDCardV1Doc.getStateOfBirth())) {
				taskCompleted = true;
			}
		} catch (Exception ex) {
			LOG.error("Error checking if SLVIDCardV1CityStateOfBirthSection was complete: "+ex.getMessage());
		}
		return taskCompleted;
	}
}
