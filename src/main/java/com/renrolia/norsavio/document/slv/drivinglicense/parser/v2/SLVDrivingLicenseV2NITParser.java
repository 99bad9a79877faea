/*
 * Reads the document number through the inherited setDocumentNumber, then searches the list it
 * returns for the city. setCity walks that list from the last line upward, skipping labels, and
 * asks the injected AdministrativeDivisionCorrector for a second-level division match. The first
 * match is written to both the license and the helper and ends the search.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.document.slv.drivinglicense.parser.SLVDrivingLicenseDocumentNumberParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SLVDrivingLicenseV2NITParser extends SLVDrivingLicenseDocumentNumberParser {
	static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2NITParser.class);

	/**
	 * Must be set before parse, since setCity calls it for every non-label line it tries.
	 */
	private AdministrativeDivisionCorrector administrativeDivisionCorrector;

	private void setCity(List<String> lines, IDDocumentHelper idDocumentHelper) {
		boolean isCityFound = false;
		for(int i = lines.size() -1; i >= 0 && !isCityFound; i--) {
			String line = lines.get(i);
			if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(line)) {
				// Only the text before the first comma is matched; a comma at index 0 leaves the
				// line whole. Example: 'AB CD, EF' becomes 'AB CD', 5 characters, which allows
				// floor(2.0)=2 edits.
				int position = line.indexOf(",");
				if(position > 0 && position < line.length()) {
					line = line.substring(0, position);
				}
				int distance = (int) Math.floor(line.length() * 0.4);
				administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, line, distance, "SLV");
				if(idDocumentHelper.getAdSecondLevel() != null) {
					if(idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {
						((SLVDrivingLicense)idDocumentHelper.getDocument()).setCity(idDocumentHelper.getAdSecondLevel());
						idDocumentHelper.setCity(idDocumentHelper.getAdSecondLevel());
						isCityFound = true;
					}
				} else {
					// When the whole text does not match, the first word is dropped and the rest
					// is retried with a tolerance recomputed from the shorter length. A line of
					// one word gets no second try.
					String[] words = line.split(" ");
					if(words.length > 1) {
						line = StringUtils.join(Arrays.copyOfRange(words, 1, words.length), " ");
						distance = (int) Math.floor(line.length() * 0.4);
						administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, line, distance, "SLV");
						if(idDocumentHelper.getAdSecondLevel() != null) {
							if(idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {
								((SLVDrivingLicense)idDocumentHelper.getDocument()).setCity(idDocumentHelper
										.getAdSecondLevel());
								idDocumentHelper.setCity(idDocumentHelper.getAdSecondLevel());
								isCityFound = true;
							}
						}
					}
				}
			}
		}
	}

	public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
		return administrativeDivisionCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData documentRawData) {
		// Raw lines are trimmed, lines that are empty after trimming are dropped, and order is
		// kept.
		List<String> lAux = new ArrayList<String>();
		for(String l: getRawLines(documentRawData)) {
			if(!StringUtils.isEmpty(l.trim())) {
				lAux.add(l.trim());
			}
		}
		return lAux;
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		if (document instanceof IDDocumentHelper) {
			IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;
			try {
				if (idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {
					// A failure in either step is caught and logged below, and fields already set
					// stay in place.
					setCity(setDocumentNumber(lines, (SLVDrivingLicense)idDocumentHelper
							.getDocument()), idDocumentHelper);
				}

			} catch (Exception e) {
				LOG.error("Error parsing SLVDrivingLicenseV2NITSection", e);
			}
		}
	}

	public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}
}
