/*
 * Reads the vehicle license number of an SLV driving license. getLines merges every raw line
 * holding a long digit run or a 4-digit run into one line, and parse hands that line to the
 * inherited setVehicleLicense.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.document.slv.drivinglicense.parser.SLVDrivingLicenseDocumentNumberParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseV2VehicleLicenseParser extends SLVDrivingLicenseDocumentNumberParser{
	static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2VehicleLicenseParser.class);

	@Override
	public List<String> getLines(DocumentRawData documentRawData) {
		List<String> result = new ArrayList<String>();
		List<String> lines = getRawLines(documentRawData);

		// Matches optional leading P characters followed by 5 to 13 digits, anywhere in the line.
		Pattern licensePattern = Pattern.compile("[P]*[0-9]{5,13}");
		Pattern yearPattern = Pattern.compile("[0-9]{4}");
		StringBuilder sb = new StringBuilder();
		for(String line :lines) {
			if(!line.isEmpty()) {
				Matcher licenseMatcher = licensePattern.matcher(line);
				Matcher yearMatcher = yearPattern.matcher(line);
				if(licenseMatcher.find() || yearMatcher.find()) {
					sb.append(line);
					sb.append(" ");
				}
			}
		}

		// The result always has exactly one element, which is an empty string when no line
		// matched. Example: 'P123456', 'ABC', '2015' gives 'P123456 2015'.
		result.add(sb.toString().trim());
		return result;
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		// Other document types are ignored, and exceptions are logged rather than thrown.
		if (document instanceof IDDocumentHelper) {
			IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;
			try {
				if (idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {
					setVehicleLicense(lines, (SLVDrivingLicense)idDocumentHelper.getDocument());
				}
			} catch (Exception e) {
				LOG.error("Error parsing SLVDrivingLicenseV2VehicleLicenseSection", e);
			}
		}
	}
}
