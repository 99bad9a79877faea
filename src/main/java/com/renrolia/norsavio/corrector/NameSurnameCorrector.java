package com.renrolia.norsavio.corrector;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringMatching;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.NameSurname;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the candidate lists per nationality: men's names, women's names and surnames.
 * This class only ranks candidates against OCR text and writes the chosen values and their
 * distances into the document helpers.
 */
public abstract class NameSurnameCorrector {

    /**
     * Calculates the maximum allowed Levenshtein distance for a given input string.
     * The maximum distance is 30% of the string's length, and it must be at least equal to {@code minDistance}.
     *
     * @param input       The input string for which the maximum distance is calculated.
     * @param minDistance The minimum distance threshold.
     * @return The maximum allowed Levenshtein distance.
     */
    private int calculateMaxDistance(String input, int minDistance) {
        // Calculate the maximum allowed distance as 30% of the string's length.
        int maxDistance = (int) (input.length() * 0.30);
        // Ensure the calculated maxDistance is not less than the minDistance.
        return maxDistance >= minDistance ? maxDistance : minDistance;
    }

    /**
     * Calculates a minimum allowed Levenshtein distance threshold.
     * <p>
     * This method computes a threshold based on 30% of the input string's length.
     * The minDistance parameter is not used.
     * </p>
     *
     * @param input       The input string for which the minimum distance is calculated.
     * @param minDistance A baseline minimum distance threshold.
     * @return The computed minimum allowed Levenshtein distance.
     */
    private int calculateMinDistance(String input, int minDistance) {
        // Calculate the allowed distance as 30% of the input string's length.
        return (int) (input.length() * 0.3);
    }

    /**
     * Sums the values in the given array to compute the total Levenshtein distance.
     *
     * @param distance An array of integers representing individual distances.
     * @return The total distance as the sum of all elements in the array.
     */
    private int calculateTotalDistance(int[] distance) {
        // Parts left unmatched contribute 100 each, so one such part dominates the sum.
        int d = 0;
        // Sum up the values in the array.
        for (int i : distance) {
            d += i;
        }
        return d;
    }

    /**
     * Checks if the given nationality code is considered an exception.
     * In this implementation, the nationality code "CHN" is treated as an exception.
     *
     * @param issuingStateNationality The nationality code to check.
     * @return true if the nationality is an exception, false otherwise.
     */
    private boolean checkNationalityExceptions(String issuingStateNationality) {
        // Short words of names of these nationalities are not removed
        return issuingStateNationality != null && issuingStateNationality.equals("CHN");
    }

    /**
     * Checks if a swap of two letters (a "swap" operation) occurs when transforming the OCR input string
     * to match the subject string.
     * <p>
     * This method computes the differences between the OCR value and the subject value and verifies
     * whether the difference consists of a deletion of one specific letter and an insertion of another.
     *
     * @param ocrValue The OCR input string.
     * @param subject  The target subject string.
     * @param letter1  The letter to check for deletion.
     * @param letter2  The letter to check for insertion.
     * @return true if the swap of letter1 and letter2 is detected, false otherwise.
     */
    private boolean checkSwap(String ocrValue, String subject, String letter1, String letter2) {
        boolean withDeletion = false;
        boolean withInsertion = false;

        // Use diff-match-patch to compute differences between ocrValue and subject.
        DiffMatchPatch dmp = new DiffMatchPatch();
        // Example: ocrValue "HARIA" against subject "MARIA" gives DELETE "H", INSERT "M", EQUAL
        // "ARIA", so checkSwap(..., "H", "M") is true.
        LinkedList<DiffMatchPatch.Diff> diff = dmp.diffMain(ocrValue, subject);

        // Iterate over the differences to detect a deletion of letter1 and an insertion of letter2.
        for (DiffMatchPatch.Diff d : diff) {
            // In diff-match-patch terms, a DELETE is text present only in ocrValue and an INSERT
            // is text present only in subject. Each diff must be exactly the single letter, so a
            // two-letter deletion such as "HA" does not count. The two diffs do not have to be
            // adjacent, and either may come first.
            if (d.operation == DiffMatchPatch.Operation.DELETE && d.text.equals(letter1)) {
                withDeletion = true;
            } else if (d.operation == DiffMatchPatch.Operation.INSERT && d.text.equals(letter2)) {
                withInsertion = true;
            }
            // Once both deletion and insertion are detected, return true.
            if (withDeletion && withInsertion) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines an array of name parts into a complete name string.
     * Each element is appended with a space, and the result is trimmed.
     *
     * @param namesCorrected An array of name parts.
     * @return The combined name string.
     */
    private String generateCompleteName(String[] namesCorrected) {
        // Initialize the complete name string.
        String completeName = "";
        int numberNames = namesCorrected.length;

        // Append each name part followed by a space.
        for (int i = 0; i < numberNames; i++) {
            // Every part adds a trailing space, and only the ends are trimmed. An empty middle
            // part therefore leaves two spaces between its neighbours.
            completeName += namesCorrected[i] + " ";
        }
        // Return the complete name with extra spaces removed.
        return completeName.trim();
    }

    /**
     * Selects the names with the highest punctuation (above 1), or every name when the map has a single entry.
     *
     * @param nameToPunctuation Map of names to their punctuation values.
     * @return List of the best names.
     */
    private List<String> getBetterName(Map<String, Float> nameToPunctuation) {
        List<String> ret = new ArrayList<String>();
        // Starting at 1 acts as a floor. Names scoring below 1 are only returned when the map
        // holds a single entry; names scoring exactly 1 are kept as long as nothing scores higher.
        float max = 1;
        for (String key : nameToPunctuation.keySet()) {
            // A new maximum drops every name collected so far, including names that scored exactly
            // 1 before the maximum rose.
            if (max < nameToPunctuation.get(key)) {
                max = nameToPunctuation.get(key);
                if (!ret.isEmpty()) {
                    ret.clear();
                }
                ret.add(key);
            } else if (max == nameToPunctuation.get(key) || nameToPunctuation.size() == 1) {
                // Example: {A=0.5, B=2, C=2} gives [B, C]; {A=0.5} gives [A]; {A=0.5, B=0.25}
                // gives an empty list.
                ret.add(key);
            }
        }
        return ret;
    }


    /**
     * Extracts insertion or deletion lists from a mapping of operations.
     * @param nameToOperations Map of names to their operations (insertions, deletions, substitutions).
     * @param key The operation type to extract (0 for insertion, 1 for deletion).
     * @return Map of names to the requested operation type.
     */
    private Map<String, LinkedList<String>> getInsertionOrDeletion(Map<String, LinkedList<Object>> nameToOperations, int key) {
        if (key != 0 && key != 1) {
            return null;
        }
        Map<String, LinkedList<String>> ret = new HashMap<String, LinkedList<String>>();
        for (String key1 : nameToOperations.keySet()) {
            ret.put(key1, (LinkedList<String>) nameToOperations.get(key1).get(key));
        }
        return ret;
    }

    /**
     * Calculate punctuation value for each name based on its substitutions on map.
     * Only increases the punctuation if a common OCR error is detected.
     * @param substitutions all substitutions associated to a name.
     * @return Map of names to their punctuation values.
     */
    private Map<String, Integer> getNameToPunctuation(Map<String, LinkedList<LinkedList<String>>> substitutions) {
        Map<String, Integer> ret = new HashMap<String, Integer>();
        for (String key : substitutions.keySet()) {
            int punctuation = 0;
            LinkedList<LinkedList<String>> aux = substitutions.get(key);
            for (LinkedList<String> list : aux) {
                String ocr = list.get(0);
                String subject = list.get(1);
                if ((ocr.equals("H") && subject.equals("M")) || (ocr.equals("H") && subject.equals("N"))
                        || (ocr.equals("F") && subject.equals("B")) || (ocr.equals("X") && subject.equals("I"))
                        || (ocr.equals("W") && subject.equals("U")) || (ocr.equals("D") && subject.equals("P"))) {
                    punctuation++;
                }
            }
            ret.put(key, punctuation);
        }
        return ret;
    }

    /**
     * Finds the best-matching name from a list using Levenshtein distance.
     * <p>
     * This method iterates over all names in {@code aux} and keeps the ones with the smallest Levenshtein distance
     * to the input, within {@code maxDist}. An exact match is taken directly.
     * <p>
     * If multiple names have the same minimal distance, it uses a punctuation system to determine which name is the best match.
     *
     * @param aux     List of candidate names.
     * @param input   Input name string to compare.
     * @param maxDist Maximum allowed Levenshtein distance to consider a match.
     * @return LevenshteinResult containing the best match found and its distance.
     */
    private LevenshteinResult getNameUsingDiffLibrary(List<NameSurname> aux, String input, int maxDist) {
        LevenshteinResult lr = new LevenshteinResult();
        List<String> compareNames = new ArrayList<String>();

        if (aux != null && input.length() > 0) {
            boolean found = false;
            for (NameSurname name : aux) {
                int distance = StringUtils.getLevenshteinDistance(input, name.getNameValue());
                // Unlike getNameByDistance, the limit here is inclusive: a candidate at exactly
                // maxDist is accepted.
                if (distance <= maxDist) {
                    // Once any exact match is found, the collected candidates are ignored. If
                    // several exact matches exist, the last one in list order is returned.
                    if (distance == 0) {
                        lr.setDistance(distance);
                        lr.setResult(name.getNameRaw());
                        found = true;
                    } else if (distance == maxDist) {
                        // Candidates at the current best distance are collected for the
                        // punctuation tie-break below.
                        compareNames.add(name.getNameRaw());
                    } else {
                        compareNames.clear();
                        compareNames.add(name.getNameRaw());
                        // A strictly closer candidate restarts the collection and becomes the new
                        // bound. Example: with maxDist 3 and candidates at distances 3, 2, 2, the
                        // list ends as the two distance-2 names and maxDist as 2.
                        maxDist = distance;
                    }
                }
            }
            // The returned distance is the tightened maxDist, which equals the distance of every
            // collected candidate.
            if (!found) {
                if (compareNames.size() == 1) {
                    lr.setResult(compareNames.get(0));
                    lr.setDistance(maxDist);
                } else {
                    // When nothing was within maxDist, compareNames is empty. The map then stays
                    // empty, getBetterName returns no names, and the result is null with distance
                    // 100.
                    Map<String, Float> nameToPunctuation = new HashMap<String, Float>();
                    for (String str : compareNames) {
                        // The candidate is passed first and the OCR input second. The operation
                        // lists are read back by index in getPunctuationName.
                        List<Object> aux_map = StringMatching.getOperations(str, input);
                        float punctuation = getPunctuationName(aux_map);
                        nameToPunctuation.put(str, punctuation);
                    }
                    // The map is a HashMap, so when several names share the top score, the one
                    // taken by results.get(0) depends on hash iteration order, not on the order of
                    // the candidate list.
                    List<String> results = getBetterName(nameToPunctuation);
                    if (!results.isEmpty()) {
                        lr.setResult(results.get(0));
                        lr.setDistance(maxDist);
                    } else {
                        lr.setResult(null);
                        lr.setDistance(100);
                    }
                }
            }
        }

        lr.setInput(input);
        return lr;
    }

    /**
     * Calculate punctuation value of name from its insertions, deletions and substitutions.
     * Substitutions only increase the punctuation if a common OCR error is detected.
     * @param aux_map lists of insertions, deletions and substitutions.
     * @return Float of punctuation value of the given parameters.
     */
    private float getPunctuationName(List<Object> aux_map) {
        float punctuation = 0;
        // The operations list is expected in the order insertions, deletions, substitutions. Each
        // substitution is a two-element list whose first element is treated as the OCR side.
        LinkedList<String> insertion_aux = (LinkedList<String>) aux_map.get(0);
        LinkedList<String> deletion_aux = (LinkedList<String>) aux_map.get(1);
        LinkedList<LinkedList<String>> substitution_aux = (LinkedList<LinkedList<String>>) aux_map.get(2);
        // Each flag is set when its kind of operation is the only kind present. That kind then
        // earns a one-off bonus on its first hit below.
        boolean ins = false;
        boolean del = false;
        boolean sub = false;
        if (deletion_aux.isEmpty() && substitution_aux.isEmpty()) {
            ins = true;
        }
        if (insertion_aux.isEmpty() && substitution_aux.isEmpty()) {
            del = true;
        }
        if (insertion_aux.isEmpty() && deletion_aux.isEmpty()) {
            sub = true;
        }
        if (deletion_aux.isEmpty() && insertion_aux.isEmpty() && substitution_aux.isEmpty()) {
            // No operations at all means the candidate equals the input. The score of 100 outranks
            // any score built from edits.
            punctuation = 100;
        } else {
            float substitution = 0;
            for (LinkedList<String> list : substitution_aux) {
                char[] ocr = list.get(0).toCharArray();
                char[] subject = list.get(1).toCharArray();
                // Substitutions whose two sides differ in length add nothing except their share of
                // substitution2. Equal-length ones are compared position by position against the
                // confusion table.
                if (ocr.length == subject.length) {
                    for (int i = 0; i < subject.length; i++) {
                        if (isCommonConfusion(String.valueOf(ocr[i]), String.valueOf(subject[i]))) {
                            // When substitutions are the only edits, the first confusion found
                            // scores 3 instead of 1.
                            if (sub && substitution == 0) {
                                substitution += 2;
                            }
                            substitution++;
                        }
                    }
                }
            }
            double substitution2 = 0;
            if (!substitution_aux.isEmpty()){
                // Each candidate with substitutions gets 1 divided by their count. Example: a
                // single pair "H" to "N" with nothing else scores 3 + 1.0 = 4.0.
                substitution2 = 1.0 / substitution_aux.size();
            }
            punctuation = (float) (substitution + substitution2);
            for (String list : insertion_aux) {
                if (list.length() == 1) {
                    // When insertions are the only edits, the first single-letter insertion lifts
                    // the score from 0 to 1. Example: one inserted "L" scores 1 + 0.5 = 1.5.
                    if (ins && punctuation == 0) {
                        punctuation++;
                    }
                    // Only these inserted letters earn the extra 0.5. A lone insertion of any
                    // other single letter scores 1.
                    if (list.equals("W") || list.equals("D") || list.equals("L") || list.equals("B") || list.equals("R")
                            || list.equals("A") || list.equals("J") || list.equals("Z")) {
                        punctuation = (float) (punctuation + 0.5);
                    }
                } else {
                    // A multi-letter insertion or deletion adds only 0.25. A candidate whose only
                    // edit is one such block scores 0.25, which is below the floor in
                    // getBetterName.
                    punctuation = (float) (punctuation + 0.25);
                }
            }
            for (String list : deletion_aux) {
                if (list.length() == 1) {
                    // When deletions are the only edits, the first single-letter deletion lifts
                    // the score to 1. Every single-letter deletion then adds 0.5, so one deleted
                    // letter scores 1.5.
                    if (del && punctuation == 0) {
                        punctuation++;
                    }
                    punctuation = (float) (punctuation + 0.5);
                } else {
                    punctuation = (float) (punctuation + 0.25);
                }
            }
        }
        return punctuation;
    }

    /**
     * This methods retrieve the biggest map of substitutions associated to a name.
     * @param nameToOperations map of names to the operations performed over them.
     * @return map of names to their substitutions.
     */
    private Map<String, LinkedList<LinkedList<String>>> getSubstitutions(Map<String, LinkedList<Object>> nameToOperations) {
        Map<String, LinkedList<LinkedList<String>>> ret = new HashMap<String, LinkedList<LinkedList<String>>>();
        int max = 1;
        for (String key : nameToOperations.keySet()) {
            LinkedList<LinkedList<String>> sub = (LinkedList<LinkedList<String>>) nameToOperations.get(key).get(2);
            if (sub.size() >= max) {
                max = sub.size();
                ret.put(key, sub);
            }
        }
        return ret;
    }

    /**
     * Determines if an OCR error is covered by our common OCR errors list.
     * @param ocr_str ocr value of the substitution.
     * @param subject_str subject value of the substitution.
     * @return True if it's in the list, false otherwise.
     */
    private boolean isCommonConfusion(String ocr_str, String subject_str) {
        // The table is directional: each pair reads as (OCR letter, expected letter). Some pairs
        // appear in both directions and others in one only, such as W to H, so a reverse lookup
        // needs its own entry.
        return ((ocr_str.equals("W") && subject_str.equals("H")) || (ocr_str.equals("M") && subject_str.equals("H"))
                || (ocr_str.equals("W") && subject_str.equals("U")) || (ocr_str.equals("W") && subject_str.equals("V"))
                || (ocr_str.equals("M") && subject_str.equals("R")) || (ocr_str.equals("A") && subject_str.equals("K"))
                || (ocr_str.equals("N") && subject_str.equals("H")) || (ocr_str.equals("N") && subject_str.equals("M"))
                || (ocr_str.equals("M") && subject_str.equals("N")) || (ocr_str.equals("E") && subject_str.equals("A"))
                || (ocr_str.equals("I") && subject_str.equals("J")) || (ocr_str.equals("J") && subject_str.equals("I"))
                || (ocr_str.equals("Y") && subject_str.equals("V")) || (ocr_str.equals("Y") && subject_str.equals("T"))
                || (ocr_str.equals("A") && subject_str.equals("G")) || (ocr_str.equals("W") && subject_str.equals("G"))
                || (ocr_str.equals("F") && subject_str.equals("E")) || (ocr_str.equals("S") && subject_str.equals("G"))
                || (ocr_str.equals("S") && subject_str.equals("C")) || (ocr_str.equals("C") && subject_str.equals("S"))
                || (ocr_str.equals("D") && subject_str.equals("B")) || (ocr_str.equals("D") && subject_str.equals("O"))
                || (ocr_str.equals("O") && subject_str.equals("D")) || (ocr_str.equals("C") && subject_str.equals("G"))
                || (ocr_str.equals("W") && subject_str.equals("O")) || (ocr_str.equals("L") && subject_str.equals("N"))
                || (ocr_str.equals("I") && subject_str.equals("X")) || (ocr_str.equals("N") && subject_str.equals("R"))
                || (ocr_str.equals("D") && subject_str.equals("P")) || (ocr_str.equals("D") && subject_str.equals("F"))
                || (ocr_str.equals("F") && subject_str.equals("D")) || (ocr_str.equals("H") && subject_str.equals("R"))
                || (ocr_str.equals("H") && subject_str.equals("M")) || (ocr_str.equals("H") && subject_str.equals("N"))
                || (ocr_str.equals("S") && subject_str.equals("D")) || (ocr_str.equals("E") && subject_str.equals("C"))
                || (ocr_str.equals("N") && subject_str.equals("G")) || (ocr_str.equals("N") && subject_str.equals("U"))
                || (ocr_str.equals("B") && subject_str.equals("D")) || (ocr_str.equals("G") && subject_str.equals("C"))
                || (ocr_str.equals("R") && subject_str.equals("H")) || (ocr_str.equals("T") && subject_str.equals("F"))
                || (ocr_str.equals("R") && subject_str.equals("I")) || (ocr_str.equals("S") && subject_str.equals("B"))
                || (ocr_str.equals("W") && subject_str.equals("N")) || (ocr_str.equals("N") && subject_str.equals("\u00D1"))
                || (ocr_str.equals("\u00D1") && subject_str.equals("N")) || (ocr_str.equals("M") && subject_str.equals("Y"))
                || (ocr_str.equals("Y") && subject_str.equals("M")) || (ocr_str.equals("I") && subject_str.equals("T"))
                || (ocr_str.equals("T") && subject_str.equals("I")) || (ocr_str.equals("E") && subject_str.equals("F"))
                || (ocr_str.equals("B") && subject_str.equals("H")) || (ocr_str.equals("H") && subject_str.equals("B"))
                || (ocr_str.equals("Q") && subject_str.equals("O")) || (ocr_str.equals("O") && subject_str.equals("Q"))
                || (ocr_str.equals("B") && subject_str.equals("S")) || (ocr_str.equals("I") && subject_str.equals("E"))
                || (ocr_str.equals("E") && subject_str.equals("I")) || (ocr_str.equals("J") && subject_str.equals("N"))
                || (ocr_str.equals("N") && subject_str.equals("J")) || (ocr_str.equals("C") && subject_str.equals("O"))
                || (ocr_str.equals("O") && subject_str.equals("C")) || (ocr_str.equals("6") && subject_str.equals("S"))
                || (ocr_str.equals("S") && subject_str.equals("6")));
    }

    /**
     * Remove every number from string array.
     *
     * @param nameArray
     *            the name array
     * @return the string[]
     */
    public static String[] removeNumbers(String nameArray[]) {

       List<String> ret = new ArrayList<>();

       for (int i = 0; i < nameArray.length; i++) {
          // Only the elements StringUtils.isNumeric accepts are dropped; order is kept.
          if (!StringUtils.isNumeric(nameArray[i])) {
             ret.add(nameArray[i]);
          }
       }
       return ret.toArray(new String[ret.size()]);
    }

    /**
     * Removes the words not longer than 'minLength'
     *
     * @param nameArray
     *            the name array
     * @param minLength
     *            the min length
     * @return the string[]
     */
    public static String[] removeShortestWords(String nameArray[], int minLength) {

       List<String> ret = new ArrayList<>();
       for (int i = 0; i < nameArray.length; i++) {

          if (nameArray[i].length() > minLength) {
             ret.add(nameArray[i]);
          }
       }

       return ret.toArray(new String[ret.size()]);
    }

    /**
     * Adds the ocr value to helper distances as a "string counter".
     *
     * @param ocrValue the ocr value
     * @param distances the distances
     */
    public void addOCRValueToHelper(String ocrValue, IDDocumentHelperDistances distances) {
       // This counts how often each OCR reading was seen. The map returned by getOcrValue1 is
       // updated in place and must not be null.
       if (distances.getOcrValue1().containsKey(ocrValue)) {
          int num = distances.getOcrValue1().get(ocrValue);
          num++;
          distances.getOcrValue1().put(ocrValue, num);
       } else {
          distances.getOcrValue1().put(ocrValue, 1);
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param firstSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     */
    public void firstNameCorrections(IDDocumentHelper helper, String firstSurnameOCR, int maxDistance) {
       firstNameCorrections(helper, firstSurnameOCR, maxDistance, true);
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter and using ranking field
     *
     * @param helper
     *            the helper
     * @param firstSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     */
    public void firstNameCorrectionsWithRanking(IDDocumentHelper helper, String firstSurnameOCR, int maxDistance) {
       firstNameCorrectionsWithRanking(helper, firstSurnameOCR, maxDistance, true);
    }

    /**
     * The returned list is iterated in order, and iteration order settles several ties in the
     * lookups below.
     */
    public abstract List<NameSurname> getMenNames(String nationality);

    /**
     * Retrieve the male name which is closest to the parameter passed
     *
     * @param value
     *            the value
     * @param distance
     *            the distance
     * @param nationality
     *            the nationality
     * @return the man name by distance
     */
    public LevenshteinResult getManNameByDistance(String value, int distance, String nationality) {
       List<NameSurname> menNames = this.getMenNames(nationality);
       LevenshteinResult ret = this.getNameByDistance(menNames, value, distance);

       return ret;
    }

    /**
     * Retrieve the name which is closest to the parameter passed
     *
     * @param value
     *            the value
     * @param distance
     *            the distance
     * @param gender
     *            the gender flag <br>
     *            <ul>
     *            <li>F: female <b>(if nationality has this database)</b></li>
     *            <li>M: male <b>(if nationality has this database)</b></li>
     *            <li>null: whichever</li>
     *            </ul>
     * @param nationality
     *           Issuing state of the document expressed as a three letter code.
     *           Used to process different names and surnames sets and rules
     * @param issuingState
     *           Issuing State of the ID Document
     * @return the name by distance
     */
    public LevenshteinResult getNameByDistance(String value, int distance, String gender, String nationality,
          String issuingState) {
       List<NameSurname> namesList = new ArrayList<>();
       // The issuing state replaces the nationality only when the nationality is null; an empty
       // nationality is kept as it is.
       if (nationality == null && issuingState != null) {
          nationality = issuingState;
       }

       if (nationality != null) {
          if (gender == null) {
             namesList.addAll(this.getMenNames(nationality));
             namesList.addAll(this.getWomenNames(nationality));
          } else {
             // Any gender other than null, "F" or "M" selects no list. The input then comes back
             // unchanged with distance 100.
             if ("F".equals(gender)) {
                namesList.addAll(this.getWomenNames(nationality));
             } else if ("M".equals(gender)) {
                namesList.addAll(this.getMenNames(nationality));
             }
          }
       }

       LevenshteinResult ret = null;
       // With no candidates, the input is returned as the result with distance 100, so callers
       // that require a smaller distance leave their stored value untouched.
       if (namesList.size() == 0) {
          ret = new LevenshteinResult();
          ret.setDistance(100);
          ret.setResult(value);
       } else {
          ret = this.getNameByDistance(namesList, value, distance);
       }

       return ret;
    }

    /**
     * Calculate a new result name based on the previous information and the
     * comparison of names with the punctuation system.
     *
     * @param value
     *            the value
     * @param distance
     *            the distance
     * @param gender
     *            the gender
     * @param nationality
     *            the nationality
     * @param issuingState
     *            the issuing state
     * @return the name by distance using diff library
     */
    public LevenshteinResult getNameByDistanceUsingDiffLibrary(String value, int distance, String gender, String nationality, String issuingState) {
        List<NameSurname> namesList = new ArrayList<>();
        if (nationality == null && issuingState != null) {
            nationality = issuingState;
        }

        if (nationality != null) {
            if (gender == null) {
                namesList.addAll(this.getMenNames(nationality));
                namesList.addAll(this.getWomenNames(nationality));
            } else {
                if ("F".equals(gender)) {
                    namesList.addAll(this.getWomenNames(nationality));
                } else if ("M".equals(gender)) {
                    namesList.addAll(this.getMenNames(nationality));
                }
            }
        }

        LevenshteinResult ret = null;
        if (namesList.size() == 0) {
            ret = new LevenshteinResult();
            ret.setDistance(100);
            ret.setResult(value);
        } else {
            ret = this.getNameUsingDiffLibrary(namesList, value, distance);
        }

        return ret;
    }

    /**
     * Retrieve the name which is closest (based on ranking) to the parameter
     * passed
     *
     * @param value
     *            the value
     * @param distance
     *            the distance
     * @param ranking
     *            the ranking
     * @param gender
     *            the gender flag <br>
     *            <ul>
     *            <li>F: female <b>(if nationality has this database)</b></li>
     *            <li>M: male <b>(if nationality has this database)</b></li>
     *            <li>null: whichever</li>
     *            </ul>
     * @param nationality
     *           Issuing state of the document expressed as a three letter code.
     *           Used to process different names and surnames sets and rules
     * @param issuingState
     *           Issuing State of the ID Document
     * @return the name by distance
     */
    public LevenshteinResult getNameByDistanceWithRanking(String value, int distance, int ranking, String gender,
          String nationality, String issuingState) {
       List<NameSurname> namesList = new ArrayList<>();
       if (nationality == null && issuingState != null) {
          nationality = issuingState;
       }

       if (nationality != null) {
          if (gender == null) {
             namesList.addAll(this.getMenNames(nationality));
             namesList.addAll(this.getWomenNames(nationality));
          } else {
             if ("F".equals(gender)) {
                namesList.addAll(this.getWomenNames(nationality));
             } else if ("M".equals(gender)) {
                namesList.addAll(this.getMenNames(nationality));
             }
          }
       }

       LevenshteinResult ret = null;
       if (namesList.size() == 0) {
          ret = new LevenshteinResult();
          // As in the non-ranking lookup, an empty candidate list here returns the input with
          // distance 100, and no ranking is set.
          ret.setDistance(100);
          ret.setResult(value);
       } else {
          ret = this.getNameByDistanceWithRanking(namesList, value, distance, ranking);
       }

       return ret;
    }

    /**
     * Retrieve the surname which is closest to the parameter passed
     *
     * @param value
     *          the value
     * @param distance
     *          the distance
     * @param nationality
     *          Issuing state of the document expressed as a three letter code.
     *          Used to process different names and surnames sets and rules
     * @param issuingState
     *          Issuing State of the ID Document
     * @return the surname by distance
     */
    public LevenshteinResult getSurnameByDistance(String value, int distance, String nationality, String issuingState) {
       // The surname list for the nationality is always fetched first. The issuing state replaces
       // it only when the nationality is null or empty and the issuing state has exactly three
       // characters.
       List<NameSurname> surnames = this.getSurnames(nationality);
       // use issuing State when Nationality not Known
       if ((nationality == null || nationality.equals("")) && issuingState != null && issuingState.length() == 3) {
          surnames = this.getSurnames(issuingState);

       }
       LevenshteinResult ret = this.getNameByDistance(surnames, value, distance);

       return ret;
    }

    /**
     * Calculate a new result surname based on the previous information and the
     * comparison of names with the punctuation system.
     *
     * @param value
     *          the value
     * @param distance
     *          the distance
     * @param nationality
     *          Issuing state of the document expressed as a three letter code.
     *          Used to process different names and surnames sets and rules
     * @param issuingState
     *          Issuing State of the ID Document
     * @return the surname by distance using diff library.
     */
    public LevenshteinResult getSurnameByDistanceUsingDiffLibrary(String value, int distance, String nationality, String issuingState) {
        List<NameSurname> surnames = this.getSurnames(nationality);
        // use issuing State when Nationality not Known
        if ((nationality == null || nationality.equals("")) && issuingState != null && issuingState.length() == 3) {
            surnames = this.getSurnames(issuingState);

        }
        // The distance is used as an inclusive limit by getNameUsingDiffLibrary.
        LevenshteinResult ret = this.getNameUsingDiffLibrary(surnames, value, distance);

        return ret;
    }

    /**
     * Retrieve the surname which is closest to the parameter passed
     *
     * @param value
     *          the value
     * @param distance
     *          the distance
     * @param ranking
     *          the ranking
     * @param nationality
     *          Issuing state of the document expressed as a three letter code.
     *          Used to process different names and surnames sets and rules
     * @return the surname by distance
     * @param issuingState
     *          Issuing State of the ID Document
     */
    public LevenshteinResult getSurnameByDistanceWithRanking(String value, int distance, int ranking,
          String nationality, String issuingState) {
       List<NameSurname> surnames = this.getSurnames(nationality);
       // use issuing State when Nationality not Known
       if ((nationality == null || nationality.equals("")) && issuingState != null && issuingState.length() == 3) {
          surnames = this.getSurnames(issuingState);

       }
       LevenshteinResult ret = this.getNameByDistanceWithRanking(surnames, value, distance, ranking);

       return ret;
    }

    /**
     * Gets the women names.
     *
     * @param nationality
     *          the nationality
     * @return the women names
     */
    public abstract List<NameSurname> getWomenNames(String nationality);

    /**
     * Retrieve the female name which is closest to the parameter passed
     *
     * @param value
     *          the value
     * @param distance
     *          the distance
     * @param nationality
     *          Issuing state of the document expressed as a three letter code.
     *          Used to process different names and surnames sets and rules
     * @return the woman name by distance
     */
    public LevenshteinResult getWomanNameByDistance(String value, int distance, String nationality) {
       List<NameSurname> womenNames = this.getWomenNames(nationality);
       LevenshteinResult ret = this.getNameByDistance(womenNames, value, distance);

       return ret;
    }

    /**
     * Check if the name database of the specified country and gender is empty
     *
     * @param nationality
     *          the nationality
     * @param gender
     *          the gender.<br>
     *          <ul>
     *          <li>F: female <b>(if nationality has this database)</b></li>
     *          <li>M: male <b>(if nationality has this database)</b></li>
     *          <li>null: whichever</li>
     *          </ul>
     * @return true if the name database is empty
     */
    public boolean nameDatabaseIsEmpty(String nationality, String gender) {
       if (gender != null) {
          if (gender.equals("F")) {
             return this.getWomenNames(nationality).isEmpty();
          } else if (gender.equals("M")) {
             return this.getMenNames(nationality).isEmpty();
          }
       }
       // With a null or unrecognised gender, the database counts as empty when either list is
       // empty, not only when both are.
       return (this.getMenNames(nationality).isEmpty() || this.getWomenNames(nationality).isEmpty());
    }

    /**
     * Applies correction to second name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param secondSurnameOCR
     *            the ocr value
     * @param maxDistance
     *            the max distance
     */
    public void secondNameCorrections(IDDocumentHelper helper, String secondSurnameOCR, int maxDistance) {
       secondNameCorrections(helper, secondSurnameOCR, maxDistance, true);
    }

    /**
     * Applies correction to second name, comparing the string the OCR reads vs.
     * the passed as parameter and using ranking field
     *
     * @param helper
     *            the helper
     * @param secondSurnameOCR
     *            the ocr value
     * @param maxDistance
     *            the max distance
     */
    public void secondNameCorrectionsWithRanking(IDDocumentHelper helper, String secondSurnameOCR, int maxDistance) {
       secondNameCorrectionsWithRanking(helper, secondSurnameOCR, maxDistance, true);
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param firstSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     */
    public void firstNameCorrections(PRTIDCardHelper helper, String firstSurnameOCR, int maxDistance) {
       firstNameCorrections(helper, firstSurnameOCR, maxDistance, true);
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter and using ranking field
     *
     * @param helper
     *            the helper
     * @param firstSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     */
    public void firstNameCorrectionsWithRanking(IDDocumentHelper helper, String firstSurnameOCR, int maxDistance,
          boolean initWithOCRValue) {
       IDDocumentHelperDistances distances = helper.getDistances();

       if (firstSurnameOCR != null) {
          if (distances.getFirstSurnameDistance() != 0) {
             LevenshteinResult lr = this.getSurnameByDistanceWithRanking(firstSurnameOCR,
                   distances.getFirstSurnameDistance(), distances.getFirstSurnameRanking(), helper.getNationality(),
                   helper.getIssuingState());
             // Both distance and ranking must improve strictly. A closer candidate with an equal
             // or higher ranking is rejected.
             if (lr.getDistance() <= maxDistance && (lr.getDistance() < distances.getFirstSurnameDistance())
                   && (lr.getRanking() < distances.getFirstSurnameRanking())) {
                helper.setFirstSurname(lr.getResult());
                distances.setFirstSurnameDistance(lr.getDistance());
                distances.setFirstSurnameRanking(lr.getRanking());
             } else {
                if (helper.getFirstSurname() == null && initWithOCRValue) {
                   helper.setFirstSurname(firstSurnameOCR);
                }
             }
          }
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     */
    public void nameCorrection(IDDocumentHelper helper, String nameOCR, int maxDistance) {
       nameCorrection(helper, nameOCR, maxDistance, false, false, false);
    }

    /**
     * Applies correction to name, comparing the string the OCR reads vs.
     * the passed as parameter and using ranking field
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param edDist
     *            the max edit distance
     */
    public void nameCorrectionWithRanking(IDDocumentHelper helper, String nameOCR, int edDist) {
       nameCorrectionWithRanking(helper, nameOCR, edDist, false, false);
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter and using ranking field
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param edDist
     *            the max edit distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     * @param computeAsFullName
     *            option to execute scan when name is treated as a single line
     */
    public void nameCorrectionWithRanking(IDDocumentHelper helper, String nameOCR, int edDist, boolean initWithOCRValue,
          boolean computeAsFullName) {
       IDDocumentHelperDistances distances = helper.getDistances();

       if (nameOCR != null) {
    	   // A stored distance of 0 marks the name as settled, and every later pass skips it.
    	   if (distances.getNameDistance() != 0) {
    		   if (computeAsFullName) {
    			   // In full-name mode the search limit is edDist, not the stored name distance.
    			   LevenshteinResult lr = this.getNameByDistanceWithRanking(nameOCR, edDist, distances.getNameRanking(),
    					   helper.getGender(), helper.getNationality(), helper.getIssuingState());

    			   if (lr.getDistance() <= edDist && (lr.getDistance() < distances.getNameDistance())
    					   && (lr.getRanking() < distances.getNameRanking())) {
    				   helper.setName(lr.getResult());
    				   distances.setNameDistance(lr.getDistance());
    				   distances.setNameRanking(lr.getRanking());
    			   } else {
    				   if ((helper.getName() == null || helper.getName().length() == 0) && initWithOCRValue) {
    					   helper.setName(nameOCR);
    					   // A seeded OCR value gets distance 1, so any exact dictionary match on
    					   // a later pass can still replace it.
    					   distances.setNameDistance(1);
    				   }
    			   }

    		   } else {
    			   // When the name is truncated, no words are removed, because a cut word may be
    			   // shorter than three letters.
    			   String[] nameArray = removeShortestWords(nameOCR.split(" "), helper.isNameTruncated());

    			   if (nameArray.length == 1) {
    				   // skip 1-string names if the name is possibly truncated
    				   if (helper.isNameTruncated()) {
    					   // A truncated single word is stored as read and marked with distance 0,
    					   // which stops every later correction pass.
    					   helper.setName(nameOCR);
    					   distances.setNameDistance(0);
    				   } else {
    					   LevenshteinResult lr = this.getNameByDistanceWithRanking(nameArray[0],
    							   distances.getNameDistance(), distances.getNameRanking(), helper.getGender(),
    							   helper.getNationality(), helper.getIssuingState());

    					   if (lr.getDistance() <= edDist && (lr.getDistance() < distances.getNameDistance())
    							   && (lr.getRanking() < distances.getNameRanking())) {
    						   helper.setName(lr.getResult());
    						   distances.setNameDistance(lr.getDistance());
    						   distances.setNameRanking(lr.getRanking());
    					   } else {
    						   if ((helper.getName() == null || helper.getName().length() == 0) && initWithOCRValue) {
    							   helper.setName(nameArray[0]);
    							   distances.setNameDistance(1);
    						   }
    					   }
    				   }
    			   } else if (nameArray.length == 2 || nameArray.length == 3) {
    				   // The name is rebuilt from the per-word arrays, and its distance is the sum
    				   // of the per-word distances. The per-word arrays must hold at least three
    				   // entries, and each name entry must be non-null. Word counts of zero, or
    				   // more than three, leave the helper unchanged.
    				   helper.setName("");
    				   distances.setNameDistance(0);

    				   for (int i = 0; i < nameArray.length; i++) {
    					   // the last name may be truncated, so it is handled separately
    					   boolean last_name = i == nameArray.length - 1;
    					   if (last_name && helper.isNameTruncated()) {
    						   int k = distances.getNamesDistance()[i];
    						   int l = distances.getNamesRanking()[i];
    						   // A truncated last word is never looked up. It is recorded as read,
    						   // with the summed surname distance, only when that sum is below its
    						   // stored word distance.
    						   if (distances.getFirstSurnameDistance() + distances.getSecondSurnameDistance() < k) {
    							   distances.getNames()[i] = nameArray[i];
    							   distances.getNamesDistance()[i] = distances.getFirstSurnameDistance()
    									   + distances.getSecondSurnameDistance();
    						   }
    					   } else {
    						   int k = distances.getNamesDistance()[i];
    						   int l = distances.getNamesRanking()[i];
    						   String toProcess = nameArray[i];
    						   // A word distance of 0 means the word is already exact. It is not
    						   // looked up again but is still appended below.
    						   if (k != 0) {
    							   LevenshteinResult lr = this.getNameByDistanceWithRanking(toProcess, k, l, helper.getGender(),
    									   helper.getNationality(), helper.getIssuingState());
    							   // Example: a 10-letter word with edDist 2 allows 3 edits (30%
    							   // of 10). A 5-letter word allows 2, because 30% gives 1 and
    							   // edDist is the floor.
    							   int nOD = calculateMaxDistance(nameArray[i], edDist);
    							   // The word must be within the length-based limit, strictly
    							   // closer than its stored distance, and strictly better ranked.
    							   if (lr.getDistance() <= nOD && lr.getDistance() < k
    									   && lr.getRanking() < distances.getNamesRanking()[i]) {
    								   distances.getNames()[i] = lr.getResult();
    								   distances.getNamesDistance()[i] = lr.getDistance();
    								   distances.getNamesRanking()[i] = lr.getRanking();
    							   } else {
    								   if (distances.getNames()[i].length() == 0 && initWithOCRValue) {
    									   distances.getNames()[i] = nameArray[i];
    									   // A word kept as read is given distance 2, so a
    									   // dictionary match at distance 0 or 1 can replace it
    									   // later.
    									   distances.getNamesDistance()[i] = 2;
    								   }
    							   }
    						   }
    					   }
    					   // Every word is appended, even one still empty, so the rebuilt name can
    					   // contain a double space before the final trim.
    					   helper.setName(helper.getName() + distances.getNames()[i] + " ");
    					   distances.setNameDistance(distances.getNameDistance() + distances.getNamesDistance()[i]);
    				   }

    				   helper.setName(helper.getName().trim());
    			   }
    		   }
    	   }
       }
    }

    /**
     * Applies correction to second name, comparing the string the OCR reads
     * vs. the passed as parameter
     *
     * @param helper
     *            the helper
     * @param secondSurnameOCR
     *            the ocr value
     * @param maxDistance
     *            the max distance
     */
    public void secondNameCorrections(PRTIDCardHelper helper, String secondSurnameOCR, int maxDistance) {
       secondNameCorrections(helper, secondSurnameOCR, maxDistance, true);
    }

    /**
     * Applies correction to second name, comparing the string the OCR reads
     * vs. the passed as parameter and using ranking field
     *
     * @param helper
     *            the helper
     * @param secondSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     */
    public void secondNameCorrectionsWithRanking(IDDocumentHelper helper, String secondSurnameOCR, int maxDistance,
          boolean initWithOCRValue) {
       IDDocumentHelperDistances distances = helper.getDistances();

       if (secondSurnameOCR != null) {
          if (distances.getSecondSurnameDistance() != 0) {
             LevenshteinResult lr = this.getSurnameByDistanceWithRanking(secondSurnameOCR,
                   distances.getSecondSurnameDistance(), distances.getSecondSurnameRanking(), helper.getNationality(),
                   helper.getIssuingState());
             if (lr.getDistance() <= maxDistance && (lr.getDistance() < distances.getSecondSurnameDistance())
                   && (lr.getRanking() < distances.getSecondSurnameRanking())) {
                helper.setSecondSurname(lr.getResult());
                distances.setSecondSurnameDistance(lr.getDistance());
                distances.setSecondSurnameRanking(lr.getRanking());
             } else {
                if (helper.getSecondSurname() == null && initWithOCRValue) {
                   helper.setSecondSurname(secondSurnameOCR);
                }
             }
          }
       }
    }

    /**
     * Applies correction to second name, comparing the string the OCR reads
     * vs. the passed as parameter
     *
     * @param helper
     *            the helper
     * @param secondSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     */
    public void secondNameCorrections(PRTIDCardHelper helper, String secondSurnameOCR, int maxDistance,
          boolean initWithOCRValue) {

       PRTIDCardHelper.Distances distances = helper.getDistances();

       if (secondSurnameOCR != null) {
          if (distances.getSecondSurnameDistance() != 0) {
             LevenshteinResult lr = this.getSurnameByDistance(secondSurnameOCR, distances.getSecondSurnameDistance(),
                   helper.getNationality(), helper.getIssuingState());
             if (lr.getDistance() <= maxDistance && (lr.getDistance() < distances.getSecondSurnameDistance())) {
                helper.setSecondSurname(lr.getResult());
                distances.setSecondSurnameDistance(lr.getDistance());
             } else {
                if (helper.getSecondSurname() == null && initWithOCRValue) {
                   helper.setSecondSurname(secondSurnameOCR);
                }
             }
          }
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param firstSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     */
    public void firstNameCorrections(IDDocumentHelper helper, String firstSurnameOCR, int maxDistance,
          boolean initWithOCRValue) {

       IDDocumentHelperDistances distances = helper.getDistances();

       if (firstSurnameOCR != null) {
          // A stored distance of 0 means the surname is already an exact match, so nothing is
          // looked up.
          if (distances.getFirstSurnameDistance() != 0) {
             // The stored distance is the search limit, so only candidates closer than the current
             // value come back. A stored distance of 1 is widened to 2 by the lookup.
             LevenshteinResult lr = this.getSurnameByDistance(firstSurnameOCR, distances.getFirstSurnameDistance(),
                   helper.getNationality(), helper.getIssuingState());
             // A candidate is accepted only when it is within maxDistance and strictly closer than
             // the stored value.
             if (lr.getDistance() <= maxDistance && (lr.getDistance() < distances.getFirstSurnameDistance())) {
                helper.setFirstSurname(lr.getResult());
                distances.setFirstSurnameDistance(lr.getDistance());
             } else {
                // The OCR text is used as a fallback without touching the stored distance, so a
                // later pass can still replace it.
                if (helper.getFirstSurname() == null && initWithOCRValue) {
                   helper.setFirstSurname(firstSurnameOCR);
                }
             }
          }
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param firstSurnameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     */
    public void firstNameCorrections(PRTIDCardHelper helper, String firstSurnameOCR, int maxDistance,
          boolean initWithOCRValue) {

       PRTIDCardHelper.Distances distances = helper.getDistances();

       if (firstSurnameOCR != null) {
          if (distances.getFirstSurnameDistance() != 0) {
             LevenshteinResult lr = this.getSurnameByDistance(firstSurnameOCR, distances.getFirstSurnameDistance(),
                   helper.getNationality(), helper.getIssuingState());
             if (lr.getDistance() <= maxDistance && (lr.getDistance() < distances.getFirstSurnameDistance())) {
                helper.setFirstSurname(lr.getResult());
                distances.setFirstSurnameDistance(lr.getDistance());
             } else {
                if (helper.getFirstSurname() == null && initWithOCRValue) {
                   helper.setFirstSurname(firstSurnameOCR);
                }

             }
          }
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads
     * vs. the passed as parameter, setting the value from OCR if not present in helper
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param recalculateMinDistances
     *            option to recalculate min distance
     */
    public void nameCorrection(IDDocumentHelper helper, String nameOCR, int maxDistance, boolean recalculateMinDistances) {

       nameCorrection(helper, nameOCR, maxDistance, true, false, recalculateMinDistances);
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     * @param computeAsFullName
     *            option to execute scan when name is treated as a single line
     */
    public void nameCorrection(IDDocumentHelper helper, String nameOCR, int maxDistance, boolean initWithOCRValue, boolean computeAsFullName) {

        nameCorrection(helper, nameOCR, maxDistance, initWithOCRValue, computeAsFullName, false);
    }

    /**
     * Applies correction to second name, comparing the string the OCR reads
     * vs. the passed as parameter
     *
     * @param helper
     *            the helper
     * @param secondSurnameOCR
     *            the ocr value
     * @param maxDistance
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     */
    public void secondNameCorrections(IDDocumentHelper helper, String secondSurnameOCR, int maxDistance,
          boolean initWithOCRValue) {

       IDDocumentHelperDistances distances = helper.getDistances();

       if (secondSurnameOCR != null) {
          if (distances.getSecondSurnameDistance() != 0) {
             LevenshteinResult lr = this.getSurnameByDistance(secondSurnameOCR, distances.getSecondSurnameDistance(),
                   helper.getNationality(), helper.getIssuingState());
             if (lr.getDistance() <= maxDistance && (lr.getDistance() < distances.getSecondSurnameDistance())) {
                helper.setSecondSurname(lr.getResult());
                distances.setSecondSurnameDistance(lr.getDistance());
             } else {
                if (helper.getSecondSurname() == null && initWithOCRValue) {
                   helper.setSecondSurname(secondSurnameOCR);
                }
             }
          }
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param edDist
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     * @param computeAsFullName
     *            option to execute scan when name is treated as a single line
     */
    public void nameCorrection(PRTIDCardHelper helper, String nameOCR, int edDist, boolean initWithOCRValue, boolean computeAsFullName) {

       nameCorrection(helper, nameOCR, edDist, initWithOCRValue, computeAsFullName, false);
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param edDist
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     * @param computeAsFullName
     *            option to execute scan when name is treated as a single line
     * @param recalculateMinDistances 
     * 			  option to recalculate min distance
     */
    public void nameCorrection(IDDocumentHelper helper, String nameOCR, 
    							int edDist, boolean initWithOCRValue,
    							boolean computeAsFullName, boolean recalculateMinDistances) {
       IDDocumentHelperDistances distances = helper.getDistances();

       if (nameOCR != null) {
    	   if (distances.getNameDistance() != 0) {
    		   if (computeAsFullName) {
    			   // In full-name mode the stored distance is the search limit and edDist the
    			   // acceptance bound. Both must be met.
    			   LevenshteinResult lr = this.getNameByDistance(nameOCR, distances.getNameDistance(), helper.getGender(),
    					   helper.getNationality(), helper.getIssuingState());

    			   if (lr.getDistance() <= edDist && (lr.getDistance() < distances.getNameDistance())) {
    				   helper.setName(lr.getResult());
    				   distances.setNameDistance(lr.getDistance());
    			   } else {
    				   if ((helper.getName() == null || helper.getName().length() == 0) && initWithOCRValue) {
    					   helper.setName(nameOCR);
    					   distances.setNameDistance(1);
    				   }
    			   }

    		   } else {
    			   // Short words are kept when the name is truncated, or when the nationality is
    			   // one whose short name parts are not removed.
    			   String[] nameArray = removeShortestWords(nameOCR.split(" "), helper.isNameTruncated(), 
    					   helper.getNationality());

    			   if (nameArray.length == 1) {
    				   // skip 1-string names if the name is possibly truncated
    				   if (helper.isNameTruncated()) {
    					   helper.setName(nameOCR);
    					   distances.setNameDistance(0);
    				   } else {
    					   LevenshteinResult lr = this.getNameByDistance(nameArray[0], distances.getNameDistance(),
    							   helper.getGender(), helper.getNationality(), helper.getIssuingState());

    					   if (lr.getDistance() <= edDist && lr.getDistance() < distances.getNameDistance()) {
    						   helper.setName(lr.getResult());
    						   distances.setNameDistance(lr.getDistance());
    					   } else {
    						   // Here the OCR fallback leaves the stored distance unchanged,
    						   // unlike the full-name path, which sets it to 1.
    						   if ((helper.getName() == null || helper.getName().length() == 0) && initWithOCRValue) {
    							   helper.setName(nameArray[0]);
    						   }
    					   }
    				   }
    			   } else {
    				   // aux and distance hold this pass's candidate per word. They start as an
    				   // empty string and 100, so a word that is neither matched nor seeded weighs
    				   // 100 in the total.
    				   String[] aux = new String[nameArray.length];
    				   int[] distance = new int[nameArray.length];

    				   for (int i = 0; i < nameArray.length; i++) {
    					   aux[i] = "";
    					   distance[i] = 100;
    					   // the last name may be truncated, so it is handled separately
    					   String toProcess = nameArray[i];
    					   if (i == nameArray.length - 1 && helper.isNameTruncated()) {
    						   // A limit of 100 lets the lookup return the closest candidate at
    						   // almost any distance. The real acceptance test is nOD below.
    						   LevenshteinResult auxMax = this.getNameByDistance(toProcess, 100,
    								   helper.getGender(), helper.getNationality(), helper.getIssuingState());
    						   int nOD;
    						   // With recalculateMinDistances there is no edDist floor. A 3-letter
    						   // word such as "ANA" then allows 0 edits (30% of 3 rounds down), so
    						   // only an exact match is accepted.
    						   if (recalculateMinDistances) {
    							   nOD = calculateMinDistance(nameArray[i], edDist);
    						   } else {
    							   nOD = calculateMaxDistance(nameArray[i], edDist);
    						   }
    						   if (auxMax.getDistance() <= nOD) {
    							   aux[i] = auxMax.getResult();
    							   distance[i] = auxMax.getDistance();
    						   } else {
    							   if (initWithOCRValue) {
    								   aux[i] = toProcess;
    								   // An unmatched truncated last word weighs its full length.
    								   // Example: "MARI" adds 4 to the total.
    								   distance[i] = toProcess.length();
    							   }
    						   }
    					   } else {
    						   LevenshteinResult auxMax = this.getNameByDistance(toProcess, 100,
    								   helper.getGender(), helper.getNationality(), helper.getIssuingState());
    						   int nOD;
    						   if (recalculateMinDistances) {
    							   nOD = calculateMinDistance(nameArray[i], edDist);
    						   } else {
    							   nOD = calculateMaxDistance(nameArray[i], edDist);
    						   }
    						   if (auxMax.getDistance() <= nOD) {
    							   aux[i] = auxMax.getResult();
    							   distance[i] = auxMax.getDistance();
    						   } else {
    							   // A non-last word falls back to its OCR text only when no
    							   // per-word value was stored before. It then weighs 2.
    							   if (distances.getNames()[i].length() == 0 && initWithOCRValue) {
    								   aux[i] = toProcess;
    								   distance[i] = 2;
    							   }
    						   }
    					   }
    				   }

    				   // Example: word distances [1, 0, 2] give a total of 1 + 0 + 2 = 3.
    				   int maxDist = calculateTotalDistance(distance);

    				   // When the helper has no name yet, the rebuilt name is taken even if its
    				   // total is worse. When every word was removed as too short, the total is 0
    				   // and the name becomes empty.
    				   if (maxDist < distances.getNameDistance() || helper.getName() == null) {
    					   helper.setName(generateCompleteName(aux));
    					   // The distance is stored only for a non-empty name, so an empty rebuild
    					   // leaves the previous distance in place.
    					   if (!StringUtils.isEmpty(helper.getName())) {
    						   distances.setNameDistance(maxDist);
    					   }
    				   }
    			   }
    		   }
    	   }
       }
    }

    /**
     * Applies correction to first name, comparing the string the OCR reads vs.
     * the passed as parameter
     *
     * @param helper
     *            the helper
     * @param nameOCR
     *            the OCR value
     * @param edDist
     *            the max distance
     * @param initWithOCRValue
     *            option to set the value from OCR if not present in helper
     * @param computeAsFullName
     *            option to execute scan when name is treated as a single line
     * @param recalculateMinDistances
     * 			  option to recalculate min distance
     */
    public void nameCorrection(PRTIDCardHelper helper, String nameOCR,
    							int edDist, boolean initWithOCRValue,
    							boolean computeAsFullName, boolean recalculateMinDistances) {
       PRTIDCardHelper.Distances distances = helper.getDistances();

       if (nameOCR != null) {
    	   if (distances.getNameDistance() != 0) {
    		   if (computeAsFullName) {
    			   LevenshteinResult lr = this.getNameByDistance(nameOCR, distances.getNameDistance(), helper.getGender(),
    					   helper.getNationality(), helper.getIssuingState());

    			   if (lr.getDistance() <= edDist && (lr.getDistance() < distances.getNameDistance())) {
    				   helper.setName(lr.getResult());
    				   distances.setNameDistance(lr.getDistance());
    			   } else {
    				   if ((helper.getName() == null || helper.getName().length() == 0) && initWithOCRValue) {
    					   helper.setName(nameOCR);
    					   distances.setNameDistance(1);
    				   }
    			   }

    		   } else {
    			   // This helper type never applies the nationality exception; short words are
    			   // removed whenever the name is not truncated.
    			   String[] nameArray = removeShortestWords(nameOCR.split(" "), helper.isNameTruncated());

    			   if (nameArray.length == 1) {
    				   // skip 1-string names if the name is possibly truncated
    				   if (helper.isNameTruncated()) {
    					   helper.setName(nameOCR);
    					   distances.setNameDistance(0);
    				   } else {
    					   LevenshteinResult lr = this.getNameByDistance(nameArray[0], distances.getNameDistance(),
    							   helper.getGender(), helper.getNationality(), helper.getIssuingState());

    					   if (lr.getDistance() <= edDist && lr.getDistance() < distances.getNameDistance()) {
    						   helper.setName(lr.getResult());
    						   distances.setNameDistance(lr.getDistance());
    					   } else {
    						   if ((helper.getName() == null || helper.getName().length() == 0) && initWithOCRValue) {
    							   helper.setName(nameArray[0]);
    						   }
    					   }
    				   }
    			   } else {
    				   String[] aux = new String[nameArray.length];
    				   int[] distance = new int[nameArray.length];

    				   for (int i = 0; i < nameArray.length; i++) {
    					   aux[i] = "";
    					   distance[i] = 100;
    					   // the last name may be truncated, so it is handled separately
    					   String toProcess = nameArray[i];
    					   if (i == nameArray.length - 1 && helper.isNameTruncated()) {
    						   LevenshteinResult auxMax = this.getNameByDistance(toProcess, 100,
    								   helper.getGender(), helper.getNationality(), helper.getIssuingState());
    						   int nOD;
    						   if (recalculateMinDistances) {
    							   nOD = calculateMinDistance(nameArray[i], edDist);
    						   } else {
    							   nOD = calculateMaxDistance(nameArray[i], edDist);
    						   }
    						   if (auxMax.getDistance() <= nOD) {
    							   aux[i] = auxMax.getResult();
    							   distance[i] = auxMax.getDistance();
    						   } else {
    							   if (initWithOCRValue) {
    								   aux[i] = toProcess;
    								   distance[i] = toProcess.length();
    							   }
    						   }
    					   } else {
    						   LevenshteinResult auxMax = this.getNameByDistance(toProcess, 100,
    								   helper.getGender(), helper.getNationality(), helper.getIssuingState());
    						   int nOD;
    						   if (recalculateMinDistances) {
    							   nOD = calculateMinDistance(nameArray[i], edDist);
    						   } else {
    							   nOD = calculateMaxDistance(nameArray[i], edDist);
    						   }
    						   if (auxMax.getDistance() <= nOD) {
    							   aux[i] = auxMax.getResult();
    							   distance[i] = auxMax.getDistance();
    						   } else {
    							   if (distances.getNames()[i].length() == 0 && initWithOCRValue) {
    								   aux[i] = toProcess;
    								   distance[i] = 2;
    							   }
    						   }
    					   }
    				   }

    				   int maxDist = calculateTotalDistance(distance);

    				   if (maxDist < distances.getNameDistance() || helper.getName() == null) {
    					   helper.setName(generateCompleteName(aux));
    					   if (!StringUtils.isEmpty(helper.getName())) {
    						   distances.setNameDistance(maxDist);
    					   }
    				   }
    			   }
    		   }
    	   }
       }
    }

    /**
     * Removes the words not longer than 'minLength' when the number of such
     * words is not greater than 'threshold'
     *
     * @param names
     *            the name array
     * @param minLength
     *            the min length
     * @param threshold
     *            if the number of names not longer than {@code minLength} exceeds this value then
     *            the array is returned unchanged
     * @return the string[]
     */
    public static String[] removeShortestWords(String[] names, int minLength, int threshold) {
       List<String> ret = new ArrayList<>();

       int stop = 0;

       for (int i = 0; i < names.length; i++) {
          if (names[i].length() > minLength) {
             ret.add(names[i]);
          } else {
             stop++;
          }
       }

       // Example: ["JOSE", "DA", "SILVA"] with minLength 2 and threshold 1 gives ["JOSE",
       // "SILVA"]. With threshold 0, the original array instance is returned.
       return stop <= threshold ? ret.toArray(new String[ret.size()]) : names;
    }

    /**
     * Merge surnames.
     *
     * @param helper
     *            the helper
     */
    public void mergeSurnames(IDDocumentHelper helper) {

       // A non-null first surname overwrites any existing surname. When it is null, an existing
       // surname is kept and the second surname is appended to it.
       if (helper.getFirstSurname() != null) {
          helper.setSurname(helper.getFirstSurname());
       }

       if (helper.getSurname() == null) {
          if (helper.getSecondSurname() != null) {
             helper.setSurname(helper.getSecondSurname());
          }
       } else {
          if (helper.getSecondSurname() != null) {
             helper.setSurname(helper.getSurname() + " " + helper.getSecondSurname());
          }
       }

       // merge distances
       helper.getDistances().setSurnameDistance(
             helper.getDistances().getFirstSurnameDistance() + helper.getDistances().getSecondSurnameDistance());

    }

    /**
     * Merge surnames. The second surname is only added when there is a first surname.
     *
     * @param helper
     *            the helper
     */
    public void mergeSurnames(PRTIDCardHelper helper) {

       // For this helper, nothing is written when the first surname is null; an existing surname
       // is left as it was.
       if (helper.getFirstSurname() != null) {
          helper.setSurname(helper.getFirstSurname());
          if (helper.getSecondSurname() != null) {
             helper.setSurname(helper.getSurname() + " " + helper.getSecondSurname());
          }
       }

       // merge distances
       helper.getDistances().setSurnameDistance(
             helper.getDistances().getFirstSurnameDistance() + helper.getDistances().getSecondSurnameDistance());

    }

    /**
     * This may be called with a null or empty nationality before the issuing-state fallback is
     * tried.
     */
    public abstract List<NameSurname> getSurnames(String nationality);

    /**
     * States if the name database is loaded in memory
     *
     * @return true if the database is already loaded
     */
    public abstract boolean isDataLoaded();

    /**
     * Removes the words shorter than 3 letters, except "DE", unless the name is truncated
     *
     * @param nameArray
     *            the name array
     * @param isNameTruncated
     *            the flag indicating whether the name is truncated in the document
     * @return the string[]
     */
    private String[] removeShortestWords(String[] nameArray, boolean isNameTruncated) {

       // A truncated name keeps all its words, and the same array instance is returned.
       if (isNameTruncated) {
          return nameArray;
       }

       List<String> ret = new ArrayList<>();

       for (int i = 0; i < nameArray.length; i++) {

          // Words of three or more characters are kept, as is "DE". An empty word produced by
          // doubled spaces is dropped.
          if (nameArray[i].length() > 2 || nameArray[i].equals("DE")) {
             ret.add(nameArray[i]);
          }
       }

       return ret.toArray(new String[ret.size()]);
    }

    /**
     * Removes the words shorter than 3 letters, except "DE", unless the name is truncated
     * or the nationality is an exception (Chinese citizens)
     *
     * @param nameArray
     *            the name array
     * @param isNameTruncated
     *            the flag indicating whether the name is truncated in the document
     * @param nationality
     *           the nationality of the scanned document
     * @return the string[]
     */
    private String[] removeShortestWords(String[] nameArray, boolean isNameTruncated, String nationality) {
        String[] ret = nameArray;

        // Short words are kept when the name is truncated or the nationality is "CHN". In both
        // cases the same array instance is returned.
        if (!isNameTruncated && !checkNationalityExceptions(nationality)) {
            List<String> retArray = new ArrayList<>();
            for (int i = 0; i < nameArray.length; i++) {
                if (nameArray[i].length() > 2 || nameArray[i].equals("DE")) {
                    retArray.add(nameArray[i]);
                }
            }
            ret = retArray.toArray(new String[retArray.size()]);
        }

        return ret;
    }

    /**
     * Retrieve the name which is closest to the parameter passed
     */
    private LevenshteinResult getNameByDistance(List<NameSurname> aux, String value, int distance) {
       LevenshteinResult ret = new LevenshteinResult();

       // a limit of 1 is widened to search the following distance
       if (distance == 1) {
          // The loop below only accepts candidates strictly closer than the limit. A limit of 1
          // would therefore admit exact matches only; raising it to 2 also lets a candidate one
          // edit away through.
          distance++;
       }

       // If no candidate falls under the limit, or the list is null, or the value is empty, the
       // result and distance are never set. Callers then get whatever a fresh LevenshteinResult
       // holds.
       if (aux != null && value.length() > 0) {
          Iterator<NameSurname> iterator = aux.iterator();
          while (iterator.hasNext()) {
             NameSurname name = iterator.next();
             int distance_aux = StringUtils.getLevenshteinDistance(value, name.getNameValue());
             // Each strictly closer candidate tightens the limit. Later candidates must then beat
             // the new best distance, so the first candidate found at the smallest distance is
             // kept unless a tie rule below replaces it.
             if (distance_aux < distance) {
                ret.setDistance(distance_aux);
                ret.setResult(StringUtils.removeWrittenAccents(name.getNameRaw()));
                distance = distance_aux;
             } else if (distance_aux == distance
                   && (checkSwap(value, name.getNameValue(), "H", "M")
                         || checkSwap(value, name.getNameValue(), "U", "W") || value.contains(" "))) {
                // On a tie, a later candidate replaces the current one only in two cases: the diff
                // turns an H in the input into an M (or a U into a W), or the input contains a
                // space. With a space, the last tied candidate in list order wins.
                ret.setResult(StringUtils.removeWrittenAccents(name.getNameRaw()));
                ret.setDistance(distance);
             }

             // In case we have found the result we are looking for we can stop the loop
             if (distance == 0) {
                // Once a candidate is found at distance 0, no later candidate can be strictly
                // closer. The H/M, U/W and space tie rules cannot replace it either, so stopping
                // early changes nothing.
                break;
             }
          }
       }
       return ret;
    }

    /**
     * Retrieve the name which is closest by ranking field to the parameter
     * passed
     */
    private LevenshteinResult getNameByDistanceWithRanking(List<NameSurname> aux, String value, int distance,
          int ranking) {
       int distance_aux = 0;
       int ranking_aux = 0;

       LevenshteinResult ret = new LevenshteinResult();

       // No widening is applied to a limit of 1 here, so with limit 1 only exact matches are
       // accepted.
       if (aux != null && value.length() > 0) {
          for (NameSurname name : aux) {
             distance_aux = StringUtils.getLevenshteinDistance(value, name.getNameValue());
             ranking_aux = name.getRanking();
             // A strictly closer candidate always wins and takes over the limit and the reference
             // ranking, even when its own ranking is -1.
             if (distance_aux < distance) {
                ret.setDistance(distance_aux);
                ret.setRanking(name.getRanking());
                // The raw name is returned with its accents. The non-ranking lookup strips written
                // accents instead.
                ret.setResult(name.getNameRaw());
                distance = distance_aux;
                ranking = ranking_aux;
             } else if (name.getRanking() != -1 && distance_aux == distance) {
                if (ranking_aux < ranking) {
                   ret.setRanking(ranking_aux);
                   ret.setResult(name.getNameRaw());
                   ranking = ranking_aux;
                }
             } else if (distance_aux == distance) {
                // An unranked name (ranking -1) at the same distance replaces the current one only
                // when the diff turns an H in the input into an M.
                if (checkSwap(value, name.getNameValue(), "H", "M")) {
                   ret.setResult(name.getNameRaw());
                   ret.setDistance(distance);
                }
             }

             // In case we have found the result we are looking for we can stop the loop
             if (distance == 0) {
                break;
             }
          }
       }
       return ret;
    }

}
