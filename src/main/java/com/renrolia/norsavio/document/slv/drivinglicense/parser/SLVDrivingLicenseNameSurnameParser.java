/*
 * Reads the holder's first surname, second surname and given name from the lines of an
 * SLVDrivingLicense. getLines drops short and digit-heavy lines. parse walks each word through a
 * fixed order: first surname, then second surname, then name words. Each word is matched against
 * NameSurnameCorrector dictionaries, trying "SLV" before "ESP", while particles such as "DE" are
 * buffered onto the next match. If the three parts are not all found, forceSetName splits the raw
 * words by length instead. The corrector must be supplied through setNameSurnameCorrector before
 * parse.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SLVDrivingLicenseNameSurnameParser extends Parser {

	final static Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseNameSurnameParser.class);

	/**
	 * If this is not set, the first lookup in parse throws, and the catch block only logs the
	 * error.
	 */
	private NameSurnameCorrector nameSurnameCorrector;

	/**
	 * Words shorter than four characters are buffered and prefixed to the next longer word, so
	 * ["DE","LA","ROSA"] gives ["DE LA ROSA"]. Short words left at the end are dropped.
	 */
	private List<String> checkComposedSurname(String[] splittedRawData) {
		List<String> result = new ArrayList<String>();

		StringBuilder builder = new StringBuilder();
		for (String line : splittedRawData) {
			if (line.length() < 4) {
				builder.append(line);
				builder.append(" ");
			} else {
				if (builder.length() > 0) {
					result.add(builder.append(line).toString());
					builder = new StringBuilder();
				} else {
					result.add(line);
				}
			}
		}

		return result;
	}

	/*
	 * Fallback that splits the raw tokens into surnames and name when the corrector-based parsing fails
	 */
	private void forceSetName(List<String> documentTokens, IDDocumentHelper dniDocument) {
		// Tokens fill the first surname until its builder, trailing spaces included, reaches 5
		// characters, then the second surname, and the rest go to the name. For example,
		// ["DE","LA","CRUZ","PEREZ","ANA"] gives "DE LA", "CRUZ" and "PEREZ ANA".
		if (documentTokens.size() >= 3) {

			StringBuilder firstSurname = new StringBuilder();
			StringBuilder secondSurname = new StringBuilder();
			StringBuilder name = new StringBuilder();

			for (String token : documentTokens) {

				if (firstSurname.length() < 5) {
					firstSurname.append(token);
					firstSurname.append(" ");
				} else if (secondSurname.length() < 5) {
					secondSurname.append(token);
					secondSurname.append(" ");
				} else {
					name.append(token);
					name.append(" ");
				}
			}
			dniDocument.setFirstSurname(firstSurname.toString().trim());
			dniDocument.setSecondSurname(secondSurname.toString().trim());
			dniDocument.setSurname(dniDocument.getFirstSurname() + " " + dniDocument.getSecondSurname());
			dniDocument.setName(name.toString().trim());

		} else {

			// With exactly two tokens, the first is taken as the surname and the second as the
			// name. With zero or one token nothing is changed, so partial results from parse
			// remain.
			if (documentTokens.size() == 2) {
				String firstSurname = documentTokens.get(0);
				String name = documentTokens.get(1);

				// The tolerance is 30% of the length plus one; "GARCIA" (6 characters) gets
				// floor(1.8)+1 = 2.
				int distance = (int) Math.floor(firstSurname.length() * 0.3) + 1;

				LevenshteinResult correctedResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(firstSurname,
						distance, "SLV", "SLV");

				// A distance below 100 means the corrector found a match. Otherwise the raw token
				// is kept.
				if (correctedResult.getDistance() < 100) {
					dniDocument.setSurname(correctedResult.getResult());
					dniDocument.setFirstSurname(correctedResult.getResult());
				} else {
					dniDocument.setSurname(firstSurname);
					dniDocument.setFirstSurname(firstSurname);
				}
				dniDocument.setSecondSurname(null);

				distance = (int) Math.floor(name.length() * 0.3) + 1;

				LevenshteinResult result = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(name, distance, null,
						"SLV", "SLV");

				if (result.getDistance() < 100) {
					dniDocument.setName(result.getResult());

				} else {
					dniDocument.setName(name);

				}
			}
		}
	}

	/*
	 * Check if it is a name particle such as 'DE' or 'LAS'
	 */
	private boolean isParticleName(String name) {
		// Matching is exact and case-sensitive, so only these uppercase forms count as particles.
		return name.equals("DE") || name.equals("DEL") || name.equals("LA") || name.equals("LAS") || name.equals("LOS");
	}

	@Override
	public List<String> getLines(DocumentRawData rawData) {
		List<String> filteredList = new ArrayList<String>();
		List<String> raw = getRawLines(rawData);
		for (String line : raw) {
			// A line must be over three characters long, and StringUtils.getNumbers must return
			// less than a fifth of its length; a 10-character line passes only with a result below
			// 2.
			if (line.length() > 3 && StringUtils.getNumbers(line) < (0.2 * line.length())) {
				filteredList.add(line);
			}
		}
		return filteredList;
	}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return nameSurnameCorrector;
	}

	@Override
	public void parse(List<String> documentTokens, IDDocument document) {

		if (document instanceof IDDocumentHelper) {
			IDDocumentHelper dniDocument = (IDDocumentHelper) document;
			try {
				String line;
				String token;
				String tokenWithoutAccent;
				int distance;
				boolean isFirstSurnameDone = false;
				boolean isSecondSurnameDone = false;
				LevenshteinResult correctedResult;
				StringBuilder tokenBuilder = new StringBuilder();
				StringBuilder name = new StringBuilder();
				List<String> splittedRawData = new ArrayList<String>();
				for (String data : documentTokens) {

					// Only after all three parts are found does an address line, or a line
					// containing the city already set on the document, end the scan.
					if (isFirstSurnameDone && isSecondSurnameDone && !StringUtils.isEmpty(name)) {
						if (SLVIDCardUtils.isSLVAddress(data)
								|| (!StringUtils.isEmpty(dniDocument.getCity()) && data.contains(dniDocument.getCity()))) {
							break;
						}
					}

					line = data;
					String[] split = line.split(" ");
					// Every raw word seen before the stop is kept for the forceSetName fallback.
					splittedRawData.addAll(Arrays.asList(split));
					for (String word : split) {
						String correctedLetters = StringCorrections.replaceNumberByLetter(word);
						correctedLetters = StringCorrections.removeAccents(correctedLetters, "SLV");
						token = StringCorrections.removeShortWords(correctedLetters, true);

						tokenWithoutAccent = (token);
						// The tolerance is 30% of the cleaned word, at least 1. "MARTINEZ" (8)
						// gives 2, and "ANA" (3) gives 0, which is raised to 1.
						distance = (int) Math.floor(tokenWithoutAccent.length() * 0.3);
						if (distance == 0) {
							distance++;
						}
						if (!isFirstSurnameDone) {

							// Particles are held in tokenBuilder so that "DE LA" is joined to the
							// surname matched after it.
							if (isParticleName(token)) {
								tokenBuilder.append(token);
								tokenBuilder.append(" ");
							} else {
								correctedResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(tokenWithoutAccent, distance,
										"SLV", "SLV");
								if (correctedResult.getDistance() < 100) {

									tokenBuilder.append(correctedResult.getResult());
									tokenBuilder.append(" ");
									// A surname is only accepted once the builder exceeds 4
									// characters. A match like "PAZ " (4 characters) stays
									// buffered and joins the next match. The substring drops the
									// trailing space.
									if (tokenBuilder.length() > 4) {
										dniDocument.getDistances().setFirstSurnameDistance(correctedResult.getDistance());
										dniDocument.setFirstSurname(tokenBuilder.substring(0, tokenBuilder.length() - 1));
										tokenBuilder = new StringBuilder();
										isFirstSurnameDone = true;
									}

								} else {
									correctedResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(tokenWithoutAccent, distance,
											"ESP", "SLV");
									if (correctedResult.getDistance() < 100) {

										tokenBuilder.append(correctedResult.getResult());
										tokenBuilder.append(" ");
										if (tokenBuilder.length() > 4) {
											dniDocument.getDistances().setFirstSurnameDistance(correctedResult.getDistance());
											dniDocument.setFirstSurname(tokenBuilder.substring(0, tokenBuilder.length() - 1));
											tokenBuilder = new StringBuilder();
											isFirstSurnameDone = true;
										}
									}
								}
							}

						} else if (!isSecondSurnameDone) {
							// This mirrors the first-surname branch but fills the second surname
							// and its distance.
							if (isParticleName(token)) {
								tokenBuilder.append(token);
								tokenBuilder.append(" ");
							} else {
								correctedResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(tokenWithoutAccent, distance,
										"SLV", "SLV");

								if (correctedResult.getDistance() < 100) {
									tokenBuilder.append(correctedResult.getResult());
									tokenBuilder.append(" ");

									if (tokenBuilder.length() > 4) {
										dniDocument.getDistances().setSecondSurnameDistance(correctedResult.getDistance());
										dniDocument.setSecondSurname(tokenBuilder.substring(0, tokenBuilder.length() - 1));
										tokenBuilder = new StringBuilder();
										isSecondSurnameDone = true;
									}
								} else {
									correctedResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(tokenWithoutAccent, distance,
											"ESP", "SLV");
									if (correctedResult.getDistance() < 100) {

										tokenBuilder.append(correctedResult.getResult());
										tokenBuilder.append(" ");
										if (tokenBuilder.length() > 4) {
											dniDocument.getDistances().setSecondSurnameDistance(correctedResult.getDistance());
											dniDocument.setSecondSurname(tokenBuilder.substring(0, tokenBuilder.length() - 1));
											tokenBuilder = new StringBuilder();
											isSecondSurnameDone = true;
										}
									}
								}

							}
						} else {
							// Up to four lookups run in order: F/SLV, M/SLV, F/ESP, then M/ESP.
							// Each lookup uses the best distance so far as its bound, and the
							// remaining ones are skipped once an exact match (distance 0) is
							// found. nameToken stays null if no lookup beats the starting
							// tolerance.
							String nameToken = null;

							correctedResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(token, distance, "F",
									"SLV", "SLV");
							if (correctedResult.getDistance() < distance) {
								distance = correctedResult.getDistance();
								nameToken = correctedResult.getResult();
							}

							if (distance != 0) {
								correctedResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(token, distance, "M",
										"SLV", "SLV");
								if (correctedResult.getDistance() < distance) {
									distance = correctedResult.getDistance();
									nameToken = correctedResult.getResult();
								}
							}

							if (distance != 0) {
								correctedResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(token, distance, "F",
										"ESP", "SLV");
								if (correctedResult.getDistance() < distance) {
									distance = correctedResult.getDistance();
									nameToken = correctedResult.getResult();
								}
							}

							if (distance != 0) {
								correctedResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(token, distance, "M",
										"ESP", "SLV");
								if (correctedResult.getDistance() < distance) {
									nameToken = correctedResult.getResult();
								}
							}

							// Particles are kept as read; any other word is replaced by its best
							// match, or dropped when there was none.
							if (!isParticleName(token)) {
								token = nameToken;
							}

							if (token != null) {
								name.append(token);
								name.append(" ");
							}

						}
					}

				}
				// Success needs a non-empty name and both surnames. Otherwise the fallback works
				// from the raw words and may overwrite surnames already set.
				if (name.length() > 0 && isFirstSurnameDone && isSecondSurnameDone) {
					dniDocument.setName(name.substring(0, name.length() - 1));
					dniDocument.setSurname(dniDocument.getFirstSurname() + " " + dniDocument.getSecondSurname());

				} else {

					forceSetName(splittedRawData, dniDocument);

				}
			} catch (Exception e) {
				LOG.error("Error parsing SLVDrivingLicenseNameSurnameSection", e);
			}
		}
	}

	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}

}
