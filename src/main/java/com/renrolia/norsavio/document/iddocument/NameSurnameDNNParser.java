/*
 * Extracts a holder's name and surname from OCR text lines of an identity document by
 * fuzzy-matching words against name and surname dictionaries through the corrector. setName scans
 * lines bottom-up and setSurname scans them top-down. Each scores every non-label line that yields
 * words as the mean matched distance plus the failed-word count, stores candidates in a map keyed
 * 0, 1, 2 and so on, and writes the lowest-scoring candidate into the document.
 * setNameSurnameFromLines runs both and, when the two results look alike, replaces one side with
 * its second-best candidate. splitSurnames then divides the surname into first and second parts
 * around leading particles.
 */
package com.renrolia.norsavio.document.iddocument;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the issuing state, the primary and backup country codes and the label lines to
 * skip. The corrector must be set before any extraction method runs, since every dictionary lookup
 * goes through it.
 */
public abstract class NameSurnameDNNParser extends Parser {

    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * Gets name surname corrector.
     *
     * @return the name surname corrector
     */
    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    /**
     * Sets name surname corrector.
     *
     * @param nameSurnameCorrector the name surname corrector
     */
    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Gets best result from map.
     *
     * @param mapNames the map with candidate names or surnames
     * @return the best name or surname
     */
    protected String[] getBestResultFromMap(Map<Integer, String[]> mapNames) {
        String[] result = null;
        // Scores are parsed from each candidate's second element. Starting at 100 means a
        // candidate scoring 100 or more, or scoring NaN, is never chosen, and the method then
        // returns null.
        float d = 100;
        String name = null;
        String position = null;
        // Each value is {text, score, position}. Only a strictly lower score replaces the current
        // pick, so among equal scores the first one iterated wins.
        for (Integer key : mapNames.keySet()) {
            String[] number = mapNames.get(key);
            if (d > Float.parseFloat(number[1])) {
                d = Float.parseFloat(number[1]);
                name = number[0];
                position = number[2];
            }
            // Do not check more
            if (d == 0) {
                break;
            }
        }
        if (name != null) {
            result = new String[3];
            result[0] = name;
            // The fractional score is truncated, so 1.5 becomes "1" and callers can read it with
            // Integer.parseInt.
            result[1] = String.valueOf((int) d);
            result[2] = position;
        }
        return result;
    }

    /**
     * Gets second best result from map.
     *
     * @param mapNames the map with candidate names or surnames
     * @return the second best name or surname
     */
    protected String[] getSecondBestResultFromMap(Map<Integer, String[]> mapNames) {
        // Ranks the same way as the best pick but ignores every candidate whose text equals the
        // best text, so the same string read on another line cannot be returned again.
        String[] bestResult = getBestResultFromMap(mapNames);
        String[] result = null;
        float d = 100;
        String name = null;
        String position = null;
        for (Integer key : mapNames.keySet()) {
            String[] number = mapNames.get(key);
            if (number[0].equals(bestResult[0])) {
                continue;
            }

            if (d > Float.parseFloat(number[1])) {
                d = Float.parseFloat(number[1]);
                name = number[0];
                position = number[2];
            }
            // Do not check more
            if (d == 0) {
                break;
            }
        }
        if (name != null) {
            result = new String[3];
            result[0] = name;
            result[1] = String.valueOf((int) d);
            result[2] = position;
        }
        return result;
    }

    /**
     * Sets name and surname from lines.
     *
     * @param lines the lines
     * @param iddoc the iddocument
     */
    protected void setNameSurnameFromLines(List<String> lines, IDDocument iddoc) {
        Map<Integer, String[]> mapNames = new HashMap<>();
        Map<Integer, String[]> mapSurnames = new HashMap<>();
        // Each call writes its winner into the document and returns that candidate's position. It
        // also leaves all candidates in its map for the second-best fallback below.
        int nameLine = setName(lines, iddoc, mapNames);
        int surnameLine = setSurname(lines, iddoc, mapSurnames);

        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) iddoc;
        if (idDocumentHelper.getName() != null && idDocumentHelper.getSurname() != null) {
            // The similarity threshold is 30% of the longer string, rounded, plus one. For MARIA
            // and MARIAS it is round(1.8)+1 = 3, so their distance of 1 counts as a clash, as does
            // one string containing the other.
            int levenshtein = (int) Math.round(Math.max(idDocumentHelper.getName().length(),
                    idDocumentHelper.getSurname().length()) * 0.30) + 1;
            if (StringUtils.getLevenshteinDistance(idDocumentHelper.getName(),
                    idDocumentHelper.getSurname()) < levenshtein ||
                    idDocumentHelper.getName().contains(idDocumentHelper.getSurname()) ||
                    idDocumentHelper.getSurname().contains(idDocumentHelper.getName())) {
                // The side whose stored position is larger gets its second-best candidate, and
                // equal positions leave both untouched. Name positions are lines.size()-i and
                // surname positions are i, as stored by setName and setSurname.
                if (nameLine > surnameLine) {
                    String[] resultName = getSecondBestResultFromMap(mapNames);
                    if (resultName != null) {
                        idDocumentHelper.setName(resultName[0]);
                        idDocumentHelper.getDistances().setNameDistance(Integer.parseInt(resultName[1]));
                    }
                } else if (surnameLine > nameLine) {
                    String[] resultSurname = getSecondBestResultFromMap(mapSurnames);
                    if (resultSurname != null) {
                        idDocumentHelper.setSurname(resultSurname[0]);
                        idDocumentHelper.getDistances().setSurnameDistance(Integer.parseInt(resultSurname[1]));
                        // Recomputes the first and second surname from the replacement, since
                        // setSurname derived them from the discarded value.
                        splitSurnames(idDocumentHelper);
                    }
                }
            }
        }
    }

    /**
     * Sets name.
     *
     * @param lines    the lines
     * @param document the document with the extracted fields.
     * @param mapNames the map with extracted possible names
     * @return line position with the name or -1
     */
    protected int setName(List<String> lines, IDDocument document, Map<Integer, String[]> mapNames) {
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
        int line = -1;
        // With no lines, nothing is set and -1 is returned.
        if (lines.size() > 0) {

            int key = 0;
            // Scans from the last line upward, so lower lines are tried first for the name.
            for (int i = lines.size() - 1; i >= 0; i--) {
                StringBuilder stringLine = new StringBuilder(lines.get(i));
                // Try to avoid label line
                if (isLabelWord(stringLine.toString())) continue;
                String[] words = stringLine.toString().split(" ");
                StringBuilder finalName = new StringBuilder();
                // Holds words too short to look up alone, so they are joined with the following
                // word.
                String subName = "";
                // Sum of distances, count of failed words and count of matched words
                int total = 0;
                float fails = 0;
                float success = 0;
                for (int j = 0; j < words.length; j++) {
                    String word = StringCorrections.replaceNumberByLetter(words[j]);
                    word = StringCorrections.removeAccents(word,
                            getIssuingState(idDocumentHelper));
                    // Particles are copied as they are and count neither as a match nor as a
                    // failure.
                    if (isParticleName(word)) {
                        finalName.append(word).append(" ");
                    } else {
                        subName += word + " ";
                        // Only look up subName when it is long enough or it is the last word
                        if (subName.length() > 2 || j >= words.length - 1) {
                            subName = subName.trim();
                            // Allowed edits are 45% of the length, rounded down. PEDRO allows 2
                            // and a three-letter name allows 1.
                            int d = (int) Math.floor(subName.length() * 0.45);
                            LevenshteinResult nameLR = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(subName,
                                    d, idDocumentHelper.getGender(), getCountryCode(idDocumentHelper), getIssuingState(idDocumentHelper));

                            // A match within d adds its distance. Otherwise the same lookup is
                            // retried with the backup country code before the fragment counts as a
                            // failure.
                            if (nameLR.getDistance() <= d) {
                                total += nameLR.getDistance();
                                success++;
                                finalName.append(nameLR.getResult()).append(" ");
                            } else {
                                // Try backup countryCode
                                nameLR = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(subName,
                                        d, idDocumentHelper.getGender(), getSecondCountryCodeForBackup(idDocumentHelper), getIssuingState(idDocumentHelper));
                                if (nameLR.getDistance() <= d) {
                                    total += nameLR.getDistance();
                                    success++;
                                    finalName.append(nameLR.getResult()).append(" ");
                                } else {
                                    fails++;
                                }
                            }
                            // Reset after each lookup, matched or not, so a failed fragment is not
                            // joined to later words.
                            subName = "";
                        }
                    }
                }
                if (finalName.length() > 0) {
                    StringBuilder concatName = new StringBuilder(finalName.toString().trim());
                    // total/success is float division, so a total of 1 over 2 matches gives 0.5. A
                    // line holding only particles gives 0/0 = NaN, which getBestResultFromMap
                    // never selects. Each failed word then adds a full point to the score.
                    float medianDistance = total / success;
                    // Position is counted from the end: the last line is 1 and the first line is
                    // lines.size().
                    mapNames.put(key, new String[]{concatName.toString(), String.valueOf(medianDistance + fails), String.valueOf(lines.size() - i)});
                    key++;
                    // Stop when the mean distance is below 0.5 and no word failed
                    if (medianDistance < 0.5 && fails == 0) {
                        break;
                    }
                }
            }
            String[] result = getBestResultFromMap(mapNames);
            if (result != null) {
                idDocumentHelper.setName(result[0]);
                // The distance is stored as the truncated score, so it also includes the
                // failed-word count.
                idDocumentHelper.getDistances().setNameDistance(Integer.parseInt(result[1]));
                line = Integer.parseInt(result[2]);
            }
        }
        return line;
    }

    /**
     * Sets surname.
     *
     * @param lines       the lines
     * @param document    the document with the extracted fields.
     * @param mapSurnames the map with extracted possible surnames
     * @return line position with the surname or -1
     */
    protected int setSurname(List<String> lines, IDDocument document, Map<Integer, String[]> mapSurnames) {
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
        int line = -1;
        if (lines.size() > 0) {
            int key = 0;
            // Scans from the first line downward, the opposite direction to setName.
            for (int i = 0; i < lines.size(); i++) {
                String stringLine = lines.get(i);
                // Try to avoid label line
                if (isLabelWord(stringLine)) continue;
                String[] words = stringLine.split(" ");
                StringBuilder finalSurname = new StringBuilder("");
                int total = 0;
                float fails = 0;
                float success = 0;
                for (String origWord : words) {
                    // Normalize string
                    String word = StringCorrections.replaceNumberByLetter(origWord);
                    word = StringCorrections.removeAccents(word,
                            getIssuingState(idDocumentHelper));
                    word = StringCorrections.removeShortWords(word, true);
                    if (isParticleName(word)) {
                        // This word is a particularity of some last names
                        finalSurname.append(word).append(" ");
                    } else {
                        // Allowed edits are 30% of the word length, rounded down, so a
                        // seven-letter word allows 2.
                        int d = (int) Math.floor(word.length() * 0.30);
                        LevenshteinResult surnameLR = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(word, d,
                                getCountryCode(idDocumentHelper), getIssuingState(idDocumentHelper));

                        // Any returned distance below 100 counts as a match, so d is passed to the
                        // corrector but is not rechecked here.
                        if (surnameLR.getDistance() < 100) {
                            total += surnameLR.getDistance();
                            success++;
                            finalSurname.append(surnameLR.getResult()).append(" ");
                        } else {
                            // Try with second country optional backup
                            surnameLR = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(word, d,
                                    getSecondCountryCodeForBackup(idDocumentHelper), getIssuingState(idDocumentHelper));

                            if (surnameLR.getDistance() < 100) {
                                total += surnameLR.getDistance();
                                success++;
                                finalSurname.append(surnameLR.getResult()).append(" ");
                            } else {
                                fails++;
                            }
                        }
                    }
                }
                String concatSurname = finalSurname.toString();
                if (concatSurname.length() > 0) {
                    concatSurname = concatSurname.trim();
                    // Scoring matches setName, including NaN for a line of particles only. The
                    // scan stops early only on an exact match with no failures, which is stricter
                    // than setName's rule of a mean below 0.5.
                    float medianDistance = total / success;
                    // Position here is the zero-based line index counted from the top.
                    mapSurnames.put(key, new String[]{concatSurname, String.valueOf(medianDistance + fails), String.valueOf(i)});
                    key++;
                    // Stop on an exact match with no failed words
                    if (medianDistance == 0 && fails == 0) {
                        break;
                    }
                }
            }

            String[] result = getBestResultFromMap(mapSurnames);
            if (result != null) {
                idDocumentHelper.setSurname(result[0]);
                idDocumentHelper.getDistances().setSurnameDistance(Integer.parseInt(result[1]));
                // Derives the first and second surname from the chosen text.
                splitSurnames(idDocumentHelper);
                line = Integer.parseInt(result[2]);
            }
        }
        return line;
    }

    /**
     * Matching is exact and case-sensitive, so only upper-case particles are recognised and a
     * lower-case de is looked up as an ordinary word.
     */
    protected boolean isParticleName(String name) {
        return name.equals("DE") || name.equals("DEL") || name.equals("LA") ||
                name.equals("LAS") || name.equals("LOS");
    }

    /**
     * Passed to removeAccents and to every corrector lookup.
     */
    protected abstract String getIssuingState(IDDocumentHelper idDocumentHelper);

    protected abstract String getCountryCode(IDDocumentHelper idDocumentHelper);

    /**
     * Used only when a word finds no match under getCountryCode.
     */
    protected abstract String getSecondCountryCodeForBackup(IDDocumentHelper idDocumentHelper);

    /**
     * Both scans skip whole lines that match one of these exactly or closely.
     */
    protected abstract List<String> getLabelWordsToAvoid();

    /**
     * Check if is word is a label to avoid
     *
     * @param word the word to check
     * @return true if the word is, or is close to, a label word
     */
    private boolean isLabelWord(String word) {
        // Callers pass a whole line, so a line is skipped only when the line as a whole equals or
        // nearly equals a label.
        if (getLabelWordsToAvoid().contains(word)) {
            return true;
        }

        for (String labelWord : getLabelWordsToAvoid()) {
            // The tolerance is 30% of the label length, rounded down. A seven-letter label accepts
            // up to 2 edits, while labels under four letters must match exactly.
            if (StringUtils.getLevenshteinDistance(word, labelWord) <= (int) Math.floor(labelWord.length() * 0.30)) {
                return true;
            }
        }
        return false;
    }

    protected void splitSurnames(IDDocumentHelper idDocumentHelper) {
        // Leading particles are attached to the first real word to form the first surname, and
        // every word after it goes to the second surname. DE LA CRUZ PEREZ gives DE LA CRUZ and
        // PEREZ.
        String[] surnamesSplited = idDocumentHelper.getSurname().split(" ");
        StringBuilder firstSurname = new StringBuilder();
        boolean firstSurnameIsSet = false;

        for (String surname : surnamesSplited) {
            if (!firstSurnameIsSet) {
                firstSurname.append(surname);
                if (isParticleName(surname)) {
                    firstSurname.append(" ");
                } else {
                    idDocumentHelper.setFirstSurname(firstSurname.toString());
                    // The builder is emptied and reused to collect the second surname.
                    firstSurname.delete(0, firstSurname.length());
                    firstSurnameIsSet = true;
                }
            } else {
                firstSurname.append(surname).append(" ");
            }
        }
        // A single-word surname leaves the second surname empty. A surname made only of particles
        // never sets the first surname and puts the particles here instead.
        idDocumentHelper.setSecondSurname(firstSurname.toString().trim());
    }
}
