/*
 * Finds the date of birth by scanning lines in order and stopping at the first line whose date
 * validateDate settles, whether accepting it or rejecting its year. A line first matches as "dd dd
 * dddd". Failing that, a line of at most 12 characters is searched as eight digits with spaces
 * dropped. Failing that, a line of exactly eight characters without spaces gets its day and month
 * corrected and is searched again.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.IDCardDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The IDCardv3 parser of the date of birth.
 * It provides the functionality of getting the date of birth parser.
 */
public class ESPIDCardV3DateOfBirthParser extends ESPIDCardV3DateParser {

    /**
     * Expects eight digits, e.g. "12031985" becomes "12/03/1985"; returns null when that is not a
     * valid dd/MM/yyyy date.
     */
    private String formatDate(String date) {
        date = date.substring(0, 2) + "/" +
                date.substring(2, 4) + "/" +
                date.substring(4, 8);

        if (!StringCorrections.isDateValidFormat(date, "dd/MM/yyyy")) {
            date = null;
        }

        return date;
    }


    private void setDateOfBirth(List<String> lines, IDDocument document) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (String line : lines) {
            if (line.length() < 8) {
                continue;
            }
            boolean fullRegularDateFormat;
            // True only for a 10-character line such as "12 03 1985"; it later makes the dates
            // distance 0 rather than 100.
            if (line.length() == 10) {
                fullRegularDateFormat = true;
            } else {
                fullRegularDateFormat = false;
            }
            Pattern pattern = Pattern.compile("[0-9]{2}[ ][0-9]{2}[ ][0-9]{4}");
            Matcher matcher = pattern.matcher(line);
            boolean dateOfBirthFound = matcher.find();
            if (!dateOfBirthFound && line.length() <= 12) {
                line = line.replace(" ", "");
                pattern = Pattern.compile("[0-9]{2}[0-9]{2}[0-9]{4}");
                matcher = pattern.matcher(line);
            }
            if (dateOfBirthFound || matcher.find()) {
                if (validateDate(document, matcher, currentYear, fullRegularDateFormat, line)) break;
            } else {
                String lineWithoutSpaces = line.replace(" ", "");
                if (lineWithoutSpaces.length() != 8) {
                    continue;
                }
                int dayIndex = 0;
                int monthIndex = 2;
                // Only the first two (day) and next two (month) characters go through correction;
                // the last four stay as read.
                lineWithoutSpaces = IDCardDateUtils.correctDateDay(lineWithoutSpaces.substring(dayIndex, monthIndex)) + IDCardDateUtils.correctDateMonth(lineWithoutSpaces.substring(monthIndex, monthIndex + 2)) + lineWithoutSpaces.substring(monthIndex + 2);
                pattern = Pattern.compile("[0-9]{2}[0-9]{2}[0-9]{4}");
                matcher = pattern.matcher(lineWithoutSpaces);

                if (matcher.find()) {
                    line = lineWithoutSpaces;
                    if (validateDate(document, matcher, currentYear, fullRegularDateFormat, line))
                        break;
                }
            }
        }
    }

    /**
     * Returns true to end the scan both when the date is accepted and when its year is out of
     * range; it returns false, moving on to the next line, only when formatDate rejects the date.
     */
    private boolean validateDate(IDDocument document, Matcher matcher, int currentYear, boolean fullRegularDateFormat, String line) {
        String date = line.substring(matcher.start(), matcher.end());
        date = formatDate(date.replaceAll("[,-./ ]", ""));
        if (date != null) {
            String[] dateAux2;
            String DateAux = date;
            // A year read as starting with 7 is turned to 2, e.g. "01/05/7001" becomes
            // "01/05/2001".
            DateAux = DateAux.replace("/7", "/2");
            date = DateAux;
            dateAux2 = date.split("/");

            if (dateAux2.length == 3) {
                // Accepted years run from 1920 up to last year; in 2024, 2023 passes and 2024 is
                // marked NOT_VALID.
                if (Integer.parseInt(dateAux2[2]) < 1920 || Integer.parseInt(dateAux2[2]) >= currentYear) {
                    document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                    return true;
                }
            }
            // An earlier stored date is kept, yet validation is still set VALID.
            if (StringUtils.isEmpty(document.getDateOfBirth())) {
                document.setDateOfBirth(date);
            }
            document.setValidationDateOfBirth(NorsaVioValidationState.VALID);
            //setear metadatos
            IDDocumentHelper helper = (IDDocumentHelper) document;

            int lineLength = 0;
            if (!fullRegularDateFormat) {
                lineLength = 100;
            }
            helper.getDistances().setDatesDistance(lineLength);
            helper.getDistances().addOCRValue1Candidate(date);
            return true;
        } else {
            document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
        }
        return false;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        for (String line : getRawLines(documentRawData)) {
            // The length test comes before trim, so a line of only spaces is kept as an empty
            // string, which setDateOfBirth then skips as shorter than 8.
            if (line.length() > 0) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {
            setDateOfBirth(lines, document);
        }
    }
}
