package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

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

/**
 * Chooses the given name from the last lines of the section. Each word is corrected through the
 * NameSurnameCorrector, and the candidate with the lowest mean distance is kept.
 */
public class SLVIDCardV1NameParser extends Parser {
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * This method rejects names with two or fewer characters and gets the name with highest probability
     * of being the correct one.
     *
     * @param namesToCheck list of possible name Strings together with their distances
     * @return index of the selected name, or -1 if the list is empty
     */
    private int getMinName(List<String[]> namesToCheck) {
        // Returns -1 only for an empty list. If every candidate has two or fewer characters, index
        // 0 is still returned. Because the test is <=, ties go to the later index.
        int result = -1;
        if (!namesToCheck.isEmpty()) {
            result = 0;
            // Starting at 100 lets every averaged candidate compete, since parse only keeps word
            // distances below 100.
            double distance = 100;
            for (int i = 0; i < namesToCheck.size(); i++) {
                String[] name = namesToCheck.get(i);
                double nameCurrentDistance = Double.parseDouble(name[1]);
                if (name[0].length() > 2) {
                    if (nameCurrentDistance <= distance) {
                        if (nameCurrentDistance == 0) {
                            // An exact match (distance 0) ends the search at once.
                            return i;
                        }
                        distance = nameCurrentDistance;
                        result = i;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Detects if the given String is a "particle name".
     *
     * @param elem the String to analyze
     * @return true if the given String is a "particle name"
     */
    private boolean isNameParticle(String elem) {
        return (elem.equals("DE") || elem.equals("DEL") || elem.equals("LA") || elem.equals("LAS") || elem.equals("LOS"));
    }

    /**
     * This method sets the possible name String with the lowest distance on the document.
     *
     * @param namesToCheck list of possible name Strings together with their distances
     * @param document     document to modify
     */
    private void setName(List<String[]> namesToCheck, IDDocumentHelper document) {
        boolean nameFound = true;
        String result;
        double distance;
        // A lone candidate is taken as it is, without the length check that getMinName applies.
        if (namesToCheck.size() == 1) {
            result = namesToCheck.get(0)[0];
            distance = Double.parseDouble(namesToCheck.get(0)[1]);
        } else if (namesToCheck.size() >= 2) {
            int i = getMinName(namesToCheck);
            if (i != -1) {
                result = namesToCheck.get(i)[0];
                distance = Double.parseDouble(namesToCheck.get(i)[1]);
            } else {
                nameFound = false;
                result = null;
                distance = 0;
            }
        } else {
            nameFound = false;
            result = null;
            distance = 0;
        }
        if (nameFound) {
            document.setName(result);
            // The distance is a mean, so it is truncated here: for example 1.67 is stored as 1.
            document.getDistances().setNameDistance((int) distance);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<>();
        String line;
        for (String rawLine : getRawLines(rawData)) {
            // Collapses runs of two or more horizontal whitespace characters into one space and
            // keeps line breaks, because words are later split on a single space.
            line = rawLine.replaceAll("[^\\S\\r\\n]{2,}", " ");
            // Keeps upper-case lines of at least two characters with no '#' or '/'. Lines within
            // edit distance 2 of "NACIMIENTO" are dropped, e.g. "NACIMENTO" at distance 1.
            if (line.length() >= 2 &&
                    !line.contains("#") &&
                    !line.contains("/") &&
                    line.equals(line.toUpperCase()) &&
                    StringUtils.getLevenshteinDistance(line, "NACIMIENTO") > 2) {
                result.add(line);
            }
        }
        return result;
    }

    /**
     * Get NameSurnameCorrector.
     *
     * @return corrector
     */
    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        // With no lines, setName is not called and the document keeps its name.
        if (lines.size() > 0) {
            List<String[]> possibleNames = new ArrayList<>();

            String currentLine;
            String[] currentWords;
            float totalDistance;
            int amountNameWords;
            String nameDistance;
            LevenshteinResult levenshteinResult;

            // Walks upward from the last line. j counts the lines visited, so at most three lines
            // (j = 0..2) are read, unless no candidate exists yet; in that case it keeps going
            // until one is found or the top is reached.
            for (int i = lines.size() - 1, j = 0; i >= 0 && (j <= 2 || possibleNames.isEmpty()); i--, j++) {
                currentLine = lines.get(i);
                currentWords = currentLine.split(" ");

                // Only lines with at most three words are taken into account; a single word needs 4 to 11 chars
                if (currentWords.length <= 3 &&
                        (currentWords.length != 1 || ((currentWords[0].length() < 12) && (currentWords[0].length() >= 4)))) {
                    // Get the distances of each word
                    amountNameWords = 0;
                    totalDistance = 0;
                    nameDistance = "";
                    for (int l = 0; l < currentWords.length; l++) {
                        currentWords[l] = StringCorrections.replaceNumberByLetter(currentWords[l]);
                        currentWords[l] = StringCorrections.removeAccents(currentWords[l], "SLV");

                        if (isNameParticle(currentWords[l])) {
                            // Particle has distance = 0 and it is directly added to nameDistance
                            nameDistance += currentWords[l] + " ";
                        } else {
                            // Allows about 30% of the word length as errors, rounded down: 7
                            // letters give 2, 3 letters give 0.
                            int allowedErrorsWord = (int) Math.floor(currentWords[l].length() * 0.3);
                            levenshteinResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(currentWords[l], allowedErrorsWord,
                                    documentHelper.getGender(), "SLV", "SLV");
                            // A distance of 100 or more means no match, and the word is retried
                            // with "ESP" in place of the first "SLV". A word that fails both is
                            // left out of the candidate.
                            if (levenshteinResult.getDistance() < 100) {
                                totalDistance += levenshteinResult.getDistance();
                                amountNameWords++;
                                currentWords[l] = levenshteinResult.getResult();
                                nameDistance += currentWords[l] + " ";
                            } else {
                                levenshteinResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(currentWords[l], allowedErrorsWord,
                                        documentHelper.getGender(), "ESP", "SLV");
                                if (levenshteinResult.getDistance() < 100) {
                                    totalDistance += levenshteinResult.getDistance();
                                    amountNameWords++;
                                    currentWords[l] = levenshteinResult.getResult();
                                    nameDistance += currentWords[l] + " ";
                                }
                            }
                        }
                    }
                    // Total distance is normalized by the number of names
                    if (!nameDistance.isEmpty()) {
                        // A line made only of particles keeps distance 0, because amountNameWords
                        // stays 0 and no division happens. Otherwise, word distances 1 and 2 give
                        // 1.5.
                        if (amountNameWords > 0) {
                            totalDistance /= amountNameWords;
                        }
                        // Drops the trailing space left by the last appended word.
                        possibleNames.add(new String[]{nameDistance.substring(0, nameDistance.length() - 1),
                                String.valueOf(totalDistance)});
                    }
                }
            }
            setName(possibleNames, documentHelper);
        }

    }

    /**
     * Set the NameSurnameCorrector.
     *
     * @param nameSurnameCorrector corrector
     */
    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

}
