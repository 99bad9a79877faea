/*
 * Finds the place of birth by matching each OCR line against country names with
 * NationalityDocumentCorrectorService. It returns an exact match at once; otherwise it keeps the
 * closest accepted match. The result is written to both the helper and the wrapped SLVIDCardCA4.
 * The service must be injected through the setter before parse runs.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardCA4PlaceOfBirthParser extends IDDocumentParser {

	private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardCA4PlaceOfBirthParser.class);
	private NationalityDocumentCorrectorService nationalityDocumentCorrectorService;
	
	private String findPlaceOfBirth(List<String> dataList) {
		String placeOfBirth = null;
		Map<String, Integer> mapPlaces = new HashMap<>();
		for(String value : dataList) {
		
			// Each line may differ from a country name by 30% of its length: "SALVADOR" (8) allows
			// 2.
			int maxLevDistance = (int)Math.floor(value.length() * 0.3);
			LevenshteinResult result = nationalityDocumentCorrectorService.findCountryByDistance(value, maxLevDistance);
			if(result.getDistance() == 0) {
				placeOfBirth = result.getResult();
				break;
			} else if( result.getDistance() <= maxLevDistance) {
				// Keeps only the smallest distance seen for each country across lines.
				mapPlaces.merge(result.getResult(), result.getDistance(), Math::min);
			}
		}
		//obtenemos el mejor resultado del mapa que contiene el lugar con una distancia de levenshtein menor que el resto
		if(StringUtils.isEmpty(placeOfBirth) && !mapPlaces.isEmpty()) {
			placeOfBirth = getBestResult(mapPlaces);
		}
		return placeOfBirth;
	}
	
	private String getBestResult(Map<String, Integer> placesMap) {
		// Starts at 100, so a distance of 100 or more is never chosen. When distances tie, the
		// first one met in HashMap iteration order wins.
		int bestResultDistance = 100;
		String bestResult = null;
		for(String place : placesMap.keySet()) {
			if(placesMap.get(place) < bestResultDistance) {
				bestResultDistance = placesMap.get(place);
				bestResult = place;
			}
		}
		
		return bestResult;
	}

	@Override
	public void parse(List<String> dataList, IDDocument document) {
		try {
			IDDocumentHelper documentHelper = (IDDocumentHelper)document;
			SLVIDCardCA4 slvdocument = ((SLVIDCardCA4)documentHelper.getDocument());
			String placeOfBirth = findPlaceOfBirth(dataList);
			if(!StringUtils.isEmpty(placeOfBirth)) {
				documentHelper.setPlaceOfBirth(placeOfBirth);
				slvdocument.setPlaceOfBirth(placeOfBirth);
			}
		} catch (Exception e) {
			// Any failure, including a missing service or a document of another type, is logged at
			// debug and leaves the place of birth unset.
			LOG.debug("Error parsing SLVIDCardCA4PlaceOfBirthSection: " + e.getMessage());
		}
		
	}

	public void setNationalityDocumentCorrectorService(NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
		this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
	}

}
