/*
 * Fills the vehicle type, colour and domain of an SLV driving license from OCR lines, skipping any
 * field that is already set. parse runs the type search first, then the colour search, whose
 * returned index tells the domain search which line to read. If no colour was found, the line
 * after the domain value becomes the colour. Type candidates come from the injected
 * SLVDocumentCorrectionsService, with a TIPO label search as the fallback.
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

public class SLVDrivingLicenseV2DomainColorTypeParser extends IDDocumentParser {
	static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2DomainColorTypeParser.class);

	private static String TYPE_LABEL = "TIPO";
	private static String DOMAIN_LABEL = "DOMINIO";
	private static String COLOR_LABEL = "COLOR";
	private static String DOMAIN_DEFAULT_VALUE = "PROPIEDAD";

	/**
	 * Must be set before parse, because setVehicleType reads its type map and type list with no
	 * null check.
	 */
	private SLVDocumentCorrectionsService vehicleClassTypesCorrector;

	private int setVehicleColor(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
		int position = -1;
		boolean found = false;

		for (int i = 0; i < lines.size() && !found; i++) {
			String line = lines.get(i);
			if (StringUtils.findSubstring(COLOR_LABEL, line, 2) != null) {
				// COLOR anchor found
				// next line is color value
				if ((i + 1) < lines.size()) {
					if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i + 1))) {
						slvDrivingLicense.getVehicle().setColour(lines.get(i + 1));

						found = true;
						if (--i >= 0) {
							position = i;
						}

						break;
					}
				}

				break;
			}
		}

		if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getColour())) {
			for (int i = 0; i < lines.size(); i++) {
				String line = lines.get(i);
				if (StringUtils.findSubstring(
						SLVDrivingLicenseV2ChassisEngineVINParser.CHASSIS_LABEL, line, 2) != null) {
					if (--i >= 0) {
						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i))) {
							slvDrivingLicense.getVehicle().setColour(lines.get(i));
						}
					}

					break;
				}
			}

		}

		return position;
	}

	/**
	 * A startPosition of 0 or more means the domain is read directly from that line; otherwise it
	 * comes from the line after a DOMINIO label. Values close to PROPIEDAD snap to it: 'PROPIEDAO'
	 * (9 characters, 1 edit away) allows floor(2.7)=2 edits in the label branch and round(3.6)=4
	 * in the else branch.
	 */
	private int setVehicleDomain(List<String> lines, SLVDrivingLicense slvDrivingLicense, int startPosition) {
		int position = -1;

		if (startPosition < 0) {
			boolean found = false;
			for (int i = 0; i < lines.size() && !found; i++) {
				String line = lines.get(i);
				if (StringUtils.findSubstring(DOMAIN_LABEL, line, 3) != null) {
					if ((i + 1) < lines.size()) {
						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i + 1))) {
							String domainFound = lines.get(i + 1);
							int distance = (int) Math.floor(domainFound.length() * 0.3);
							if (StringUtils.getLevenshteinDistance(domainFound, DOMAIN_DEFAULT_VALUE) <= distance) {
								domainFound = DOMAIN_DEFAULT_VALUE;
							}

							slvDrivingLicense.getVehicle().setDomain(domainFound);
							found = true;

							// Returns the index of the line after the domain value, which parse
							// may use as the colour, or -1 if that index runs past the end.
							i += 2;
							if (i < lines.size()) {
								position = i;
							}
						}
					}

					break;
				}
			}
		} else {
			String domainFound = lines.get(startPosition);
			int distance = (int) Math.round(domainFound.length() * 0.4);
			if (StringUtils.getLevenshteinDistance(domainFound, DOMAIN_DEFAULT_VALUE) <= distance) {
				domainFound = DOMAIN_DEFAULT_VALUE;
			}
			slvDrivingLicense.getVehicle().setDomain(domainFound);
		}

		return position;
	}

	/**
	 * Uses the types mapped to the vehicle class when a class is set, and all available types
	 * otherwise. A class with no map entry yields null, so only the TIPO fallback runs.
	 */
	private void setVehicleType(List<String> lines, SLVDrivingLicense slvDrivingLicense) {

		List<String> vehicleTypes;
		if(!StringUtils.isEmpty(slvDrivingLicense.getVehicle().getvClass())) {
			vehicleTypes = vehicleClassTypesCorrector.getClassTypeMap().get(slvDrivingLicense.getVehicle().getvClass());
		} else {
			vehicleTypes = vehicleClassTypesCorrector.getAvailableTypes();
		}

		boolean vehicleTypeFound = false;

		if(vehicleTypes != null && !vehicleTypes.isEmpty()) {
			for (String line : lines) {
				// The tolerance is 30% of the line length, so a 4-character line allows 1 edit.
				// The break ends only the inner loop, so the last matching non-label line sets the
				// type.
				int maxDistance = (int) Math.floor(line.length() * 0.3);
				for (String vehicleType : vehicleTypes) {
					int distanceFound = StringUtils.getLevenshteinDistance(vehicleType, line);
					if (distanceFound <= maxDistance && !SLVIDCardUtils.isSLVDrivingLicenseLabel(line)) {
						slvDrivingLicense.getVehicle().setvType(vehicleType);
						vehicleTypeFound = true;
						break;
					}
				}
			}
		}

		if (!vehicleTypeFound) {
			boolean found = false;
			for (int i = 0; i < lines.size() && !found; i++) {
				String line = lines.get(i);
				// Allows floor(4*0.3)=1 edit around TIPO; the next line is the type unless it is a
				// label.
				int maxDistance = (int) Math.floor(TYPE_LABEL.length() * 0.3);
				if (StringUtils.findSubstring(TYPE_LABEL, line, maxDistance) != null) {
					// TYPE anchor found
					// next line is vehicle type
					if ((i + 1) < lines.size()) {
						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i + 1))) {
							slvDrivingLicense.getVehicle().setvType(lines.get(i + 1));
							found = true;
						}
					}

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
		return !(line.length() <= 2 || line.contains("MOTOR"));
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		if (document instanceof IDDocumentHelper) {
			IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;
			try {
				if (idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {
					SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense)idDocumentHelper.getDocument();

					if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getvType())) {
						setVehicleType(lines, slvDrivingLicense);
					}

					int colorIndex = -1;

					if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getColour())) {
						colorIndex = setVehicleColor(lines, slvDrivingLicense);
					}

					if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getDomain())) {
						int domainIndex = setVehicleDomain(lines, slvDrivingLicense, colorIndex);

						// Uses the domain search's index as the colour only while the colour is
						// still empty and no COLOR index was returned.
						if (colorIndex == -1 &&
								StringUtils.isEmpty(slvDrivingLicense.getVehicle().getColour()) &&
								domainIndex != -1) {
							slvDrivingLicense.getVehicle().setColour(lines.get(domainIndex));
						}
					}
				}

			} catch (Exception e) {
				LOG.error("Error parsing SLVDrivingLicenseV2DomainColorTypeSection", e);
			}
		}
	}

	public void setVehicleClassTypesCorrector(SLVDocumentCorrectionsService vehicleClassTypesCorrector) {
		this.vehicleClassTypesCorrector = vehicleClassTypesCorrector;
	}
}
