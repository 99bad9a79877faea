/*
 * Base for parsers that turn raw document data into text lines and fill an IDDocument from them.
 * Subclasses supply getLines and parse, and getLines can build on getRawLines, which reads the OCR
 * result. The other protected helpers clean lines by dropping stray single letters at the start or
 * end, or by removing the shortest line.
 */
package com.renrolia.norsavio.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Parser {

    public abstract void parse(List<String> lines, IDDocument idDocument);

    public abstract List<String> getLines(DocumentRawData documentRawData);

    /**
     * Returns true as soon as the count of find() matches is above zero; the count itself is not
     * used for anything else.
     */
    private boolean containsRegex(Pattern pattern, String value) {

        int count = 0;
        // Checking for pattern occurrences

        // create a matcher for the given input
        Matcher matcher = pattern.matcher(value);

        // Counts the matches of the pattern
        while (matcher.find()) {

            count++;

        }
        boolean matchFound = false;
        if (count > 0) {
            matchFound = true;
        }
        return matchFound;
    }

    /**
     * Any other raw data type, or a null OCR result, yields a new empty list, so callers never
     * receive null.
     */
    protected List<String> getRawLines(DocumentRawData documentRawData) {
        List<String> lines = null;
        if (documentRawData instanceof IDDocumentRawData) {
            lines = ((IDDocumentRawData) documentRawData).getOcrResult();
        }
        if (lines == null) {
            lines = new ArrayList<>();
        }
        return lines;
    }

    /**
     * Changes the value only when the split on single spaces gives exactly two tokens and the
     * first has one character: "A SMITH" gives "SMITH", while "A B SMITH" stays as is.
     */
    protected String removeFirstSingleCharacter(String args) {
        String[] toks = args.split(" ");
        String result = args;
        if (toks.length == 2 && toks[0].length() == 1) {
            result = toks[1];
        }
        return result;
    }

    /**
     * Loops because each replaceAll strips only the last trailing pair: "ANA LOPEZ B C" becomes
     * "ANA LOPEZ B", then "ANA LOPEZ".
     */
    protected String removeLastSingleCharacter(String args) {
        String result = args;
        Pattern patternRemoveLastSingleChar = Pattern.compile(" [A-Z]$");
        while (containsRegex(patternRemoveLastSingleChar, result)) {
            result = result.replaceAll(" [A-Z]$", "");
        }
        return result;
    }

    /**
     * Length ignores spaces and dots, and the strict less-than keeps the first of equal lengths:
     * for "AB CD", "X.Y", "ABC" the counts 4, 2, 3 remove "X.Y". The passed list itself is changed
     * and returned; an empty list is returned unchanged.
     */
    protected List<String> removeShortestLine(List<String> lines) {
        List<String> aux = new ArrayList<>(lines);
        int posInit = Integer.MAX_VALUE;
        int posOfShortest = -1;
        for (int l = 0; l < aux.size(); l++) {
            String s = aux.get(l);
            s = s.replace(" ", "");
            s = s.replace(".", "");
            if (s.length() < posInit) {
                posInit = s.length();
                posOfShortest = l;
            }
        }
        if (posOfShortest >= 0) {
            lines.remove(posOfShortest);
        }
        return lines;
    }
}
