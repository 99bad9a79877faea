/*
 * Extracts given names and surname from the OCR text lines of this card by matching each word
 * against SLV name lists, with ESP lists as a fallback. setName scans the lines from the top and
 * setSurname from the bottom. Each records one candidate per line as {text, score, position} in a
 * map and stores the best candidate on the document. parse calls them in that order and then
 * compares the two results. When they are near-duplicates of each other, one side is replaced by
 * its second-best candidate.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardv1.parser.names.SLVIDCardV1NameSurnameParser;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardCA4NameSurnameParser extends SLVIDCardV1NameSurnameParser {
	
	@Override
	public void parse(List<String> dataList, IDDocument document) {
		
		Map<Integer, String[]> mapNames = new HashMap<Integer, String[]>();
		Map<Integer, String[]> mapSurnames = new HashMap<Integer, String[]>();
		int nameIndex = setName(dataList, document, mapNames );
		int surnameIndex = setSurname(dataList, document, mapSurnames);
		IDDocumentHelper documentHelper = (IDDocumentHelper)document;
		//se comprueba que nombre y apellido no sean el mismo
		if(documentHelper.getName() != null && documentHelper.getSurname() != null) {
			// The threshold is 30% of the longer string, rounded, plus one. For name "ANA MARIA"
			// (9) and surname "ANA" (3), that is round(2.7)+1 = 4. Here containment alone already
			// triggers the replacement.
			int minDistance = (int)Math.round(Math.max(documentHelper.getName().length(), documentHelper.getSurname().length()) *0.3)+1;
			int distance = StringUtils.getLevenshteinDistance(documentHelper.getName(), documentHelper.getSurname());
			if( distance < minDistance || documentHelper.getName().contains(documentHelper.getSurname()) || documentHelper.getSurname().contains(documentHelper.getName())){
					// The name position counts from the end of the list (lines.size() - index)
					// while the surname position is the raw index. Whichever side has the smaller
					// value takes its second-best candidate; equal values change nothing.
					if(nameIndex < surnameIndex) {
						String[] secondBestResultFromMap = getSecondBestResultFromMap(mapNames);
						if(secondBestResultFromMap != null) {
							documentHelper.setName(secondBestResultFromMap[0]);
							documentHelper.getDistances().setNameDistance(Integer.parseInt(secondBestResultFromMap[1]));
						}
					} else if(surnameIndex < nameIndex) {
						String[] secondBestResultFromMap = getSecondBestResultFromMap(mapSurnames);
						if(secondBestResultFromMap != null) {
							documentHelper.setSurname(secondBestResultFromMap[0]);
							documentHelper.getDistances().setSurnameDistance(Integer.parseInt(secondBestResultFromMap[1]));
							// The replaced surname must be split again so the separate surname
							// fields match it.
							splitSurnames(documentHelper);
						}
					} 
			}
		}
	}
	
	@Override
	protected int setName(List<String> lines, IDDocument document, Map<Integer,String[]> mapNames) {
		IDDocumentHelper documentHelper = (IDDocumentHelper)document;
		//lines tiene que tener al menos 1 elemento
		if(lines.size() > 0) {
			StringBuilder completeLine = new StringBuilder();
			int index = 0;
			int indexNames = 0;
			while(index < lines.size()) {
				// completeLine is reset at the end of every pass, so it only ever holds the
				// current line.
				completeLine.append(lines.get(index));
				// The label line "NACIMIENTO" is skipped so it is never taken as a name.
				if(completeLine.toString().equalsIgnoreCase("NACIMIENTO")) {
					completeLine = new StringBuilder();
					index++;
					continue;
				}
				
				String[] auxArray = completeLine.toString().split(" ");
				StringBuilder names = new StringBuilder();
				String name = "";
				int levResultSum = 0;
				float numPass = 0;
				float numContignids = 0;

				//recorremos las palabras de la que puede ser una linea con nombre y apellido
				for(int indexContainElements = 0; indexContainElements < auxArray.length; indexContainElements++) {
					String name_aux = auxArray[indexContainElements];
					name_aux = StringCorrections.replaceNumberByLetter(name_aux);
					name_aux = StringCorrections.removeAccents(name_aux, "SLV");
					// Particles are kept verbatim and are not counted in the score.
					if(isParticleName(name_aux)) {
						names.append(name_aux);
						names.append(" ");
						continue;
					}
					name += name_aux + " ";
					//se agrupan palabras hasta tener más de 2 caracteres o llegar a la última
					if(name.length() > 2 || (indexContainElements + 1) >= auxArray.length) {
						name = name.substring(0, name.length()-1);
							// Names get a looser 45% tolerance: "MARIA" (5) allows floor(2.25) =
							// 2.
							int levDistance = (int)Math.floor(name.length() * 0.45);
							LevenshteinResult diffNameLevenshteinDistanceUsingDiffLibrary = this.getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(name, levDistance, documentHelper.getGender(), "SLV", "SLV");
							if( diffNameLevenshteinDistanceUsingDiffLibrary.getDistance() <= levDistance) {

								levResultSum += diffNameLevenshteinDistanceUsingDiffLibrary.getDistance();
								numPass++;
								names.append(diffNameLevenshteinDistanceUsingDiffLibrary.getResult());
								names.append(" ");

							} else {
								// Fallback to the ESP list; a word that fails both lookups adds 1
								// to the score as a miss.
								diffNameLevenshteinDistanceUsingDiffLibrary = this.getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(name, levDistance, documentHelper.getGender(), "ESP", "SLV");
								if( diffNameLevenshteinDistanceUsingDiffLibrary.getDistance() <= levDistance) {
										levResultSum += diffNameLevenshteinDistanceUsingDiffLibrary.getDistance();
										numPass++;
										names.append(diffNameLevenshteinDistanceUsingDiffLibrary.getResult());
										names.append(" ");

								} else {
										numContignids++;
								}
						}
						
						
						name = "";
					}
					
				}
				float contignid = numContignids;
				
				
				if(names.length()>0) {
					names = new StringBuilder(names.substring(0, names.length()-1));
					// Score = average distance of matched words (int sum over float count, so a
					// float result) plus misses. The stored position is the number of lines from
					// this one to the end.
					mapNames.put(indexNames, new String[] {names.toString(),String.valueOf((levResultSum/numPass)+contignid), String.valueOf(lines.size() - index)});
					indexNames++;
					// Scanning stops at a near-exact line: distances 0 and 0 average 0 and stop
					// the scan. Distances 0 and 1 average 0.5, so the scan continues.
					if(((levResultSum/numPass) < 0.5) && contignid == 0)
						break; 

				}

				completeLine = new StringBuilder();
				index++;
			}
			String[] bestResultFromMap = getBestResultFromMap(mapNames);
			if(bestResultFromMap != null) {
				documentHelper.setName(bestResultFromMap[0]);
				documentHelper.getDistances().setNameDistance(Integer.parseInt(bestResultFromMap[1]));
				return Integer.parseInt(bestResultFromMap[2]);
			} 
		} 
		// Returned when there are no lines or no candidate was built.
		return -1;
	}
	
	@Override
	protected int setSurname(List<String> lines, IDDocument document, Map<Integer,String[]> mapSurnames) {
		IDDocumentHelper documentHelper = (IDDocumentHelper)document;
		//lines tiene que tener al menos 1 elemento
		if(lines.size() > 0) {
			// Surnames are searched from the bottom line upwards; the "AMERICA" line is skipped.
			int index = lines.size() - 1;
			int indexSurnames = 0;
			while(index >= 0) {
				String completeLine = lines.get(index);
				if(completeLine.equalsIgnoreCase("AMERICA")) {
					index--;
					continue;
				}
				String[] auxArray = completeLine.split(" ");
				StringBuilder surnames = new StringBuilder("");
				String surname = "";
				int levResultSum = 0;
				float numPass = 0;
				float contignid = 0;

				//recorremos las palabras de la que puede ser una linea con nombre y apellido
				for(int indexContainElements = 0; indexContainElements < auxArray.length; indexContainElements++) {
					String surname_aux = auxArray[indexContainElements];
					surname_aux = StringCorrections.replaceNumberByLetter(surname_aux);
					surname_aux = StringCorrections.removeAccents(surname_aux, "SLV");
					// Unlike setName, words also pass through removeShortWords, and each word is
					// looked up on its own with no grouping.
					surname_aux = StringCorrections.removeShortWords(surname_aux, true);

					if(isParticleName(surname_aux)) {
						surnames.append(surname_aux);
						surnames.append(" ");
						continue;
					}
					// Tolerance is 30% of the word length: "LOPEZ" (5) allows 1.
					int levDistance = (int)Math.floor((surname_aux).length() * 0.3);
					LevenshteinResult diffSurnameLevenshteinDistanceUsingDiffLibrary = this.getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(surname_aux, levDistance, "SLV", "SLV");
					// Any distance below 100 is accepted here, not just one within levDistance as
					// in setName.
					if( diffSurnameLevenshteinDistanceUsingDiffLibrary.getDistance() < 100) {
							levResultSum += diffSurnameLevenshteinDistanceUsingDiffLibrary.getDistance();
							numPass++;
						surnames.append(diffSurnameLevenshteinDistanceUsingDiffLibrary.getResult());
						surnames.append(" ");

					} else {
						diffSurnameLevenshteinDistanceUsingDiffLibrary = this.getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(surname_aux, levDistance, "ESP", "SLV");
						if( diffSurnameLevenshteinDistanceUsingDiffLibrary.getDistance() < 100) {
								levResultSum += diffSurnameLevenshteinDistanceUsingDiffLibrary.getDistance();
								numPass++;
								surnames.append(diffSurnameLevenshteinDistanceUsingDiffLibrary.getResult());
								surnames.append(" ");

						} else {
								contignid++;
						}
					}
					
				}
				surname = surnames.toString();
				if(surname.length()>0) {
					surname = surname.substring(0, surname.length()-1);
					// The position stored here is the line index itself, not the distance from the
					// end.
					mapSurnames.put(indexSurnames, new String[] {surname,String.valueOf((levResultSum/numPass)+contignid), String.valueOf(index)});
					indexSurnames++;
					//se para en cuanto hay un resultado exacto
					if(((levResultSum/numPass) == 0) && contignid == 0)
						break; 

				}
				index--;
			}
			String[] bestResultFromMap = getBestResultFromMap(mapSurnames);
			if(bestResultFromMap != null) {
				documentHelper.setSurname(bestResultFromMap[0]);
				documentHelper.getDistances().setSurnameDistance(Integer.parseInt(bestResultFromMap[1]));
				// Splits the chosen surname into the document's separate surname fields.
				splitSurnames(documentHelper);
				return Integer.parseInt(bestResultFromMap[2]);
			} 
		} 
		return -1;
	}
}
