/*
 * Provides the date handling shared by the TIE date parsers: locate a date in text lines,
 * normalise it to slash-separated form, and check that it is a real calendar date. Subclasses call
 * the three methods in that order, each feeding the next.
 */
package com.renrolia.norsavio.document.esp.idcardtie.parser;

import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ESPIDCardTIEDatesParser extends IDDocumentParser {

    protected String findDate(List<String> lines) {
        String date = null;
        // Matches two digits, two digits and then four digits, each gap allowing any run of
        // commas, hyphens, dots, slashes or spaces; for example "12. 05-1990" matches.
        Pattern pattern = Pattern.compile("[0-9]{2}[,-./ ]*[0-9]{2}[,-./ ]*[0-9]{4}");
        // The loop stops at the first line with a match, so earlier lines win; when no line
        // matches the result stays null.
        for (int i = 0; i < lines.size() && StringUtils.isEmpty(date); i++) {
            String line = lines.get(i);
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                date = line.substring(matcher.start(), matcher.end());
                // Stripping the separators leaves exactly eight digits, for example "12051990".
                date = date.replaceAll("[,-./ ]", "");
            }
        }
        return date;
    }

    protected String formatDate(String date) {
        String result = null;
        if (!StringUtils.isEmpty(date)) {
            result = date.replaceAll("[,-./ ]", "");
            // Any length other than eight yields null; "12051990" becomes "12/05/1990".
            if (result.length() == 8) {
                result = result.substring(0, 2) + "/" + result.substring(2, 4) + "/" + result.substring(4);
            } else {
                result = null;
            }
        }
        return result;
    }

    protected boolean validDate(String date) {
        boolean result;
        try {
            // The positions 0-1, 3-4 and 6 onward assume the slashed form from formatDate; a null
            // or shorter string throws, and the catch returns false.
            int dateDate = Integer.parseInt(date.substring(0, 2));
            int month = Integer.parseInt(date.substring(3, 5));
            int year = Integer.parseInt(date.substring(6));
            Calendar calendar = new GregorianCalendar();
            calendar.setLenient(false);
            // Calendar months are zero-based, hence month - 1; with leniency off, "31/02/2000"
            // makes getTime throw, so the method returns false.
            calendar.set(year, month - 1, dateDate);
            if (year > 9) {
                // A non-lenient calendar throws here when the fields are out of range
                calendar.getTime();
            }
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
