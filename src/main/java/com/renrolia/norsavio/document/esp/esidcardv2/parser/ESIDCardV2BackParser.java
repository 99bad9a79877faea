/*
 * Fills the back-of-card fields of an ESIDCard2 from OCR lines in a fixed order: birth city and
 * region near the top, then the parents line, then the address, then the current city from the
 * bottom lines. Each step's returned line index is where the next one starts, so the order in
 * parse matters. Places and names are matched by edit distance with a tolerance of 30% of the text
 * length, rounded down. The administrative division corrector and the nationality service must
 * both be set before parse; the two-argument constructor sets only the first.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinParents;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.ESPIDCardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser for E-ID card back
 */
public class ESIDCardV2BackParser extends ESIDCardsParser {

	private AdministrativeDivisionCorrector administrativeDivisionCorrector;
    private NationalityDocumentCorrectorService nationalityDocumentCorrectorService;

	public ESIDCardV2BackParser() {
		super();
    }
	
	public ESIDCardV2BackParser(IDDocumentCorrections documentCorrections, AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		super(documentCorrections);
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}

	/**
	 * Lines are scanned from linePosition after addressCorrection. The first address-shaped line
	 * is taken, and a later one replaces it only when the raw line after it is within 5 edits of
	 * "LUGAR DE DOMICILIO".
	 */
	private void setAddress(List<String> lines, ESIDCard2 document, int linePosition) {
		boolean isAddressAlreadyFound = false;
		for (int i = linePosition; i < lines.size(); i++) {
			
			String line = getIdCardsCorrections().addressCorrection(lines.get(i));
			
			if (ESPIDCardUtils.isESPAddress(line)) {
				if (!isAddressAlreadyFound) {
					isAddressAlreadyFound = true;
					document.setAddress(line);
				} else if ((i + 1) < lines.size() && lines.get(i + 1) != null && StringUtils.getLevenshteinDistance(lines.get(i + 1), "LUGAR DE DOMICILIO") <= 5) {
					// If we find it twice we will take the one related with the keyword 'LUGAR DE DOMICILIO'
					document.setAddress(line);
				}
			}
		}
		if (!isAddressAlreadyFound) { // First check sorround keyword
			for (int i = 0; i < lines.size(); i++) {
				// Each line within 5 edits of the keyword, except the first line, sets the address
				// to the corrected line above it, so the last such line wins.
				if (i - 1 >= 0 && StringUtils.getLevenshteinDistance(lines.get(i), "LUGAR DE DOMICILIO") <= 5) {
					document.setAddress(getIdCardsCorrections().addressCorrection(lines.get(i - 1)));
					isAddressAlreadyFound = true;
				}
			}
		}
		
		if (!isAddressAlreadyFound) {
			// We get the line before the last line (this is, the penultimate line)
			if (lines.size() >= 2) {
				document.setAddress(getIdCardsCorrections().addressCorrection(lines.get(lines.size() - 2)));
			} else {
				// With a single line that line is used; parse never passes an empty list.
				document.setAddress(getIdCardsCorrections().addressCorrection(lines.get(0)));
			}
		}
	}

	/**
	 * Checks at most the last three lines, bottom up; with 5 lines it tries indexes 4, 3 and 2,
	 * stopping earlier for shorter lists. Each match overwrites the city, so the highest matching
	 * line among them wins. The lookup is narrowed by the document's region, and once a city fills
	 * a missing region, later lookups use that region.
	 */
	private void setCurrentCity(List<String> lines, ESIDCard2 document) {
		int index = lines.size() - 1;
		int stopCount = 3;
		do {
			stopCount -= 1;
			String currentLine = lines.get(index);
			// A 10-character line allows 3 edits; lines under 4 characters must match exactly.
			int distance = (int) Math.floor((currentLine.length() * 0.3));

			LevenshteinResult lr = administrativeDivisionCorrector.getFourthLevelByDistance(currentLine, distance, "ESP", document.getRegion());
			if (lr.getDistance() <= distance) {
				document.setCity(lr.getResult());
				if (document.getRegion() == null) {
					document.setRegion(getIdCardsCorrections().regionByCity(document.getCity()));
				}
			}
			
			if (stopCount == 0) {
				break;
			}
			
			index -= 1;
		} while (index >= 0);
	}

	/**
	 * Finds the first line from linePosition that, with dots removed, contains " / " and stores it
	 * trimmed as the parents. Returns the index after that line, or 0 when no line matches or the
	 * match is the last line; for example, a match at index 3 of 6 lines returns 4.
	 */
	private int setParents(List<String> lines, ESIDCard2 document, int linePosition) {
		int currentLine = 0;
		// Go to parents line
		for (currentLine = linePosition; currentLine < lines.size(); currentLine++) {
			String line = lines.get(currentLine).replace(".", "");
			if (line.contains(" / ")) {
				document.setParents(line.trim());
				int parentDistance = document.getDistances().getParentDistance();
				List<LevenshteinParents> lsParents = document.getDistances().getLsParents();
				// Name matching runs only while the overall parent distance is non-zero, and only
				// when the separated text splits into exactly two parts.
				if(parentDistance != 0) {
					int parentDistance1 = document.getDistances().getParentDistance1();
					int parentDistance2 = document.getDistances().getParentDistance2();
					String separator = "/";

					String[] parentsSplit = getIdCardsCorrections().parentsSeparator(document.getParents()).split(separator);
					
					if(parentsSplit.length == 2) {
						LevenshteinParents lp = new LevenshteinParents();

						lp.setInputParent(parentsSplit[0] + " / " + parentsSplit[1]);

						if(parentDistance1 != 0) {
							// The first part is looked up with "M". The tolerance is capped by the
							// distance stored so far, so only an equal or better match is taken,
							// and its distance becomes the new cap.
							LevenshteinResult lrp = getIdCardsCorrections().nameByDistance(parentsSplit[0].trim(), "M", false);
														
							int distance = (int) Math.floor(parentsSplit[0].trim().length() * 0.3);
							distance = Math.min(distance, parentDistance1); 
														
							if (lrp.getDistance() <= distance) {
								document.getDistances().setParentDistance1(lrp.getDistance());
								lp.setParent1(lrp);
							} 
						} else {
							// A part whose stored distance is already 0 reuses the result of the
							// last entry in lsParents, which must therefore be non-empty here.
							lp.setParent1(lsParents.get(lsParents.size()-1).getParent1());	
						}

						if(parentDistance2 != 0) {
							LevenshteinResult lrm = getIdCardsCorrections().nameByDistance(parentsSplit[1].trim(), "F", false);
							int distance = (int) Math.floor(parentsSplit[1].trim().length() * 0.3);
							
							distance = Math.min(distance, parentDistance2);
							
							if (lrm.getDistance() <= distance) {
								document.getDistances().setParentDistance2(lrm.getDistance());
								lp.setParent2(lrm);
							}
						} else {
							lp.setParent2(lsParents.get(lsParents.size()-1).getParent2());
						}

						lsParents.add(lp);
						
					}
				}
				currentLine+=1;
				break;
			}
		}
		return currentLine<lines.size()?currentLine:0;
	}
	
	private int setRegionAndCityOfBirth(List<String> lines, ESIDCard2 document) {
		boolean regionFound = false;
		boolean cityFound = false;
		int counterCity = 2;
		int counterRegion = 2;
		int linePosition = 0;
		List<String> availableCountriesISOEsp = nationalityDocumentCorrectorService.getAvailableCountriesISOEsp();
		
		for (int index = 0; index < lines.size(); index++) {
			String currentLine = lines.get(index);
			
			if(!cityFound && counterCity > 0) {
				counterCity -= 1;
				int distance = (int) Math.floor((currentLine.length() * 0.3));
				
				LevenshteinResult lr = administrativeDivisionCorrector.getFourthLevelByDistance(currentLine, distance, "ESP");
				if (lr.getDistance() <= distance) {
					document.setCityOfBirth(lr.getResult());
					cityFound = true;
				} else {
					// Check if the line is a country ISO 
					if (availableCountriesISOEsp.contains(currentLine)) {
						regionFound = true;
						linePosition = index;
						document.setRegionOfBirth(currentLine);
					} else {
						// Every country code within tolerance is accepted in list order, so the
						// last one that matches is kept.
						distance = (int) Math.floor((currentLine.length() * 0.3));
						for (String countryISO : availableCountriesISOEsp) {
							if (StringUtils.getLevenshteinDistance(currentLine, countryISO) <= distance) {
								regionFound = true;
								linePosition = index;
								document.setRegionOfBirth(countryISO);
							}
						}
					}
					// City candidate is the previous line
					if (regionFound && index - 1 >= 0) {
						// With a country code found, the line above is taken verbatim as the city
						// of birth, with no correction, and the code's line index is returned.
						document.setCityOfBirth(lines.get(index - 1));
						return linePosition;
					}
				}
			} else if(counterRegion > 0) {
				counterRegion -= 1;
				int distance = (int) Math.floor((currentLine.length() * 0.3));

				LevenshteinResult lr = administrativeDivisionCorrector.getSecondLevelByDistance(currentLine, distance, "ESP");
				if (lr.getDistance() <= distance) {
					// A region match points the next step at the following line, if there is one;
					// a second region match overrides the first.
					if (index + 1 < lines.size()) {
						linePosition = index + 1;
					}
					document.setRegionOfBirth(lr.getResult());
				}
			} else {
				return linePosition;
			}
		}		

		return linePosition;
	}
	
	public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
		return administrativeDivisionCorrector;
	}

	@Override
	public List<String> getLines(DocumentRawData data) {
		// Drops lines of one character or less and gives an empty list when there are no raw
		// lines.
		List<String> response = new ArrayList<String>();

		List<String> lines = getRawLines(data);

		if(lines != null) {
			for (String line : lines) {
				if (line.length() > 1) {
					response.add(line);
				}
			}
		}

		return response;
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		// Check if there are lines
		if (!lines.isEmpty()) {
			// Throws ClassCastException for any document that is not an ESIDCard2.
			ESIDCard2 esIDCard = (ESIDCard2) document;
			int index = setRegionAndCityOfBirth(lines, esIDCard);
			index = setParents(lines, esIDCard, index);
			setAddress(lines, esIDCard, index);
			// The current city ignores the returned index and works from the last lines.
			setCurrentCity(lines, esIDCard);
		}
	}
	
	/**
	 * Set administrative division corrector
	 * @param administrativeDivisionCorrector administrativeDivisionCorrector
	 */
	public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
		this.administrativeDivisionCorrector = administrativeDivisionCorrector;
	}

    public void setNationalityDocumentCorrectorService(
            NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
        this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
    }
}
