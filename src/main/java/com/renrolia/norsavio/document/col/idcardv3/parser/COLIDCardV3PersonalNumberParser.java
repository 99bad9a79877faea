package com.renrolia.norsavio.document.col.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the first run of 8 to 10 digits across the lines and stores it as the personal number.
 */
public class COLIDCardV3PersonalNumberParser extends Parser {

    private void setPersonalNumber(List<String> lines, IDDocumentHelper documentHelper) {
        String personalNumber = null;
        // Matching is greedy: a 12-digit run yields its first 10 digits.
        Pattern pattern = Pattern.compile("[0-9]{8,10}");
        for (String line : lines) {
            // Same cleaning as getLines; it has no effect on lines that already came through it.
            String cleanedLine = line.replaceAll("[,-./ ]", ""); // We remove all space and typographic characters.
            Matcher matcher = pattern.matcher(cleanedLine);
            // The raw line is tried first, so letter-to-digit correction never alters a line that
            // already holds a plain number.
            if (matcher.find()) {
                personalNumber = cleanedLine.substring(matcher.start(), matcher.end());
                break;
            }
            int lengthLine = cleanedLine.length();
            int numbers = StringUtils.getNumbers(cleanedLine);
            // Correction is tried only when digits exceed 60% of the line: a 10-character line
            // needs at least 7 digits.
            if (numbers <= (lengthLine * 0.6)) continue;
            cleanedLine = StringCorrections.replaceLetterByNumber(cleanedLine);
            matcher = pattern.matcher(cleanedLine);
            if (matcher.find()) {
                personalNumber = cleanedLine.substring(matcher.start(), matcher.end());
                break;
            }
        }
        // When nothing matched, the helper's personal number stays as it was.
        if (personalNumber != null)
            documentHelper.setPersonalNumber(personalNumber);
    }

    /**
     * Method to get the lines from the raw data of the section.
     *
     * @param rawData Raw data of the section.
     * @return The section data in string lines.
     * @see com.renrolia.norsavio.tools.DocumentRawData
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<>();
        List<String> lines = getRawLines(rawData);
        for (String line : lines) {
            String cleanedLine = line.replaceAll("[,-./ ]", ""); // We remove all space and typographic characters.
            if (cleanedLine.length() > 0)
                result.add(cleanedLine);
        }
        return result;
    }

    /**
     * Method that parses the section lines.
     *
     * @param lines    Received section lines.
     * @param document Final document.
     * @see com.renrolia.norsavio.document.IDDocument
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            setPersonalNumber(lines, documentHelper);
        }
    }
}
