/*
 * Takes the vehicle year and brand from OCR lines. parse walks the lines in order, taking the
 * first 4-digit run of a line as the year and checking that same line's words against catalog
 * brands from the injected SLVDocumentCorrectionsService.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.service.documentCorrections.SLVDocumentCorrectionsService;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseV2YearBrandParser extends IDDocumentParser {
	static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2YearBrandParser.class);

	private SLVDocumentCorrectionsService vehicleClassTypesCorrector;

	/**
	 * Brands come from the class-to-brand map keyed by the vehicle class, or from all brands when
	 * no class is set. The tolerance is 30% of the brand length, raised to 2 when that gives 0, so
	 * a 3-letter brand allows 2 edits and a 6-letter brand allows 1. A later word that matches a
	 * brand overwrites an earlier one.
	 */
	private boolean searchBrandInLine(SLVDrivingLicense slvDrivingLicense, String line) {
		List<String> vehicleBrands;
		boolean isVehicleBrandFound = false;

		String brand = slvDrivingLicense.getVehicle().getvClass();
		if(!StringUtils.isEmpty(brand)) {
			vehicleBrands = vehicleClassTypesCorrector.getClassBrandMap().get(brand);
		} else {
			vehicleBrands = vehicleClassTypesCorrector.getAvailableBrands();
		}

		if(vehicleBrands != null) {
			String[] words = line.split(" ");
			for(String word: words) {
				for(String vehicleBrand: vehicleBrands) {
					int distance = (int) Math.floor(vehicleBrand.length() * 0.3);
					if(distance == 0) {
						distance = 2;
					}
					if (StringUtils.getLevenshteinDistance(word, vehicleBrand) <= distance) {
						slvDrivingLicense.getVehicle().setBrand(vehicleBrand);
						isVehicleBrandFound = true;
						break;
					}
				}
			}
		}

		return isVehicleBrandFound;
	}
	
	public SLVDocumentCorrectionsService getVehicleClassTypesCorrector() {
		return vehicleClassTypesCorrector;
	}

	@Override
	protected boolean isValidLine(String line) {
		// Rejects lines of two characters or fewer and lines that are labels.
		return !(line.length() <= 2 || SLVIDCardUtils.isSLVDrivingLicenseLabel(line));
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		try {
			// Casts without checks; a wrong document type throws, and the exception is logged
			// below.
			IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;
			SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense)idDocumentHelper.getDocument();
			Pattern p = Pattern.compile("[0-9]{4}");
			boolean found = false;
			int i = 0;
			boolean brand = false;
			String line;
			// The loop stops after the first line that yields either a year or a brand, so both
			// are read only when that one line holds both.
			while(i < lines.size() && !brand && !found) {
				line = lines.get(i);
				Matcher m = p.matcher(line);
				if(m.find()) {
					String year = line.substring(m.start(), m.end());
					slvDrivingLicense.getVehicle().setYear(year);
					found = true;
				}
				
				brand = searchBrandInLine(slvDrivingLicense, line);
				i++;
			}

		} catch (Exception e) {
            LOG.error("Error parsing SLVDrivingLicenseV2YearBrandParser: ", e);
        }

	}

	public void setVehicleClassTypesCorrector(SLVDocumentCorrectionsService vehicleClassTypesCorrector) {
		this.vehicleClassTypesCorrector = vehicleClassTypesCorrector;
	}
}
