/*
 * Turns address codes into place names using lookup tables read through a DAO. A caller sets the
 * DAO and a '#'-separated list of type keys, then calls loadData, which builds one code-to-name
 * map per recognised key inside indonesianAddressCorrections. The getBy...Code methods then read
 * from those maps and return null for an unknown code. Each lookup needs its type to have been
 * loaded, since a type that was not loaded has no inner map and get returns null for it.
 */
package com.renrolia.norsavio.service.documentCorrections;

import com.renrolia.norsavio.dao.DocumentCorrectionsDAO;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDNDocumentCorrectionsService {
	// Constants
	public static final String IDN_CITIES_CODES			= "IDN_CITIES_CODES";
	/**
	 * Passed as the country argument to every DAO query in loadData.
	 */
	public static final String IDN_COUNTRY_CODE			= "IDN";
	public static final String IDN_DISTRICTS_CODES		= "IDN_DISTRICTS_CODES";
	public static final String IDN_PROVINCES_CODES		= "IDN_PROVINCES_CODES";
	public static final String IDN_REGENCIES_CODES		= "IDN_REGENCIES_CODES";
	public static final String IDN_VILLAGES_CODES		= "IDN_VILLAGES_CODES";
	// Loggers
	private static final Logger LOG	= LoggerFactory.getLogger(IDNDocumentCorrectionsService.class);
	// Other
	private String typeCorrection;
	
	/**
	 * Outer key is one of the *_CODES constants; the inner map goes from a correction's original
	 * value to its replacement value.
	 */
	protected Map<String, Map<String, String>> indonesianAddressCorrections;
	protected DocumentCorrectionsDAO documentCorrectionsDAO;

	/* Private Method */
	private Map<String, String> fillCorrectionsMapCodesToNames(List<DocumentCorrections> documentCorrectionsList){
		// When two rows share an original value, put keeps the later row's replacement.
		Map<String, String> documentCorrectionsMap = new HashMap<>();
		
		for(DocumentCorrections documentCorrection : documentCorrectionsList) {
			documentCorrectionsMap.put(documentCorrection.getOriginalValue(), documentCorrection.getReplacementValue());
		}
		
		return documentCorrectionsMap;
	}
	
	/* Public Method */
	public void init() {};
	
	public LevenshteinResult correctPosiblePlace(String imputedPlace, String filterType) {
		LOG.trace("This should be a server implementation: correctPosiblePlace");
		// Returns a freshly constructed result with default values and does no matching.
		return new LevenshteinResult();
	}
	
	
	public String getCityRegencyByCode(String cityCode) {
		String cityRegencyName = null;
		// Cities are checked before regencies, so a code found in both resolves to the city name;
		// a code in neither yields null.
		if(indonesianAddressCorrections.get(IDN_CITIES_CODES).containsKey(cityCode)) {
			cityRegencyName = indonesianAddressCorrections.get(IDN_CITIES_CODES).get(cityCode);
		}
		else if(indonesianAddressCorrections.get(IDN_REGENCIES_CODES).containsKey(cityCode)) {
			cityRegencyName = indonesianAddressCorrections.get(IDN_REGENCIES_CODES).get(cityCode);
		}
		return cityRegencyName;
	}

	public String getDistrictByCode(String districtCode) {
		String districtName = null;
		// Throws NullPointerException if IDN_DISTRICTS_CODES was not among the loaded types.
		if(indonesianAddressCorrections.get(IDN_DISTRICTS_CODES).containsKey(districtCode)) {
			districtName = indonesianAddressCorrections.get(IDN_DISTRICTS_CODES).get(districtCode);
		}
		return districtName;
	}

	public DocumentCorrectionsDAO getDocumentCorrectionsDAO() {
		return documentCorrectionsDAO;
	}

	public String getProvinceByCode(String provinceCode) {
		String provinceName = null;
		if(indonesianAddressCorrections.get(IDN_PROVINCES_CODES).containsKey(provinceCode)) {
			provinceName = indonesianAddressCorrections.get(IDN_PROVINCES_CODES).get(provinceCode);
		}
		return provinceName;
	}

	public String getTypeCorrection() {
		return typeCorrection;
	}

	public String getVillageByCode(String villageCode) {
		String villageName = null;
		if(indonesianAddressCorrections.get(IDN_VILLAGES_CODES).containsKey(villageCode)) {
			villageName = indonesianAddressCorrections.get(IDN_VILLAGES_CODES).get(villageCode);
		}
		return villageName;
	}

	public void loadData() {
		// Requires setTypeCorrection to have been called, since a null value makes split throw;
		// for example "IDN_PROVINCES_CODES#idn_villages_codes" gives two tokens.
		String[] typeDocumentCorrections = typeCorrection.split("#");
		
		// split returns at least one element for any string, so every call starts from a fresh map
		// and drops tables loaded before.
		if(typeDocumentCorrections.length > 0) {
			indonesianAddressCorrections = new HashMap<>();
		}
		
		for(String typeCorrection : typeDocumentCorrections) {
			// Matching ignores case, but each map is stored under the upper-case constant; a token
			// matching no constant is skipped.
			if(typeCorrection.equalsIgnoreCase(IDN_PROVINCES_CODES)) {
				indonesianAddressCorrections.put(IDN_PROVINCES_CODES, fillCorrectionsMapCodesToNames(documentCorrectionsDAO.findReplacementWord(IDN_COUNTRY_CODE, IDN_PROVINCES_CODES)));
			}
			else if (typeCorrection.equalsIgnoreCase(IDN_CITIES_CODES)) {
				indonesianAddressCorrections.put(IDN_CITIES_CODES, fillCorrectionsMapCodesToNames(documentCorrectionsDAO.findReplacementWord(IDN_COUNTRY_CODE, IDN_CITIES_CODES)));
			}
			else if (typeCorrection.equalsIgnoreCase(IDN_REGENCIES_CODES)) {
				indonesianAddressCorrections.put(IDN_REGENCIES_CODES, fillCorrectionsMapCodesToNames(documentCorrectionsDAO.findReplacementWord(IDN_COUNTRY_CODE, IDN_REGENCIES_CODES)));
			}
			else if (typeCorrection.equalsIgnoreCase(IDN_DISTRICTS_CODES)) {
				indonesianAddressCorrections.put(IDN_DISTRICTS_CODES, fillCorrectionsMapCodesToNames(documentCorrectionsDAO.findReplacementWord(IDN_COUNTRY_CODE, IDN_DISTRICTS_CODES)));
			}
			else if (typeCorrection.equalsIgnoreCase(IDN_VILLAGES_CODES)) {
				indonesianAddressCorrections.put(IDN_VILLAGES_CODES, fillCorrectionsMapCodesToNames(documentCorrectionsDAO.findReplacementWord(IDN_COUNTRY_CODE, IDN_VILLAGES_CODES)));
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
