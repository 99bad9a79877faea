/*
 * Rebuilds a date written with a Spanish three-letter month abbreviation and numeric day and year
 * into day/month/year text, returning null when any of the three parts cannot be found.
 */
package com.renrolia.norsavio.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PANIDCardUtils {

    public static String processDate(String originalDay) {

        String String_rex = "[0-9]+";
        Pattern pt = Pattern.compile(String_rex);
        String[] months = new String[12];

        String day_corrected = null;

        months[0] = "ENE";
        months[1] = "FEB";
        months[2] = "MAR";
        months[3] = "ABR";
        months[4] = "MAY";
        months[5] = "JUN";
        months[6] = "JUL";
        months[7] = "AGO";
        months[8] = "SEP";
        months[9] = "OCT";
        months[10] = "NOV";
        months[11] = "DIC";

        String day = null, month = null, year = null;
        String mes = "0";
        Matcher mt = pt.matcher(originalDay);

        // The first run of digits becomes the day and the second the year, and any later runs are
        // ignored, so the text must give the day before the year.
        while (mt.find()) {
            if (day == null) {
                day = originalDay.substring(mt.start(), mt.end());
            } else if (year == null) {
                year = originalDay.substring(mt.start(), mt.end());
            }
        }
        // Every abbreviation is tested, so if several occur the last one in the list wins. Numbers
        // under 10 get a leading zero: for MAR, i is 2, "03" parses to 3 and the month is "03";
        // for OCT, "010" parses to 10 and the month is "10".
        for (int i = 0; i < 12; i++) { // Monthly correction
            if (StringUtils.findSubstring(months[i], originalDay, 0) != null) {
                if (Integer.parseInt(mes + (i + 1)) > 9){
                    month = String.valueOf(i + 1);
                } else {
                    month = mes + (i + 1);
                }
            }
        }
        // With StringUtils.findSubstring reporting MAR in "12 MAR 1985", the result is
        // "12/03/1985"; if the day, month or year is missing, null is returned.
        if (day != null && month != null && year != null) {
            day_corrected = day + "/" + month + "/" + year;
        }

        return day_corrected;
    }
}
