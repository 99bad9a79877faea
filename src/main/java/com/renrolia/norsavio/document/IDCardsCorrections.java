/*
 * Corrects misread text fields: addresses through fixed substitution tables, and names, surnames,
 * cities, regions, countries, nationalities and gender through fixed mappings or nearest-match
 * searches over reference lists. The nearest-match methods share one scheme: clean the candidate,
 * start from a distance threshold, keep any entry strictly closer than the current best, settle
 * ties with a secondary test, and stop early on an exact match. Reference data comes from an
 * AdministrativeDivisionCorrector and a NameSurnameDAO, both injected through setters before use,
 * and from country and ISO 3166 services supplied by subclasses. The name and surname lists are
 * fetched once per instance and then cached in fields.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.dao.NameSurnameDAO;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;
import com.renrolia.norsavio.tools.LevenshteinRegionCountry;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.LevenshteinSurnames;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;
import com.renrolia.norsavio.vo.NameSurname;
import com.renrolia.norsavio.xml.XMLCountryData;
import com.renrolia.norsavio.xml.XML_ISO3166Data;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses supply the country and ISO 3166 data services that countryByDistance and the
 * nationality methods read.
 */
public abstract class IDCardsCorrections extends IDDocumentCorrections
{
	/** The administrative division service. */
	private AdministrativeDivisionCorrector administrativeDivisionService;
	
	/** For names Levenshtein algorithm of ranking. */
	private List<NameSurname> menNames;
	private List<NameSurname> womenNames;
	/**
	 * Must be set before any name or surname lookup, because the lazy getters dereference it on
	 * first use.
	 */
	private NameSurnameDAO nameSurnameDAO;
	
	/** For surnames Levenshtein algorithm of characters and ranking. */
	private List<NameSurname> surnames;
	
	/**
	 * Checks whether the diff between both words contains the deletion of one letter
	 * and the insertion of the other one.
	 */
	private boolean checkSwap(String input, String ddbb, String deleted, String inserted){
		// Returns true only when the diff holds a DELETE segment equal to deleted and an INSERT
		// segment equal to inserted, in either order. Example: input "HARTINEZ" against "MARTINEZ"
		// yields delete "H", insert "M", equal "ARTINEZ", so checkSwap(..., "H", "M") is true.
		// Segments must match the whole string, so a diff that deletes "HA" as one piece does not
		// count.
		String inputBis = input;
		String ddbbBis = ddbb;
		
		String deletedStr = deleted;
		String insertedStr = inserted;
		
		DiffMatchPatch diffMachPathA = new DiffMatchPatch();
		List<DiffMatchPatch.Diff> diffs;
		diffs = diffMachPathA.diffMain(inputBis, ddbbBis);
		
		boolean deletedFound = false;
		boolean insertedFound = false;
		boolean checkFound = false; 
		
		// Both flags survive across segments, so the deletion and insertion need not be adjacent;
		// the loop stops as soon as both have been seen.
		for(DiffMatchPatch.Diff resultDiff:diffs){
			if(resultDiff.operation == DiffMatchPatch.Operation.DELETE && resultDiff.text.equals(deletedStr)){
					deletedFound = true;
			
			}else if(resultDiff.operation == DiffMatchPatch.Operation.INSERT && resultDiff.text.equals(insertedStr)){
					insertedFound = true;
			}
			
			if(deletedFound==true && insertedFound==true){
				checkFound = true;
				break;
			}
		}
		return checkFound;
	}
	
	/**
	 * Gets the men names.
	 *
	 * @return the men names
	 */
	private List<NameSurname> getMenNames(){
		// Loaded on first request only; an empty list returned by the DAO is also kept and not
		// fetched again.
		if(menNames == null){
			menNames = nameSurnameDAO.findMenNamesByCountryCode("ESP");
		}
		return menNames;
	}
	
	/**
	 * Gets the surnames.
	 *
	 * @return the surnames
	 */
	private List<NameSurname> getSurnames(){
		if(surnames == null){
			surnames = nameSurnameDAO.findSurnamesByCountryCode("ESP");
		}
		return surnames;
	}
	
	/**
	 * Gets the women names.
	 *
	 * @return the women names
	 */
	private List<NameSurname> getWomenNames(){
		if(womenNames == null){
			womenNames = nameSurnameDAO.findWomenNamesByCountryCode("ESP");
		}
		return womenNames;
	}
	
	
	/**
	 * Threshold grows with the candidate length using integer division: "SEVILLA" (7) gives 3 + 1
	 * = 4, so only entries under distance 4 are accepted. An empty candidate gives 0, which no
	 * distance can be strictly below.
	 */
	private int getMinDistanceForRegions(String regionCandidate){
		int distance =  regionCandidate.length()/2 + regionCandidate.length()/5;
		return distance;
	}
	

	/**
	 * String.matches must match the whole token; on success the first two characters become "P0"
	 * and the rest is kept, so "PO12" with "PO[0-9]+" becomes "P012".
	 */
	private String regularExpressionWithP0(String token, String regularExpression){
		if(token.matches(regularExpression))
			return "P0" + token.substring(2, token.length());
		
		return token;
	}
	
	/**
	 * Replaces numbers by letters only in the words that have at least the given length.
	 */
	private String replaceNumberByLetter(String wordCandidate, int length){
		// Splitting on a single space keeps empty words from repeated spaces, so the original
		// spacing survives the rejoin.
		String [] wordExplode = wordCandidate.split(" ");
		String word = "";
		for(int i = 0; i < wordExplode.length; i++){
			// Only words of at least the given length go through the one-argument conversion;
			// shorter words such as house numbers keep their digits, e.g. with length 5 "CALLE 12"
			// keeps "12".
			if(wordExplode[i].length() >= length)
				word = replaceNumberByLetter(wordExplode[i]);
			else
				word = wordExplode[i];
			
			wordExplode[i] =  word;
		}
		
		return StringUtils.join(wordExplode, " ");
	}


	@Override
	public String addressCorrection(String strInput)
	{
		
		if (strInput != null)
		{
			// Number-to-letter conversion is limited to words of five or more characters before
			// the fixed substitutions run. Substitutions are plain substring replacements applied
			// in order, so each later pattern sees the output of the earlier ones. The " 1O "
			// style patterns need spaces on both sides, so they only fix a token surrounded by
			// other words.
			strInput = replaceNumberByLetter(strInput, 5)
					.replace("HARQUES", "MARQUES")
					.replace("PANFRAS", "PANERAS")
					.replace("LEDESHA", "LEDESMA")
					.replace("LEDFSMA", "LEDESMA")
					.replace("LEDESRA", "LEDESMA")
					.replace("RODRIGUEY", "RODRIGUEZ")
					.replace("RODRIOUEI", "RODRIGUEZ")
					.replace("RODRIISUEZ", "RODRIGUEZ")
					.replace("RODRIEUEZ", "RODRIGUEZ")
					.replace("RODRIBUEZ", "RODRIGUEZ")
					.replace("RODRIDUZZ", "RODRIGUEZ")
					.replace("RODRXGUEZ", "RODRIGUEZ")
					.replace("RODRXGUEZ", "RODRIGUEZ")
					.replace("RODRISUEZ", "RODRIGUEZ")
					.replace(" 1O ", " 10 ")
					.replace(" 2O ", " 20 ")
					.replace(" 3O ", " 30 ")
					.replace(" 4O ", " 40 ")
					.replace(" 5O ", " 50 ")
					.replace(" 6O ", " 60 ")
					.replace(" 7O ", " 70 ")
					.replace(" 8O ", " 80 ")
					.replace(" 9O ", " 90 ")
					.replace("HERHOSO", "HERMOSO")
					.replace("HERHDSO", "HERMOSO")
					.replace("ARBERES", "AMBERES")
					.replace("AHBERES", "AMBERES")
					.replace("HARTIRES", "MARTIRES")
					.replace("CORDERD", "CORDERO")
					.replace("DUOUESA", "DUQUESA")
					.replace("RONTPENSIER", "MONTPENSIER")
					.replace("HONTPENSIER", "MONTPENSIER")
					.replace("OONTPENSIER", "MONTPENSIER")
					.replace("HONTPENSZER", "MONTPENSIER")
					.replace("GARCI/A", "GARCIA")
					.replace("CARDEUAL", "CARDENAL")
					.replace("CISBEROS", "CISNEROS")
					.replace("CISREROS", "CISNEROS")
					.replace("CORONFL", "CORONEL")
					.replace("DIPUVTACION", "DIPUTACION")
			;

			// Only the first word, the street-type prefix, receives the prefix normalisation
			// below.
			String[] strInputSplitByBlanks = strInput.split(" ");
			// Guards against an input made only of spaces, for which split returns an empty array.
			if (strInputSplitByBlanks.length > 0)
			{
				// A lone "." becomes "C."; a longer word just loses its leading dot.
				if (strInputSplitByBlanks[0].startsWith("."))
				{
					if (strInputSplitByBlanks[0].length() == 1)
					{
						strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace(".", "C.");
					}else{
						strInputSplitByBlanks[0] = strInputSplitByBlanks[0].substring(1,strInputSplitByBlanks[0].length());
					}
				}
				
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("I.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("I.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("3.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("6.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace(".C.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("C..", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("Z.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("E.", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("C0", "C.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("C.HO.", "CMNO.");

				// Si contiene "C." y no tiene ese delimitador, lo añadimos
				if (strInputSplitByBlanks[0].contains("C.")&&!strInputSplitByBlanks[0].contains("C. "))
				{
					strInputSplitByBlanks[0] = strInputSplitByBlanks[0].substring(0, 2) + " " + strInputSplitByBlanks[0].substring(2);
				}

				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHN0.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHHO.", "CMNO.");				
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CNNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMHO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("C3SO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("NWO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("IHNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHRO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CRNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMNOL.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMNOL", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMNOO", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHNOO", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("ZMNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CORO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMNO..", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHNO9", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CM.NO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CRHO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CANO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CHNO", "CMNO");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMNO,", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("MNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CCMNO.", "CMNO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("CMND.", "CMNO.");

				// Si contiene "CMNO." y no tiene ese delimitador, lo añadimos
				if (strInputSplitByBlanks[0].contains("CMNO.")&&!strInputSplitByBlanks[0].contains("CMNO. "))
				{
					// Inserts the space after the first five characters: "CMNO.ROBLE" becomes
					// "CMNO. ROBLE".
					strInputSplitByBlanks[0] = strInputSplitByBlanks[0].substring(0, 5) + " " + strInputSplitByBlanks[0].substring(5);
				}

				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("VDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVDR.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AAVDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVD4O", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVDA .", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("KAVDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("RAVDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("BAVDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVFDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVDAO.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AUDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("UAVDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("3AVDA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVDA,", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("AVOA.", "AVDA.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("VOA.", "AVDA.");

				// Si contiene "AVDA." y no tiene ese delimitador, lo añadimos
				if (strInputSplitByBlanks[0].contains("AVDA.") && !strInputSplitByBlanks[0].contains("AVDA. "))
				{
					// Same five-character split as for "CMNO.": "AVDA.SOL" becomes "AVDA. SOL".
					strInputSplitByBlanks[0] = strInputSplitByBlanks[0].substring(0, 5) + " " + strInputSplitByBlanks[0].substring(5);
				}

				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("PSEOO", "PSEO.");
				strInputSplitByBlanks[0] = strInputSplitByBlanks[0].replace("LPSEO", "PSEO.");
				// Si contiene "PSEO." y no tiene ese delimitador, lo añadimos
				if (strInputSplitByBlanks[0].contains("PSEO.")&&!strInputSplitByBlanks[0].contains("PSEO. "))
				{
					strInputSplitByBlanks[0] = strInputSplitByBlanks[0].substring(0, 5) + " " + strInputSplitByBlanks[0].substring(5);;
				}

				// Reemplazando Puntos por nada.
				for (int i = 1; i < strInputSplitByBlanks.length; i++)
				{
					// Dots are dropped from every word after the first, so only the prefix
					// abbreviation keeps its dot.
					strInputSplitByBlanks[i] = strInputSplitByBlanks[i].replace(".", "");
				}
				
				// Runs of two or more non-newline whitespace characters collapse to one space,
				// removing doubles left by empty words.
				String joinAddressName = StringUtils.join(strInputSplitByBlanks, " ")
						.replaceAll("[^\\S\\r\\n]{2,}", " ");

				// Splitting again makes the spaces inserted after the prefix count as word
				// boundaries, so the last two tokens are real trailing tokens.
				strInputSplitByBlanks = joinAddressName.split(" ");
				if (strInputSplitByBlanks.length >= 2)
				{
					// Only the last two tokens are checked; any of PO, PD, F0, FO or FD followed
					// by digits is rewritten to start with "P0", so "FD3" becomes "P03".
					strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 1], "PO[0-9]+");
					strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 2], "PO[0-9]+");
					
					strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 1], "PD[0-9]+");
					strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 2], "PD[0-9]+");
					
					strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 1], "F0[0-9]+");
					strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 2], "F0[0-9]+");
					
					strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 1], "FO[0-9]+");
					strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 2], "FO[0-9]+");
					
					strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 1], "FD[0-9]+");
					strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = regularExpressionWithP0(strInputSplitByBlanks[strInputSplitByBlanks.length - 2], "FD[0-9]+");
					
					// Variantes leídas de "P05"
					if (strInputSplitByBlanks[strInputSplitByBlanks.length - 1].equals("POS") || strInputSplitByBlanks[strInputSplitByBlanks.length - 1].equals("P0S"))
					{
						strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = "P05";
					}

					if (strInputSplitByBlanks[strInputSplitByBlanks.length - 2].equals("P0S") || strInputSplitByBlanks[strInputSplitByBlanks.length - 2].equals("POS"))
					{
						strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = "P05";
					}

					if (strInputSplitByBlanks[strInputSplitByBlanks.length - 1].equals("FOS") || strInputSplitByBlanks[strInputSplitByBlanks.length - 1].equals("F0S"))
					{
						strInputSplitByBlanks[strInputSplitByBlanks.length - 1] = "P05";
					}

					if (strInputSplitByBlanks[strInputSplitByBlanks.length - 2].equals("F0S") || strInputSplitByBlanks[strInputSplitByBlanks.length - 2].equals("FOS"))
					{
						strInputSplitByBlanks[strInputSplitByBlanks.length - 2] = "P05";
					}
				}

				strInput = StringUtils.join(strInputSplitByBlanks, " ");
			}
		}

		// A null input is returned unchanged as null.
		return strInput;
	}
	
	@Override
	public LevenshteinResult cityByDistance(String cityCandidate, String regionCandidate)
	{
		// cityCandidate must not be null, because it is used without a check.
		cityCandidate = cityCandidate.replaceAll("[^\\S\\r\\n]{2,}", " ");
		
		LevenshteinResult cityResult = new LevenshteinResult();
		
		String joinCityNameStr = cityCandidate;
		// Threshold is taken from the collapsed text: "SEVILA" (6) gives 3 + 1 = 4, so "SEVILLA"
		// at distance 1 is accepted and the threshold drops to 1.
		int minDistPrev = getMinDistanceForRegions(cityCandidate);
		
		List<String> cities = null;
		// With a region the search is limited to that region's fourth-level divisions; without
		// one, or when the lookup yields null, all fourth-level divisions of "ESP" are scanned
		// with a fixed threshold of 2, accepting only distances 0 and 1.
		if(regionCandidate != null)
			cities = administrativeDivisionService.getAdministrativeDivisionFourthLevel("ESP", regionCandidate);
		
		// Si no se encuentra ninguna provincia en los datos de DNI
		if (cities == null){
			cities = administrativeDivisionService.getAdministrativeDivisionFourthLevel("ESP");
			minDistPrev = 2;
		}
		if(cities != null)
		{
			for (String city : cities)
			{
				int distancexCity = StringUtils.getLevenshteinDistance(cityCandidate, city.trim());
				
				// Only strictly closer cities update the distance; the stored city name is
				// trimmed.
				if (distancexCity < minDistPrev)
				{
					joinCityNameStr = city.trim();
					cityResult.setDistance(distancexCity);
					minDistPrev = distancexCity;
				}
				// Al ser el mínimo para ciudades 2 casos especiales ej: venta y benta
				else if(distancexCity == minDistPrev)
				{
					// On a tie, the city whose StringUtils.difference from the candidate is
					// shorter wins; this branch changes the result text but not the stored
					// distance.
					int dffcityDiccionario = StringUtils.difference(cityCandidate, city.trim()).length();
					int dffcityResultante = StringUtils.difference(cityCandidate, joinCityNameStr).length();
					if (dffcityDiccionario < dffcityResultante)
					{
						joinCityNameStr = city.trim();
					}
				}

				if (minDistPrev == 0)
				{
					break;
				}
			}
		}

		// When no city passes the threshold, the result is the whitespace-collapsed input.
		cityResult.setResult(joinCityNameStr);
		return cityResult;
	}

	@Override
	public String completeYearDigitsOfBirth(String rawDate)
	{
		return StringCorrections.completeYearDigitsOfBirth(rawDate);
	}

	@Override
	public String completeYearDigitsValidTo(String rawDate)
	{
		return StringCorrections.completeYearDigitsValidTo(rawDate);
	}

	@Override
	public LevenshteinResult countryByDistance(String countryCandidate)
	{
		LevenshteinResult result = new LevenshteinResult();
		if (countryCandidate != null)
		{
			// Both sides are normalised the same way (spaces collapsed, accents removed, upper
			// case, "REPUBLICA" shortened to "REP") so long and short forms compare alike.
			String candidate = StringCorrections.removeAccents(countryCandidate.replaceAll("[^\\S\\r\\n]{2,}", " "), "ESP").toUpperCase().trim().replaceAll("REPUBLICA", "REP");

			// Threshold is half the length minus one: "FRANCIA" (7) gives 2, a 2- or 3-letter
			// candidate gives 0 (exact only), and a 0- or 1-letter candidate gives -1, which
			// nothing can reach.
			int distPrev = candidate.length() / 2 - 1;

			for (int i = 0; i < getCountryService().getData().length; i++)
			{
				String country = StringCorrections.removeAccents(getCountryService().getData()[i].toUpperCase(), "ESP").trim().replaceAll("REPUBLICA", "REP");
				
				int distancexCountry = StringUtils.getLevenshteinDistance(candidate, country);

				// Uses <=, so a later country at the same distance replaces an earlier one; the
				// result is the normalised country text, not the raw data entry.
				if (distancexCountry <= distPrev)
				{
					countryCandidate = country;
					result.setDistance(distancexCountry);
					distPrev = distancexCountry;
				}
				// Al ser el mínimo para países 2 casos especiales ej: venta y benta
				else if (distancexCountry == distPrev)
				{
					int dffCountryDiccionario = StringUtils.difference(candidate, country).length();
					int dffCountryResultante = StringUtils.difference(candidate, countryCandidate).length();
					if (dffCountryDiccionario < dffCountryResultante)
					{
						countryCandidate = country;
					}
				}
				if (distPrev == 0)
				{
					break;
				}
			}

			// Without any match the result is the original, unnormalised input; a null candidate
			// leaves the result unset.
			result.setResult(countryCandidate);
		}
		return result;
	}

	@Override
	public String documentTypeCorrection(String rawDocumentType)
	{
		// Maps digit misreadings to letters, "0" to "D" and "1" to "I"; a null input throws.
		return rawDocumentType.replace("0", "D").replace("1", "I");
	}

	@Override
	public LevenshteinResult genderByDistance(String genderCandidate)
	{
		// Defaults cover null input: result null and distance 2.
		LevenshteinResult result = new LevenshteinResult();
		result.setInput(genderCandidate);
		result.setResult(genderCandidate);
		result.setDistance(2);
		
		if (genderCandidate != null)
		{
			// M or F matches exactly at distance 0.
			if (genderCandidate.equalsIgnoreCase("M") || genderCandidate.equalsIgnoreCase("F"))
			{
				result.setDistance(0);
			}else
			if (genderCandidate.equalsIgnoreCase("H") || genderCandidate.equalsIgnoreCase("B"))
			{
				// H and B are read as M and F at distance 1; the replacement is case-sensitive, so
				// only upper-case H and B are mapped. Any other value gives a null result with
				// distance 2.
				genderCandidate = genderCandidate.replace("H", "M").replace("B", "F");
				result.setResult(genderCandidate);
				result.setDistance(1);
			}else{
				result.setDistance(2);
				result.setResult(null);
			}
		}
				
		return result;
	}

	@Override
	public String genderCorrection(String rawGender)
	{
		if (rawGender != null)
		{
			// After mapping H to M and B to F, only M, F or "<" survive, compared without case;
			// anything else, such as "X", becomes null.
			rawGender = rawGender.replace("H", "M").replace("B", "F");
			if (!rawGender.equalsIgnoreCase("M") && !rawGender.equalsIgnoreCase("F") && !rawGender.equalsIgnoreCase("<"))
			{
				rawGender = null;
			}
		}
		return rawGender;
	}

	@Override
	public LevenshteinResult genderMEXByDistance(String genderCandidate)
	{
		LevenshteinResult result = new LevenshteinResult();
		result.setInput(genderCandidate);
		result.setResult(genderCandidate);
		result.setDistance(2);
		
		if (genderCandidate != null)
		{
			// Unlike genderByDistance, no letter is mapped here: M or H counts as exact, B as one
			// edit, and the result keeps the input text in both cases.
			if (genderCandidate.equalsIgnoreCase("M") || genderCandidate.equalsIgnoreCase("H"))
			{
				result.setDistance(0);
			}else
			if (genderCandidate.equalsIgnoreCase("H") || genderCandidate.equalsIgnoreCase("B"))
			{
				result.setDistance(1);
			}else{
				result.setDistance(2);
				result.setResult(null);
			}
		}
				
		return result;
	}

	public AdministrativeDivisionCorrector getAdministrativeDivisionService()
	{
		return administrativeDivisionService;
	}

	/**
	 * @return the nameSurnameDAO
	 */
	public NameSurnameDAO getNameSurnameDAO() {
		return nameSurnameDAO;
	}

	@Override
	public NorsaVioValidationState getValidationNationality(String stringToInspect)
	{
		// Stays NOT_VALID for null, for any length other than three, and for text not made of
		// three upper-case ASCII letters, so "esp" is rejected before the lookup.
		NorsaVioValidationState result = NorsaVioValidationState.NOT_VALID;
		
//		Patron para validar si es todo mayusculas
		boolean containsOnlyUpperCase = false;
		if(stringToInspect != null && stringToInspect.length() == 3){
			Pattern pattern = Pattern.compile("[A-Z]{3}");
			Matcher matcher = pattern.matcher(stringToInspect);
			containsOnlyUpperCase = matcher.find();
		}
		
		if(containsOnlyUpperCase){
			String [] nationalities = getIso3166Service().getData();
			// VALID when any ISO 3166 entry equals the text ignoring case; the loop keeps going
			// after a match.
			for(String nationality:nationalities){
				if(nationality.equalsIgnoreCase(stringToInspect))
					result = NorsaVioValidationState.VALID;
				}
		}
		
		return result;
	}
	
	@Override
	public LevenshteinResult nameByDistance(String nameCandidate, String gender, boolean abrev)
	{
		// Default threshold is half the raw length plus one: "MARIA" (5) gives 3. nameCandidate
		// must not be null.
		return nameByDistance(nameCandidate, gender, abrev, (nameCandidate.length() / 2 + 1));
	}
	
	@Override
	public LevenshteinResult nameByDistance(String nameCandidate, String gender, boolean abrev, int distPrev)
	{
		nameCandidate = nameCandidate.replaceAll("[^\\S\\r\\n]{2,}", " ");
		LevenshteinResult result = new LevenshteinResult();
		
		// Cleaning removes dots and "<", trims, then converts digits to letters over the whole
		// text, without a minimum word length.
		String nameReplaceNumberByLetter = replaceNumberByLetter(nameCandidate.replace(".", "").replace("<", "").trim());
		// A fresh list is filled so the cached men and women lists are never changed by this call.
		List<NameSurname> names = new ArrayList<NameSurname>();
		
		if("M".equalsIgnoreCase(gender)){
			names.addAll(getMenNames());
		}else
		if("F".equalsIgnoreCase(gender)){
			names.addAll(getWomenNames());
		}else 
		if(gender != null){
			result.setResult(nameReplaceNumberByLetter);
			return result;
		}else
		{
			names.addAll(getMenNames());
			names.addAll(getWomenNames());
		}
		
		// Dictionary entries more than three characters shorter or longer than the cleaned
		// candidate are skipped, so "JOSF" (4) only compares against entries of 1 to 7 characters.
		int lowerThanRaw = nameReplaceNumberByLetter.length()-3;
		int higherThanRaw = nameReplaceNumberByLetter.length()+3;
		
		// A threshold of 0 or 1 is raised to 2, so a one-edit match is always possible.
		if(distPrev <= 1 )
			distPrev = 2;
		
		String nameStr = nameReplaceNumberByLetter;
		for (NameSurname nameIt : names)
		{
			// El tamaño del nombre es inferior o superior a lo esperado
			if((nameIt.getNameValue().length()<lowerThanRaw) || (nameIt.getNameValue().length()>higherThanRaw))
			{
				continue;
			}
			
			int distancexName = StringUtils.getLevenshteinDistance(nameReplaceNumberByLetter, nameIt.getNameValue());
			// Strictly closer entries set result, distance and ranking and tighten the threshold:
			// "JOSF" against "JOSE" gives 1, below the default 3.
			if (distancexName < distPrev)
			{
				nameStr = nameIt.getNameValue();
				result.setDistance(distancexName);
				result.setResult(nameIt.getNameValue());
				result.setRanking(nameIt.getRanking());
				distPrev = distancexName;
			}
			// Durante el parseo para los nombres 2 casos especiales ej: venta y benta
			else if(abrev && distancexName == distPrev)
			{
				int dffNameDiccionario = StringUtils.difference(nameReplaceNumberByLetter, nameIt.getNameValue()).length();
				int dffNameResultante = StringUtils.difference(nameReplaceNumberByLetter, nameStr).length();
				if (dffNameDiccionario < dffNameResultante)
				{
					nameStr = nameIt.getNameValue();
					result.setResult(nameIt.getNameValue());
					result.setRanking(nameIt.getRanking());
				}
			}
			if (distPrev == 0)
			{
				break;
			}
		}
		// The cleaned candidate is stored as input, so callers can see what was actually compared.
		result.setInput(nameReplaceNumberByLetter);
		return result;
		
	}
	
	@Override
	public LevenshteinResult nameCorrections(String rawName, String gender, boolean abrev)
	{	
		LevenshteinResult result = new LevenshteinResult();
		
		// A null raw name returns with a null result and distance 0.
		result.setResult(rawName);
		if (rawName != null)
		{
			String oriNames = rawName.trim();
			result = nameByDistance(oriNames, gender, abrev);
			// En caso de que se aplique un truncamiento del nombre
			if (abrev && oriNames.length() > 4)
			{				
				String [] nameExploded = oriNames.split(" ");
				String [] nameResultExploded = oriNames.split(" ");

				if(result.getResult()!=null)
					nameResultExploded = result.getResult().split(" ");
				
				// Applies when the raw text has a first word of at least four characters, a second
				// word of at most four, and the match also has two or more words.
				if (nameExploded.length > 1 && 
						nameExploded[0].length() >= 4 && 
							nameExploded[1].length() <= 4 && 
								nameResultExploded.length > 1)
				{
					if (nameExploded.length > 2)
					{
						// With three or more raw words, the matched first word is joined with the
						// remaining raw words.
						oriNames = nameResultExploded[0] + " " + StringUtils.join(nameExploded, " ", 1, nameExploded.length);
						result.setResult(oriNames);
						result.setDistance(result.getDistance());
					}else
					if (nameExploded[1].length() > 2 && nameResultExploded[1].contains(nameExploded[1]))
					{
						oriNames = nameResultExploded[0] + " " + nameResultExploded[1].substring(0, nameExploded[1].length()) ;
						result.setResult(oriNames);
						LevenshteinResult resultBis = nameByDistance(nameResultExploded[0], gender, false);
						if (resultBis.getDistance() == 0)
						{
							result.setDistance(0);
						}
					}else
					{
						// Otherwise the matched first word is kept with the raw second word, and
						// the distance grows by one.
						oriNames = nameResultExploded[0] + " " + nameExploded[1];
						result.setResult(oriNames);
						result.setDistance(result.getDistance() + 1);
					}
				}else
				if (nameResultExploded.length > 1 && result.getDistance() >= nameResultExploded[(nameResultExploded.length-1)].length())
				{	
					if(nameExploded.length==1){
						oriNames = nameResultExploded[0] + " " + nameExploded[0];
						result.setResult(oriNames);
						result.setDistance(result.getDistance() + 1);
					}else
					if(nameExploded.length>1){
						oriNames = nameResultExploded[0] + " " + nameExploded[1];
						result.setResult(oriNames);
						result.setDistance(result.getDistance() + 1);
					}
				}else
				if(nameExploded.length>1)
				{
					oriNames = nameExploded[0] + " " + nameExploded[1];
					result.setResult(oriNames);
					result.setDistance(result.getDistance() + 1);
				}else
				if(nameExploded.length==1)
				{
					oriNames = nameExploded[0];
					result.setResult(oriNames);
					result.setDistance(result.getDistance() + 1);
				}
				
			}

		}else
			result.setDistance(0);
		
		return result;
	}
	
	@Override
	public LevenshteinResult nationalityByDistance(String nationalityCandidate)
	{
		LevenshteinResult result = new LevenshteinResult();
		
		if (nationalityCandidate != null)
		{
			// Digits are converted to letters across the whole text before comparing against the
			// upper-cased ISO 3166 entries.
			String candidate = replaceNumberByLetter(nationalityCandidate.replaceAll("[^\\S\\r\\n]{2,}", " "));

			// Fixed threshold 2 with strict comparison, so only distances 0 and 1 are accepted
			// whatever the candidate length.
			int distPrev = 2;
			for (int i = 0; i < getIso3166Service().getData().length; i++)
			{
				String nationality = getIso3166Service().getData()[i].toUpperCase();
				int distancexNationality = StringUtils.getLevenshteinDistance(candidate, nationality);
				if (distancexNationality < distPrev)
				{
					nationalityCandidate = nationality;
					result.setDistance(distancexNationality);
					distPrev = distancexNationality;
				}
				// Al ser el mínimo para países 2 casos especiales ej: venta y benta
				else if(distancexNationality == distPrev)
				{
					int dffNationalityDiccionario = StringUtils.difference(candidate, nationality).length();
					int dffNationalityResultante = StringUtils.difference(candidate, nationalityCandidate).length();
					if (dffNationalityDiccionario < dffNationalityResultante)
					{
						nationalityCandidate = nationality;
					}
				}
				if (distPrev == 0)
				{
					break;
				}
			}
			
			// Without a match the result is the original input, not the cleaned one; a null
			// candidate leaves the result unset.
			result.setResult(nationalityCandidate);
		}

		return result;
	}

	@Override
	public LevenshteinResult nationalityCorrection(String rawNationality)
	{
		LevenshteinResult result = new LevenshteinResult();
		
		// Digits are mapped to their usual letter lookalikes, then remaining digits go through the
		// general conversion; a null input throws.
		rawNationality = rawNationality.replace("0", "P").replace("3", "S").replace("5", "S").replace("8", "E");
		rawNationality = replaceNumberByLetter(rawNationality);
		
		int distance = StringUtils.getLevenshteinDistance(rawNationality, "ESP");
		
		// Anything within two edits of "ESP" or containing it becomes "ESP": "E8P" reads as "EEP"
		// at distance 1, and even a lone "E" at distance 2 qualifies.
		if (distance <= 2  || rawNationality.contains("ESP"))
		{
			rawNationality = "ESP";
		}
		
		// The reported distance is measured before forcing, so callers still see how far the raw
		// text was from "ESP".
		result.setDistance(distance);
		result.setResult(rawNationality);
		return result;
	}

	public boolean onlyLetters(String str)
	{
		boolean result = false;

		// Spaces and "<" are ignored; the result is true when every remaining character is a
		// letter, which includes an empty or all-space string.
		for (char c : str.replace(" ", "").replace("<", "").toCharArray())
		{
			if (!Character.isLetter(c))
			{
				return result;
			}
		}
		result = true;

		return result;
	}
	
	@Override
	public LevenshteinResult regionByDistance(String regionCandidate)
	{
		LevenshteinResult regionResult = new LevenshteinResult();
		
		if (regionCandidate != null)
		{
			regionCandidate = regionCandidate.replaceAll("[^\\S\\r\\n]{2,}", " ");
			// Threshold from the collapsed text via getMinDistanceForRegions, searched over
			// second-level divisions of "ESP"; strictly closer entries win and ties go to the
			// shorter StringUtils.difference without updating the distance.
			int minDistPrev = getMinDistanceForRegions(regionCandidate);
			
			List<String> administrativeDivisionList = administrativeDivisionService.getAdministrativeDivisionSecondLevel("ESP");
			String regionName = regionCandidate;
			
			for (String region : administrativeDivisionList)
			{
				int distancexRegion = StringUtils.getLevenshteinDistance(regionCandidate, region);
				if (distancexRegion < minDistPrev)
				{
					regionResult.setDistance(distancexRegion);
					regionName = region;
					minDistPrev = distancexRegion;
				}
				// Al ser el mínimo para regiones 2 casos especiales ej: venta y benta
				else if(distancexRegion == minDistPrev)
				{
					int dffregionDiccionario = StringUtils.difference(regionCandidate, region).length();
					int dffregionResultante = StringUtils.difference(regionCandidate, regionName).length();
					if (dffregionDiccionario < dffregionResultante)
					{
						regionName = region;
					}
				}

				if (minDistPrev == 0)
				{
					break;
				}
			}
			// Without a match the whitespace-collapsed input is returned; a null candidate leaves
			// the result unset.
			regionResult.setResult(regionName);
		}
		return regionResult;
	}
	
	@Override
	public String parentsSeparator(String parentsCandidate)
	{
		// Dots become spaces first, so "JUAN.I.MARIA" becomes "JUAN I MARIA" and then "JUAN /
		// MARIA"; an "I" or "1" only counts as a separator with spaces on both sides.
		return parentsCandidate.replace(".", " ").replace(" I ", " / ").replace(" 1 ", " / ");
	}

	@Override
	public String regionByCity(String city)
	{
		return administrativeDivisionService.getAdministrativeDivisionSecondLevelByFourthLevel("ESP", city);
	}
	
	@Override
	public LevenshteinRegionCountry regionOrcountryByDistance(String regionCountryCandidate)
	{
		LevenshteinRegionCountry result = new LevenshteinRegionCountry();
		
		// Both searches run independently on the same text and both results are kept; either
		// method accepts null.
		result.setCountry(countryByDistance(regionCountryCandidate));
		result.setRegion(regionByDistance(regionCountryCandidate));
		return result;
	}
	
	@Override
	public LevenshteinResult surnameByDistance(String surnameCandidate, int distPrev)
	{
		surnameCandidate = surnameCandidate.replaceAll("[^\\S\\r\\n]{2,}", " ");
		LevenshteinResult surnameLevenshtein = new LevenshteinResult();
					
		// Cleaning is the same as for names: dots and "<" removed, trimmed, digits converted
		// across the whole text.
		String surnameReplaceNumberByLetter = replaceNumberByLetter(surnameCandidate.replace(".", "").replace("<", "").trim());
			
		List<NameSurname> allSurnames = getSurnames();
		// The length window is ±2 here, narrower than the ±3 used for names.
		int lowerThanRaw = surnameReplaceNumberByLetter.length()-2;
		int higherThanRaw = surnameReplaceNumberByLetter.length()+2;
		
		// A threshold below 2 is raised to 2 so that one-edit matches remain possible.
		if(distPrev <= 1 )
			distPrev = 2;
		
		for (NameSurname surnameIt : allSurnames)
		{
			if((surnameIt.getNameValue().length()<lowerThanRaw) || (surnameIt.getNameValue().length()>higherThanRaw))
			{
				continue;
			}
			
			int distancexsurname = StringUtils.getLevenshteinDistance(surnameReplaceNumberByLetter, surnameIt.getNameValue());
			if (distancexsurname < distPrev)
			{
				surnameLevenshtein.setDistance(distancexsurname);
				surnameLevenshtein.setResult(surnameIt.getNameValue());
				surnameLevenshtein.setRanking(surnameIt.getRanking());
				distPrev = distancexsurname;
			} else if (distancexsurname == distPrev) {
				/* Discerning H and M */
				if(checkSwap(surnameReplaceNumberByLetter,surnameIt.getNameValue(),"H","M")){
					surnameLevenshtein.setResult(surnameIt.getNameRaw());
					surnameLevenshtein.setDistance(distPrev);
				}
			}
			if (distPrev == 0)
			{
				break;
			}
		}
		/*comparing with the ParticleName*/
		if(surnameLevenshtein.getDistance() > 0) {
			if(SLVIDCardUtils.isParticleName(surnameReplaceNumberByLetter)) {
				surnameLevenshtein.setResult(surnameReplaceNumberByLetter);
				surnameLevenshtein.setDistance(0);
				surnameLevenshtein.setRanking(0);
			}
		}
		surnameLevenshtein.setInput(surnameReplaceNumberByLetter);
		return surnameLevenshtein;
	}
	
	@Override
	public LevenshteinResult surnameByDistance(String surnameCandidate)
	{
		// Default threshold is half the raw length plus one: "GARCIA" (6) gives 4.
		// surnameCandidate must not be null.
		return surnameByDistance(surnameCandidate, (surnameCandidate.length() / 2 + 1));
	}
	
	public LevenshteinSurnames surnameCorrections(String surnameCandidate)
	{
		LevenshteinSurnames surnamesLevenshtein = new LevenshteinSurnames();
		// A null candidate returns at once with only the combined surname result set to null.
		surnamesLevenshtein.getSurname().setResult(surnameCandidate);
		if (surnameCandidate != null)
		{
			surnameCandidate = surnameCandidate.trim().replaceAll("[^\\S\\r\\n]{2,}", " ");

			String[] surnameExploded = surnameCandidate.split(" ");
			String surnameStr = "";
			String surnameStrIn = "";
			int distanceName = 0;
			int distanceLastName = 0;
			int rankingName = 0;
			int rankingLastName = 0;
			// Corregimos cada palabra del apellido por separado
			for (int i = 0; i < surnameExploded.length; i++) {
				// Each word is matched on its own; a word without a dictionary result keeps its
				// cleaned input text.
				LevenshteinResult surnameLevenshtein = surnameByDistance(surnameExploded[i]);
				
				surnameExploded[i] = (surnameLevenshtein.getResult() != null) ? surnameLevenshtein.getResult()
						: surnameLevenshtein.getInput();
				distanceName += surnameLevenshtein.getDistance();
				rankingName += surnameLevenshtein.getRanking();
				// The first word fills the first surname; all later words are concatenated into
				// the second surname with their distances and rankings summed.
				if (i == 0) {
					surnamesLevenshtein.getFirstSurname().setResult(surnameLevenshtein.getResult());
					surnamesLevenshtein.getFirstSurname().setDistance(surnameLevenshtein.getDistance());
					surnamesLevenshtein.getFirstSurname().setRanking(surnameLevenshtein.getRanking());
					surnamesLevenshtein.getFirstSurname().setInput(surnameLevenshtein.getInput());
				} else {
					surnameStr = surnameStr + surnameExploded[i] + " ";
					surnameStrIn = surnameStrIn + surnameLevenshtein.getInput() + " ";
					distanceLastName += surnameLevenshtein.getDistance();
					rankingLastName += surnameLevenshtein.getRanking();
				}
			}

			// Penalizamos la distancia total si alguna palabra ha sido corregida
			if (distanceName != 0) {
				distanceName++;
			}
			
			surnamesLevenshtein.getSecondSurname().setResult(surnameStr.trim());
			surnamesLevenshtein.getSecondSurname().setInput(surnameStrIn.trim());
			surnamesLevenshtein.getSecondSurname().setRanking(rankingLastName);
			surnamesLevenshtein.getSecondSurname().setDistance(distanceLastName);
			
			// When the first word found no match, the raw word is used with distance 100 and
			// ranking -1.
			if (StringUtils.isEmpty(surnamesLevenshtein.getFirstSurname().getResult())) {
				surnamesLevenshtein.getFirstSurname().setResult(surnameExploded[0]);
				surnamesLevenshtein.getFirstSurname().setDistance(100);
				surnamesLevenshtein.getFirstSurname().setRanking(-1);
				surnamesLevenshtein.getFirstSurname().setInput(surnameExploded[0]);
			}
			
			// The cleaned candidate is split again because surnameExploded now holds corrected
			// words rather than the raw ones.
			String[] surnameWords = surnameCandidate.split(" ");
			// Cuando hay tres palabras probamos las divisiones 2 + 1 y 1 + 2
			if (surnameWords != null && surnameWords.length == 3)
			{
				LevenshteinResult surnameLevenshtein1 = surnameByDistance(surnameWords[0] + " " + surnameWords[1]);
				LevenshteinResult surnameLevenshtein2 = surnameByDistance(surnameWords[2]);
				int surnameLevenshtein1Dist = surnameLevenshtein1.getDistance() + surnameLevenshtein2.getDistance();
				LevenshteinResult surnameLevenshtein12 = surnameByDistance(surnameWords[0]);
				LevenshteinResult surnameLevenshtein22 = surnameByDistance(surnameWords[1] + " " + surnameWords[2]);
				int surnameLevenshtein2Dist = surnameLevenshtein12.getDistance() + surnameLevenshtein22.getDistance();
				if (surnameLevenshtein1Dist < surnameLevenshtein2Dist && surnameLevenshtein1Dist <= distanceName)
				{
					surnamesLevenshtein.getSurname().setResult(surnameLevenshtein1.getResult() + " " + surnameLevenshtein2.getResult());
					surnamesLevenshtein.getSurname().setDistance(surnameLevenshtein1Dist);
					surnamesLevenshtein.getSurname().setRanking(surnameLevenshtein1.getRanking() + surnameLevenshtein2.getRanking());
					surnamesLevenshtein.setFirstSurname(surnameLevenshtein1);
					surnamesLevenshtein.setSecondSurname(surnameLevenshtein2);
					return surnamesLevenshtein;
				}
				if (surnameLevenshtein2Dist < surnameLevenshtein1Dist && surnameLevenshtein2Dist <= distanceName)
				{
					surnamesLevenshtein.getSurname().setResult(surnameLevenshtein12.getResult() + " " + surnameLevenshtein22.getResult());
					surnamesLevenshtein.getSurname().setDistance(surnameLevenshtein2Dist);
					surnamesLevenshtein.getSurname().setRanking(surnameLevenshtein12.getRanking() + surnameLevenshtein22.getRanking());
					surnamesLevenshtein.setFirstSurname(surnameLevenshtein12);
					surnamesLevenshtein.setSecondSurname(surnameLevenshtein22);
					return surnamesLevenshtein;
				}
			}
			// Cuando hay cuatro palabras probamos las divisiones 1 + 3, 2 + 2 y 3 + 1
			if (surnameWords != null && surnameWords.length == 4)
			{
				LevenshteinResult surnameLevenshteinTBis = surnameByDistance(surnameWords[0]);
				LevenshteinResult surnameLevenshteinTBis1 = surnameByDistance(surnameWords[1] + " " + surnameWords[2] + " " + surnameWords[3]);
				int surnameLevenshteinTDistBis = surnameLevenshteinTBis.getDistance() + surnameLevenshteinTBis1.getDistance();

				LevenshteinResult surnameLevenshteinT1 = surnameByDistance(surnameWords[0] + " " + surnameWords[1]);
				LevenshteinResult surnameLevenshteinT2 = surnameByDistance(surnameWords[2] + " " + surnameWords[3]);
				int surnameLevenshteinTDist1 = surnameLevenshteinT1.getDistance() + surnameLevenshteinT2.getDistance();

				LevenshteinResult surnameLevenshteinT12 = surnameByDistance(surnameWords[0] + " " + surnameWords[1] + " " + surnameWords[2]);
				LevenshteinResult surnameLevenshteinT22 = surnameByDistance(surnameWords[3]);
				int surnameLevenshteinTDist2 = surnameLevenshteinT12.getDistance() + surnameLevenshteinT22.getDistance();

				// 1, 3
				if (surnameLevenshteinTDistBis < surnameLevenshteinTDist1 && surnameLevenshteinTDistBis < surnameLevenshteinTDist2 && surnameLevenshteinTDistBis <= distanceName)
				{
					surnamesLevenshtein.getSurname().setResult(surnameLevenshteinTBis.getResult() + " " + surnameLevenshteinTBis1.getResult());
					surnamesLevenshtein.getSurname().setDistance(surnameLevenshteinTDistBis);
					surnamesLevenshtein.getSurname().setRanking(surnameLevenshteinTBis.getRanking() + surnameLevenshteinTBis1.getRanking());
					surnamesLevenshtein.setFirstSurname(surnameLevenshteinTBis);
					surnamesLevenshtein.setSecondSurname(surnameLevenshteinTBis1);
					return surnamesLevenshtein;
				}
				// 2, 2
				if (surnameLevenshteinTDist1 < surnameLevenshteinTDistBis && surnameLevenshteinTDist1 < surnameLevenshteinTDist2 && surnameLevenshteinTDist1 <= distanceName)
				{
					surnamesLevenshtein.getSurname().setResult(surnameLevenshteinT1.getResult() + " " + surnameLevenshteinT2.getResult());
					surnamesLevenshtein.getSurname().setDistance(surnameLevenshteinTDist1);
					surnamesLevenshtein.getSurname().setRanking(surnameLevenshteinT1.getRanking() + surnameLevenshteinT2.getRanking());
					surnamesLevenshtein.setFirstSurname(surnameLevenshteinT1);
					surnamesLevenshtein.setSecondSurname(surnameLevenshteinT2);
					return surnamesLevenshtein;
				}
				// 3, 1
				if (surnameLevenshteinTDist2 < surnameLevenshteinTDistBis && surnameLevenshteinTDist2 < surnameLevenshteinTDist1 && surnameLevenshteinTDist2 <= distanceName)
				{
					surnamesLevenshtein.getSurname().setResult(surnameLevenshteinT12.getResult() + " " + surnameLevenshteinT22.getResult());
					surnamesLevenshtein.getSurname().setDistance(surnameLevenshteinTDist2);
					surnamesLevenshtein.getSurname().setRanking(surnameLevenshteinT12.getRanking() + surnameLevenshteinT22.getRanking());
					surnamesLevenshtein.setFirstSurname(surnameLevenshteinT12);
					surnamesLevenshtein.setSecondSurname(surnameLevenshteinT22);
					return surnamesLevenshtein;
				}
			}

			// Falls back to the per-word corrections joined with single spaces, with the penalised
			// total distance and summed ranking.
			if (surnameExploded.length > 0) {
				surnamesLevenshtein.getSurname().setResult(StringUtils.join(surnameExploded, " "));
				surnamesLevenshtein.getSurname().setDistance(distanceName);
				surnamesLevenshtein.getSurname().setRanking(rankingName);
			} else {
				surnamesLevenshtein.setSurname(surnameByDistance(surnameCandidate));
			}
		}

		return surnamesLevenshtein;
	}

	/**
	 * @param administrativeDivisionService the administrativeDivisionService to set
	 */
	public void setAdministrativeDivisionService(AdministrativeDivisionCorrector administrativeDivisionService) {
		this.administrativeDivisionService = administrativeDivisionService;
	}

	/**
	 * @param nameSurnameDAO the nameSurnameDAO to set
	 */
	public void setNameSurnameDAO(NameSurnameDAO nameSurnameDAO) {
		this.nameSurnameDAO = nameSurnameDAO;
	}

	/**
	 * Not read by any method shown in this class.
	 */
	public abstract boolean isDataLoaded();

	/**
	 * Its data array is scanned by countryByDistance on every iteration.
	 */
	public abstract XMLCountryData getCountryService();

	/**
	 * Its data array is used by getValidationNationality and nationalityByDistance.
	 */
	public abstract XML_ISO3166Data getIso3166Service();
}
