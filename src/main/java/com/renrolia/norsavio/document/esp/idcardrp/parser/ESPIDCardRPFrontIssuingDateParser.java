/*
 * Reads the issue date from a residence permit's front. It finds a "dd-mm-yy" group in the OCR
 * lines and formats it to "dd/MM/yyyy" using the valid-to year rule. It stores the date on the
 * permit, marked VALID when it is not after today and NOT_VALID otherwise. The date-of-birth
 * parser extends this class and replaces only formatDate, reusing parse and checkIssuingDate.
 */
package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type Parser esp id card rp residence permit.
 */
public class ESPIDCardRPFrontIssuingDateParser extends ESIDCardsParser {

    /**
     * Check issuing date boolean.
     *
     * @param stringDate
     *            the string date
     * @return the boolean
     */
    protected boolean checkIssuingDate(final String stringDate) {
        // Expects "dd/MM/yyyy": the day is characters 0–1, the month 3–4, and the year everything
        // from index 6.
        final String year = stringDate.substring(6);
        final String month = stringDate.substring(3, 5);
        final String day = stringDate.substring(0, 2);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        boolean result = false;
        try {
            // True when the date is today or earlier. A parse failure leaves the result false, so
            // an unparsable date counts as not valid.
            result = !sdf.parse(year + "/" + month + "/" + day).after(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Format date string.
     *
     * @param dateString
     *            the date string
     * @return the string
     */
    protected String formatDate(final String dateString) {
        // Input is six digits "ddMMyy". The two-digit year is widened by the valid-to year rule,
        // and the whole date is rejected (null) if it is not a real dd/MM/yyyy date. For example,
        // "310299" gives day 31 of month 02, which fails the check.
        String complete = dateString.substring(0, 2) + "/" + dateString.substring(2, 4) + "/"
                + StringCorrections.completeYearDigitsValidTo(dateString.substring(4, 6));
        if (!StringCorrections.isDateValidFormat(complete, "dd/MM/yyyy")) {
            complete = null;
        }
        return complete;
    }

    @Override
    public List<String> getLines(final DocumentRawData rawData) {
        final List<String> lines = new ArrayList<>();
        for (final String line : getRawLines(rawData)) {
            // Length is checked before trimming, so a whitespace-only line becomes an empty string
            // rather than being dropped.
            if (line.length() > 0) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    @Override
    public void parse(final List<String> lines, final IDDocument idDocument) {
        final IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
        final ESPIDCardRP espIdCard = (ESPIDCardRP) idDocumentHelper.getDocument();
        try {
            final Pattern r = Pattern.compile("[0-9]{2}[- ][0-9]{2}[- ][0-9]{2}");
            for (String line : lines) {
                Matcher m = r.matcher(line);
                if (m.find()) {
                    // The separator class covers comma through full stop (so the dash too), plus
                    // slash and space. Stripping them leaves the six digits that formatDate needs.
                    final String dateString = line.substring(m.start(), m.end()).replaceAll("[,-./ ]", "");
                    final String date = formatDate(dateString);
                    // There is no break, so every matching line overwrites the stored date and
                    // validation, and the last match wins. An unformattable match sets NOT_VALID
                    // but leaves any earlier date in place.
                    if (date != null) {
                        espIdCard.setDateOfIssuing(date);
                        if (this.checkIssuingDate(date)) {
                            espIdCard.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
                        } else {
                            espIdCard.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
                        }
                    } else {
                        espIdCard.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
