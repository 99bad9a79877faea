/*
 * Reads the Chilean personal number printed on the card. getLines keeps one line of at least 12
 * characters. parse takes the longest line with separators removed, cuts out eight digits and a
 * final check character, and validates them with the modulus-11 check of CHLIDCardEMRZParser.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Parser for the localization of a valid Chilean personal number.
 */
public class CHLIDCardEPersonalNumberParser extends Parser {


    public CHLIDCardEPersonalNumberParser() {
    }


    /**
     * Return the largest line that we found in a lines list.
     *
     * @param lines lines to analyze
     * @return largest line
     */
    protected String getLargestLine(List<String> lines) {

        // Lines are compared after removing spaces, dots and hyphens. On a tie the first line
        // wins, because the comparison is strict. An empty list gives "".
        int length = Integer.MIN_VALUE;
        String largestLine = "";
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).replace(" ", "").replace(".", "").replace("-", "");
            if (line.length() > length) {
                length = line.length();
                largestLine = line;
            }
        }


        return largestLine;
    }


    @Override
    public List<String> getLines(DocumentRawData documentRawData) {

        List<String> lines = new ArrayList<>();

        List<String> rawLines = this.getRawLines(documentRawData);

        for (String rawLine : rawLines) {
            if (rawLine.length() >= 0) {
                rawLine = rawLine.replaceAll("[^\\S\\r\\n]{2,}", " ");
                // Whitespace runs are collapsed before the length test, so a line must still have
                // 12 characters afterwards.
                if (rawLine.length() >= 12) {
                    lines.add(rawLine);
                }
            }
        }

        // More than one qualifying line empties the list, so parse gets "" and sets nothing.
        if (lines.size() > 1) {
            lines = new ArrayList<>();
        }

        return lines;
    }


    @Override
    public void parse(List<String> lines, IDDocument document) {

        String line = this.getLargestLine(lines);
        if (line.length() >= 11) {
            // "XYZ12.345.678-5" becomes "XYZ123456785". Indices 3–10 give "12345678" and the last
            // character gives "5", which the check accepts (sum 138, 11 − 6 = 5).
            String personalNumber = line.substring(3, 11);
            String dv = line.substring(line.length()-1, line.length());

            personalNumber = (StringCorrections.replaceLetterByNumber(personalNumber));
            dv = (StringCorrections.replaceLetterByNumber(dv));
            // The number is stored even when the check fails; only the validation state tells the
            // two cases apart.
            if (StringUtils.isNumber(personalNumber)) {
                // DV is correct?
                document.setPersonalNumber(personalNumber+dv);

                boolean validPersonalNumber = CHLIDCardEMRZParser.validatePersonalNumber(personalNumber, dv);
                if (validPersonalNumber) {
                    document.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                } else {
                    document.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }

            }


        }
    }
}
