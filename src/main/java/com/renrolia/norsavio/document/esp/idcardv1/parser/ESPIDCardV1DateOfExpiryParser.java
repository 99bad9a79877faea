/*
 * Finds a date written as two digits, a space, two digits, a space and four digits, rewrites it as
 * dd/MM/yyyy and records it on the document together with a validation state. getLines drops empty
 * lines, and parse hands any non-empty list to setDateOfExpiry. setDateOfExpiry scans the lines in
 * order and stops at the first match that passes the format check.
 */
package com.renrolia.norsavio.document.esp.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESPIDCardV1DateOfExpiryParser extends IDDocumentParser {

    /**
     * Callers pass the eight digits left after the spaces are removed: 01021993 becomes
     * 01/02/1993, and a result that fails the dd/MM/yyyy check returns null.
     */
    private String formatDate(String date) {
        String parsedDate;
        parsedDate = date.substring(0,2) + "/" + date.substring(2,4) + "/" + date.substring(4,8);
        if (!StringCorrections.isDateValidFormat(parsedDate, "dd/MM/yyyy")) {
            return null;
        }
        return parsedDate;
    }

    private void setDateOfExpiry(List<String> lines, IDDocument helper) {
        for (String line : lines) {
            Pattern patternDateOfExpiry = Pattern.compile("[0-9]{2}[ ][0-9]{2}[ ][0-9]{4}"); // 01 02 1993
            Matcher matcherDate = patternDateOfExpiry.matcher(line);

            if (matcherDate.find()) {
                String dateOfExpiryRaw = line.substring(matcherDate.start(),matcherDate.end());
                // The regex already fixes the separators as single spaces, so stripping them
                // leaves exactly eight digits.
                String dateOfExpiry = dateOfExpiryRaw.replaceAll("[,-./ ]", "");
                dateOfExpiry = formatDate(dateOfExpiry);
                // A badly formed date marks the document NOT_VALID but scanning continues, so a
                // later matching line can still overwrite that with a VALID date.
                if (dateOfExpiry == null) {
                    helper.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                } else {
                    // Every "/7" becomes "/2", which rewrites a year starting with 7, so
                    // 01/02/7025 becomes 01/02/2025.
                    dateOfExpiry = dateOfExpiry.replace("/7", "/2");

                    String[] dateParts = dateOfExpiry.split("/");
                    // A year below 1900 is marked NOT_VALID without storing the date; in both
                    // branches the loop then stops at this first well-formed date.
                    if (dateParts.length == 3 && Integer.parseInt(dateParts[2]) < 1900) {
                        helper.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                    } else {
                        helper.setDateOfExpiry(dateOfExpiry);
                        helper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        String[] rawLines = getRawLines(documentRawData).toArray(new String[0]);
        for (String str : rawLines){
            // Only zero-length lines are dropped; lines holding nothing but whitespace are kept.
            if (str.length() > 0) {
                lines.add(str);
            }
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument helper) {
        if (lines.size() > 0) {

            setDateOfExpiry(lines, helper);

        }
    }
}
