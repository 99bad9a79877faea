/*
 * Caches correction rows per type key in four static maps shared by all instances, and serves them
 * to the MEXIDDocumentCorrector base through the overridden getters. loadData splits
 * typeCorrection on '#' and, for each token absent from a map, queries the DAO with country "MEX"
 * and that token, storing the rows under the token. Getters look up by that same key and hand back
 * an empty list when nothing is stored.
 */
package com.renrolia.norsavio.service.documentCorrections;

import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.dao.DocumentCorrectionsDAO;
import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MEXIDDocumentCorrectionsService extends MEXIDDocumentCorrector{

	/**
	 * Static, so data loaded by one instance is seen by every other instance and outlives any one
	 * of them.
	 */
	protected static HashMap<String,List<DocumentCorrections>> curpDocumentCorrections = new HashMap<String,List<DocumentCorrections>>();
	protected DocumentCorrectionsDAO documentCorrectionsDAO;
	protected static HashMap<String,List<DocumentCorrections>> stateAbbreviationCorrections = new HashMap<String,List<DocumentCorrections>>();
	protected static HashMap<String,List<DocumentCorrections>> zipcodeCorrections = new HashMap<String,List<DocumentCorrections>>();
	protected static HashMap<String,List<DocumentCorrections>> stateCodeCorrections = new HashMap<String,List<DocumentCorrections>>();
	private String typeCorrection;

	public MEXIDDocumentCorrectionsService(){
		super();
	}
	
	@Override
	public List<DocumentCorrections> getCurpCorrections(String correctionCurp) {
		List<DocumentCorrections> curpCorrections = curpDocumentCorrections.get(correctionCurp);
		
		// A key never loaded gives a new empty list rather than null, so callers can iterate
		// without a check.
		if(curpCorrections == null) {
			curpCorrections = new ArrayList<>();
		}		
		return curpCorrections;
	}
	
	public DocumentCorrectionsDAO getDocumentCorrectionsDAO() {
		return documentCorrectionsDAO;
	}

	@Override
	public List<DocumentCorrections> getStateAbbreviationCorrection(String stateAbbreviation) {
		List<DocumentCorrections> documentCorrections = stateAbbreviationCorrections.get(stateAbbreviation);
		
		if(documentCorrections == null) {
			documentCorrections = new ArrayList<>();
		}		
		return documentCorrections;
	}
	
	@Override
	public List<DocumentCorrections> getStateCodeCorrection(String stateCode) {
		List<DocumentCorrections> documentCorrections = stateCodeCorrections.get(stateCode);
		
		if(documentCorrections == null) {
			documentCorrections = new ArrayList<>();
		}		
		return documentCorrections;
	}
	
	public String getTypeCorrection() {
		return typeCorrection;
	}
	
	@Override
	public List<DocumentCorrections> getZipcodeCorrection(String zipcode) {
		List<DocumentCorrections> documentCorrections = zipcodeCorrections.get(zipcode);
		
		if(documentCorrections == null) {
			documentCorrections = new ArrayList<>();
		}		
		return documentCorrections;
	}
	
	public void init() {}

	@Override
	public boolean isDataLoaded() {
		 // Reports loaded even before loadData runs; the getters then just return empty lists.
		 return true;
	}
	
	public void loadData() {
		// typeCorrection must be set first; with "A#B" the tokens are A and B.
		String[] typeCorrections = typeCorrection.split("#");
		for (int i = 0; i < typeCorrections.length; i++) {
			String correction = typeCorrections[i];
			// Each token is fetched separately for each of the four maps, so one new token costs
			// four DAO calls; tokens already present are not fetched again, even on a later
			// loadData.
			if(!curpDocumentCorrections.containsKey(correction)) {
				curpDocumentCorrections.put(correction,documentCorrectionsDAO.findReplacementWord("MEX", correction));
			}
			if(!stateAbbreviationCorrections.containsKey(correction)) {
				stateAbbreviationCorrections.put(correction,documentCorrectionsDAO.findReplacementWord("MEX", correction));
			}
			if(!zipcodeCorrections.containsKey(correction)) {
				zipcodeCorrections.put(correction,documentCorrectionsDAO.findReplacementWord("MEX", correction));
			}
			if(!stateCodeCorrections.containsKey(correction)) {
				stateCodeCorrections.put(correction,documentCorrectionsDAO.findReplacementWord("MEX", correction));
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
