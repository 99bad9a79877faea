/*
 * Holds two static inverse maps built from correction rows loaded for ISO_COUNTRY_CODES_ESP and
 * uses them for exact and fuzzy country lookups. loadData fills both maps from the DAO; the
 * getters then translate in either direction, and the find methods compare input text with every
 * loaded name by Levenshtein distance. Because the maps are static, every instance sees the same
 * data, and until loading they are null, so the list methods return null and the find methods
 * fail.
 */
package com.renrolia.norsavio.service.documentCorrections;

import com.renrolia.norsavio.corrector.NationalityDocumentCorrector;
import com.renrolia.norsavio.dao.DocumentCorrectionsDAO;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationalityDocumentCorrectorService extends NationalityDocumentCorrector{

	public static final String ISO_COUNTRY_CODES_ESP_KEY = "ISO_COUNTRY_CODES_ESP";
	
	protected static Map<String, String> countryNamesToCountryCodes;
	protected static Map<String, String> countryCodesToCountryNames;
	protected DocumentCorrectionsDAO documentCorrectionsDAO;
	
	private String typeCorrection;

	/* Constructor */
	public NationalityDocumentCorrectorService() {
		super();
	}

	/* Private Method */
	private void fillCountryCodesAndNamesMap(List<DocumentCorrections> replacementWord){
		for(DocumentCorrections documentCorrection : replacementWord){
			if (NationalityDocumentCorrectorService.countryCodesToCountryNames == null){
				NationalityDocumentCorrectorService.countryCodesToCountryNames = new HashMap<>();
			}
			if (NationalityDocumentCorrectorService.countryNamesToCountryCodes == null){
				NationalityDocumentCorrectorService.countryNamesToCountryCodes = new HashMap<>();
			}
			// The name-side map keys on originalValue and the code-side map keys on
			// replacementValue; duplicates overwrite, and rows are added to existing maps without
			// clearing them.
			NationalityDocumentCorrectorService.countryCodesToCountryNames.put(documentCorrection.getReplacementValue(), documentCorrection.getOriginalValue());
			NationalityDocumentCorrectorService.countryNamesToCountryCodes.put(documentCorrection.getOriginalValue(), documentCorrection.getReplacementValue());
		}
	}
	
	private LevenshteinResult getBestCountryResult(List<LevenshteinResult> results) {
		LevenshteinResult result = null;
		
		// Picks the smallest distance; on a tie the earlier entry wins because the test is strict.
		// Returns null for an empty list.
		if(!results.isEmpty()) {
			result = results.get(0);
			for(int i = 1; i < results.size(); ++i) {
				if(results.get(i).getDistance() < result.getDistance()) {
					result = results.get(i);
				}
			}
		}
		
		return result;
	}
	
	/* Public Method */
	public LevenshteinResult findCountryAsSubstring (String str) {
		List<String> spanishNames = getAvailableCountriesISOEsp();
		String substring;
		int acceptedDistance;
		List<LevenshteinResult> calculatedResults = new ArrayList<>();
		
		for (String name : spanishNames) {
			// Allowed distance is 30% of the name's length, floored: a 10-letter name allows 3,
			// and a 3-letter name allows 0.
			acceptedDistance = (int) Math.floor(name.length() * 0.3);
			substring = StringUtils.findSubstringWithMinDistance(name, str, acceptedDistance);
			if (substring != null) {
				// The distance is recomputed between the found substring and the full name so
				// results can be ranked.
				calculatedResults.add(new LevenshteinResult(StringUtils.getLevenshteinDistance(substring, name), name));
			}
		}
		
		return getBestCountryResult(calculatedResults);
	}
	
	public LevenshteinResult findCountryByDistance (String str, int acceptedDistance) {
		List<String> countryNameList = getAvailableCountriesISOEsp();
		LevenshteinResult result = new LevenshteinResult();
		int dist;
		
		for (String countryName : countryNameList) {
			dist = StringUtils.getLevenshteinDistance(str, countryName);
			if (dist <= acceptedDistance) {
				// Using <= means a later name with an equal distance replaces the earlier one;
				// list order comes from a HashMap and is not fixed.
				if(dist <= result.getDistance()) {
					result.setDistance(dist);
					result.setResult(countryName);
				}
			}
			else {
				continue;
			}
			// An exact match cannot be beaten, so the scan stops.
			if (result.getDistance() == 0) {
				break;
			}
		}
		
		// If no name is within acceptedDistance, the result is left as its constructor made it.
		return result;
	}
	
	public List<String> getAvailableCountriesISOEsp() {
		if (NationalityDocumentCorrectorService.countryCodesToCountryNames != null) {
			// A new list is built on each call, so callers may modify it without touching the map.
			return new ArrayList<>(NationalityDocumentCorrectorService.countryCodesToCountryNames.values());
		}
		return null;
	}
	
	public List<String> getAvailableCountriesISOEspCodes() {
		if (NationalityDocumentCorrectorService.countryNamesToCountryCodes != null) {
			return new ArrayList<>(NationalityDocumentCorrectorService.countryNamesToCountryCodes.values());
		}
		return null;
	}
	
	public String getCountryCodeFromCountryName(String countryName) {
		String countryNameReturn = null;
		
		if (NationalityDocumentCorrectorService.countryNamesToCountryCodes != null) {
			countryNameReturn = NationalityDocumentCorrectorService.countryNamesToCountryCodes.get(countryName);
		}
		
		return countryNameReturn;
	}
	
	public String getCountryFromCountryCode(String countryCode){
		String countryCodeReturn = null;
		
		if (NationalityDocumentCorrectorService.countryCodesToCountryNames != null) {
			countryCodeReturn = NationalityDocumentCorrectorService.countryCodesToCountryNames.get(countryCode);
		}		
		return countryCodeReturn;
	}
	
	public DocumentCorrectionsDAO getDocumentCorrectionsDAO() {
		return documentCorrectionsDAO;
	}

	@Override
	public Map<String, String> getIsoCodeCorrection() {
		// Returns the static map itself, which is null before loading.
		return countryNamesToCountryCodes;
	}
	
	public String getTypeCorrection() {
		return typeCorrection;
	}

	public void init() {}
	
	public void loadData() {
		String[] typeCorrections = typeCorrection.split("#");
		for (int i = 0; i < typeCorrections.length; i++) {
			String type = typeCorrections[i];
			// Only an exact, case-sensitive match loads data, and the DAO is queried with a null
			// country.
			if(type.equals(ISO_COUNTRY_CODES_ESP_KEY)) {
				fillCountryCodesAndNamesMap(documentCorrectionsDAO.findReplacementWord(null, type));
			}
		}
	}
	
	public void setDocumentCorrectionsDAO(DocumentCorrectionsDAO documentCorrectionsDAO) {
		this.documentCorrectionsDAO = documentCorrectionsDAO;
	}

	public void setTypeCorrection(String typeCorrection) {
		this.typeCorrection = typeCorrection;
	}
}
