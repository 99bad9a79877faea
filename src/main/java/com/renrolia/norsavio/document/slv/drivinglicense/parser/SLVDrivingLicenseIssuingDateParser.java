/*
 * Pulls the issuing date off an SLVDrivingLicense. getLines keeps only the text that follows an
 * "EMISION" label, or every raw line if no such label is found. parse then takes the first
 * dd-mm-yyyy-like group it can format and stores it on the wrapped SLVDrivingLicense, together
 * with a validation state.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.documents.IDCardDateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseIssuingDateParser extends Parser {

	final static Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseIssuingDateParser.class);

	/**
	 * The date is VALID when IDCardDateUtils reports it has passed and NOT_VALID otherwise. It is
	 * NOT_CHECKED when the formatted string cannot be parsed.
	 */
	private void setDateOfIssuingValidation(String date, SLVDrivingLicense result) {
		try {
			if (IDCardDateUtils.checkIfDatePassed(date))
				result.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
			else
				result.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
		} catch (ParseException e) {
			result.setValidationDateOfIssuing(NorsaVioValidationState.NOT_CHECKED);
		}
	}

	@Override
	public List<String> getLines(DocumentRawData rawData) {
		// The bracket accepts either the letter O or the digit zero, so both "EMISION" and
		// "EMISI0N" count as the label.
		Pattern p = Pattern.compile("EMISI[O0]N");
		List<String> list = new ArrayList<>();

		List<String> linesList = getRawLines(rawData);
		for (String linem : linesList) {
			Matcher m = p.matcher(linem);
			if (m.find()) {
				int end = m.end();
				// A label at the very end of a line has no text after it, so nothing is added for
				// that line.
				if (end < linem.length()) {
					String substring = linem.substring(end);
					list.add(substring);
				}
			}
		}

		// When no line holds the label, every raw line is handed to parse so the date can still be
		// found.
		if (!list.isEmpty()) {
			return list;
		} else {
			return linesList;
		}

	}

	@Override
	public void parse(List<String> documentTokens, IDDocument document) {

		if (document instanceof IDDocumentHelper) {
			IDDocumentHelper dniDocument = (IDDocumentHelper) document;
			try {
				// Two digits, two digits, then four digits, with any run of hyphens, dots or
				// spaces between the groups; "12-05 2019" and "12.05.2019" both match.
				Pattern p = Pattern.compile("[0-9]{2}[-. ]*[0-9]{2}[-. ]*[0-9]{4}");
				Matcher m;

				for (String line : documentTokens) {
					m = p.matcher(line);
					if (m.find()) {
						String date = line.substring(m.start(), m.end());
						// The class ",-." is a range covering comma, hyphen and dot; with slash
						// and space also removed, "12-05 2019" becomes "12052019".
						date = date.replaceAll("[,-./ ]", "");

						String dateFormatted = IDCardDateUtils.formatDateFromOnlyNumbers(date);

						// A null result means the digits could not be formatted, so the loop moves
						// on and the first formattable date wins.
						if (dateFormatted != null) {
							if (dniDocument.getDocument() instanceof SLVDrivingLicense) {
								((SLVDrivingLicense) (dniDocument.getDocument())).setDateOfIssuing(dateFormatted);
								setDateOfIssuingValidation(dateFormatted, (SLVDrivingLicense) (dniDocument.getDocument()));
							}
							break;
						}

					}
				}

			} catch (Exception e) {
				LOG.error("Error parsing SLVDrivingLicenseIssuingDateSection", e);
			}
		}
	}

}
