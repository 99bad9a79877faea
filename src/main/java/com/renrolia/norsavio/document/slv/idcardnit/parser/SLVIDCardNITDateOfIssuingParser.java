/*
 * Finds the date of issuing on a NIT card. getLines drops empty OCR lines and glues very short
 * fragments onto the line that follows them. parse then takes the first date-shaped match, strips
 * its separators, normalises it with formatDate to dd/MM/yyyy and stores it on the card wrapped by
 * the helper. Any exception, including a document that is not an IDDocumentHelper around an
 * SLVIDCardNIT, is only logged.
 */
package com.renrolia.norsavio.document.slv.idcardnit.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardnit.SLVIDCardNIT;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVIDCardNITDateOfIssuingParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardNITDateOfIssuingParser.class);

    /**
     * Expects digits only: two for the day, two for the month, then the year. "08091983" becomes
     * "08/09/1983"; a six-digit input such as "080983" has its two-digit year widened by
     * completeYearDigitsValidTo. Any other length, a result failing the dd/MM/yyyy check, or an
     * exception (for example, fewer than four characters) yields null.
     */
    private String formatDate(String date) {
        String dateFormatted = null;
        try {
            dateFormatted = date.substring(0, 2) + "/" + date.substring(2, 4) + "/";
            if (date.length() == 6) {
                dateFormatted = dateFormatted + StringCorrections.completeYearDigitsValidTo(date.substring(4, 6));
            } else if (date.length() == 8) {
                dateFormatted = dateFormatted + date.substring(4, 8);
            } else {
                dateFormatted = null;
            }
            if (!StringCorrections.isDateValidFormat(dateFormatted, "dd/MM/yyyy")) {
                dateFormatted = null;
            }
        } catch (Exception e) {
            dateFormatted = null;
        }
        return dateFormatted;
    }

    @Override
    public List<String> getLines(final DocumentRawData rawData) {
        List<String> parserData = new ArrayList<String>();

        List<String> rawLines = getRawLines(rawData);
        if (rawLines != null) {
            StringBuilder linePre = new StringBuilder();

            for (String rawLine : rawLines) {
                // discard empty lines
                if (rawLine.length() > 0) {
                    // accumulate lines with fewer than 3 words and fewer than 3 chars
                    // to join them with the next line
                    if (rawLine.split(" ").length < 3 && rawLine.length() < 3) {
                        // For example, "08" followed by "09-1983" becomes "08 09-1983", which the
                        // date pattern in parse can match.
                        linePre.append(rawLine);
                        linePre.append(" ");
                    } else {
                        if (linePre.length() > 0) {
                            linePre.append(rawLine);
                            parserData.add(linePre.toString());
                            linePre = new StringBuilder();
                        } else {
                            parserData.add(rawLine);
                        }
                    }
                }
            }

            // Fragments left at the end, with no line after them, are still kept as a line of
            // their own.
            if (linePre.length() > 0) {
                parserData.add(linePre.toString());
            }
        }

        return parserData;
    } // getLines

    @Override
    public void parse(final List<String> lines, final IDDocument document) {

        try {
            SLVIDCardNIT idDocument = (SLVIDCardNIT) ((IDDocumentHelper) document).getDocument();
            // two-digit day and month and a 2 to 4 digit year, separated by space, dot, hyphen or slash (e.g. 08-09-1983)
            Pattern date = Pattern.compile("[0-9]{2}[ ./-][0-9]{2}[ ./-][0-9]{2,4}");
            Matcher dateMatcher;


            // The loop stops at the first match even when formatDate rejects it, so later dates on
            // the card are never tried.
            for (int i = 0; i < lines.size(); i++) {
                dateMatcher = date.matcher(lines.get(i));
                if (dateMatcher.find()) {
                    // Removing separators leaves 6, 7 or 8 digits; for example, "08.09.83" becomes
                    // "080983", while a three-digit year leaves 7 digits and formatDate returns
                    // null.
                    String dateValue = lines.get(i)
                            .substring(dateMatcher.start(), dateMatcher.end())
                            .replaceAll("[ ./-]", "");
                    dateValue = formatDate(dateValue);
                    // A rejected date leaves any date of issuing already on the card untouched.
                    if(dateValue != null){
                        idDocument.setDateOfIssuing(dateValue);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing date of issuing in SLVIDCardNITDateOfIssuingParser: " + e.getMessage());
        }

    }// parse

}
