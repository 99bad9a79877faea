/*
 * Reads nationality and gender from space-free text lines of a Spanish ID card and keeps on the
 * document the best match found so far, judged by the distances held in the helper. Each line is
 * checked for nationality, and a line of one to four characters is also checked for gender, so a
 * short line such as "MESP" can supply both.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV3GenderNationalityParser extends Parser {

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> returnList = new ArrayList<>();
        List<String> linesDocument = getRawLines(documentRawData);

        for (String line : linesDocument) {
            if (line.length() > 0) {
                // All spaces are removed, so a line such as "M ESP" is matched as "MESP", and
                // lines made only of spaces are dropped.
                line = line.replaceAll(" ", "");

                if (line.length() > 0) {
                    returnList.add(line);
                }
            }
        }
        return returnList;
    }

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {
        IDDocumentHelperDistances distances = ((IDDocumentHelper) idDocument).getDistances();

        for (String line : lines) {
            parseNationality(line, idDocument, distances);
            // Only short lines such as "M" or "MESP" are used for gender, which keeps longer text
            // from being read as a gender letter.
            if (!line.isEmpty() && line.length() <= 4) {
                parseGender(line, idDocument, distances);
            }
        }
    }

    protected void parseGender(String line, IDDocument idDocument, IDDocumentHelperDistances distances) {
        // Only the first character is corrected, so "FESP" is read as gender "F".
        LevenshteinResult levenshteinResult = StringCorrections.genderCorrectionWithDistance(
                line.substring(0, 1));


        // The check uses less than or equal, so when two lines match at the same distance, the
        // later line replaces the earlier one.
        if (levenshteinResult.getDistance() <= distances.getGenderDistance()
                && levenshteinResult.getResult() != null) {
            distances.addOCRValue1Candidate(levenshteinResult.getResult());
            idDocument.setGender(levenshteinResult.getResult());
            distances.setGenderDistance(levenshteinResult.getDistance());
        }
    }

    protected void parseNationality(String line, IDDocument idDocument, IDDocumentHelperDistances distances) {
        // Any line containing "ESP" or the misread form "ESF" sets Spanish nationality at distance
        // 0, whatever was stored before.
        if (line.contains("ESP") ||
                (line.contains("ESF"))) {
            idDocument.setNationality("ESP");
            distances.setNationalityDistance(0);
        } else if (line.contains("FESF") || line.contains("MESF")) {
            idDocument.setNationality("ESP");
            distances.setNationalityDistance(0);
        } else if (line.contains("FFSP") || line.contains("MFSP") || line.contains("ESSP")) {
            idDocument.setNationality("ESP");
            distances.setNationalityDistance(0);
        } else {
            // A four character line is read as gender followed by the nationality code

            if (line.length() == 4) {
                // Characters 1 to 3 after the gender letter form the nationality candidate, for
                // example "MFRA" gives "FRA".
                String[] segments = {line.substring(1, 4)};

                String candidate = segments[0];

                LevenshteinResult nationalityResult = StringCorrections.nationalityByDistance(
                        candidate);

                // Only a strictly better distance replaces the stored nationality, so after a
                // distance 0 match no four-character guess can override it.
                if (nationalityResult.getDistance() < distances.getNationalityDistance()) {
                    idDocument.setNationality(nationalityResult.getResult());
                    distances.setNationalityDistance(nationalityResult.getDistance());
                }
            }
        }
    }
}
