/*
 * Reads the card's bottom area without relying on field labels. Every non-blank line is scanned
 * for standalone two-, three- and four-digit numbers, which become candidates for the state code,
 * city code and expiry year. Each candidate gets a score from its line position. The candidates
 * are tried from best to worst until the base class's fill methods resolve a level, and the final
 * codes go to validateCityAndState.
 */
package com.renrolia.norsavio.document.mex.idcardc.parser;

import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MEXIDCardCBottomCalamariParser extends MEXIDCardCBottomParser {

	// Returns the key with the lowest value that is not in the ignore list
	private String getBestResultFromMap(Map<String, Integer> map, List<String> ignoreResult) {
		String bestResult = null;
		if (!map.isEmpty()) {
			// The starting bound of 100 means a key whose value is 100 or more is never chosen.
			// Keys with equal values are compared in HashMap iteration order, and the result is
			// null when the map is empty or every key is ignored.
			int lastMatches = 100;
			for (String key : map.keySet()) {
				if (lastMatches > map.get(key) && !ignoreResult.contains(key)){ 
					lastMatches = map.get(key);
					bestResult = key;
				}
			}
		}
		return bestResult;
	}
	
	@Override
	public List<String> getLines(DocumentRawData norsaVioRawData) {
		
		// Keeps every non-empty line, unlike the base class, which drops short lines and rejects
		// more than four.
		List<String> returnedLines = new ArrayList<String>();
		
		for (String line : getRawLines(norsaVioRawData)){
			if (!StringUtils.isEmpty(line))
				returnedLines.add(line);
		}
		return returnedLines;
	}
	
	@Override
	public void parse (List<String> lines, IDDocument document) {
		if (!lines.isEmpty()){
			IDDocumentHelper docHelper = (IDDocumentHelper) document;
			
			
			String adFirstLevelCode = null;
			String adSecondLevelCode = null;
			String dateOfExpiry = null;
			
			Map<String, Integer> adFirstLevelCodeMap = new HashMap<String, Integer>();
			Map<String, Integer> adSecondLevelCodeMap = new HashMap<String, Integer>();
			Map<String, Integer> dateOfExpiryMap = new HashMap<String, Integer>();
			

			// Each pattern finds a run of exactly N digits bounded by the line start, the line end
			// or a space; e.g. in "09 015" the two-digit pattern matches "09 " and the three-digit
			// one matches " 015", and trim removes the spaces.
			Pattern patternFirstLevelCode = Pattern.compile("^[0-9]{2}$|^[0-9]{2}[ ]|[ ][0-9]{2}$|[ ][0-9]{2}[ ]");
			Pattern patternSecondLevelCode = Pattern.compile("^[0-9]{3}$|^[0-9]{3}[ ]|[ ][0-9]{3}$|[ ][0-9]{3}[ ]");
			Pattern patternDateOfExpiry = Pattern.compile("^[0-9]{4}$|^[0-9]{4}[ ]|[ ][0-9]{4}$|[ ][0-9]{4}[ ]");
			
			for (int i=0; i<lines.size(); i++) {
				String line = lines.get(i);
				
				String correctedLine = MEXIDDocumentCorrector.replaceLetterByNumber(line);
				Matcher matcher = patternFirstLevelCode.matcher(correctedLine);
				if (matcher.find()){
					adFirstLevelCode = correctedLine.substring(matcher.start(), matcher.end()).trim(); 
					// Only state codes 1 to 32 are kept, and a repeated code keeps the score from
					// its first line.
					if (Integer.parseInt(adFirstLevelCode)>0 && Integer.parseInt(adFirstLevelCode)<33)
						if (!adFirstLevelCodeMap.containsKey(adFirstLevelCode)){
							if(i<=(lines.size()*0.33)+1)
								adFirstLevelCodeMap.put(adFirstLevelCode, 1);
							else
								adFirstLevelCodeMap.put(adFirstLevelCode, 0);
						}
				}
				
				matcher = patternSecondLevelCode.matcher(correctedLine);
				if (matcher.find()){
					adSecondLevelCode = correctedLine.substring(matcher.start(), matcher.end()).trim(); 
					if (Integer.parseInt(adSecondLevelCode)>0)
						if (!adSecondLevelCodeMap.containsKey(adSecondLevelCode)){
							if(i<=(lines.size()*0.33)+1)
								adSecondLevelCodeMap.put(adSecondLevelCode, 1);
							else
								adSecondLevelCodeMap.put(adSecondLevelCode, 0);
						}
				}
				
				// The expiry year uses the ID-card corrector's substitution, not the one used for
				// the codes.
				correctedLine = getIdCardsCorrections().replaceLetterByNumber(line);
				matcher = patternDateOfExpiry.matcher(correctedLine);
				if (matcher.find()){
					String dateCandidate = correctedLine.substring(matcher.start(), matcher.end()).trim(); 
					dateCandidate =  completeDateOfExpiry(dateCandidate);
					// Only years 2018 to 2024 are kept, checked on the completed "31/12/yyyy"
					// form.
					if (!dateOfExpiryMap.containsKey(dateCandidate) && isCorrectYear(dateCandidate)){
						if(i>=(lines.size()*0.66)+1)
							dateOfExpiryMap.put(dateCandidate, 1);
						else
							dateOfExpiryMap.put(dateCandidate, 0);
					}
				}
			}
			

			List <String> ignoreResult = new ArrayList<String>();
			// Each tried code is added to the ignore list, so the loop ends after every candidate
			// or as soon as a first level is set. If no candidate was tried, adFirstLevelCode
			// still holds the last match from the scan.
			while(ignoreResult.size()<adFirstLevelCodeMap.size() && docHelper.getAdFirstLevel() == null){
				adFirstLevelCode = getBestResultFromMap(adFirstLevelCodeMap, ignoreResult);
				fillFirstLevelCode(adFirstLevelCode, docHelper);
				ignoreResult.add(adFirstLevelCode);
			}
				
			
			ignoreResult.clear();
			while(ignoreResult.size()<adSecondLevelCodeMap.size() && docHelper.getAdSecondLevel() == null){
				adSecondLevelCode = getBestResultFromMap(adSecondLevelCodeMap, ignoreResult);
				fillSecondLevelCode(adSecondLevelCode, docHelper);
				ignoreResult.add(adSecondLevelCode);
			}
			
			ignoreResult.clear();
			// With no year candidates this passes null to setDateOfExpiry.
			dateOfExpiry = getBestResultFromMap(dateOfExpiryMap, ignoreResult);
			document.setDateOfExpiry(dateOfExpiry);
			
			validateCityAndState(docHelper, adFirstLevelCode, adSecondLevelCode);
		}
	}
}
