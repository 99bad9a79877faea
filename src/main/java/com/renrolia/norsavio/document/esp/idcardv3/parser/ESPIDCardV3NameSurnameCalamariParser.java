/*
 * Reads the first surname, the second surname and the given name, in that order, from the OCR text
 * of the card. `getLines` drops lines that are too short, made of scattered characters or close to
 * a printed field label. `parse` then fills the surname slots in turn and corrects the name from
 * what follows. When the name, or both surnames, is still missing and there are at least three
 * lines, the first three lines are cleaned and used as they stand. Finally the surnames are merged
 * and the name section fields are filled.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV3NameSurnameCalamariParser extends ESPIDCardV3NameSurnameParser {
	
	/**
	 * A line passes only when it is far enough from each label (edit distance over 2, 2, 1 and 3
	 * for the four labels) and `findSubstring` with the given tolerance returns null for every
	 * label.
	 */
	private boolean isValidLine(String automaticResult) {		
		return StringUtils.getLevenshteinDistance("APELLIDOS", automaticResult) > 2 && StringUtils.findSubstring("APELLIDOS/", automaticResult, 3) == null &&
			    StringUtils.getLevenshteinDistance("NOMBRE", automaticResult) > 2 && StringUtils.findSubstring("NOMBRE/", automaticResult, 3) == null &&
			    StringUtils.getLevenshteinDistance("SEXO", automaticResult) > 1 && StringUtils.findSubstring("SEXO", automaticResult, 1) == null &&
			    StringUtils.getLevenshteinDistance("NACIONALIDAD", automaticResult) > 3 && StringUtils.findSubstring("NACIONALIDAD", automaticResult, 4) == null;
	}
	
	/**
	 * Adjusts a surname match before it is accepted. For example, "DE LA FUENTE" has two spaces,
	 * so a distance of 3 becomes 1; with no spaces, hyphens are subtracted in the same way. A
	 * distance of 1 caused only by an 'Ñ' that the input lacks becomes 0. A three-character input
	 * with any distance left returns null, meaning no match.
	 */
	private LevenshteinResult lResultChecks(LevenshteinResult lResult, String string)
	{
		if(lResult!=null)
		{
			int blankCount = string.split(" ").length-1;
			if(blankCount > 0 && lResult.getDistance()>0)
			{
				//At least one blank. Subtract blanks to distance
				lResult.setDistance(Math.max(0, lResult.getDistance()-blankCount));
			}
			else if(blankCount == 0 && lResult.getDistance()>0)
			{
				int dashCount = string.split("-").length-1;
				if(dashCount>0)
				{
					lResult.setDistance(Math.max(0, lResult.getDistance()-dashCount));
				}
			}
	
			if(lResult.getDistance()==1 && !string.contains("Ñ") && lResult.getResult().contains("Ñ"))
			{
				lResult.setDistance(0);
			}
			if(string.length()==3 && lResult.getDistance() != 0)
			{
				//Particles are distance 0. TODO: Stay with the different ones, not all particles
				lResult = null;
			}
		}
		return lResult;
	}
	
	
	/**
	 * Keeps only words longer than two characters that are not particles, then maps digits to
	 * letters. "DE LA 5ANZ" becomes "SANZ" when '5' maps to 'S'.
	 */
	private String removeUselessCharacters(String input) {
		String output = "";
		StringBuilder stringBuilder = new StringBuilder();
		
		if(!StringUtils.isEmpty(input)) {		
			for(String indInput : input.split(" ")) {
				if(!StringUtils.isEmpty(indInput) && !SLVIDCardUtils.isParticleName(indInput) && indInput.length()>2) {
					stringBuilder.append(indInput);
					stringBuilder.append(" ");
				}
			}
		}
		output = stringBuilder.toString().trim();
		output = StringCorrections.replaceNumberByLetter(output);
		
		return output;
	}
	
	
	/**
	 * With a threshold of 100 the length gap barely limits matching. Only a distance-0 match
	 * passes true when the candidate is added to the first-surname map.
	 */
	private LevenshteinResult searchFirstSurname(String splittedLine, IDDocumentHelper front) {
		boolean exactSurname = false;
		boolean updateOnlyIfNotVoidRanking = false;
		LevenshteinResult firstSurname = correctSurname(exactSurname, splittedLine, 100/*surnameLengthDifferenceTreshold*/);
		firstSurname = lResultChecks(firstSurname,splittedLine);
		if (firstSurname != null) {
			IDDocumentHelperDistances distances = front.getDistances();
			front.setFirstSurname(firstSurname.getResult());
			distances.setFirstSurnameDistance(firstSurname.getDistance());
			distances.putCandidate(distances.getFirstSurnamesMap(), front.getFirstSurname(), (firstSurname.getDistance() == 0 ? true : updateOnlyIfNotVoidRanking));
		}
		return firstSurname;
	}
	
	/**
	 * This is the same as the first-surname search, but it writes to the second-surname fields and
	 * map.
	 */
	private LevenshteinResult searchSecondSurname(String splittedLine, IDDocumentHelper front) {
		boolean exactSurname = false;
		boolean updateOnlyIfNotVoidRanking = false;
		LevenshteinResult secondSurname = correctSurname(exactSurname, splittedLine, 100/*surnameLengthDifferenceTreshold*/);
		secondSurname = lResultChecks(secondSurname,splittedLine);
		if (secondSurname != null) {
			IDDocumentHelperDistances distances = front.getDistances();
			front.setSecondSurname(secondSurname.getResult());
			distances.setSecondSurnameDistance(secondSurname.getDistance());
			distances.putCandidate(distances.getSecondSurnamesMap(), front.getSecondSurname(), (secondSurname.getDistance() == 0 ? true : updateOnlyIfNotVoidRanking));
		}
		return secondSurname;
	}
	
	@Override
	public List<String> getLines(DocumentRawData rawData) {
		List<String> lines = new ArrayList<>();
		List<String> rawLines = getRawLines(rawData);
		for( String l: rawLines) {
			// Replaced all interlineations of two or more spaces with one space
			String line = l.replaceAll("[^\\S\\r\\n]{2,}", " ");
			String lineWithoutSpaces = line.replaceAll(" ", "");
			int wordsNumber = line.split(" ").length;
			/*
			 * Salto linea si hay menos de 3 caracteres y si encontramos estas etiquetas:
			 * -- NOMBRE
			 * -- APELLIDOS
			 * -- NACIONALIDAD
			 * -- SEXO
			 */
			if(lineWithoutSpaces.length()>=3 && lineWithoutSpaces.length()/wordsNumber>=2 && isValidLine(line)) {
				lines.add(line);
			} 
		}
		return lines;
	}
	
	@Override
	public void parse(List<String> splittedLines, IDDocument document) {
		if (splittedLines.isEmpty()) {
			return;
		}
		
		IDDocumentHelper front = (IDDocumentHelper) document;
		boolean firstSurnameProcessed = false;
		boolean secondSurnameProcessed = false;
		for (int i = 0; i < splittedLines.size(); i++) {
			String line = splittedLines.get(i);

			/*
			 * FORMATO: 0.- FIRST_LINE 1.- SECOND_LINE 2.- FIRST_NAME
			 */
			
			if (!firstSurnameProcessed) {
				// Procesamos la primera linea
				if(searchFirstSurname(line, front) != null) {
					firstSurnameProcessed = true;
				}
			} else if (!secondSurnameProcessed) {
				// Procesamos la segunda linea
				if (searchSecondSurname(line, front) != null){
					secondSurnameProcessed = true;
				}
			} else {
				// Procesamos el nombre
				correctName(front, false, line);
				if(front.getName()!=null) {
					IDDocumentHelperDistances distances = front.getDistances();
					if(distances.getNameDistance()==1 && front.getGender()==null) {
						// Accept a distance of 1 when the gender is unknown
						distances.setNameDistance(0);
					}
					if(distances.getNameDistance()!=0 && i+1<splittedLines.size()) {
						// Check next line only if there are still lines to process and there is no 0 distance match.
						correctName(front, false, splittedLines.get(i+1)); // second name processed
					}
					break;
				}
			}
		}
		
		if((StringUtils.isEmpty(front.getName()) || ( StringUtils.isEmpty(front.getFirstSurname()) && StringUtils.isEmpty(front.getSecondSurname()))) && splittedLines.size()>=3) {
			// Fill values not found
			front.setName(removeUselessCharacters(splittedLines.get(2)));
			front.setFirstSurname(removeUselessCharacters(splittedLines.get(0)));
			front.setSecondSurname(removeUselessCharacters(splittedLines.get(1)));
		}
		getNameSurnameCorrector().mergeSurnames(front);
		fillNameSectionFields(front);
	}

}
