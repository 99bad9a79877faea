/*
 * Fills the vehicle model from OCR lines, when it is still empty, by matching catalog models from
 * the injected SLVDocumentCorrectionsService against the lines after a MODELO label. The model
 * list comes from the brand-to-model map when a brand is set, and from all available models
 * otherwise.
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

import java.util.List;

public class SLVDrivingLicenseV2ModelParser extends IDDocumentParser {

	private static final String MODEL_LABEL = "MODELO";
	static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2ModelParser.class);

	private SLVDocumentCorrectionsService vehicleClassTypesCorrector;

	private void setVehicleModel(List<String> lines, SLVDrivingLicense slvDrivingLicense) {

		List<String> vehicleModels;
		String brand = slvDrivingLicense.getVehicle().getBrand();

		if(!StringUtils.isEmpty(brand)) {
			vehicleModels = vehicleClassTypesCorrector.getBrandModelMap().get(brand);
		} else {
			vehicleModels = vehicleClassTypesCorrector.getAvailableModels();
		}

		int lineNumberModel = -1;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			int distance = (int) Math.floor(MODEL_LABEL.length() * 0.3);
			if (StringUtils.findSubstring(MODEL_LABEL, line, distance) != null) {
				lineNumberModel = i;
				break;
			}
		}
		boolean modelFound = false;
		for (int i = lineNumberModel + 1; i < lines.size() && !modelFound; i++) {
			for(String model: vehicleModels) {
				// The ternary binds last: models whose 30% share rounds down to 0 (fewer than 4
				// characters) get tolerance 1, and all longer models get 0.
				int maxDistance = (int) Math.floor(model.length() * 0.3) == 0 ? 1 : 0;
				if(StringUtils.findSubstring(model, lines.get(i), maxDistance) != null) {
					// A hit of the same length keeps the catalog spelling; otherwise the whole OCR
					// line is stored as the model.
					if(model.length() == lines.get(i).length()) {
						slvDrivingLicense.getVehicle().setModel(model);
					} else {
						slvDrivingLicense.getVehicle().setModel(lines.get(i));
					}
					modelFound = true;
					break;
				}
			}
		}
	}

	public SLVDocumentCorrectionsService getVehicleClassTypesCorrector() {
		return vehicleClassTypesCorrector;
	}

	@Override
	protected boolean isValidLine(String line) {
		// Keeps a line only if something other than commas, hyphens, periods, slashes and spaces
		// remains, and the line is at least 4 edits away from CAPACIDAD.
		return line.replaceAll("[,-./ ]", "").length() > 0 && (StringUtils.getLevenshteinDistance(line, "CAPACIDAD") >= 4);
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		try {
			IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;
			SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense)idDocumentHelper.getDocument();
			if(StringUtils.isEmpty(slvDrivingLicense.getVehicle().getModel())) {
				setVehicleModel(lines, slvDrivingLicense);
			}
		} catch (Exception e) {
			LOG.error("Error parsing SLVDrivingLicenseV2ModelSection", e);
		}
	}

	public void setVehicleClassTypesCorrector(SLVDocumentCorrectionsService vehicleClassTypesCorrector) {
		this.vehicleClassTypesCorrector = vehicleClassTypesCorrector;
	}
}
