package com.renrolia.norsavio.document.pan.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PANIDCardDocumentNumberParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(PANIDCardDocumentNumberParser.class);

    /**
     * Array that contains the valid matching patterns of the document number.
     */
    private final String[] DOCUMENT_NUMBER_VALID_PATTERNS = new String[]{"(PE)[0-9]+", "(E)[0-9]+", "(N)[0-9]+",
                                        "[0-9]+(AV)[0-9]+", "[0-9]+(PI)[0-9]+"};

    /**
     * Method that obtains the best value from a Map of possible values of the document number.
     * @param validDocumentNumbers The map of values from which to select the most accurate document number.
     * @return The most accurate document number.
     */
    private String getBestDocumentNumberValue(Map<String, Integer> validDocumentNumbers) {
        String result = null;

        if (!validDocumentNumbers.isEmpty()) {
            // Entries with a distance above 100 are never chosen. On a tie, the entry met later
            // wins, and HashMap iteration order is not insertion order.
            int bestDistance = 100;
            for (Map.Entry<String, Integer> currentValue : validDocumentNumbers.entrySet()) {
                if (currentValue.getValue() <= bestDistance) {
                    bestDistance = currentValue.getValue();
                    result = currentValue.getKey();
                }
            }
        }

        return result;
    }

    /**
     * Method that detects if a line fulfils the given document number pattern. If it does not, looks for the letters
     * of the pattern and applies a set of corrections for avoiding letters in the number parts around them.
     * @param pattern The pattern with which to check the line.
     * @param line The line with which to check the pattern.
     * @return An instance of LevenshteinResult that contains the checked line and its Levenshtein distance between 0
     * and the maximum value.
     */
    private LevenshteinResult valuePattern(String pattern, String line) {
        LevenshteinResult result = new LevenshteinResult();

        Pattern pat = Pattern.compile(pattern);
        Matcher matcher = pat.matcher(line);
        if(matcher.find()) {
            result.setResult(line.substring(matcher.start(), matcher.end()));
            result.setDistance(0);
        } else {
            // Keeps only the upper-case letters, so "[0-9]+(AV)[0-9]+" becomes "AV". Those letters
            // are then searched literally.
            pattern = pattern.replaceAll("[^A-Z]", "");
            if (!StringUtils.isEmpty(pattern)) {
                pat = Pattern.compile(pattern);
                matcher = pat.matcher(line);
                if (matcher.find()) {
                    // The whole line is kept, with the letters around the found ones turned into
                    // digits. The distance counts how many edits that correction made.
                    String corrected = StringCorrections.replaceLetterByNumber(line.substring(0, matcher.start())) +
                            line.substring(matcher.start(), matcher.end()) +
                            StringCorrections.replaceLetterByNumber(line.substring(matcher.end()));
                    result.setResult(corrected);
                    result.setDistance(StringUtils.getLevenshteinDistance(line, corrected));
                }
            }

        }

        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            Map<String, Integer> documentNumberValues = new HashMap<>();

            // Once a line has matched a pattern, later unmatched lines are no longer added
            boolean isValidLine = false;

            for (String line : lines) {
                // Replaces any punctuation mark and white spaces by empty string
                line = line.replaceAll("[,-./" + " " + "]", "");

                for (String pattern : DOCUMENT_NUMBER_VALID_PATTERNS) {
                    LevenshteinResult processedLine = valuePattern(pattern, line);
                    if (!StringUtils.isEmpty(processedLine.getResult())) {
                        // If the same value comes from several lines, only the distance of the
                        // last one is kept.
                        documentNumberValues.put(processedLine.getResult(), processedLine.getDistance());
                        isValidLine = true;
                        break;
                    }
                }

                // If no line had the expected format, apply the corrections and add it as a document number value
                if (!isValidLine) {
                    // Only lines before the first pattern match reach this point. Each is stored
                    // whole, with letters changed to digits.
                    String correctedLine = StringCorrections.replaceLetterByNumber(line);
                    documentNumberValues.put(correctedLine, StringUtils.getLevenshteinDistance(line, correctedLine));
                }
            }

            String documentNumber = getBestDocumentNumberValue(documentNumberValues);
            // This is null when no lines were given, and it is stored as is.
            helper.setDocumentNumber(documentNumber);
            helper.getDocument().setDocumentNumber(helper.getDocumentNumber());
        } catch (Exception e) {
            LOG.error("Error parsing PANIDCardDocumentNumberSection: " + e.getMessage());
        }
    }
}
