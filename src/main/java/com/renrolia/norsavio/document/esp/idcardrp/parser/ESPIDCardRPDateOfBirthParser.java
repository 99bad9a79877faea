/*
 * Reads the date of birth on residence permits by reusing the issuing-date parser's flow. It finds
 * "dd-mm-yy" text in the lines, formats it with a birth-year rule, and marks it VALID when it is
 * not after today. The override of formatDate is the only change to the date handling.
 */
package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type Esp id card rp date of birth parser.
 */
public class ESPIDCardRPDateOfBirthParser extends ESPIDCardRPFrontIssuingDateParser {

    static final Logger LOG = LoggerFactory.getLogger(ESPIDCardRPDateOfBirthParser.class);

    /**
     * Format date string.
     *
     * @param dateString
     *            the date string
     * @return the string
     */
    @Override
    protected String formatDate(final String dateString) {
        // Turns the six digits "ddMMyy" into "dd/MM/yyyy", with the century chosen by the
        // birth-year rule, and returns null when the result is not a valid date. For example,
        // "150385" becomes "15/03/" followed by the four-digit year that rule picks for "85".
        String complete = dateString.substring(0, 2) + "/" + dateString.substring(2, 4) + "/"
                + StringCorrections.completeYearDigitsOfBirth(dateString.substring(4, 6));
        if (!StringCorrections.isDateValidFormat(complete, "dd/MM/yyyy")) {
            complete = null;
        }
        return complete;
    }

    @Override
    public void parse(final List<String> lines, final IDDocument idDocument) {
        try {
            final IDDocumentHelper idCard = (IDDocumentHelper) idDocument;
            // Matches three two-digit groups separated by a dash or space. No loop break follows,
            // so when several lines match, the last one decides the date and its validation.
            final Pattern r = Pattern.compile("[0-9]{2}[- ][0-9]{2}[- ][0-9]{2}");
            for (String line : lines) {
                Matcher m = r.matcher(line);
                if (m.find()) {
                    final String dateString = line.substring(m.start(), m.end()).replaceAll("[,-./ ]", "");
                    final String date = formatDate(dateString);
                    if (date != null) {
                        idCard.setDateOfBirth(date);
                        // The inherited issuing-date check fits a birth date too: it is valid only
                        // if it is today or earlier.
                        if (this.checkIssuingDate(date)) {
                            idCard.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                        } else {
                            idCard.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                        }
                    } else {
                        idCard.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing ESPIDCardRPDateOFBirthSection: " + e.getMessage());
        }
    }

}
