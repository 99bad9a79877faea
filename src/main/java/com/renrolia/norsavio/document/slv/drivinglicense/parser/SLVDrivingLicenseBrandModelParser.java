/*
 * Reads vehicle brand and model from the licence's brand/model block into the SLVDrivingLicense's
 * Vehicle. The layout is chosen by line count: four lines, two lines, or any other count, where
 * "MARCA" and "MODELO" labels locate the value on the line above. Brands pass through
 * correctBrandWithPossibleValues, which snaps them to a known brand from the injected corrections
 * service; models are stored as read. Nothing happens unless the helper is an IDDocumentHelper
 * whose document is an SLVDrivingLicense, and an exception inside is logged, not thrown.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.service.documentCorrections.SLVDocumentCorrectionsService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

public class SLVDrivingLicenseBrandModelParser extends Parser {

	static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseBrandModelParser.class);

	@Setter
	@Getter
	private SLVDocumentCorrectionsService vehicleClassTypesCorrector;

	@Override
	public List<String> getLines(final DocumentRawData rawData) {

		List<String> lines = new ArrayList<String>();
		for (final String lineIn : getRawLines(rawData)) {
			// Keeps only lines of three or more characters, so short fragments do not change the
			// line count that picks the layout.
			if (!lineIn.isEmpty() && lineIn.length() > 2) {
				lines.add(lineIn);
			}
		}

		return lines;
	}

	/**
	 * @param lines          List of lines obtained in primary parse process.
	 * @param documentHelper Place where save parsed data.
	 */
	@Override
	public void parse(final List<String> lines, final IDDocument documentHelper) {
		if (documentHelper instanceof IDDocumentHelper) {

			IDDocumentHelper idDocumentHelper = (IDDocumentHelper) documentHelper;
			try {

				if (idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {

					SLVDrivingLicense drivingLicense = (SLVDrivingLicense) idDocumentHelper.getDocument();
					// In the four-line layout each value takes the first non-label line of its
					// pair; if both lines of a pair are labels, that field is left unchanged.
					if (lines.size() == 4) {
						// --------> Four lines: brand in the first or second line,
						// --------> model in the third or fourth line (labels are skipped)

						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(0))) {
							drivingLicense.getVehicle().setBrand(correctBrandWithPossibleValues(drivingLicense, lines.get(0)));
						} else if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(1))) {
							drivingLicense.getVehicle().setBrand(correctBrandWithPossibleValues(drivingLicense, lines.get(1)));
						}

						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(2))) {
							drivingLicense.getVehicle().setModel(lines.get(2));
						} else if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(3))) {
							drivingLicense.getVehicle().setModel(lines.get(3));
						}

					} else if (lines.size() == 2) {
						// --------> Two lines: first line brand and second model
						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(0))) {
							drivingLicense.getVehicle().setBrand(correctBrandWithPossibleValues(drivingLicense, lines.get(0)));
						}
						if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(1))) {
							drivingLicense.getVehicle().setModel(lines.get(1));
						}
					} else {
						// --------> Other cases
						// --------> Brand and model with labels --> value is taken from the line before the label
						// --------> Single value without label --> brand if not yet assigned, otherwise model

						List<Integer> matchesIndex = new ArrayList<>();
						boolean brandAssigned = false;
						boolean modelAssigned = false;

						for (int j = 0; j < lines.size(); j++) {

							String lineIn = lines.get(j);

							// A line within edit distance 2 of "MARCA", or containing it, makes
							// the line above the brand, but only while the brand is null and never
							// on the first line. Both indices are recorded so the fallback below
							// ignores them.
							if (drivingLicense.getVehicle().getBrand() == null && (StringUtils.getLevenshteinDistance(lineIn, "MARCA") <= 2 || lineIn.contains("MARCA")) && j - 1 >= 0) {
								int index = j - 1;
								if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(index))) {
									drivingLicense.getVehicle().setBrand(correctBrandWithPossibleValues(drivingLicense, lines.get(index)));
									matchesIndex.add(index);
									matchesIndex.add(j);
									brandAssigned = true;
								}
							} else if (drivingLicense.getVehicle().getModel() == null && (StringUtils.getLevenshteinDistance(lineIn, "MODELO") <= 2 || lineIn.contains("MODELO"))) {
								// Same rule for "MODELO": the line above becomes the model, only
								// while the model is null.
								int index = j - 1;
								if (index >= 0) {
									if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(index))) {
										drivingLicense.getVehicle().setModel(lines.get(index));
										matchesIndex.add(index);
										matchesIndex.add(j);
										modelAssigned = true;
									}
								}
							}
						}

						if (!brandAssigned || !modelAssigned) {
							// Find not matchedLines
							List<String> notMatchedLines = new ArrayList<>();
							for (int j = 0; j < lines.size(); j++) {
								if (!matchesIndex.contains(j)) {
									notMatchedLines.add(lines.get(j));
								}
							}

							if (notMatchedLines.size() == 1 && !brandAssigned){
								if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(notMatchedLines.get(0)))
									drivingLicense.getVehicle().setBrand(correctBrandWithPossibleValues(drivingLicense, notMatchedLines.get(0)));
							}else if(notMatchedLines.size() == 1){
								if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(notMatchedLines.get(0)))
									drivingLicense.getVehicle().setModel(notMatchedLines.get(0));

							}
						}
					}
				}
			} catch (Exception ex) {
				LOG.error("Error parsing SLVDrivingLicenseLeftBottomSection", ex);
			}
		}
	}



	/**
	 * Candidates come from the class-to-brand map when a vehicle class is set, else from all
	 * available brands. A class missing from the map gives null, and the line is returned
	 * unchanged.
	 */
	private String correctBrandWithPossibleValues(final SLVDrivingLicense drivingLicense, final String line) {
		List<String> brandPossibleValues = null;

		if (!StringUtils.isEmpty(drivingLicense.getVehicle().getvClass()))
			brandPossibleValues = vehicleClassTypesCorrector.getClassBrandMap().get(drivingLicense.getVehicle().getvClass());
		else
			brandPossibleValues = vehicleClassTypesCorrector.getAvailableBrands();

		String output = null;
		if (brandPossibleValues != null) {
			for (String possibleValue : brandPossibleValues) {
				// The tolerance is 30% of the candidate length, rounded down, with 0 raised to 2:
				// a six-letter brand allows 1, and a three-letter one (floor 0.9 = 0) allows 2.
				// The first candidate in list order within tolerance wins.
				int distance = (int) Math.floor(possibleValue.length() * 0.3);
				if (distance == 0)
					distance = 2;

				if (StringUtils.getLevenshteinDistance(line, possibleValue) <= distance) {
					output = possibleValue;
					break;
				}
			}
		}

		// With no candidate in range, the raw line is returned as the brand.
		if (!StringUtils.isEmpty(output))
			return output;
		else
			return line;

	}

	private String correctModelWithPossibleValues(final SLVDrivingLicense drivingLicense, final String line) {
		List<String> modelPossibleValues = null;

		if (!StringUtils.isEmpty(drivingLicense.getVehicle().getBrand()))
			modelPossibleValues = vehicleClassTypesCorrector.getBrandModelMap().get(drivingLicense.getVehicle().getBrand());
		else
			modelPossibleValues = vehicleClassTypesCorrector.getAvailableModels();

		String output = null;
		if (modelPossibleValues != null) {
			for (String possibleValue : modelPossibleValues) {

				int distance = (int) Math.floor(possibleValue.length() * 0.3);

				String auxCorrection = StringUtils.findSubstring(possibleValue, line, distance == 0 ? 1 : 0);
				if (auxCorrection != null) {
					if (possibleValue.length() == line.length()) {
						output = possibleValue;
						break;
					} else {
						// this will be better than nothing
						output = line;
						break;
					}

				}
			}
		}

		if (!StringUtils.isEmpty(output))
			return output;
		else
			return line;

	}
}
