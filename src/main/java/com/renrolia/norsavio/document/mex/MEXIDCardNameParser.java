/*
 * Reads the given name and the two surnames from a card's text lines and copies them into a
 * MEXIDCard, using a corrector that matches words against name and surname lists. parse tries
 * three sources in turn, each returning {name, first surname, second surname}. These are fixed
 * offsets from the NOMBRE or DOMICILIO label, then a bottom-up search for a line the corrector
 * accepts as a name, then the subclass's getNamesUsingStaticIndexes. It moves to the next source
 * only when all three slots are null. The result is then shifted for single-surname cards, digits
 * are turned into letters, the surnames are merged, and the values are copied to the card and
 * compared with the back-side names. The corrector must be set before parse or any correction
 * helper runs.
 */
package com.renrolia.norsavio.document.mex;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MEXIDCardNameParser extends Parser {

	/**
	 * The no-arg constructor leaves this null. parse calls mergeSurnames on it without a null
	 * check, so it must be set through the setter first.
	 */
	private NameSurnameCorrector nameSurnameCorrector;

	public MEXIDCardNameParser() {
		super();
	}

	public MEXIDCardNameParser(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

	/**
	 * If the slot read as the name holds the DOMICILIO label, every value moves back one slot. For
	 * example, NOMBRE, LOPEZ, JUAN, DOMICILIO gives name=DOMICILIO, first=LOPEZ, second=JUAN,
	 * which becomes name=JUAN, first=null, second=LOPEZ.
	 */
	protected String[] checkOnlyOneSurnameCase(String name, String first, String second) {
		// Handles cards with a single surname, which has been read as the second one.
		if (null == StringUtils.findSubstring("NOMBRE", first, 2)) {
			if (null != StringUtils.findSubstring("DOMICILIO", name, 3)) {
				name = second;
				second = first;
				first = null;
			}
		} else {
			// The first slot caught the NOMBRE label itself rather than a surname, so it is
			// cleared.
			first = null;
		}
		return new String[] {name, first, second};
	}

	/**
	 * Corrects each of the three parts only when its stored distance is nonzero and the part is
	 * non-null. Particles are kept as they are. Every other word is replaced by the corrector's
	 * match within distance 2, or kept with a penalty of 100 when there is no match. The stored
	 * distance is the integer mean over all words, particles included.
	 */
	protected void correctNamesWithDB(String name, String firstSurname, String secondSurname, IDDocumentHelper helper) {
		// Nationality is ESP while the lookups and mergeSurnames run on this helper, and it is set
		// back to MEX at the end.
		helper.setNationality("ESP");
		StringBuilder stringBuilder = new StringBuilder();
		int distance;
		LevenshteinResult result;

		if (helper.getDistances().getFirstSurnameDistance() != 0 && null != firstSurname) {
			distance = 0;
			String[] subSurnames = firstSurname.split(" ");
			for (String subSurname : subSurnames) {
				if (isParticleName(subSurname)) {
					stringBuilder.append(subSurname);
					stringBuilder.append(" ");
					continue;
				}
				result = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(subSurname, 2, "ESP", "ESP");
				if (null != result.getResult()) {
					stringBuilder.append(result.getResult());
					stringBuilder.append(" ");
					distance += result.getDistance();
				} else {
					stringBuilder.append(subSurname);
					stringBuilder.append(" ");
					distance += 100;
				}
			}
			// Drops the trailing space. Every word appends text and a space, so the builder is
			// never empty here.
			helper.setFirstSurname(stringBuilder.substring(0, stringBuilder.length() - 1));
			// Integer mean. For example, "DE LA GARSIA" with GARSIA matched at distance 1 gives
			// 1/3 = 0, and two unmatched words give 200/2 = 100.
			helper.getDistances().setFirstSurnameDistance(distance / subSurnames.length);
			// Clears the builder so that the second surname does not start with the first
			// surname's text.
			stringBuilder.delete(0, stringBuilder.length());
		}

		if (helper.getDistances().getSecondSurnameDistance() != 0 && null != secondSurname) {
			distance = 0;
			String[] subSurnames = secondSurname.split(" ");
			for (String subSurname : subSurnames) {
				if (isParticleName(subSurname)) {
					stringBuilder.append(subSurname);
					stringBuilder.append(" ");
				} else {
					result = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(subSurname, 2, "ESP", "ESP");
					if (null != result.getResult()) {
						stringBuilder.append(result.getResult());
						stringBuilder.append(" ");
						distance += result.getDistance();
					} else {
						stringBuilder.append(subSurname);
						stringBuilder.append(" ");
						distance += 100;
					}
				}
			}
			helper.setSecondSurname(stringBuilder.substring(0, stringBuilder.length() - 1));
			helper.getDistances().setSecondSurnameDistance(distance / subSurnames.length);
			stringBuilder.delete(0, stringBuilder.length());
		}
		// Runs after both surnames are corrected and before the name is corrected.
		getNameSurnameCorrector().mergeSurnames(helper);

		if (helper.getDistances().getNameDistance() != 0 && null != name) {
			distance = 0;
			String[] subNames = name.split(" ");
			for (String subName : subNames) {
				if (isParticleName(subName)) {
					stringBuilder.append(subName);
					stringBuilder.append(" ");
				} else {
					// Unlike the surname lookups, the name lookup passes the helper's gender.
					result = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(subName, 2, helper.getGender(), "ESP", "ESP");
					if (null != result.getResult()) {
						stringBuilder.append(result.getResult());
						stringBuilder.append(" ");
						distance += result.getDistance();
					} else {
						stringBuilder.append(subName);
						stringBuilder.append(" ");
						distance += 100;
					}
				}
			}
			helper.setName(stringBuilder.substring(0, stringBuilder.length() - 1));
			helper.getDistances().setNameDistance(distance / subNames.length);
		}
		helper.setNationality("MEX");
	}

	protected void fillNameSectionFields(IDDocumentHelper helper) {
		MEXIDCard mexIDCard = (MEXIDCard) helper.getDocument();
		if (helper.getFirstSurname() != null) {
			mexIDCard.setFirstSurname(helper.getFirstSurname());
		}
		if (helper.getSecondSurname() != null) {
			mexIDCard.setSecondSurname(helper.getSecondSurname());
		}
		if (helper.getFirstSurname() != null || helper.getSecondSurname() != null) {
			mexIDCard.setSurname(helper.getSurname());
		}
		if (helper.getName() != null) {
			mexIDCard.setName(helper.getName());
		}
		if (helper.getNationality() != null) {
			mexIDCard.setNationality(helper.getNationality());
		}
	}

	/**
	 * Returns the index of the first line that contains keyWord within a tolerance of
	 * floor(length*0.3)+1, or -1 if none does. NOMBRE (6 letters) allows 2 edits and DOMICILIO (9
	 * letters) allows 3.
	 */
	protected int findKeyWord(List<String> lines, String keyWord) {
		int result = -1;
		int maxDistance = (int) Math.floor(keyWord.length() * 0.3) + 1;

		for (int i = 0; i < lines.size(); i++) {
			if (StringUtils.findSubstring(keyWord, lines.get(i), maxDistance) != null) {
				result = i;
				break;
			}
		}
		return result;
	}

	@Override
	public List<String> getLines(DocumentRawData rawData) {
		List<String> lines = new ArrayList<>();
		for (String line: getRawLines(rawData)) {
			// Collapses runs of two or more whitespace characters, other than CR or LF, into one
			// space. This happens before the length filter below.
			line = line.replaceAll("[^\\S\\r\\n]{2,}"," ");
			// Lines shorter than 3 characters are skipped, as well as the "EDAD", "SEXO" and "FECHA" labels
			if(line.length() >= 3 && !line.equals("EDAD") && !line.equals("SEXO") && !line.contains("FECHA")) {
				lines.add(line);
			}
		}
		return lines;
	}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	/**
	 * NOMBRE takes priority, and the three lines after it are the first surname, the second
	 * surname and the name. DOMICILIO is searched only when NOMBRE is absent, and the three lines
	 * before it are read in reverse: the line just above is the name. Offsets outside the list
	 * leave that slot null.
	 */
	protected String[] getNamesUsingKeyWords(List<String> lines) {
		String name = null;
		String first = null;
		String second = null;
		int nameKeyWordPosition = findKeyWord(lines, "NOMBRE");
		if (nameKeyWordPosition != -1) {
			if (nameKeyWordPosition + 1 < lines.size()) {
				first = lines.get(nameKeyWordPosition + 1);
			}
			if (nameKeyWordPosition + 2 < lines.size()) {
				second = lines.get(nameKeyWordPosition + 2);
			}
			if (nameKeyWordPosition + 3 < lines.size()) {
				name = lines.get(nameKeyWordPosition + 3);
			}
		} else {
			int domicilioKeyWordPosition = findKeyWord(lines, "DOMICILIO");
			if (domicilioKeyWordPosition != -1) {
				if (domicilioKeyWordPosition - 1 >= 0) {
					name = lines.get(domicilioKeyWordPosition - 1);
				}
				if (domicilioKeyWordPosition - 2 >= 0) {
					second = lines.get(domicilioKeyWordPosition - 2);
				}
				if (domicilioKeyWordPosition - 3 >= 0) {
					first = lines.get(domicilioKeyWordPosition - 3);
				}
			}
		}
		return new String[] {name, first, second};
	}

	/**
	 * Scans from the last line upward and stops at the first line the corrector accepts as a name,
	 * with a tolerance of floor(length*0.3), for example 3 for a 10-character line. The two lines
	 * above that match become the second and the first surname. If no line matches, all three
	 * slots are null.
	 */
	protected String[] getNamesUsingNameCorrector(List<String> lines, IDDocumentHelper helper) {
		boolean nameFound = false;
		String name = null;
		String first = null;
		String second = null;
		String line;
		int maxDistance;
		int pos = lines.size() - 1;
		LevenshteinResult result;
		while (pos >= 0 && !nameFound) {
			int finalPos = pos;
			line = lines.get(finalPos);
			maxDistance = (int) Math.floor(line.length() * 0.3);
			// Gender is passed as null because it may not be known yet, and the issuing state
			// comes from the helper.
			result = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(line, maxDistance, null, "ESP", helper.getIssuingState());
			if (result.getResult() != null) {
				nameFound = true;
				name = line;
				// The corrector's spelling replaces the line only on an exact match. Otherwise the
				// raw line is kept as read.
				if (result.getDistance() == 0) {
					name = result.getResult();
				}
				if (finalPos - 1 >= 0) {
					second = lines.get(finalPos - 1);
				}
				if (finalPos - 2 >= 0) {
					first = lines.get(finalPos - 2);
				}
			} else {
				pos--;
			}
		}

		return new String[] {name, first, second};
	}

	/**
	 * Walks the lines in order. The first line with any surname match becomes the first surname,
	 * and the next such line becomes the second surname. Every later line is corrected as given
	 * names, which are appended, and each one overwrites the name distance. Particles are
	 * collected in subString and looked up together with the next word, so DE LA CRUZ is looked up
	 * as one phrase. Unmatched words are dropped. All three results are null when no name was
	 * built.
	 */
	protected String[] getNamesWithCompleteCorrection(List<String> lines, IDDocumentHelper helper) {
		int distance;
		StringBuilder name = null;
		StringBuilder first = null;
		StringBuilder second = null;
		boolean firstSurnameFound = false;
		boolean secondSurnameFound = false;
		LevenshteinResult result;
		StringBuilder subString = new StringBuilder();
		String[] subDirs;
		for (String line : lines) {
			// Invalid case: not a name line
			if (line.contains("-") || line.contains(".") || line.contains("/") || StringUtils.containsShortWords(line)) {
				continue;
			}
			subDirs = line.split(" ");
			if (!firstSurnameFound) {
				distance = 0;
				for (String subDir : subDirs) {
					if (isParticleName(subDir)) {
						subString.append(subDir);
						subString.append(" ");
					} else {
						if (subString.length() > 0) {
							subString.append(subDir);
							result = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(subString.toString(), 2, "ESP", "ESP");
							if (null != result.getResult()) {
								if (null == first) {
									first = new StringBuilder();
								}
								first.append(result.getResult());
								first.append(" ");
								distance += result.getDistance();
							}
							subString.delete(0, subString.length());
						} else {
							result = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(subDir, 2, "ESP", "ESP");
							if (null != result.getResult()) {
								if (null == first) {
									first = new StringBuilder();
								}
								first.append(result.getResult());
								first.append(" ");
								distance += result.getDistance();
							}
						}
					}
				}
				// A line with no match leaves first null, so the next line is tried as the first
				// surname again.
				if (first != null) {
					helper.getDistances().setFirstSurnameDistance(distance / subDirs.length);
					firstSurnameFound = true;
				}
			} else if (!secondSurnameFound) {
				distance = 0;
				for (String subDir : subDirs) {
					if (isParticleName(subDir)) {
						subString.append(subDir);
						subString.append(" ");
					} else {
						if (subString.length() > 0) {
							subString.append(subDir);
							result = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(subString.toString(), 2, "ESP", "ESP");
							if (null != result.getResult()) {
								if (null == second) {
									second = new StringBuilder();
								}
								second.append(result.getResult());
								second.append(" ");
								distance += result.getDistance();
							}
							subString.delete(0, subString.length());
						} else {
							result = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(subDir, 2, "ESP", "ESP");
							if (null != result.getResult()) {
								if (null == second) {
									second = new StringBuilder();
								}
								second.append(result.getResult());
								second.append(" ");
								distance += result.getDistance();
							}
						}
					}
				}
				if (second != null) {
					helper.getDistances().setSecondSurnameDistance(distance / subDirs.length);
					secondSurnameFound = true;
				}
			} else {
				distance = 0;
				for (String subDir : subDirs) {
					if (isParticleName(subDir)) {
						subString.append(subDir);
						subString.append(" ");
					} else {
						if (subString.length() > 0) {
							subString.append(subDir);
							result = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(subString.toString(), 2, helper.getGender(), "ESP", "ESP");
							if (null != result.getResult()) {
								if (null == name) {
									name = new StringBuilder();
								}
								name.append(result.getResult());
								name.append(" ");
								distance += result.getDistance();
							}
							subString.delete(0, subString.length());
						} else {
							result = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(subDir, 2, helper.getGender(), "ESP", "ESP");
							if (null != result.getResult()) {
								if (null == name) {
									name = new StringBuilder();
								}
								name.append(result.getResult());
								name.append(" ");
								distance += result.getDistance();
							}
						}
					}
				}
				// The divisor counts every word, particles and dropped words included.
				helper.getDistances().setNameDistance(distance / subDirs.length);
			}
		}

		return new String[] {name == null ? null : name.toString().trim(), name == null ? null : first.toString().trim(),
				name == null ? null : second.toString().trim() };
	}

	/**
	 * Rejects a line if any word is within 4 edits of DOMICILIO. A word of 4 letters or fewer,
	 * such as JUAN, is always at least 5 edits away and never triggers the rejection.
	 */
	protected boolean isNameLine(String line) {
		String[] subDirs = line.split(" ");
		for (String subDir : subDirs) {
			if (StringUtils.getLevenshteinDistance(subDir, "DOMICILIO") < 5) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Exact, case-sensitive match against the five uppercase particles.
	 */
	protected boolean isParticleName(String input) {
		return input.equals("DE") || input.equals("DEL") || input.equals("LA")
				|| input.equals("LAS") || input.equals("LOS");
	}

	@Override
	public void parse(List<String> lines, IDDocument document) {
		IDDocumentHelper helper = (IDDocumentHelper) document;
		String[] result = getNamesUsingKeyWords(lines);
		String name = result[0];
		String first = result[1];
		String second = result[2];

		// Falls back only when the keyword search returned nothing at all. A partial result, such
		// as a name alone, is kept.
		if (name == null && first == null && second == null) {
			result = getNamesUsingNameCorrector(lines, helper);

			name = result[0];
			first = result[1];
			second = result[2];

			if (name == null && first == null && second == null) {
				// Last resort, supplied by the subclass.
				result = getNamesUsingStaticIndexes(lines, helper);
				name = result[0];
				first = result[1];
				second = result[2];
			}
		}

		result = checkOnlyOneSurnameCase(name, first, second);
		name = result[0];
		first = result[1];
		second = result[2];

		if (name != null) {
			// Digit-to-letter correction runs after slot assignment, so it does not affect keyword
			// or corrector matching.
			name = StringCorrections.replaceNumberByLetter(name);
			helper.setName(name);
		}
		if (first != null) {
			first = StringCorrections.replaceNumberByLetter(first);
			helper.setFirstSurname(first);
		}
		if (second != null) {
			second = StringCorrections.replaceNumberByLetter(second);
			helper.setSecondSurname(second);
		}

		getNameSurnameCorrector().mergeSurnames(helper);

		// helper.getDocument() must hold a MEXIDCard, because it is cast without a check.
		fillNameSectionFields(helper);

		validateNameSurname(helper);

		// Set after validation, whatever the earlier steps left in the nationality field.
		helper.setNationality("MEX");
	}

	/**
	 * Removes words of one character. For example, "J LOPEZ" becomes "LOPEZ", input with only
	 * short words becomes "", and null input returns null.
	 */
	protected String removeShortWords(String name) {
		StringBuilder nameNoShortWords = null;
		if (name != null) {
			String[] nameSplit = name.split(" ");
			StringBuilder finalName = new StringBuilder();
			for (String subName : nameSplit) {
				if (subName.length() > 1) {
					finalName.append(subName);
					finalName.append(" ");
				}
			}
			nameNoShortWords = new StringBuilder(finalName.toString().trim());
		}
		return nameNoShortWords == null ? null : nameNoShortWords.toString();
	}

	/**
	 * Takes the back name only when both names are non-empty and they differ by less than 30% of
	 * the back name's length. For example, LOPES versus LOPEZ gives 1 < 1.5, so the back name is
	 * used. A single-edit difference where only the front has Ñ keeps the front, so PEÑA is kept
	 * over PENA.
	 */
	protected String selectBackFrontName(String frontName, String backName) {
		boolean isWrong = true;
		if (!StringUtils.isEmpty(frontName) && !StringUtils.isEmpty(backName)) {
			if (StringUtils.getLevenshteinDistance(frontName, backName) != 1
					|| !frontName.contains("\u00d1")
					|| backName.contains("\u00d1")) {
				double backNameLength = backName.length() * 0.3;
				isWrong = StringUtils.getLevenshteinDistance(frontName, backName) >= backNameLength;
			}
		}
		return isWrong ? frontName : backName;
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

	/**
	 * Replaces Ñ with N on the front values only, then requires exact equality of all three parts
	 * with the back values. For example, PEÑA matches a back value of PENA. Any mismatch or
	 * missing part gives NOT_CHECKED, never a failing state.
	 */
	protected void validateNameSurname(IDDocumentHelper helper) {
		if (helper.getName() != null && helper.getFirstSurname() != null && helper.getSecondSurname() != null) {
			String name = helper.getName().replace("\u00d1", "N");
			String first = helper.getFirstSurname().replace("\u00d1", "N");
			String second = helper.getSecondSurname().replace("\u00d1", "N");
			if (name.equals(helper.getBackName()) && first.equals(helper.getBackFirstSurname()) && second.equals(helper.getBackSecondSurname())) {
				helper.setValidationNameSurname(NorsaVioValidationState.VALID);
			} else {
				helper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
			}
		} else {
			helper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
		}
	}

	/**
	 * Must return {name, first surname, second surname} in that order, with null for any slot it
	 * cannot fill.
	 */
	public abstract String[] getNamesUsingStaticIndexes(List<String> lines, IDDocumentHelper helper);

}
