/*
 * Loads a code-to-place table through a DAO and answers lookups on it. loadData must run after the
 * DAO and the '#'-separated type list are set, and only the token MYS_CODE_PLACE_OF_BIRTH fills
 * codeBirthPlaceMap.
 */
package com.renrolia.norsavio.service.documentCorrections;

import com.renrolia.norsavio.dao.DocumentCorrectionsDAO;
import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MYSDocumentCorrectionsService{

	private String typeCorrection;
	protected DocumentCorrectionsDAO documentCorrectionsDAO;
	protected HashMap<String, String> codeBirthPlaceMap;
	
	
	public MYSDocumentCorrectionsService() {
		codeBirthPlaceMap = new HashMap<>();
	}
	
	private void fillCodePlaceOfBirthMap(List<DocumentCorrections> documentCorrectionsList) {
		String codeAbbreviation;
		String placeAbbreviation;
		
		for(DocumentCorrections dc : documentCorrectionsList) {
			codeAbbreviation = dc.getOriginalValue();
			placeAbbreviation = dc.getReplacementValue();
			codeBirthPlaceMap.put(codeAbbreviation, placeAbbreviation);
		}
	}
	
	private void fillCorrectionStructure(String type, List<DocumentCorrections> documentCorrectionsList) {
		if(type.equals("MYS_CODE_PLACE_OF_BIRTH")) {
			fillCodePlaceOfBirthMap(documentCorrectionsList);
		}
	}
	
	public DocumentCorrectionsDAO getDocumentCorrectionsDAO() {
		return documentCorrectionsDAO;
	}
	
	public List<String> getMalayTerritories(){
		List<String> result = new ArrayList<>();
		Integer code;
		for(String key : codeBirthPlaceMap.keySet()) {
			code = Integer.parseInt(key);
			// Keys are parsed as integers, so a non-numeric key throws NumberFormatException; for
			// example key "14" is kept and "71" is not.
			if(code < 60) {
				result.add(codeBirthPlaceMap.get(key));			
			}
		}
		return result;
	}
	
	public List<String> getPlaceByCode(String code){
		List<String> result = new ArrayList<>();
		// Keys are unique, so the list holds at most one name, or none when the code is absent.
		for(String key : codeBirthPlaceMap.keySet()) {
			if(key.equals(code)) {
				result.add(codeBirthPlaceMap.get(key));				
			}
		}
		return result;
	}
	
	public String getTypeCorrection() {
		return typeCorrection;
	}

	public void init(){
		
	}
	
	public void loadData(){
		String[] typeCorrections = typeCorrection.split("#");
		for(String type : typeCorrections) {
			// Once a token has filled the map, later tokens skip the DAO call; a token that adds
			// nothing leaves the map empty, so the next one is still queried.
			if(codeBirthPlaceMap.isEmpty()) {
				fillCorrectionStructure(type, documentCorrectionsDAO.findReplacementWord("MYS", type));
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
