package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation of {@link com.renrolia.norsavio.document.IDDocumentParser} for a {@link com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE} document.
 */
public abstract class CHLIDCardEDateParser extends IDDocumentParser {

    /**
     * Two digits, three capital letters, four digits, with optional spaces between the parts, e.g.
     * "05 MAR 1990" or "05MAR1990".
     */
    public static final String CHL_DATE_FORMAT = "[0-9]{2}[ ]*[A-Z]{3}[ ]*[0-9]{4}";


    public CHLIDCardEDateParser() {
    }




    /**
     * An exact month wins; otherwise allows one edit (Levenshtein distance of 1 or less) and the first month in calendar order
     * wins. For example, "MAX" is one edit from both MAR and MAY and maps to "03". Returns null
     * when no month is that close.
     */
    private String parseMonthToNumber(String month) {
        String[] expectedValues = new String[]{"ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SEP", "OCT", "NOV", "DIC"};
        String[] parsedValues = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        for (int i = 0; i < 12; i++) {
            if (expectedValues[i].equals(month)) {
                return parsedValues[i];
            }
        }
        for (int i = 0; i < 12; i++) {
            if (StringUtils.getLevenshteinDistance(month, expectedValues[i]) <= 1) {
                return parsedValues[i];
            }
        }

        return null;
    }

    /**
     * Method to find the date on a list of strings
     *
     * @param lines list of strings to analyze
     * @return the date
     */
    protected String findCHLIDCardEDate(List<String> lines) {
        // Only the first match in each line counts, and later lines overwrite earlier results, so
        // the last date that parses wins. An empty list returns null.
        Pattern dateOfBirthPattern = Pattern.compile(CHL_DATE_FORMAT);
        String sDate = null;

        for (String line : lines) {
            Matcher matchDate = dateOfBirthPattern.matcher(line);

            if (matchDate.find()) {
                String dateFound = line.substring(matchDate.start(), matchDate.end());
                // Spaces are removed so that the fixed offsets below hold: "05 MAR 1990" becomes
                // "05MAR1990", which gives day "05", month "MAR" and year "1990".
                dateFound = dateFound.replaceAll(" ", "");
                String dayFound = dateFound.substring(0, 2);
                String monthFound = dateFound.substring(2,5);
                monthFound = parseMonthToNumber(monthFound);
                String yearFound = dateFound.substring(5);

                // A line whose month is not recognised leaves any date found on an earlier line in
                // place.
                if (!StringUtils.isEmpty(monthFound)) {
                    sDate = dayFound + "/" + monthFound + "/" + yearFound;
                }

            }
        }

        return sDate;
    }


}
