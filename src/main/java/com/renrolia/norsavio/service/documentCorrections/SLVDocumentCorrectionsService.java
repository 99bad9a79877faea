/*
 * Loads correction pairs for the "SLV" code from the DAO into lookup lists and maps, and matches
 * recognised text against the loaded professions by edit distance. setTypeCorrection and
 * setDocumentCorrectionsDAO must be called before loadData, which splits the type list on '#' and
 * hands each fetched list to one fill method chosen by name. The fill methods share the available*
 * lists, so classes and brands each gather values from two kinds of correction. Callers read the
 * results through getters that return the live collections.
 */
package com.renrolia.norsavio.service.documentCorrections;

import com.renrolia.norsavio.dao.DocumentCorrectionsDAO;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SLVDocumentCorrectionsService {
	public static final String SLV_DRIVING_LICENSE_BRAND_MODEL_CORRECTION = "SLV_DRIVING_LICENSE_BRAND_MODEL";
	public static final String SLV_DRIVING_LICENSE_CLASS_BRAND_CORRECTION = "SLV_DRIVING_LICENSE_CLASS_BRAND";
	public static final String SLV_DRIVING_LICENSE_CLASS_TYPE_CORRECTION = "SLV_DRIVING_LICENSE_CLASS_TYPE";
	public static final String SLV_PROFESSIONS_CORRECTION = "SLV_PROFESSIONS";
	/**
	 * Keys are original values, each holding every replacement seen for it in load order,
	 * duplicates included.
	 */
	protected HashMap<String,List<String>> classTypeMap = new HashMap<String, List<String>>();
	protected HashMap<String,List<String>> classBrandMap = new HashMap<String, List<String>>();
	protected HashMap<String,List<String>> brandModelMap = new HashMap<String, List<String>>();
	/**
	 * Each available* list holds a value once, in first-seen order; the check uses List.contains,
	 * a linear scan on every insert.
	 */
	protected List<String> availableClasses = new ArrayList<String>();
	protected List<String> availableTypes = new ArrayList<String>();
	protected List<String> availableProfessions = new ArrayList<String>();
	protected List<String> availableBrands = new ArrayList<String>();
	protected List<String> availableModels = new ArrayList<String>();
	protected DocumentCorrectionsDAO documentCorrectionsDAO;
	/**
	 * '#'-separated correction type names, e.g. "SLV_PROFESSIONS#SLV_DRIVING_LICENSE_CLASS_TYPE"
	 * makes loadData fill the professions and the class-type data.
	 */
	protected String typeCorrection;
	
	/**
	 * Original values go to availableBrands and replacements to availableModels; fillClassBrandMap
	 * also feeds availableBrands, from its replacement side.
	 */
	private void fillBrandModelMap(List<DocumentCorrections> documentCorrectionsList) {
		String originalValue, replacementValue;
		for (DocumentCorrections documentCorrections : documentCorrectionsList) {
			originalValue = documentCorrections.getOriginalValue();
			replacementValue = documentCorrections.getReplacementValue();
			if(! this.availableBrands.contains(originalValue)){
				this.availableBrands.add(originalValue);
			}

			if(! this.availableModels.contains(replacementValue)){
				this.availableModels.add(replacementValue);
			}

			// The first replacement for a key creates its list and later ones append, so a pair
			// loaded twice appears twice in the map while the available lists stay unique.
			if(! this.brandModelMap.containsKey(originalValue)){
				List<String> types = new ArrayList<String>();
				types.add(replacementValue);
				this.brandModelMap.put(originalValue, types);
			}else{
				this.brandModelMap.get(originalValue).add(replacementValue);
			}
		}
	}

	/**
	 * Original values are classes and replacements are brands; availableClasses is shared with
	 * fillClassTypeMap.
	 */
	private void fillClassBrandMap(List<DocumentCorrections> documentCorrectionsList) {
		String originalValue, replacementValue;
		for (DocumentCorrections documentCorrections : documentCorrectionsList) {
			originalValue = documentCorrections.getOriginalValue();
			replacementValue = documentCorrections.getReplacementValue();

			//PUT ORIGINAL_VALUE AND REPLACEMENT_VALUE TO AVAILABLE SETS TO COMPARE ONE LATER
			if(! this.availableClasses.contains(originalValue)){
				this.availableClasses.add(originalValue);
			}
			if(! this.availableBrands.contains(replacementValue)){
				this.availableBrands.add(replacementValue);
			}

			if(! this.classBrandMap.containsKey(originalValue)){
				List<String> classes = new ArrayList<String>();
				classes.add(replacementValue);
				this.classBrandMap.put(originalValue, classes);
			}else{
				this.classBrandMap.get(originalValue).add(replacementValue);
			}
		}
	}

	/**
	 * Original values are classes and replacements are types, mirroring fillClassBrandMap but
	 * writing classTypeMap and availableTypes.
	 */
	private void fillClassTypeMap(List<DocumentCorrections> documentCorrectionsList) {
		String originalValue, replacementValue;
		for (DocumentCorrections documentCorrections : documentCorrectionsList) {
			originalValue = documentCorrections.getOriginalValue();
			replacementValue = documentCorrections.getReplacementValue();

			// PUT ORIGINAL_VALUE AND REPLACEMENT_VALUE TO AVAILABLE SETS TO COMPARE ONE LATER
			if (!this.availableClasses.contains(originalValue)) {
				this.availableClasses.add(originalValue);
			}
			if (!this.availableTypes.contains(replacementValue)) {
				this.availableTypes.add(replacementValue);
			}

			if (!this.classTypeMap.containsKey(originalValue)) {
				List<String> types = new ArrayList<String>();
				types.add(replacementValue);
				this.classTypeMap.put(originalValue, types);
			} else {
				this.classTypeMap.get(originalValue).add(replacementValue);
			}
		}
	}

	/**
	 * Only the original value is kept; the replacement value of each row is ignored.
	 */
	private void fillProfessions(List<DocumentCorrections> documentCorrectionsList) {
		for (DocumentCorrections documentCorrections : documentCorrectionsList) {
			String originalValue = documentCorrections.getOriginalValue();

			if (!this.availableProfessions.contains(originalValue)) {
				this.availableProfessions.add(originalValue);
			}
		}
	}
	
	/**
	 * These getters return the internal collections themselves, so a caller that modifies them
	 * changes the service's state.
	 */
	public List<String> getAvailableBrands() {
		return this.availableBrands;
	}

	public List<String> getAvailableClasses() {
		return this.availableClasses;
	}

	public List<String> getAvailableModels() {
		return this.availableModels;
	}

	public List<String> getAvailableProfessions() {
		return this.availableProfessions;
	}

	public List<String> getAvailableTypes() {
		return this.availableTypes;
	}
	
	public HashMap<String, List<String>> getBrandModelMap() {
		return this.brandModelMap;
	}

	public HashMap<String, List<String>> getClassBrandMap() {
		return this.classBrandMap;
	}

	public HashMap<String, List<String>> getClassTypeMap() {
		return this.classTypeMap;
	}

	public DocumentCorrectionsDAO getDocumentCorrectionsDAO() {
		return this.documentCorrectionsDAO;
	}

	/**
	 * Scans availableProfessions in order, keeping the best candidate whose distance is within
	 * errorWeight, and stops early on an exact match.
	 */
	public LevenshteinResult getProfessionByDistance(String textToCompare, int errorWeight) {
		LevenshteinResult result = new LevenshteinResult();
		result.setInput(textToCompare);
		String profession;
		String professionToCompare;
		int auxDistance = 0;
		for (Iterator<String> iterator = this.availableProfessions.iterator(); iterator.hasNext();) {
			profession = iterator.next();

			// REMOVE ( and ) BEFORE COMPARING
			professionToCompare = profession.replaceAll("\\(", "").replaceAll("\\)", "");

			auxDistance = StringUtils.getLevenshteinDistance(professionToCompare, textToCompare);

			// Because of <= and the shrinking threshold, a later candidate at the same distance
			// replaces an earlier one: with errorWeight 2 and distances 2, 1, 1, the third entry
			// wins with distance 1.
			if (auxDistance <= errorWeight) {
				result.setDistance(auxDistance);
				result.setResult(profession);
				errorWeight = auxDistance;
			}

			// A distance of zero cannot be beaten, so the rest of the list is skipped.
			if (errorWeight == 0)
				break;
		}
		// When no profession is within errorWeight, the result carries only the input and this
		// method sets no result or distance.
		return result;
	}
	
	public String getTypeCorrection() {
		return this.typeCorrection;
	}

	/**
	 * Throws NullPointerException if typeCorrection or the DAO is unset; calling it twice appends
	 * duplicate map entries.
	 */
	public void loadData() {
		String[] splittedTypeCorrections = this.typeCorrection.split("#");
		String currentTypeCorrection;
		List<DocumentCorrections> dcs;
		for(int i=0; i < splittedTypeCorrections.length;i++){
			currentTypeCorrection = splittedTypeCorrections[i];
			// The DAO is queried for every name, including ones none of the branches below handle;
			// such results are dropped.
			dcs = this.documentCorrectionsDAO.findReplacementWord("SLV",currentTypeCorrection);
			if(currentTypeCorrection.equals(SLV_DRIVING_LICENSE_CLASS_TYPE_CORRECTION)){
				this.fillClassTypeMap(dcs);
			} else if(currentTypeCorrection.equals(SLV_PROFESSIONS_CORRECTION)){
				this.fillProfessions(dcs);
			}else if(currentTypeCorrection.equals(SLV_DRIVING_LICENSE_CLASS_BRAND_CORRECTION)){
				this.fillClassBrandMap(dcs);
			}else if(currentTypeCorrection.equals(SLV_DRIVING_LICENSE_BRAND_MODEL_CORRECTION)){
				this.fillBrandModelMap(dcs);
			}

		}
	}

	/**
	 * Setters replace whole collections; brand and model data can only be changed through loadData
	 * or the live getters.
	 */
	public void setAvailableClasses(List<String> availableClasses) {
		this.availableClasses = availableClasses;
	}
	
	public void setAvailableProfessions(List<String> availableProfessions) {
		this.availableProfessions = availableProfessions;
	}
	
	public void setAvailableTypes(List<String> availableTypes) {
		this.availableTypes = availableTypes;
	}
	
	public void setClassTypeMap(HashMap<String, List<String>> classTypeMap) {
		this.classTypeMap = classTypeMap;
	}
	
	public void setDocumentCorrectionsDAO(DocumentCorrectionsDAO documentCorrectionsDAO) {
		this.documentCorrectionsDAO = documentCorrectionsDAO;
	}
	
	public void setTypeCorrection(String typeCorrection) {
		this.typeCorrection = typeCorrection;
	}

	public void init() {
	}
}
