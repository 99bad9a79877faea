package com.renrolia.norsavio.document;

import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the field parsers of a document section: takes the OCR lines that pass isValidLine.
 */
public abstract class IDDocumentParser extends Parser {

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        for (String line : getRawLines(documentRawData)) {
            if (line != null && isValidLine(line)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** Lines that are blank are left out; parsers narrow this down. */
    protected boolean isValidLine(String line) {
        return !line.trim().isEmpty();
    }

    /**
     * The edit distance accepted for a correction of text: 30% of its length, and never more than
     * the distance of the value already kept.
     */
    protected int getMinDistance(String text, int currentDistance) {
        int distance = text == null ? 0 : (int) Math.floor(text.length() * 0.3);
        return Math.min(distance, currentDistance);
    }
}
