/*
 * Corrects one administrative-division field of a document from OCR lines, trying three inputs in
 * turn until one changes the field value. The order is all lines joined, then the same text with
 * spaces removed, then each line on its own. Subclasses supply how to correct, read and measure
 * the field, and what to do with an accepted correction. The document passed in must be an
 * IDDocumentHelper.
 */
package com.renrolia.norsavio.document;

import java.util.List;

abstract public class IDDocumentCorrectionsParser extends IDDocumentParser {

    private static final int MIN_DISTANCE_TO_ACCEPT_CORRECTION = 4;

    /**
     * Null or empty input does nothing. The first stage whose correction changes the field value
     * stops the chain, and reliableCorrectionDone runs once for it.
     */
    @Override
    public void parse(List<String> readedText, IDDocument document) {
        if (linesNotEmpty(readedText)) {
            String line = readAsJustOneLine(readedText);

            // Short-circuit evaluation runs the space-free attempt only when the joined attempt
            // changed nothing.
            if (!correctSpecificLevel(document, line)
                    && !correctSpecificLevelWithoutSpaces(document, line)) {
                correctSpecificLevelWithEachLine(readedText, document);
            }
        }
    }

    private boolean linesNotEmpty(List<String> readLines) {
        return readLines != null && readLines.size() > 0;
    }

    /**
     * A single line is returned unchanged. Several lines are joined with no separator, so
     * ["CALLE", "MAYOR"] becomes "CALLEMAYOR".
     */
    private String readAsJustOneLine(List<String> readedLine) {
        if (moreThanOneLine(readedLine)) {
            return joinLinesInOneString(readedLine);
        } else {
            return getFirstLine(readedLine);
        }
    }

    private boolean moreThanOneLine(List<String> readedLine) {
        return readedLine.size() > 1;
    }

    private boolean correctSpecificLevelWithoutSpaces(IDDocument document, String line) {
        return correctSpecificLevel(document, removeSpaces(line));
    }

    private void correctSpecificLevelWithEachLine(List<String> readedText, IDDocument document) {
        for (String line : readedText) {
            // Stops at the first line that changes the field, so later lines are never tried.
            if (correctSpecificLevel(document, line)) {
                break;
            }
        }
    }

    private boolean correctSpecificLevel(IDDocument document, String line) {
        String correction = getSpecificLevelCorrection(document, line);
        if (correction != null) {
            // The cast throws ClassCastException unless the document is an IDDocumentHelper. The
            // callback receives the wrapped document, not the helper.
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            reliableCorrectionDone(documentHelper.getDocument(), correction);
            return true;
        }
        return false;
    }

    private String getFirstLine(List<String> readedLines) {
        return readedLines.get(0);
    }

    private String removeSpaces(String readedLine) {
        // Removes only the space character, not tabs or other whitespace.
        return readedLine.replaceAll(" ", "");
    }

    private String joinLinesInOneString(List<String> readedLines) {
        String line = "";
        for (String actualLine : readedLines) {
            line += actualLine;
        }
        return line;
    }

    /**
     * Compares the field before and after correction. A correction that leaves the same value, or
     * sets null, counts as none, so the next stage still runs.
     */
    private String getSpecificLevelCorrection(IDDocument document, String line) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        String previousValue = getSpecificFieldValue(documentHelper);
        doSpecificFieldCorrection(documentHelper, line);
        String actualValue = getSpecificFieldValue(documentHelper);
        String correction = null;
        if (actualValue != null && !actualValue.equals(previousValue)) {
            correction = actualValue;
        }
        return correction;
    }

    abstract public void doSpecificFieldCorrection(IDDocument document, String line);

    abstract public int getSpecificFieldDistance(IDDocumentHelper documentHelper);

    abstract public String getSpecificFieldValue(IDDocumentHelper documentHelper);

    abstract public void reliableCorrectionDone(IDDocument document, String correctedValue);

    /**
     * Caps the subclass distance at 4: a field distance of 2 gives 2, a distance of 7 gives 4.
     */
    protected int getMinDistanceToAcceptCorrection(IDDocumentHelper documentHelper) {
        int distanceToCorrect = getSpecificFieldDistance(documentHelper);
        return Math.min(MIN_DISTANCE_TO_ACCEPT_CORRECTION, distanceToCorrect);
    }
}
