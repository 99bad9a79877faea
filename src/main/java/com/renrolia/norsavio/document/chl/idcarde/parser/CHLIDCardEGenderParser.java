/*
 * Reads the owner's gender from a short text region. getLines keeps at most two non-empty lines
 * with spaces removed. parse then corrects the last of those lines against known gender values,
 * and skips the work once the gender distance is already zero.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Parser for the localization of a valid {@link com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE} owner gender line.
 */
public class CHLIDCardEGenderParser extends Parser {

    /**
     * Supplies genderByDistance to parse and is assigned by the setter or by the corrections
     * constructor.
     */
    private IDCardsCorrections idCardsCorrections;

    public CHLIDCardEGenderParser () {
    }


    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }


    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();

        List<String> rawLines = this.getRawLines(documentRawData);

        for (String rawLine : rawLines) {
            if (rawLine.length() >= 0) {
                // Spaces are removed before the emptiness test, so a line made only of blanks is
                // dropped.
                rawLine = rawLine.replaceAll(" ", "");
                if (rawLine.length() > 0) {
                    lines.add(rawLine);
                }
            }
        }

        // With more than two candidate lines the list is emptied, so parse leaves the gender
        // untouched.
        if (lines.size() > 2) {
            lines = new ArrayList<>();
        }

        return lines;
    }


    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        IDDocumentHelperDistances distances = documentHelper.getDistances();
        // A gender distance of zero marks the gender as settled, so it is not overwritten.
        if (distances.getGenderDistance() != 0 && lines.size() > 0) {

            String line = lines.get(lines.size()-1);
            LevenshteinResult result = this.getIdCardsCorrections().genderByDistance(line);

            // The best match is stored whatever its distance, and that distance is recorded, so a
            // zero result stops any further gender parsing.
            document.setGender(result.getResult());
            distances.setGenderDistance(result.getDistance());

        }
    }

    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

    /**
     * Standard constructor.
     *
     * @param documentCorrections corrections to apply to document data
     */
    public CHLIDCardEGenderParser (IDDocumentCorrections documentCorrections) {

        // Corrections of any other type are ignored and the field stays null.
        if (documentCorrections instanceof IDCardsCorrections) {
            this.setIdCardsCorrections((IDCardsCorrections) documentCorrections);
        }
    }
}
