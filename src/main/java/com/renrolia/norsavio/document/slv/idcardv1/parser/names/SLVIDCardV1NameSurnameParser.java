package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base for the name and surname parsers that choose among candidates in maps keyed by line number.
 * Subclasses decide how candidates are refined and written.
 */
public abstract class SLVIDCardV1NameSurnameParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV1NameSurnameParser.class);
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * Get the custom name/surname with the greater accuracy.
     * The input map must have the following structure:
     * <p>
     * {
     * "key": ["val1", "val2", "val3"]
     * }
     * <p>
     * where :
     * <p>
     * - "key" corresponds to the custom's "lineNumber" key
     * - val1 corresponds to the name/surname
     * - val2 corresponds to the Levenshtein's distance
     * - val3 corresponds to the custom's line
     *
     * @param mapNames the map to analyze
     * @return the selected name/surname
     */
    protected String[] getBestResultFromMap(Map<Integer, String[]> mapNames) {
        // Select min element from the map
        String resultName = null;
        String resultLine = null;
        // Entries at 100 or more are never chosen, because the start is 100 and the comparison is
        // strict. Ties keep the first entry in the map's iteration order. With nothing below 100,
        // null is returned.
        float distance = 100;
        for (Integer key :
                mapNames.keySet()) {
            String[] value = mapNames.get(key);
            if (distance > Float.parseFloat(value[1])) {
                distance = Float.parseFloat(value[1]);
                resultName = value[0];
                resultLine = value[2];
            }
            // Nothing can beat 0, so the scan stops there.
            if (distance == 0) {
                // It has already reach the minimum
                break;
            }
        }
        // The distance is truncated to an int, e.g. 2.5 becomes "2".
        return resultName != null ? new String[]{resultName, String.valueOf((int) distance), resultLine} : null;
    }

    /**
     * Splits the raw data into lines
     *
     * @param rawData the raw data
     * @return a list with the separated lines
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<String>();
        String line;
        for (String rawLine : getRawLines(rawData)) {
            line = rawLine.replaceAll("[^\\S\\r\\n]{2,}", " ");
            // Lines within edit distance 3 of "NACIMIENTO" are dropped, one more than the name
            // parser allows, and '#' and '/' are not filtered here.
            if (line.length() >= 2 &&
                    line.equals(line.toUpperCase()) &&
                    StringUtils.getLevenshteinDistance(line, "NACIMIENTO") > 3) {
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

    /**
     * Get the custom name/surname with the second greater accuracy.
     * As getBestResultFromMap, input maps must have the following structure:
     * <p>
     * {
     * "key": ["val1", "val2", "val3"]
     * }
     * <p>
     * where :
     * <p>
     * - "key" corresponds to the custom's "lineNumber" key
     * - val1 corresponds to the name/surname
     * - val2 corresponds to the Levenshtein's distance
     * - val3 corresponds to the custom's line
     *
     * @param mapNames the map to analyze
     * @return the second best selected name/surname
     */
    protected String[] getSecondBestResultFromMap(Map<Integer, String[]> mapNames) {
        // Requires some entry with distance below 100. Otherwise getBestResultFromMap returns null
        // and indexing it throws NullPointerException.
        String bestResult = getBestResultFromMap(mapNames)[0];
        // Select min element from the map
        String resultName = null;
        String resultLine = null;
        float distance = 100;
        for (Integer key :
                mapNames.keySet()) {
            String[] value = mapNames.get(key);
            // The best result is excluded by value, so a duplicate of it on another line can never
            // be chosen as the second best.
            if (!value[0].equals(bestResult)) {
                // It takes the next minimum distance
                if (distance > Float.parseFloat(value[1])) {
                    distance = Float.parseFloat(value[1]);
                    resultName = value[0];
                    resultLine = value[2];
                }
                if (distance == 0) {
                    // It has already reach the minimum
                    break;
                }
            }
        }
        return resultName != null ? new String[]{resultName, String.valueOf((int) distance), resultLine} : null;
    }

    /**
     * Detects if the given String is a "particle name/surname".
     *
     * @param elem the String to analyze
     * @return true if the given String is a "particle name/surname"
     */
    protected boolean isParticleName(String elem) {
        return (elem.equals("DE") ||
                elem.equals("DEL") ||
                elem.equals("LA") ||
                elem.equals("LAS") ||
                elem.equals("LOS") ||
                elem.equals("VDA") ||
                elem.equals("VDA."));
    }

    /**
     * Set the NameSurnameCorrector.
     *
     * @param nameSurnameCorrector corrector
     */
    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Splits the document surname into two surnames
     *
     * @param document the document to update
     */
    protected void splitSurnames(IDDocumentHelper document) {
        // Leading particles stay attached to the first non-particle word to form the first
        // surname, and the rest forms the second. For example, "DE LA CRUZ PEREZ GARCIA" gives "DE
        // LA CRUZ" and "PEREZ GARCIA". If every word is a particle, the first surname is never set
        // and all of them end up in the second.
        String[] surname = document.getSurname().split(" ");
        StringBuilder auxStr = new StringBuilder();
        boolean firstSurnameSet = false;

        for (String str : surname) {
            if (!firstSurnameSet) {
                auxStr.append(str);
                if (isParticleName(str)) {
                    auxStr.append(" ");
                } else {
                    document.setFirstSurname(auxStr.toString());
                    auxStr.delete(0, auxStr.length());
                    firstSurnameSet = true;
                }
            } else {
                auxStr.append(str).append(" ");
            }
        }
        document.setSecondSurname(auxStr.toString().trim());
    }

    /**
     * This method refines the possible name Strings and sets the result on the document
     *
     * @param namesToCheck list of possible name Strings
     * @param document     document to modify
     * @param mapNames     map with all possible names
     * @return document update result
     */
    protected abstract int setName(List<String> namesToCheck, IDDocument document, Map<Integer, String[]> mapNames);

    /**
     * This method refines the possible surname Strings and sets the result on the document
     *
     * @param namesToCheck list of possible surname Strings
     * @param document     document to modify
     * @param mapNames     map with all possible surnames
     * @return document update result
     */
    protected abstract int setSurname(List<String> namesToCheck, IDDocument document, Map<Integer, String[]> mapNames);

}
