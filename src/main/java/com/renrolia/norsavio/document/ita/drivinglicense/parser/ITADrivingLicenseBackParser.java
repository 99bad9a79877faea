/*
 * Back-side driving-license parser that reuses the shared European back parser, storing validity
 * entries on the Italian license and reading dates shaped dd, mm, yyyy with slash, dot or space
 * separators.
 */
package com.renrolia.norsavio.document.ita.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.drivinglicense.parser.EURDrivingLicenseBackParser;
import com.renrolia.norsavio.document.ita.drivinglicense.ITADrivingLicense;

import java.util.HashMap;
import java.util.List;

/**
 * Class in charge to get Driving License data from Back.
 * 
 */
public class ITADrivingLicenseBackParser extends EURDrivingLicenseBackParser {

	@Override
	public void setDrivingLicenseValidityWithCorrectDocument(IDDocumentHelper helper, HashMap<String, List<String>> drivingLicenseValidity) {
		// New validity entries are merged into those already on the document instead of replacing
		// them; the cast requires the helper to wrap an ITADrivingLicense.
		ITADrivingLicense itaDrivingLicense = (ITADrivingLicense) helper.getDocument();
		itaDrivingLicense.setDrivingLicenseValidity(mergeDrivingLicenseValidity(
				itaDrivingLicense.getDrivingLicenseValidity(), drivingLicenseValidity));
	}

	@Override
	public int getDateSize() {
		// Eight is the digit count of a date once its two separators are stripped, e.g. 12/05/2020
		// becomes 12052020.
		return 8;
	}

	@Override
	public String getPatternValidationDate() {
		return "[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}";
	}

}
