package com.renrolia.norsavio.document.col.idcardv3.parser;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads gender from the line directly above the "SEXO" label, searching from the bottom up. It
 * falls back to the first line when that match was not exact.
 */
public class COLIDCardV3GenderParser extends Parser {
    private IDCardsCorrections idCardsCorrections;

    public COLIDCardV3GenderParser() {
    }

    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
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
            if (line.length() >= 0) {
                // Only plain spaces are removed. Lines left empty are dropped.
                String cleanedLine = line.replaceAll(" ", "");
                if (cleanedLine.length() > 0)
                    result.add(cleanedLine);
            }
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
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        IDDocumentHelperDistances helperDistances = documentHelper.getDistances();
        for (int i = lines.size() - 1; i >= 0; i--) {
            // A non-null result from findSubstring, called with 1 as its last argument, counts as
            // finding the label.
            if (StringUtils.findSubstring("SEXO", lines.get(i), 1) != null) {
                // If the label is on the first line there is no line above it, so the search keeps
                // moving upward.
                int j = i - 1;
                if (j >= 0) {
                    // Requires idCardsCorrections to be set; the no-arg constructor leaves it
                    // null. parse has no catch, so exceptions reach the caller.
                    LevenshteinResult result = getIdCardsCorrections().genderByDistance(lines.get(j));
                    document.setGender(result.getResult());
                    helperDistances.setGenderDistance(result.getDistance());
                    break;
                }
            }
        }
        // Any non-zero distance triggers a retry on the first line, whether it came from the label
        // match or was already in the helper. The retry result replaces it only when its distance
        // is smaller.
        if (helperDistances.getGenderDistance() != 0 && lines.size() > 0) {
            LevenshteinResult result = getIdCardsCorrections().genderByDistance(lines.get(0));
            if (result.getDistance() < helperDistances.getGenderDistance()) {
                document.setGender(result.getResult());
                helperDistances.setGenderDistance(result.getDistance());
            }
        }
    }

    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

    public COLIDCardV3GenderParser(IDDocumentCorrections correctionValues) {
        // Other correction types leave idCardsCorrections unset.
        if (correctionValues instanceof IDCardsCorrections)
            setIdCardsCorrections((IDCardsCorrections) correctionValues);
    }
}
