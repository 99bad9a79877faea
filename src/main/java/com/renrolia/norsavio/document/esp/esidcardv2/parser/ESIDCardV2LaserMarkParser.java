/*
 * Reads the laser mark of the same card. getLines keeps each raw line longer than one character
 * and returns an empty list when there are no raw lines. parse sets the laser mark from the first
 * line only when that line, trimmed, is three characters long.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class ESIDCardV2LaserMarkParser extends ESIDCardsParser {

    /**
     * Constructor by default.
     */
    public ESIDCardV2LaserMarkParser() {
        super();
    }

    /**
     * Constructor with Corrections param.
     *
     * @param corrections Corrections to be applied
     */
    public ESIDCardV2LaserMarkParser(IDDocumentCorrections corrections) {
        super(corrections);
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> linesFiltered = new ArrayList<>();
        List<String> linesRawData = getRawLines(rawData);
        if (linesRawData != null) {
            for (String line : linesRawData) {
                // Lines are not trimmed here, so a line of two spaces passes this filter; parse
                // trims before checking the length.
                if (line.length() > 1) {
                    linesFiltered.add(line);
                }
            }
        }
        return linesFiltered;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {
            // The document must be an ESIDCard2 even though it is used through the ESPIDCard type;
            // any other type fails this cast.
            ESPIDCard espidCard = (ESIDCard2) document;
            if (lines.get(0) != null && lines.get(0).trim().length() == 3) { // Laser mark - XXX
                espidCard.setLaserMark(lines.get(0).trim());
            }
        }
    }
}
