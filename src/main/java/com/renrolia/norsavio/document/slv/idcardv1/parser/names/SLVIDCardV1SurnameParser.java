package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the surname from the first lines of the section, corrects it word by word, and splits it
 * into first and second surname.
 */
public class SLVIDCardV1SurnameParser extends Parser {
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * This method gets the surname with highest probability of being the correct one.
     *
     * @param namesToCheck list of possible surname Strings together with their distances
     * @return index of the selected surname, or -1 if the list is empty
     */
    private int getMinName(List<String[]> namesToCheck) {
        int result = -1;
        if (!namesToCheck.isEmpty()) {
            result = 0;
            // Unlike the name parser, this starts above any candidate's distance and applies
            // no minimum length. Ties go to the later index, and 0 returns at once.
            double distance = Double.MAX_VALUE;
            for (int i = 0; i < namesToCheck.size(); i++) {
                double nameCurrentDistance = Double.parseDouble(namesToCheck.get(i)[1]);
                if (nameCurrentDistance <= distance) {
                    if (nameCurrentDistance == 0) {
                        return i;
                    }
                    distance = nameCurrentDistance;
                    result = i;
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
        // Strips commas, dots and '|' first, so "VDA." and "DE," count as particles.
        elem = elem.replaceAll("[,|.]", "");
        return (elem.equals("DE") ||
                elem.equals("DEL") ||
                elem.equals("LA") ||
                elem.equals("LAS") ||
                elem.equals("LOS") ||
                elem.equals("VDA") ||
                elem.equals("VIUDA"));
    }

    /**
     * This method sets the possible surname String with the lowest distance on the document,
     * splitting it into first and second surname.
     *
     * @param surnamesToCheck list of possible surname Strings together with their distances
     * @param document        document to modify
     */
    private void setSurname(List<String[]> surnamesToCheck, IDDocumentHelper document) {
        boolean surnameFound = true;
        String result;
        double distance;
        if (surnamesToCheck.size() == 1) {
            result = surnamesToCheck.get(0)[0];
            distance = Double.parseDouble(surnamesToCheck.get(0)[1]);
        } else if (surnamesToCheck.size() >= 2) {
            int i = getMinName(surnamesToCheck);
            if (i != -1) {
                result = surnamesToCheck.get(i)[0];
                distance = Double.parseDouble(surnamesToCheck.get(i)[1]);
            } else {
                result = null;
                distance = 0;
                surnameFound = false;
            }
        } else {
            result = null;
            distance = 0;
            surnameFound = false;
        }
        if (surnameFound) {
            document.setSurname(result);
            // Exactly two words are split one to each surname, with no particle check.
            if (result.split(" ").length == 2) {
                document.setFirstSurname(result.split(" ")[0]);
                document.setSecondSurname(result.split(" ")[1]);
            } else {
                // Words build the first surname until one of three or more characters closes it;
                // the rest form the second. For example, "DE LA CRUZ PEREZ" gives "DE LA CRUZ" and
                // "PEREZ". This relies on getFirstSurname() being null on entry; if it is already
                // set, every word goes to the second surname.
                String firstSurname = "";
                String secondSurname = "";
                String checkSurname;
                String[] surnames = result.split(" ");
                for (int i = 0; i < surnames.length; i++) {
                    checkSurname = surnames[i];
                    if (document.getFirstSurname() == null) {
                        firstSurname += checkSurname + " ";
                        if (checkSurname.length() >= 3)
                            document.setFirstSurname(firstSurname.substring(0, firstSurname.length() - 1));
                    } else {
                        secondSurname += checkSurname + " ";
                        // The second surname is written only at the last word, so a single word
                        // such as "LOPEZ" sets only the first surname.
                        if (i == surnames.length - 1)
                            document.setSecondSurname(secondSurname.substring(0, secondSurname.length() - 1));
                    }
                }
            }
            document.getDistances().setSurnameDistance((int) distance);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<>();
        String line;
        for (String rawLine : getRawLines(rawData)) {
            line = rawLine.replaceAll("[^\\S\\r\\n]{2,}", " ");
            // Needs more than two characters, stricter than the name parser, and has no
            // "NACIMIENTO" filter.
            if (line.length() > 2 && !line.contains("#") && !line.contains("/") && line.equals(line.toUpperCase())) {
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
        if (lines.size() > 0) {

            int linesSize = lines.size();

            List<String[]> possibleSurnames = new ArrayList<>();

            String currentLine;
            String[] currentWords;
            String currentSurname;

            float totalDistance;
            String surnameDistance;
            LevenshteinResult levenshteinResult;
            int amountSurnameWords;


            // Walks down from the first line. At most three lines are read unless no candidate has
            // been found yet.
            for (int i = 0, j = 0; i < linesSize && (j <= 2 || possibleSurnames.isEmpty()); i++, j++) {
                currentLine = lines.get(i);
                currentWords = currentLine.split(" ");

                int amountBigWords = 0;
                for (String element : currentWords) {
                    // Count the words longer than three characters, ignoring dots and spaces
                    if (element.replaceAll("[. ]", "").length() > 3) {
                        amountBigWords++;
                    }
                }

                if (amountBigWords <= 3) {
                    // A line with a single word is only taken into account if it has between 4 and 11 chars
                    if (currentWords.length != 1 ||
                            ((currentWords[0].length() < 12) && (currentWords[0].length() >= 4))) {
                        // Get the distances of each word
                        amountSurnameWords = 0;
                        totalDistance = 0;
                        surnameDistance = "";
                        for (int l = 0; l < currentWords.length; l++) {
                            currentWords[l] = StringCorrections.replaceNumberByLetter(currentWords[l]);
                            currentWords[l] = StringCorrections.removeAccents(currentWords[l], "SLV");

                            currentSurname = currentWords[l];
                            if (isNameParticle(currentSurname)) {
                                // Particle has distance = 0 and it is directly added to surnameDistance
                                surnameDistance += currentSurname + " ";
                            } else {
                                // About 30% of the word length is allowed as errors, rounded down:
                                // 9 letters give 2.
                                int allowedErrorsSurname = (int) Math.floor(currentSurname.length() * 0.3);
                                levenshteinResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(currentSurname, allowedErrorsSurname,
                                        "SLV", "SLV");
                                // A distance of 100 or more means no match, and the word is
                                // retried with "ESP". A word that fails both is left out of the
                                // candidate.
                                if (levenshteinResult.getDistance() < 100) {
                                    totalDistance += levenshteinResult.getDistance();
                                    amountSurnameWords++;
                                    currentWords[l] = levenshteinResult.getResult();
                                    surnameDistance += currentWords[l] + " ";
                                } else {
                                    levenshteinResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(currentSurname, allowedErrorsSurname,
                                            "ESP", "SLV");
                                    if (levenshteinResult.getDistance() < 100) {
                                        totalDistance += levenshteinResult.getDistance();
                                        amountSurnameWords++;
                                        currentWords[l] = levenshteinResult.getResult();
                                        surnameDistance += currentWords[l] + " ";
                                    }

                                }
                            }
                        }
                        // Total distance is normalized by the number of surnames
                        if (surnameDistance.length() > 0) {
                            // An all-particle line divides 0f by 0 and stores "NaN". NaN never
                            // passes the <= test in getMinName, and as a lone candidate it is cast
                            // to distance 0.
                            possibleSurnames.add(new String[]{surnameDistance.substring(0, surnameDistance.length() - 1),
                                    String.valueOf(totalDistance / amountSurnameWords)});
                        }
                    }
                }
            }
            setSurname(possibleSurnames, documentHelper);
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
