/*
 * Finds the surnames and the given name on the front of an ESIDCard2 from recognized text lines.
 * getLines drops one-letter words, then rejects lines that resemble field labels, lines with more
 * than one non-letter character and lines without vowels. parse first runs setSurname, which
 * matches lines through correctSurname and records candidates in the front's surname maps and its
 * shared Distances object. The line indices setSurname reports decide where setName starts looking
 * for the given name. setName then reads its result back from that same Distances object.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2Front;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ESIDCardV2FrontNameCalamariParser extends ESIDCardV2FrontNameParser {

    private boolean isValidLine(String line) {
        line = line.trim();
        // The trimmed line needs at least 3 characters, and at most 20 once spaces are removed.
        boolean valid = line.length() >= 3 && line.replaceAll(" ", "").length() <= 20;

        if (valid == true) {
            // Each label test rejects a line that equals the label ignoring case, contains it in
            // upper case, or lies within a set edit distance. Longer labels allow more distance,
            // so "NOMBRF" and "NACIONALDAD" are both dropped.
            if (line.equalsIgnoreCase("SEXO") || line.contains("SEXO") || StringUtils.getLevenshteinDistance(line, "SEXO") <= 1) {
                valid = false;
            }

            if ((line.equalsIgnoreCase("NOMBRE") || line.contains("NOMBRE") || StringUtils.getLevenshteinDistance(line, "NOMBRE") <= 2)) {
                valid = false;
            }

            if ((line.equalsIgnoreCase("APELLIDOS") || line.contains("APELLIDOS") || StringUtils.getLevenshteinDistance(line, "APELLIDOS") <= 2)) {
                valid = false;
            }

            if ((line.equalsIgnoreCase("NACIONALIDAD") || line.contains("NACIONALIDAD") || StringUtils.getLevenshteinDistance(line, "NACIONALIDAD") <= 3)) {
                valid = false;
            }

            if (valid == true) {
                // Any token shorter than two characters rejects the line; split on single spaces
                // turns a double space into an empty token, so "ANA  RUIZ" fails here.
                String[] tokens = line.split(" ");
                int shortTokens = 0;
                for (String t : tokens) {
                    if (t.length() < 2) {
                        shortTokens++;
                    }
                }

                if (shortTokens > 0) {
                    valid = false;
                }

                if (valid == true) {
                    char[] characters = line.toCharArray();
                    int incorrectChars = 0;
                    for (char c : characters) {
                        // One character that is neither a letter nor a space is tolerated, but two
                        // reject the line.
                        if (!Character.isLetter(c) && c != ' ') {
                            incorrectChars++;
                        }
                    }

                    if (incorrectChars > 1) {
                        valid = false;
                    }

                    if (valid == true) {
                        // A line for which countVowels returns 0 is discarded.
                        int vowels = StringUtils.countVowels(line);
                        if (vowels == 0) {
                            valid = false;
                        }
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Adjusts a correctSurname result before it is trusted, returning null to reject it. Each
     * space in the candidate lowers the distance by one; hyphens count only when there are no
     * spaces, and the floor is 0. For example, "GARCIA DE LA" has two spaces, so a distance of 2
     * drops to 0.
     */
    private LevenshteinResult lResultChecks(LevenshteinResult lResult, String posibleSurname) {
        if (lResult != null) {
            String substring = posibleSurname;
            int spaceLength = substring.split(" ").length - 1;
            int slashLength = substring.split("-").length - 1;
            boolean containsN = posibleSurname.contains("Ñ");
            if (spaceLength > 0 && lResult.getDistance() > 0) {
                lResult.setDistance(Math.max(0, lResult.getDistance() - spaceLength));
            } else if (spaceLength == 0 && lResult.getDistance() > 0) {
                if (slashLength > 0) {
                    lResult.setDistance(Math.max(0, lResult.getDistance() - slashLength));
                }
            }

            // A remaining distance of exactly 1, where the result has Ñ and the input does not, is
            // treated as exact; input "MUNOZ" against result "MUÑOZ" becomes 0.
            if (lResult.getDistance() == 1 && containsN == false && lResult.getResult().contains("Ñ")) {
                lResult.setDistance(0);
            }

            // Three-character candidates are kept only on an exact match; any other distance
            // returns null.
            if (posibleSurname.length() == 3) {
                if (lResult.getDistance() != 0) {
                    lResult = null;
                }
            }
        }
        return lResult;
    }

    /**
     * Drops one-character words and rejoins the rest with single spaces, cutting the trailing
     * space. "A GARCIA B" becomes "GARCIA", and a line made only of short words becomes empty,
     * which isValidLine then rejects.
     */
    private String removeShortestWords(String line) {
        String[] tokens = line.split(" ");
        StringBuilder stringBuilderResult = new StringBuilder();

        for (String t : tokens) {
            if (t.length() > 1) {
                stringBuilderResult.append(t).append(" ");
            }
        }

        if (stringBuilderResult.length() > 0) {
            stringBuilderResult = new StringBuilder(stringBuilderResult.substring(0, stringBuilderResult.length() - 1));
        }


        return stringBuilderResult.toString();
    }

    /**
     * Runs correctSurname with the arguments false and 100, then lResultChecks. An accepted result
     * is written to the first-surname fields of distances and added to the first-surnames map,
     * flagged true only at distance 0. A null result leaves distances untouched.
     */
    private LevenshteinResult searchFirstSurname(String posibleSurname, ESIDCard2Front.Distances distances, ESIDCard2Front front) {
        LevenshteinResult lResult = correctSurname(false, posibleSurname, 100);
        lResult = lResultChecks(lResult, posibleSurname);

        if (lResult != null) {
            distances.setSurname1(lResult.getResult());
            distances.setDistanceSurname1(lResult.getDistance());
            front.putCandidate(front.getFirstSurnamesMap(), distances.getSurname1(), lResult.getDistance() == 0 ? true : false);
        }
        return lResult;
    }

    /**
     * Works like searchFirstSurname, but fills the second-surname fields and the second-surnames
     * map.
     */
    private LevenshteinResult searchSecondSurname(String posibleSurname, ESIDCard2Front.Distances distances, ESIDCard2Front front) {
        LevenshteinResult lResult = correctSurname(false, posibleSurname, 100);
        lResult = lResultChecks(lResult, posibleSurname);

        if (lResult != null) {
            distances.setSurname2(lResult.getResult());
            distances.setDistanceSurname2(lResult.getDistance());
            front.putCandidate(front.getSecondSurnamesMap(), distances.getSurname2(), lResult.getDistance() == 0 ? true : false);
        }
        return lResult;
    }

    /**
     * Scans from initialIndex and stops at the first line whose stored name is longer than three
     * characters or exact. A distance of 1 is lowered to 0 when no gender is recorded. A rejected
     * name is reset to null and 100, so the next line starts clean.
     */
    private void setName(List<String> lines, IDDocument idDocument, int initialIndex) {
        ESIDCard2 esidCard2 = (ESIDCard2) idDocument;
        ESIDCard2Front esidCard2Front = esidCard2.getFront();
        ESIDCard2Front.Distances distances = esidCard2Front.getDistances();

        for (int i = initialIndex; i < lines.size(); i++) {
            String line = lines.get(i);

            String newName = getIdCardsCorrections().replaceNumberByLetter(line).trim();
            correctName(idDocument, false, newName);

            if (distances.getName() != null) {
                if (distances.getName().length() > 3 || distances.getDistanceName() == 0) {
                    if (distances.getDistanceName() == 1 && distances.getGender() == null) {
                        distances.setDistanceName(distances.getDistanceName() - 1);
                    }

                    // If a distance above zero remains and the list has at least four lines, the
                    // next line also goes through correctName, without replaceNumberByLetter.
                    if (distances.getDistanceName() > 0 && (i + 1 < lines.size() && lines.size() >= 4)) {
                        correctName(idDocument, false, lines.get(i + 1));
                    }
                    return;
                } else {
                    distances.setName(null);
                    distances.setDistanceName(100);
                }
            }
        }
    }

    private List<Integer> setSurname(List<String> lines, ESIDCard2 esidCard2) {
        List<Integer> list = new ArrayList<Integer>();
        list.add(0, -1);
        list.add(1, -1);
        ESIDCard2Front esidCard2Front = esidCard2.getFront();
        ESIDCard2Front.Distances distances = esidCard2Front.getDistances();

        boolean first = true;
        int i = 0;
        LevenshteinResult lResult;
        for (; i < lines.size(); i++) {
            String line = lines.get(i);

            String lineWOCom = getIdCardsCorrections().replaceNumberByLetter(line).replaceAll("[.,]", "").trim();

            // The flag flips on the first non-null result, even an inexact one, so later lines are
            // tried as the second surname.
            if (first) {
                lResult = searchFirstSurname(lineWOCom, distances, esidCard2Front);

                if (lResult != null) {
                    // An inexact match, when a next line exists and there are at least four lines,
                    // moves to that next line. i advances so the next line is not read again, and
                    // its index is recorded only on an exact match.
                    if (lResult.getDistance() != 0 && (i + 1 < lines.size()) && lines.size() >= 4) {
                        line = getIdCardsCorrections().replaceNumberByLetter(lines.get(i + 1)).replaceAll("[.,]", "").trim();
                        i++;

                        LevenshteinResult LResultNew = searchFirstSurname(line, distances, esidCard2Front);

                        if (LResultNew != null && LResultNew.getDistance() == 0) {
                            list.add(0, i);
                        }

                    } else {
                        if (lResult.getDistance() == 0) {
                            list.add(0, i);
                        }
                    }
                    first = false;
                }
            } else {
                // The scan ends at the first non-null second-surname result, whether or not it is
                // exact.
                lResult = searchSecondSurname(lineWOCom, distances, esidCard2Front);

                if (lResult != null) {
                    if (lResult.getDistance() != 0 && (i + 1 < lines.size()) && lines.size() >= 4) {
                        line = getIdCardsCorrections().replaceNumberByLetter(lines.get(i + 1)).replaceAll("[.,]", "").trim();
                        i++;

                        LevenshteinResult LResultNew = searchSecondSurname(line, distances, esidCard2Front);

                        if (LResultNew != null && LResultNew.getDistance() == 0) {
                            list.add(1, i);
                        }

                        return list;
                    } else {
                        if (lResult.getDistance() == 0) {
                            list.add(1, i);
                        }
                        return list;

                    }
                }
            }
        }

        return list;
    }


    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> rawLines = getRawLines(documentRawData);
        List<String> lines = new ArrayList<>();
        for (String line : rawLines) {
            if (line.length() > 0) {
                line = removeShortestWords(line);
                if (isValidLine(line)) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {
        List<Integer> index = setSurname(lines, (ESIDCard2) idDocument);

        int name = 0;
        int surname1 = index.get(0);
        int surname2 = index.get(1);




        if (surname2 != -1) {
            name = surname2 + 1;
        } else if (surname1 != -1) {
            name = surname1 + 1;
        }


        if (name >= lines.size()) {
            name = lines.size() - 2;
        }

        // An empty list gives 0 - 2 = -2 here, which is raised to 0, and setName then reads
        // nothing.
        name = Math.max(name, 0);

        setName(lines, idDocument, name);
    }
}
