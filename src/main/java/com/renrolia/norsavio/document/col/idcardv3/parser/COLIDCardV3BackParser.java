/*
 * Reads the back of an ID card from text lines and fills the shared IDDocumentHelper with a date
 * of birth and the "COL" first- and second-level administrative divisions. getLines drops short
 * lines. parse then runs setDateOfBirth before setCityAndDepartment. The date path goes
 * setDateOfBirth, processLineDate, correctMonth and translateMonth. The location path scans lines
 * bottom-up through the injected AdministrativeDivisionCorrector, then copies the helper's levels
 * into the COLIDCardV3 document.
 */
package com.renrolia.norsavio.document.col.idcardv3.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class COLIDCardV3BackParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(COLIDCardV3BackParser.class);
    /**
     * Nine characters is a compact date of two-digit day, three-letter month and four-digit year,
     * e.g. "12ENE1990".
     */
    private static int LENTH_DATE_OF_BIRTH = 9;
    /**
     * Must be set before parse, because setCityAndDepartment calls it without a check.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * Accepts an exact Spanish month abbreviation, otherwise one within Levenshtein distance 1,
     * and returns its English form; it returns null when nothing is close enough.
     */
    private String correctMonth(String month) {
        String result = null;
        List<String> correctValues = Arrays.asList("ENE", "FEB", "MAR", "ABR", "MAY", "JUN",
                "JUL", "AGO", "SEP", "OCT", "NOV", "DIC");
        if (correctValues.contains(month))
            result = month;
        if (result == null) {
            for (String correctValue : correctValues) {
                int levenshteinDistance = StringUtils.getLevenshteinDistance(correctValue, month);
                // The loop has no break, so if several abbreviations are within distance 1 the
                // last one in list order wins; e.g. "EN" becomes "ENE".
                if (levenshteinDistance < 2)
                    result = correctValue;
            }
        }
        if (result != null)
            result = translateMonth(result);
        return result;
    }

    private void fillAdministrativeDivisionFields(IDDocumentHelper documentHelper) {
        // The helper wraps the COLIDCardV3 being built; the first level becomes the department and
        // the second level the city.
        COLIDCardV3 idDocument = (COLIDCardV3) documentHelper.getDocument();
        idDocument.setDepartment(documentHelper.getAdFirstLevel());
        idDocument.setCity(documentHelper.getAdSecondLevel());
    }

    private void processLineDate(String line, IDDocumentHelper documentHelper) {
        // For a 9-character line the month spans indexes 2..4 and the year starts at 5; otherwise,
        // an 8-character regex match with a two-letter month, the year starts at 4, e.g.
        // "12EN1990" gives day "12", month "EN", year "1990".
        int indexYear = line.length() == LENTH_DATE_OF_BIRTH ? 5 : 4;
        String day = line.substring(0, 2);
        String month = line.substring(2, indexYear);
        String year = line.substring(indexYear);
        // Likely OCR confusions are undone per part: letters become digits in day and year, digits
        // become letters in the month.
        day = StringCorrections.replaceLetterByNumber(day);
        month = StringCorrections.replaceNumberByLetter(month);
        year = StringCorrections.replaceLetterByNumber(year);
        month = correctMonth(month);
        if (month != null) {
            // Example: "12ENE1990" becomes "12-JAN-1990", which the two patterns turn into
            // "12/01/1990".
            String dateOfBirthString = day + "-" + month + "-" + year;
            dateOfBirthString = StringCorrections.changeDateFormat(dateOfBirthString,
                    "dd-MMM-yyyy", "dd/MM/yyyy");
            try {
                int yearInt = Integer.parseInt(year);
                // The date is kept only if the conversion produced a 10-character text that
                // differs from the dd-MMM-yyyy input and the year lies in 1901..2038; otherwise
                // nothing is set and setDateOfBirth tries the next line.
                if ((dateOfBirthString.length() == 10) && !dateOfBirthString.equals(day + "-" + month + "-" + year)
                        && (yearInt > 1900) && (yearInt <= 2038)) {
                    documentHelper.setDateOfBirth(dateOfBirthString);
                }
            } catch (NumberFormatException e) {
                // A year that still holds non-digits after correction ends here without a date.
                LOG.warn("Cannot convert date of birth to a number parsing COLIDCardV3BackSection");
            }
        }
    }

    private void setCityAndDepartment(List<String> lines, IDDocumentHelper documentHelper) {
        // Lines are read from the bottom up, filling the first level before the second, and the
        // loop stops once both are set. A line that fills the first level is not tried again for
        // the second.
        int len = lines.size();
        int currentLine = len - 1;
        for (int i = currentLine; i >= 0; i--) {
            String correctedNumber = StringCorrections.replaceNumberByLetter(lines.get(i));
            int len2 = correctedNumber.length();
            // The allowed edit distance is 30% of the line length, rounded; e.g. a 10-character
            // line allows 3.
            int distanceNumber = (int) Math.round(len2 * 0.3);
            if (StringUtils.isEmpty(documentHelper.getAdFirstLevel()))
                administrativeDivisionCorrector.firstLevelCorrection(documentHelper, correctedNumber,
                        distanceNumber, "COL");
            else if (StringUtils.isEmpty(documentHelper.getAdSecondLevel()))
                administrativeDivisionCorrector.secondLevelCorrection(documentHelper, correctedNumber,
                        distanceNumber, "COL");
            else
                break;
        }
        // This runs even when no level was found and copies whatever the helper holds, possibly
        // empty.
        fillAdministrativeDivisionFields(documentHelper);
    }

    private String translateMonth(String month) {
        switch (month) {
            case "ENE":
                return "JAN";
            case "FEB":
                return "FEB";
            case "MAR":
                return "MAR";
            case "ABR":
                return "APR";
            case "MAY":
                return "MAY";
            case "JUN":
                return "JUN";
            case "JUL":
                return "JUL";
            case "AGO":
                return "AUG";
            case "SEP":
                return "SEP";
            case "OCT":
                return "OCT";
            case "NOV":
                return "NOV";
            case "DIC":
                return "DEC";
        }
        return null;
    }

    /**
     * Method to get the AdministrativeDivisionCorrector.
     *
     * @return The AdministrativeDivisionCorrector.
     * @see com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector
     */
    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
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
        List<String> lineList = getRawLines(rawData);
        for (String line : lineList) {
            // Length is tested before trimming, so a line of three spaces is kept as an empty
            // string.
            if (line.length() > 2)
                result.add(line.trim());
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
        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            // The date of birth is set first, so it is kept even if the administrative division
            // lookup throws; the catch below only logs.
            setDateOfBirth(lines, documentHelper);
            setCityAndDepartment(lines, documentHelper);
        } catch (Exception exception) {
            LOG.error("Error parsing COLIDCardV3BackSection: " + exception.getMessage());
        }
    }

    /**
     * Method to set the AdministrativeDivisionCorrector.
     *
     * @param administrativeDivisionCorrector Received Administrative Division corrector.
     * @see com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector
     */
    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    protected void setDateOfBirth(List<String> lines, IDDocumentHelper documentHelper) {
        for (String line : lines) {
            // The character class covers comma, hyphen, period, slash and space; ",-." is a range
            // holding those three.
            String cleanedLine = line.replaceAll("[,-./ ]", ""); // We remove all space and typographic characters.
            // A 9-character line is tried whole. Any other line is searched for its first
            // day-month-year run, whose two- or three-letter month gives processLineDate's 8- or
            // 9-character split.
            if (cleanedLine.length() == LENTH_DATE_OF_BIRTH)
                processLineDate(cleanedLine, documentHelper);
            else {
                String regularExpression = "[0-9]{2}[A-Z]{2,3}[0-9]{4}";
                Pattern pattern = Pattern.compile(regularExpression);
                Matcher matcher = pattern.matcher(cleanedLine);
                if (matcher.find())
                    processLineDate(cleanedLine.substring(matcher.start(), matcher.end()), documentHelper);
            }
            // Stops at the first line that yields a date.
            if (!StringUtils.isEmpty(documentHelper.getDateOfBirth()))
                break;
        }
    }
}
