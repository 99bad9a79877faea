/*
 * Reads the card front from OCR lines with text patterns: up to two dates, a document number, and
 * gender plus nationality. Each search fixes letter-for-digit confusions on its own copy of a line
 * before matching, so the list passed in is not changed.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser for E-ID card front
 */
public class ESIDCardV2FrontCalamariParser extends ESIDCardV2FrontParser {

	@Override
	public List<String> getLines(DocumentRawData data) {
		List<String> response = new ArrayList<String>();

		List<String> lines = getRawLines(data);

		for (String line : lines) {
			// Keeps only lines with something besides spaces, trimmed.
			if(line.length() > 0 && line.replace(" ", "").trim().length() > 0) {
				response.add(line.trim());
			}
		}

		return response;
	}
	
	@Override
	protected String[] searchCandiDatesFromLines(List<String> lines) {
		String[] candidates = new String[2];
		int candidatesCount = 0;
		Pattern pattern = Pattern.compile("[0-9]{2}[ ]+[0-9]{2}[ ]+[0-9]{4}");
		for (String line : lines) {
			// Takes the first "dd dd dddd" group per line, with any number of spaces between
			// groups, and keeps at most two; "O1  02 2030" becomes "01022030". An unfilled slot
			// stays null.
			line = line.replaceAll("O", "0"); // Correct O letter to Zero digit.
			Matcher matcher = pattern.matcher(line);
			if (matcher.find()) {
				candidates[candidatesCount] = line.substring(matcher.start(),
						matcher.end()).replaceAll(" ", "");
				candidatesCount++;
				if (candidatesCount == 2) {
					break;
				}
			}
		}
		// Check if there is only an expiry date and not a date of birth.
		if (!StringUtils.isEmpty(candidates[0]) && StringUtils.isEmpty(candidates[1])) {
			// With a single date, its year decides the slot: a year not before the current one is
			// treated as expiry, so it moves to slot 1 and slot 0 becomes empty.
			int yearDateOne = Integer.parseInt(candidates[0].substring(4, 8));
			int currentYear = Calendar.getInstance().get(Calendar.YEAR);
			if (yearDateOne >= currentYear) {
				// Candidates 1 is expiryDate
				candidates[1] = candidates[0];
				candidates[0] = "";
			}
		}
		return candidates;
	}
	
	@Override
	protected String searchDocumentNumber(List<String> lines) {
		String documentNumber = "";
		Pattern pattern = Pattern.compile("[A-Z]{3}[0-9]{6}");
		for (String line : lines) {
			String newLine = line;
			// For lines of at least 9 characters, spaces are removed and O/I become 0/1 only after
			// the first three characters, so the letter prefix keeps its letters; "ABC 12345O"
			// becomes "ABC123450". The first line matching three capitals and six digits wins, and
			// none gives "".
			if (line.length() >= 9 && line.replaceAll(" ", "").length() >= 3) {
				line = line.replaceAll(" ", "");
				newLine = line.substring(0, 3) + line.substring(3).replaceAll("O", "0").replaceAll("I", "1");
			}
			Matcher matcher = pattern.matcher(newLine);
			if (matcher.find()) {
				documentNumber = newLine.substring(matcher.start(), matcher.end());
				break;
			}
		}
		return documentNumber;
	}
	
	@Override
	protected String searchGenderNationality(List<String> lines) {
		// The result is the two parts joined, so "M" and "ESP" give "MESP". Either part may be
		// empty, and the gender keeps the case it was read in.
		String gender = "";
		String nationalityIso = "";
		for (String line : lines) {
			if (gender.length() != 0 && nationalityIso.length() != 0) {
				break;
			}
			// The line is split into words on spaces.
			// H is read as M.
			String[] split = line.replaceAll("H", "M").split(" ");
			if (gender.length() == 0 && split.length == 1 && split[0].length() == 1 && (split[0].equalsIgnoreCase("M") || split[0].equalsIgnoreCase("F"))) {
				gender = split[0];
				continue;
			}
			// A lone 3-letter word within one edit of "ESP" is stored as "ESP", as the loop below
			// also does.
			if (nationalityIso.length() == 0 && split.length == 1 && split[0].length() == 3 && StringUtils.getLevenshteinDistance("ESP", split[0]) <= 1) {
				nationalityIso = "ESP";
				continue;
			}
			// Otherwise each word is tried: a one-letter M or F sets gender, and a word of two or
			// more letters sets nationality if it is within one edit of "ESP" or findSubstring
			// returns non-null for it.
			for (String word : split) {
				if (gender.length() != 0 && nationalityIso.length() != 0) {
					break;
				}
				if (gender.length() == 0 && word.length() == 1 && (word.equalsIgnoreCase("M") || word.equalsIgnoreCase("F"))) {
					gender = word;
				} else if (nationalityIso.length() == 0 && word.length() >= 2 &&
						(StringUtils.getLevenshteinDistance("ESP", word) <= 1 || StringUtils.findSubstring("ESP", word, 1) != null)) {
					nationalityIso = "ESP";
				}
			}
		}

		return gender + nationalityIso;
	}
	
}
