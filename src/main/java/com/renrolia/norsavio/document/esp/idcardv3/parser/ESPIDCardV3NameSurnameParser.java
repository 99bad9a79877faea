/*
 * Reads the first surname, second surname and given name of an ESPIDCardV3 from a block of three
 * to six text lines, then corrects each one against the NameSurnameCorrector's lookups by
 * Levenshtein distance. parse finds the lines by fuzzy matching the APELLIDOS and NOMBRE labels.
 * It infers any missing line from fixed offsets to a found one, and otherwise falls back to
 * positions set by the line count. The raw lines go into the IDDocumentHelper, whose
 * IDDocumentHelperDistances holds the best distance per field and the candidate maps; corrections
 * replace a value only when it beats the stored distance, then reads the final values back from
 * those maps. mergeSurnames and then fillNameSectionFields run last to write the result to the
 * document.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is resposible of correcting with a Levenshtein algorithm and returning the best name
 * and surnames found in the zones of the document
 */
public class ESPIDCardV3NameSurnameParser extends Parser {

    /**
     * parse and the correction methods call this without a null check, so when the no-argument
     * constructor is used, setNameSurnameCorrector must run before parse.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public ESPIDCardV3NameSurnameParser() {
    }

    public ESPIDCardV3NameSurnameParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Using the already found surnames, it will correct them if possible if the Levenshtein distance
     * is lower. It also assigns a distance to each correction.
     *
     * @param helper
     * @param findAllIndex              true if the surname and name labels were found, so the
     *                                  corrected candidates are stored as reliable
     * @param nameCandidateFromVertical
     */
    private void corrections(IDDocumentHelper helper, boolean findAllIndex, String nameCandidateFromVertical) {

        // The distances object is state shared through the helper: it keeps the best distance
        // found so far for each field and the candidate maps that the final values are read from
        // at the end of this method.
        IDDocumentHelperDistances distances = helper.getDistances();

        int firstSurnameDistance = distances.getFirstSurnameDistance();

        // Correct the surname and name for the found distance
        if (helper.getFirstSurname() != null) {
            // correctSurname receives the stored distance so that a correction is taken only when
            // it improves on it; a null result leaves the raw surname and its distance as they
            // were and adds no candidate.
            LevenshteinResult correctSurnameResult = correctSurname(findAllIndex, helper.getFirstSurname(), firstSurnameDistance);
            if (correctSurnameResult != null) {
                int distance = correctSurnameResult.getDistance();
                helper.setFirstSurname(correctSurnameResult.getResult());
                distances.setFirstSurnameDistance(distance);
                // The flag passed to putCandidate is true when the labels were located or when the
                // match is exact, at distance 0.
                distances.putCandidate(distances.getFirstSurnamesMap(), helper.getFirstSurname(),
                        findAllIndex || distance == 0);
            }
        }

        int secondSurnameDistance = distances.getSecondSurnameDistance();
        if (helper.getSecondSurname() != null) {
            LevenshteinResult correctSurnameResult = correctSurname(findAllIndex, helper.getSecondSurname(), secondSurnameDistance);
            if (correctSurnameResult != null) {
                int distance = correctSurnameResult.getDistance();
                helper.setSecondSurname(correctSurnameResult.getResult());
                distances.setSecondSurnameDistance(distance);
                distances.putCandidate(distances.getSecondSurnamesMap(), helper.getSecondSurname(), findAllIndex || distance == 0);
            }
        }


        if (helper.getName() != null) {
            // Runs of two or more spaces or tabs become one space while line breaks are kept, so
            // the word split in correctName sees single separators.
            String nameCandidateFromDocument = helper.getName().trim().replaceAll("[^\\S\\r\\n]{2,}", " ");

            correctName(helper, findAllIndex, nameCandidateFromDocument);
            int nameDistance = distances.getNameDistance();
            // A distance still above half the cleaned length is treated as a bad read, and the
            // line above the name (supplied only for a six-line block whose name is on index 5) is
            // corrected as well. For a 10-character name this means a distance of 6 or more, and
            // the stored distance already includes any gender point added by correctName.
            if(nameDistance > (nameCandidateFromDocument.length() / 2)) {
                if (nameCandidateFromVertical != null) {
                    correctName(helper, findAllIndex, nameCandidateFromVertical);
                }
            }
        }

        // Assign the correct names and surnames
        helper.setFirstSurname(distances.getCandidateFromMap(distances.getFirstSurnamesMap()));
        helper.setSecondSurname(distances.getCandidateFromMap(distances.getSecondSurnamesMap()));
        helper.setName(distances.getCandidateFromMap(distances.getNamesMap()));
    }

    /**
     * Tries to find the relevant surname within the raw data and its index. It makes something like
     * an inverse search. If it finds the name it searches for the possible surname in the neighbor index.
     *
     * @param indices
     * @param linesSize
     * @return
     */
    private int searchFirstSurnameIndex(Map<String, Integer> indices, int linesSize) {
        // Works backwards from an index that is already known: the name line sits three lines
        // after the first surname, and the second surname sits one line after it. If both of those
        // are known, the entry visited last in the HashMap iteration decides. Example: name at 4
        // gives 1, while second surname at 0 gives -1, which is returned as not found.
        int firstSurnameIndex = -1;

        for (Map.Entry<String ,Integer>  entry: indices.entrySet()) {
            if (entry.getValue() == -1) {
                continue;
            }

            switch (entry.getKey()) {
                case "indexName":
                    firstSurnameIndex = entry.getValue() - 3;
                    break;
                case "indexSecondSurname":
                    firstSurnameIndex = entry.getValue() - 1;
                    break;
                case "indexFirstSurname":
                default:
                    break;
            }
        }

        if (firstSurnameIndex >= 0) {
            if (firstSurnameIndex > linesSize - 1) {
                firstSurnameIndex = linesSize - 1;
            }
            return firstSurnameIndex;
        } else {
            return -1;
        }
    }

    /**
     * Tries to find the relevant surname within the raw data and its index. It makes something like
     * an inverse search. If it finds the surname it searches for the possible surname in the neighbor index.
     *
     * @param indices
     * @param linesSize
     * @return
     */
    private int searchSecondSurnameIndex(Map<String, Integer> indices, int linesSize) {
        // Same scheme: one line after the first surname or two lines before the name. If the first
        // surname is the last line, the clamp below makes both surnames point at that same line.
        int secondSurnameIndex = -1;

        for (Map.Entry<String ,Integer>  entry: indices.entrySet()) {
            if (entry.getValue() == -1) {
                continue;
            }

            switch (entry.getKey()) {
                case "indexName":
                    secondSurnameIndex = entry.getValue() - 2;
                    break;
                case "indexFirstSurname":
                    secondSurnameIndex = entry.getValue() + 1;
                    break;
                case "indexSecondSurname":
                default:
                    break;
            }
        }

        if (secondSurnameIndex >= 0) {
            if (secondSurnameIndex > linesSize - 1) {
                secondSurnameIndex = linesSize - 1;
            }
            return secondSurnameIndex;
        } else {
            return -1;
        }
    }

    /**
     * Tries to find the relevant name within the raw data and its index. It makes something like
     * an inverse search. If it finds a surname it searches for the possible name in the neighbor index.
     *
     * @param indices
     * @param linesSize
     * @return
     */
    private int searchNameIndex(Map<String, Integer> indices, int linesSize) {
        // The name is three lines below the first surname or two below the second, and here the
        // clamp matters: first surname at 3 in a 5-line block gives 6, which is clamped to 4.
        int nameIndex = -1;

        for (Map.Entry<String ,Integer>  entry: indices.entrySet()) {
            if (entry.getValue() == -1) {
                continue;
            }

            switch (entry.getKey()) {
                case "indexFirstSurname":
                    nameIndex = entry.getValue() + 3;
                    break;
                case "indexSecondSurname":
                    nameIndex = entry.getValue() + 2;
                    break;
                case "indexName":
                default:
                    break;
            }
        }

        if (nameIndex >= 0) {
            if (nameIndex > linesSize - 1) {
                nameIndex = linesSize - 1;
            }
            return nameIndex;
        } else {
            return -1;
        }
    }

    /**
     * Set a possible first surname index based on the number of lines when we can't find it
     *
     * @param linesSize
     * @return
     */
    private int setPredefinedFirstSurnameIndex(int linesSize) {
        int indexFirstSurname = 0;
        switch (linesSize) {
            case 3:
            case 4:
                indexFirstSurname = 0;
                break;
            case 5:
                indexFirstSurname = 1;
                break;
            case 6:
                indexFirstSurname = 2;
                break;
            case 1:
            case 2:
            default:
                break;
        }

        return indexFirstSurname;
    }

    /**
     * Set a possible second surname index based on the number of lines when we can't find it
     *
     * @param linesSize
     * @return
     */
    private int setPredefinedSecondSurnameIndex(int linesSize) {
        // Fallback second surname line: 1 for three lines, 2 for four to six, and 3 for any other
        // count.
        int indexSecondSurname = 3;
        switch (linesSize) {
            case 3:
                indexSecondSurname = 1;
                break;
            case 4:
            case 5:
            case 6:
                indexSecondSurname = 2;
                break;
            case 1:
            case 2:
            default:
                break;
        }

        return indexSecondSurname;
    }

    /**
     * Set a possible name index based on the number of lines when we can't find it
     *
     * @param linesSize
     * @return
     */
    private int setPredefinedNameIndex(List<String> lines) {
        int linesSize = lines.size();
        // Fallback name line: 2 for three lines, 3 for four, 4 for five or six, and 5 otherwise.
        // For every count parse accepts, the result stays inside the block.
        int indexName = 4;
        switch (linesSize) {
            case 3:
                indexName = 2;
                break;
            case 4:
                indexName = 3;
                break;
            case 5:
            case 6:
                break;
            case 1:
            case 2:
            default:
                indexName = 5;
                break;
        }

        return indexName;
    }

    /**
     * It correct the name checking for every word possible mistakes.
     *
     * @param helper
     * @param findAllIndex
     * @param nameCandidate
     */
    protected void correctName(IDDocumentHelper helper, boolean findAllIndex, String nameCandidate) {
        LevenshteinResult levenshteinResult;

        IDDocumentHelperDistances distances = helper.getDistances();

        // First check if it's not possible to correct the name with the original formula as the word can be wrong
        int oldNameDistance = distances.getNameDistance();
        // The tolerance grows with length as floor(0.3 × length) − 1: 'MARIA JOSE' (10 characters)
        // allows 2, and any candidate under 7 characters allows 0 or less.
        int maxLevenDistanceName = (int) Math.floor(nameCandidate.length() * 0.3) - 1;
        // This result is dereferenced below without a null check.
        levenshteinResult = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(nameCandidate, maxLevenDistanceName, helper.getGender(), "ESP", "ESP");
        int nameDistance = oldNameDistance;

        LevenshteinResult levenshteinResultUsingSpaceSeparatedInTwoWords = null;
        LevenshteinResult levenshteinResultNameUsingSpaceSeparatedInTwoWords = null;
        int distanceNameInTwoWords = 100;

        String[] words = nameCandidate.split(" ");
        // Check if the it has to separated name together instead of joined
        if (words.length == 2 && words[0].length() > 3 && words[1].length() > 3 && levenshteinResult.getDistance() >= 2) {
            int maxLevenDistanceName0 = (int) Math.floor(words[0].length() * 0.3) - 1;
            levenshteinResultUsingSpaceSeparatedInTwoWords = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(words[0], maxLevenDistanceName0, helper.getGender(), "ESP", "ESP");
            int maxLevenDistanceName1 = (int) Math.floor(words[1].length() * 0.3) - 1;
            levenshteinResultNameUsingSpaceSeparatedInTwoWords = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(words[1], maxLevenDistanceName1, helper.getGender(), "ESP", "ESP");
            // One point is added for splitting. For example, word distances 1 and 0 give 3, which
            // wins only against a whole-string distance of 4 or more and a stored distance above
            // 3.
            distanceNameInTwoWords = levenshteinResultUsingSpaceSeparatedInTwoWords.getDistance() + levenshteinResultNameUsingSpaceSeparatedInTwoWords.getDistance() + 1;
        }

        // Define which distance is better to use for the corrections
        if (levenshteinResultUsingSpaceSeparatedInTwoWords != null &&
                levenshteinResultNameUsingSpaceSeparatedInTwoWords != null &&
                distanceNameInTwoWords < levenshteinResult.getDistance() &&
                distanceNameInTwoWords < oldNameDistance) {
            String correctedTwoNames = levenshteinResultUsingSpaceSeparatedInTwoWords.getResult() + " " + levenshteinResultNameUsingSpaceSeparatedInTwoWords.getResult();
            helper.setName(correctedTwoNames);
            distances.setNameDistance(distanceNameInTwoWords);
            distances.putCandidate(distances.getNamesMap(), helper.getName(), findAllIndex || distanceNameInTwoWords == 0);
            nameDistance = distanceNameInTwoWords;
        } else if (levenshteinResult.getDistance() < oldNameDistance || levenshteinResult.getDistance() <= 1) {
            nameDistance = levenshteinResult.getDistance();
            helper.setName(levenshteinResult.getResult());
            distances.setNameDistance(nameDistance);
            distances.putCandidate(distances.getNamesMap(), helper.getName(), findAllIndex || nameDistance == 0);
        }

        // If we can't find the gender, we put one point on the distance
        if (helper.getGender() == null) {
            // When nothing was accepted, nameDistance still holds the previous distance, so
            // without a gender the stored distance rises by one on each call; this also feeds the
            // half-length retry in corrections.
            distances.setNameDistance(nameDistance + 1);
        }
    }

    /**
     * Returns the corrected surname with its distance, or null when no reading is good enough
     * against surnameDistance. The number of words left after filtering picks the method: two
     * words are compared split and whole, three or more are corrected word by word and averaged,
     * and anything else is corrected as one string.
     */
    protected LevenshteinResult correctSurname(boolean findAllIndex, String surnameCadidate, int surnameDistance) {
        String[] wordsSurname = surnameCadidate.split(" ");
        // The branch is chosen from the filtered word list, while the whole-string lookups below
        // still use the unfiltered candidate.
        wordsSurname = NameSurnameCorrector.removeShortestWords(wordsSurname, 1);
        LevenshteinResult levenshteinResultSurname = null;
        if (wordsSurname.length == 2) {
            int maxLevenDistanceName0 = (int) Math.floor(wordsSurname[0].length() * 0.3) - 1;
            LevenshteinResult levenshteinResultSurname0 = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(wordsSurname[0], maxLevenDistanceName0, "ESP", "ESP");
            int maxLevenDistanceName1 = (int) Math.floor(wordsSurname[1].length() * 0.3) - 1;
            LevenshteinResult levenshteinResultSurname1 = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(wordsSurname[1], maxLevenDistanceName1, "ESP", "ESP");

            int maxLevenDistanceName = (int) Math.floor(surnameCadidate.length() * 0.3) - 1;
            LevenshteinResult levenshteinResultSurname2 = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(surnameCadidate, maxLevenDistanceName, "ESP", "ESP");
            // The split wins only if its summed distance is strictly below both the whole-string
            // distance and the stored one, and unlike for names no extra point is added. For
            // example, word distances 0 and 1 against a whole distance of 2 and a stored 3 return
            // both corrected words with distance 1.
            if (levenshteinResultSurname0.getDistance() + levenshteinResultSurname1.getDistance() < levenshteinResultSurname2.getDistance() &&
                    levenshteinResultSurname0.getDistance() + levenshteinResultSurname1.getDistance() < surnameDistance) {
                levenshteinResultSurname = new LevenshteinResult();
                levenshteinResultSurname.setDistance(levenshteinResultSurname0.getDistance() + levenshteinResultSurname1.getDistance());
                levenshteinResultSurname.setResult(levenshteinResultSurname0.getResult() + " " + levenshteinResultSurname1.getResult());
            } else if (levenshteinResultSurname2.getDistance() <= levenshteinResultSurname0.getDistance() + levenshteinResultSurname1.getDistance() &&
                    levenshteinResultSurname2.getDistance() <= surnameDistance) {
                // This is reached when the whole-string distance is no larger than the split sum
                // and no larger than the stored distance, so ties go to the whole string; failing
                // both tests leaves the result null.
                levenshteinResultSurname = new LevenshteinResult();
                levenshteinResultSurname.setDistance(levenshteinResultSurname2.getDistance());
                levenshteinResultSurname.setResult(levenshteinResultSurname2.getResult());
            }
        } else if (wordsSurname.length > 2) {
            int distanceAccumulated = 0;
            StringBuilder surnameCorrected = new StringBuilder();
            for (String wordSurname : wordsSurname) {
                LevenshteinResult levenshteinResultSurnameWord;

                // Check if it's not an particle and insert it without change
                if (SLVIDCardUtils.isParticleName(wordSurname)) {
                    // Particles add nothing to the running distance but still count in the divisor
                    // below.
                    surnameCorrected.append(wordSurname);
                    surnameCorrected.append(" ");
                    continue;
                }

                // Correct the word with a tolerance relative to its length
                int maxLengthDistance = (int)Math.floor((wordSurname.length() * 0.3 ));
                // Here the tolerance has no −1, so a 6-letter word allows 1 where the two-word
                // branch would allow 0.
                levenshteinResultSurnameWord = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(wordSurname, maxLengthDistance, "ESP", "ESP");
                // A word is rejected when its match is no better than the stored distance and
                // above 1. Its raw input is kept and 100 is added, so one rejected word among
                // three puts the result at 33 or more.
                if (levenshteinResultSurnameWord.getDistance() >= surnameDistance && levenshteinResultSurnameWord.getDistance() > 1) {
                    surnameCorrected.append(levenshteinResultSurnameWord.getInput());
                    surnameCorrected.append(" ");
                    distanceAccumulated += 100;
                } else {
                    surnameCorrected.append(levenshteinResultSurnameWord.getResult());
                    surnameCorrected.append(" ");
                    distanceAccumulated += levenshteinResultSurnameWord.getDistance();
                }
            }

            // Make the average of the distances
            levenshteinResultSurname = new LevenshteinResult();
            // Integer division: 0 for a particle, 1 and 100 over three words give 33. This branch
            // returns a result even when every word was rejected.
            levenshteinResultSurname.setDistance(distanceAccumulated / wordsSurname.length);
            levenshteinResultSurname.setResult(surnameCorrected.toString().trim());
        } else {
            // Correct the surname as a whole

            int maxLevenDistanceName = (int) Math.floor(surnameCadidate.length() * 0.3) - 1;
            LevenshteinResult levenshteinResultSurnameWhole = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(surnameCadidate, maxLevenDistanceName, "ESP", "ESP");
            // This branch also takes a filtered list that is empty. A single string is accepted
            // when it beats the stored distance or is within 1; for example, 'GARCIA' (6
            // characters) is looked up with tolerance 0.
            if (levenshteinResultSurnameWhole.getDistance() < surnameDistance || levenshteinResultSurnameWhole.getDistance() <= 1) {
                levenshteinResultSurname = new LevenshteinResult();
                levenshteinResultSurname.setDistance(levenshteinResultSurnameWhole.getDistance());
                levenshteinResultSurname.setResult(levenshteinResultSurnameWhole.getResult());
            }
        }
        return levenshteinResultSurname;
    }


    /**
     * Assigns to the document the correct values
     *
     * @param helper
     */

    protected void fillNameSectionFields(IDDocumentHelper helper) {
        // The cast throws ClassCastException if the helper wraps any document other than an
        // ESPIDCardV3.
        ESPIDCardV3 document = (ESPIDCardV3) helper.getDocument();
        if (helper.getFirstSurname() != null) {
            document.setFirstSurname(helper.getFirstSurname());
        }

        if (helper.getSecondSurname() != null) {
            document.setSecondSurname(helper.getSecondSurname());
        }

        // parse calls this after mergeSurnames, and the combined value comes from
        // helper.getSurname(). Null fields are skipped, so existing document values are never
        // cleared here.
        if (helper.getFirstSurname() != null || helper.getSecondSurname() != null) {
            document.setSurname(helper.getSurname());
        }

        if (helper.getName() != null) {
            document.setName(helper.getName());
        }

        if (helper.getNationality() != null) {
            document.setNationality(helper.getNationality());
        }

    }


    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> lines = super.getRawLines(rawData);
        List<String> linesFiltered = new ArrayList<>();
        for (String line : lines) {
            // Collapses runs of spaces or tabs so the word count below is not inflated by empty
            // tokens.
            line = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
            int lineLength = line.replaceAll(" ", "").length();
            int averaageChar = lineLength / Math.max(1, line.split(" ").length);
            // A line is kept only if it has at least 3 non-space characters and at least 2
            // characters per word on average: 'A B C D' (4 over 4 words, average 1) is dropped,
            // and 'DE LA ROSA' (8 over 3, average 2) is kept.
            if (lineLength < 3 || averaageChar < 2) {
                continue;
            }
            linesFiltered.add(line);
        }
        return linesFiltered;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    /**
     * Main function that fills the document with all the names
     *
     * @param lines
     * @param document
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {

        // Any block outside three to six filtered lines leaves the document untouched.
        if (lines.size() < 3 || lines.size() > 6) {
            return;
        }

        // The document argument must be an IDDocumentHelper, or this cast fails.
        IDDocumentHelper helper = (IDDocumentHelper) document;

        // -1 marks an index that is not yet known, and every later step tests for it.
        Map<String, Integer> indices = new HashMap<>();
        indices.put("indexFirstSurname", -1);
        indices.put("indexSecondSurname", -1);
        indices.put("indexName", -1);

        boolean findNameAndSurnames = false;
        boolean findSurname = false;
        boolean findName = false;

        if (lines.size() > 0) {
            // Find necessary field indices and assign them to the corresponding map
            for (int i = 0; i < lines.size() - 1; i++) {
                String[] words = lines.get(i).split(" ");
                for (int j = 0; j < words.length; j++) {
                    // A word within 3 edits of APELLIDOS, such as 'APELIDOS' at distance 1, makes
                    // the next two lines the first and second surname. The second is left at -1
                    // when the label sits on the second-to-last line.
                    if (indices.get("indexFirstSurname") == -1 &&
                            (StringUtils.getLevenshteinDistance("APELLIDOS",
                                    words[j].toUpperCase()) <= 3 ||
                                    words[j].contains("APELLIDOS"))) {
                        indices.put("indexFirstSurname", i + 1);
                        indices.put("indexSecondSurname", i + 2 < lines.size() ? i + 2 : -1);

                        findSurname = true;
                        // After a label is matched the rest of the line is skipped, so one line
                        // can set only one label.
                        break;
                    } else if (indices.get("indexName") == -1 &&
                            (StringUtils.getLevenshteinDistance("NOMBRE",
                                    words[j].toUpperCase()) <= 2 ||
                                    words[j].contains("NOMBRE"))) {
                        // NOMBRE allows only 2 edits and is tested only when the word did not
                        // match the surname label; the name is the next line.
                        indices.put("indexName", i + 1);


                        findName = true;
                        break;
                    } else if (indices.get("indexFirstSurname") != -1 &&
                            indices.get("indexSecondSurname") != -1 &&
                            indices.get("indexName") != -1) {
                        break;
                    }
                }
                // All three indices can be set only when both labels were found, on separate
                // lines.
                if (indices.get("indexFirstSurname") != -1 &&
                        indices.get("indexSecondSurname") != -1 &&
                        indices.get("indexName") != -1) {

                    findNameAndSurnames = true;
                    break;
                }
            }
        }

        // This inference runs only if at least one label matched, and it uses the fixed offsets in
        // the search methods.
        if (indices.get("indexFirstSurname") != -1 ||
                indices.get("indexSecondSurname") != -1 ||
                indices.get("indexName") != -1) {

            // Infer the missing indices from the found ones
            if(indices.get("indexFirstSurname") == -1) {
                int indexFirstSurname = searchFirstSurnameIndex(indices, lines.size());
                indices.put("indexFirstSurname", indexFirstSurname);
            }

            // This lookup also sees the first surname index inferred just above, so the order of
            // these steps matters.
            if(indices.get("indexSecondSurname") == -1 ) {
                int indexSecondSurname = searchSecondSurnameIndex(indices, lines.size());
                indices.put("indexSecondSurname", indexSecondSurname);
            }

            if( indices.get("indexName") == -1) {
                int indexName = searchNameIndex(indices, lines.size());
                indices.put("indexName", indexName);
            }
        }

        // Any index still at -1 falls back to a position fixed by the line count.
        if (indices.get("indexFirstSurname") == -1) {
            int indexFirstSurname = setPredefinedFirstSurnameIndex(lines.size());
            indices.put("indexFirstSurname", indexFirstSurname);
        }


        if (indices.get("indexSecondSurname") == -1) {
            int indexSecondSurname = setPredefinedSecondSurnameIndex(lines.size());
            indices.put("indexSecondSurname", indexSecondSurname);
        }


        if (indices.get("indexName") == -1) {
            int indexName = setPredefinedNameIndex(lines);
            indices.put("indexName", indexName);
        }


        // Fill the fields if possible
        String nameCandidateFromVerticalDetector = null;
        if (indices.get("indexFirstSurname") != -1) {
            // Each field is the whole trimmed line, passed through
            // StringCorrections.replaceNumberByLetter and with dots removed.
            helper.setFirstSurname(StringCorrections.replaceNumberByLetter(lines.get(indices.get("indexFirstSurname")).trim()).replace(".", ""));
        }
        if (indices.get("indexSecondSurname") != -1) {
            helper.setSecondSurname(StringCorrections.replaceNumberByLetter(lines.get(indices.get("indexSecondSurname")).trim()).replace(".", ""));
        }
        if (indices.get("indexName") != -1) {
            helper.setName(StringCorrections.replaceNumberByLetter(lines.get(indices.get("indexName")).trim()).replace(".", ""));

            // With six lines and the name on the last one, the line before it is kept as a second
            // reading for the name retry in corrections.
            if(indices.get("indexName") == 5 && lines.size() == 6) {
                nameCandidateFromVerticalDetector = lines.get(4);
            }

        }

        // Labels count as found when all three indices came from them or when both labels matched.
        corrections(helper, (findNameAndSurnames || (findSurname && findName)), nameCandidateFromVerticalDetector);

        // Merge the surnames
        nameSurnameCorrector.mergeSurnames(helper);

        // Runs after mergeSurnames, so the surname it copies reflects that call.
        fillNameSectionFields(helper);
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
