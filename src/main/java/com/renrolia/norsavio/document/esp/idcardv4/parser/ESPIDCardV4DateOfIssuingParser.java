/*
 * Finds a date in the OCR lines, writes it to the document as dd/MM/yyyy and marks it VALID or
 * NOT_VALID by whether the date has already passed. setDateOfIssuing scans the lines for a spaced
 * or unspaced eight-digit date. validateDate strips the separators and hands the digits to
 * formatDate, and only a well-formed result is stored.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.documents.IDCardDateUtils;

import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESPIDCardV4DateOfIssuingParser extends IDDocumentParser {

    private static Logger LOG = LoggerFactory.getLogger(ESPIDCardV4DateOfIssuingParser.class);
    /**
     * Splits eight digits into day, month and year, so 12052021 becomes 12/05/2021. It returns
     * null if StringCorrections rejects the result for that format.
     */
    private String formatDate(String date, IDDocument documentHelper){
        date = date.substring(0,2) + "/" + date.substring(2,4) + "/" + date.substring(4,8);
        if (!StringCorrections.isDateValidFormat(date, "dd/MM/yyyy")){
            return null;
        }else{
            return date;
        }
    }

    private void validateDate(IDDocument documentHelper, Matcher matcher, String line) {
        // Separators are removed before formatting, so the match 12 05 2021 reaches formatDate as
        // 12052021.
        String dateOfIssuingValue = formatDate(line.substring(matcher.start(), matcher.end()).replaceAll("[,-./ ]", ""), documentHelper);

        if(dateOfIssuingValue != null) {
            documentHelper.setDateOfIssuing(dateOfIssuingValue);

            try {

                // A date that has passed counts as VALID. If it cannot be parsed, the date stays
                // stored but no validation state is set.
                boolean checkIfDatePassed = IDCardDateUtils.checkIfDatePassed(dateOfIssuingValue);

                documentHelper.setValidationDateOfIssuing(checkIfDatePassed ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
            } catch (ParseException e) {
                LOG.debug(String.format("Date of issuing with value=%s could not be validated because it had a bad format", dateOfIssuingValue));
            }
        } else {
            documentHelper.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
        }

    }

    @Override
    public void parse(List<String> lines, IDDocument documentHelper) {
        if (lines.size() > 0) {
            setDateOfIssuing(lines, documentHelper);
        }
    }

    protected void setDateOfIssuing(List<String> lines, IDDocument documentHelper) {
        for (String line : lines) {
            if (line.length() < 8) {
                // Do not process lines with less than 8 characters
                continue;
            }

            // First tries a spaced date such as 12 05 2021 anywhere in the line.
            Pattern pattern = Pattern.compile("[0-9]{2}[ ][0-9]{2}[ ][0-9]{4}");
            Matcher matcher = pattern.matcher(line);

            boolean regexFound = matcher.find();

            // Only lines of at most 12 characters get the unspaced retry, so 12 052021 still
            // matches once its spaces are removed.
            if (!regexFound && line.length() <= 12) {
                // Try without separator
                line = line.replace(" ", "");
                pattern = Pattern.compile("[0-9]{2}[0-9]{2}[0-9]{4}");
                matcher = pattern.matcher(line);
            }

            // A match ends the scan at the first date found.
            if (regexFound || matcher.find()) {
                validateDate(documentHelper, matcher, line);
                break;
            } else {
                String withoutSpaces = line.replace(" ", "");
                // With no match, an eight-character line has its day and month characters passed
                // through the IDCardDateUtils correctors and is tested again. The loop then goes
                // on to later lines.
                if (withoutSpaces.length() == 8) {
                    // DateOfIssue of size 8 found. Trying to correct
                    String lineCorrected = IDCardDateUtils.correctDateDay(withoutSpaces.substring(0, 2))
                            + IDCardDateUtils.correctDateMonth(withoutSpaces.substring(2, 4))
                            + withoutSpaces.substring(4);
                    pattern = Pattern.compile("[0-9]{2}[0-9]{2}[0-9]{4}");
                    matcher = pattern.matcher(lineCorrected);
                    if (matcher.find()) {
                        validateDate(documentHelper, matcher, lineCorrected);
                    }
                }
            }
        }
    }
}
