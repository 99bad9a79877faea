/*
 * Shared date handling for the card's date parsers. findDate picks the first date-shaped text from
 * the lines, formatDate rewrites it as two digits, two digits and four digits separated by
 * slashes, and validDate checks that it is a real calendar date. Subclasses call these in that
 * order and write the result only when all three succeed.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SLVIDCardCA4DateParser extends IDDocumentParser {

    protected String findDate(List<String> lines) {

        String cad = null;
        // Needs two digits, a separator, two digits, a separator and four digits. Only the first
        // match on the first matching line is kept, and null is returned when no line matches.
        Pattern pCAD = Pattern.compile("[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}");
        int index = 0;
        while (index < lines.size() && StringUtils.isEmpty(cad)) {
            // match positions refer to the line without spaces
            String line = lines.get(index).replaceAll(" ", "");
            Matcher m = pCAD.matcher(line);
            if (m.find()) {
                cad = line.substring(m.start(), m.end());
            }
            index++;
        }

        return cad;
    }

    protected String formatDate(String cad) {
        String cleanString = null;

        if (!StringUtils.isEmpty(cad)) {
            // Strips commas, dashes, dots, slashes and spaces, then requires exactly eight digits.
            // "12.05.1990" becomes "12051990" and then "12/05/1990", while any other length gives
            // null.
            cleanString = cad.replaceAll("[,-./ ]", "");
            if (cleanString.length() != 8) {
                cleanString = null;
            } else {
                cleanString = cleanString.substring(0, 2) + "/" + cleanString.substring(2, 4) + "/" + cleanString.substring(4);
            }
        }

        return cleanString;
    }

    protected boolean validDate(String date) {
        try {
            int day = Integer.parseInt(date.substring(0, 2));
            int month = Integer.parseInt(date.substring(3, 5));
            int year = Integer.parseInt(date.substring(6));

            Calendar cal = new GregorianCalendar();
            // Non-lenient mode makes an impossible day or month, such as 31/02, throw when the
            // time is computed, and the catch turns that into false; a non-numeric part already
            // fails in parseInt.
            cal.setLenient(false);
            cal.set(year, month - 1, day);
            if (year > 9) {
                cal.getTime();
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
