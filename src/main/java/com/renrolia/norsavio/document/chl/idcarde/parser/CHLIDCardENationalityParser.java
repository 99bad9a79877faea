/*
 * Reads the owner's nationality from a short text region. getLines keeps up to two space-free
 * lines longer than one character. parse matches the last of those lines first against "CHILENA"
 * and then against the known nationalities, and accepts only close matches.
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
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Parser for the localization of a valid {@link com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE} owner nationality.
 */
public class CHLIDCardENationalityParser extends Parser {

    private IDCardsCorrections idCardsCorrections;

    public CHLIDCardENationalityParser() {
    }


    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();

        List<String> rawLines = this.getRawLines(documentRawData);

        for (String rawLine : rawLines) {
            rawLine = rawLine.replaceAll(" ", "");
            // Spaces are removed first, so "CHI LENA" counts as "CHILENA". Single characters are
            // dropped.
            if (rawLine.length() > 1) {
                lines.add(rawLine);
            }
        }

        // More than two candidate lines empties the list, so parse changes nothing.
        if (lines.size() > 2) {
            lines = new ArrayList<>();
        }

        return lines;
    }


    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        IDDocumentHelperDistances distances = documentHelper.getDistances();
        // A nationality distance of zero marks the nationality as settled. Each accepted match
        // below sets it to zero.
        if (distances.getNationalityDistance() != 0 && lines.size() > 0) {

            String line = lines.get(lines.size()-1);

            // Up to two edits are allowed, so "CHLENA" (one deletion) and "CHILEWA" (one
            // substitution) both give "CHL".
            if (StringUtils.getLevenshteinDistance(line, "CHILENA")<=2) {
                document.setNationality("CHL");
                distances.setNationalityDistance(0);
            } else {
                LevenshteinResult result = this.getIdCardsCorrections().nationalityByDistance(line);
                // Other nationalities must be within one edit. A farther match is discarded and
                // the distance stays nonzero.
                if (result.getDistance()<=1) {
                    document.setNationality(result.getResult());
                    distances.setNationalityDistance(0);
                }
            }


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
    public CHLIDCardENationalityParser(IDDocumentCorrections documentCorrections) {

        // Corrections of any other type leave the field null.
        if (documentCorrections instanceof IDCardsCorrections) {
            this.setIdCardsCorrections((IDCardsCorrections) documentCorrections);
        }
    }

}
