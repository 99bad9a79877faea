/*
 * Shared base for IDCardV3 date parsers: getLines removes every space and drops empty lines,
 * correct chooses which line holds the date, and getDateFromString turns eight digits into
 * dd/MM/yyyy.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

/**
 * The IDCardv3 parser of dates.
 * It provides the functionality of getting the date parsed.
 */
public abstract class ESPIDCardV3DateParser extends IDDocumentParser {

    /**
     * Takes the first eight characters when startFlag is true and the last eight otherwise; e.g.
     * "X12031985" read from the end gives "12/03/1985". Needs at least eight characters and
     * returns null for an invalid date.
     */
    String getDateFromString(String line, boolean startFlag) {
        String date;
        String day;
        String month;
        String year;
        if (startFlag) {
            day = line.substring(0, 2);
            month = line.substring(2, 4);
            year = line.substring(4, 8);
        } else {
            day = line.substring(line.length() - 8, line.length() - 6);
            month = line.substring(line.length() - 6, line.length() - 4);
            year = line.substring(line.length() - 4, line.length());
        }
        date = day + "/" + month + "/" + year;
        if (!StringCorrections.isDateValidFormat(date, "dd/MM/yyyy")) {
            date = null;
        }
        return date;
    }


    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        for (String line : getRawLines(documentRawData)) {
            line = line.replace(" ", "");
            if (line.length() > 0) {
                lines.add(line);
            }
        }
        return lines;
    }

    public String correct(List<String> lines) {

        int DATE_LINE_NUMBER = 2;
        int DATE_LINE_NUMBER2 = 1;
        String rawDate = null;
        if (lines.size() <= DATE_LINE_NUMBER) {
            rawDate = lines.get(lines.size() - 1);
        } else if (lines.size() > DATE_LINE_NUMBER) {
            if (lines.get(DATE_LINE_NUMBER2).length() >= 8) {
                rawDate = lines.get(DATE_LINE_NUMBER2);
            } else if (lines.get(DATE_LINE_NUMBER).length() >= 8) {
                rawDate = lines.get(DATE_LINE_NUMBER);
            }
        }

        String date = null;
        if (rawDate != null && rawDate.length() >= 8) {
            date = getDateFromString(rawDate, true);
            // Reading from the end is tried only at nine or more characters, since at exactly
            // eight it would read the same digits again.
            if (date == null && rawDate.length() >= 9) {
                date = getDateFromString(rawDate, false);
            }
        }

        return date;
    }

}
