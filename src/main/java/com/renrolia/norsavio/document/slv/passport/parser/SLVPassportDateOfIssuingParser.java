/*
 * Extracts a passport's date of issuing from OCR text lines and records whether it lies before the
 * current time. parse first looks for a line matching an issuing label and reads a day, month name
 * and year from the line right after it. If that yields nothing, it scans the lines from last to
 * first and keeps the first date that parses and is in the past. Results go to the SLVPassport
 * inside the IDDocumentHelper, and any failure is logged, not thrown.
 */
package com.renrolia.norsavio.document.slv.passport.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.passport.SLVPassport;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SLVPassportDateOfIssuingParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(SLVPassportDateOfIssuingParser.class);

    /**
     * Upper-cases the line, so case never matters, and returns true as soon as either keyword is
     * found within the allowed distance.
     */
    private boolean isDateOfIssuingLabel(String inputString) {
        String lowerCaseInputString = inputString.toUpperCase();
        String[] filters = {"EXPEDICION", "ISSUE"};
        boolean result = false;
        for (String filter : filters) {
            // The tolerance is 30% of the keyword length, rounded down: EXPEDICION gives floor(10
            // * .3) = 3 and ISSUE gives floor(5 * .3) = 1.
            int distance = (int) Math.floor(filter.length() * .3);
            if (StringUtils.findSubstring(filter, lowerCaseInputString, distance) != null) {
                return true;
            }
        }
        return result;
    }

    /**
     * Builds dd/MM/yyyy from space-separated parts: a numeric part of four or more digits is the
     * year, one of one or two digits is the day (one digit is zero-padded), and the first part
     * matching a Spanish or English month abbreviation supplies the month. For example "3 JUN
     * 2020" gives "03/06/2020". Three-digit numbers are ignored, and the method returns null if
     * the line never supplies all three.
     */
    private String processPosibleDate(String line) {

        String monthEs[] =
                {"ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SEP", "OCT", "NOV",
                        "DIC"};
        String monthEn[] =
                {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV",
                        "DEC"};
        String monthNum[] =
                {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        String strDay = null;
        String strMonth = null;
        String strYear = null;
        String strIssuingDate = null;

        String[] lineParts = line.split(" ");
        for (String linePart : lineParts) {
            // Consecutive spaces split into empty parts, which are skipped here.
            if (linePart.isEmpty()) continue;
            try {
                // Throws for non-numeric parts, which are then checked as month names
                Integer.parseInt(linePart);
                if (linePart.length() >= 4) {
                    strYear = linePart;
                } else if (linePart.length() == 1) {
                    strDay = "0" + linePart;
                } else if (linePart.length() == 2) {
                    strDay = linePart;
                }
            } catch (NumberFormatException e) {
                // Only the first recognised month is kept; later day or year parts still overwrite
                // earlier ones until the date is complete.
                if (strMonth == null) {
                    for (int i = 0; i < 12; i++) {
                        linePart = linePart.toUpperCase();
                        // Both arrays share an index, so an abbreviation common to both languages,
                        // such as FEB, maps to the same number either way.
                        if (StringUtils.findSubstring(monthEs[i], linePart, 0) != null ||
                                StringUtils.findSubstring(monthEn[i], linePart, 0) != null) {
                            strMonth = monthNum[i];
                            break;
                        }
                    }
                }
            }
            // Tested after every part, so the first complete triple wins and any remaining parts
            // are ignored.
            if (strDay != null && strMonth != null && strYear != null) {
                strIssuingDate = strDay + "/" + strMonth + "/" + strYear;
                break;
            }
        }
        return strIssuingDate;
    }

    /**
     * Returns true only when the parsed date is strictly before now; a date of today passes,
     * because its midnight precedes the current time. SimpleDateFormat is lenient by default, so
     * 32/01/2020 rolls over to 01/02/2020 instead of failing. Any parse error is logged and counts
     * as false.
     */
    private boolean validateDate(String dateStr) {
        boolean result;
        try {
            // A fresh formatter on each call avoids sharing SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = dateFormat.parse(dateStr);
            Date actualDate = new java.util.Date();
            result = date.before(actualDate);
        } catch (Exception e) {
            LOG.error("Error checking if parsed date of issuing is valid or not: " +
                    e.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * A document that is not an IDDocumentHelper wrapping an SLVPassport throws
     * ClassCastException, which the outer catch logs, leaving nothing set.
     */
    @Override
    public void parse(List<String> textLines, IDDocument iddocument) {
        try {
            IDDocumentHelper doc = (IDDocumentHelper) iddocument;
            SLVPassport passport = (SLVPassport) doc.getDocument();
            int i = 0;

            boolean found = false;
            for (; i < textLines.size(); i++) {
                // Only the line immediately after a label is searched for the date.
                if (isDateOfIssuingLabel(textLines.get(i)) && !found) {
                    int index = i+1;
                    // A label on the final line has nothing after it, so the loop just runs out
                    // without breaking.
                    if (index < textLines.size()) {
                        String lineContent = textLines.get(i+1);
                        String partialDateOfIssuing =
                                processPosibleDate(lineContent);
                        if (partialDateOfIssuing != null) {
                            // The label path stores the date even when it fails validation and
                            // marks it NOT_VALID, unlike the fallback, which stores only past
                            // dates.
                            passport.setDateOfIssuing(partialDateOfIssuing);
                            if (validateDate(partialDateOfIssuing)) {
                                passport.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
                            } else {
                                passport.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
                            }
                            found = true;
                        }
                        // Ends the label search after the first label that has a following line,
                        // whether or not a date was read from it.
                        break;
                    }
                }
            }
            if (!found) {
                // The fallback walks from the bottom line upward and takes the first date that
                // parses and lies in the past, so a future date is passed over and the search
                // continues upward.
                for (int j = textLines.size()-1; j>=0; j--) {
                    i = j;
                    String content = textLines.get(i);
                    String dateOfIssuing = processPosibleDate(content);
                    if (dateOfIssuing != null && validateDate(dateOfIssuing)) {
                        passport.setDateOfIssuing(dateOfIssuing);
                        passport.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing SLVPassportDateOfIssuingSection: " + e.getMessage());
        }
    }
}
