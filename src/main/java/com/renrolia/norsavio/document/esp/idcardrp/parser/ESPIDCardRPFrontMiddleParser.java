/*
 * Reads the middle block of a residence permit's front: the expiry date and the address. parse
 * fills each only if it is still empty. Expiry takes the first "dd-mm-yy" group that forms a real
 * date and is VALID only when it lies after today. The address is found by scanning upward for a
 * line whose corrected text starts with a street-type abbreviation, then falls back to the line
 * after "DOMICILIO" and finally to the last line.
 */
package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type Esp id card rp middle parser.
 */
public class ESPIDCardRPFrontMiddleParser extends ESIDCardsParser {

    private String formatDate(final String stringDate) {
        // Same conversion as the issuing-date parser: six digits "ddMMyy" become "dd/MM/yyyy" with
        // the valid-to year rule, or null if the result is not a real date.
        String complete = stringDate.substring(0, 2) + "/" + stringDate.substring(2, 4) + "/" + StringCorrections.completeYearDigitsValidTo(stringDate.substring(4, 6));

        if (!StringCorrections.isDateValidFormat(complete, "dd/MM/yyyy")) {
            complete = null;
        }

        return complete;
    }

    /**
     * Check expiry date boolean.
     *
     * @param stringDate
     *            the string date
     * @return the boolean
     */
    protected boolean checkExpiryDate(final String stringDate) {
        String year = stringDate.substring(6);
        String month = stringDate.substring(3, 5);
        String day = stringDate.substring(0, 2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        boolean result = false;
        try {
            // Unlike the issuing check, this needs the date to be strictly after now, so a
            // document expiring today counts as not valid. A parse failure also gives false.
            result = sdf.parse(year + "/" + month + "/" + day).after(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<String> getLines(final DocumentRawData rawData) {
        final List<String> lines = new ArrayList<>();
        for (final String line : getRawLines(rawData)) {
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

            if (lines.size() > 0) {
                if (idDocumentHelper.getDateOfExpiry() == null || StringUtils.isEmpty(idDocumentHelper.getDateOfExpiry())) {
                    setDateOfExpiry(lines, idDocumentHelper);
                }
                if (idDocumentHelper.getAddress() == null || StringUtils.isEmpty(idDocumentHelper.getAddress())) {
                    setAddress(lines, idDocumentHelper);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAddress(final List<String> lines, final IDDocument idDocument) {
        final IDDocumentHelper iIDDocument = (IDDocumentHelper) idDocument;
        String address = "";
        boolean isFound = false;
        int i = lines.size() - 1;
        // Scans from the last line upward, so a street line lower in the block wins over one
        // higher up. Each line is compared in its corrected form, and that corrected form is what
        // gets stored.
        while (i >= 0 && !isFound) {
            String currentLine = lines.get(i);
            address = getIdCardsCorrections().addressCorrection(currentLine);
            // The prefix "CRER " alone is too loose, so it also needs at least one digit, one
            // uppercase letter and a length of 9 or more.
            isFound = (address.startsWith("C ") || address.startsWith("AVDA ") || address.startsWith("PSEO ") || address.startsWith("CMNO ") || address.startsWith("PL ") || address.startsWith("PLZA ")
                    || address.startsWith("CRTA ") || address.startsWith("RUA ")
                    || (address.startsWith("CRER ") && address.matches(".*[0-9].*") && address.matches(".*[A-Z].*") && address.length() >= 9));
            if (!isFound) {
                i--;
            } else {
                if (i < lines.size()) {
                    // Lines below the street line are joined to it with spaces until one within
                    // distance 3 of "LOCALIDAD" is reached. This lets an address that wraps across
                    // lines be rebuilt, for example "C MAYOR 5" plus "2 IZQ".
                    for (int j = i + 1; j < lines.size(); j++) {
                        currentLine = lines.get(j);
                        if (StringUtils.getLevenshteinDistance(currentLine, "LOCALIDAD") <= 3) {
                            break;
                        }
                        address += " " + currentLine;
                    }
                }

                iIDDocument.setAddress(address);
            }
        }

        if (!isFound) {
            final Pattern r = Pattern.compile("DOMICILIO");
            // The loop stops one line early so that the line after "DOMICILIO" always exists.
            for (i = 0; i < lines.size() - 1; i++) {
                Matcher m = r.matcher(lines.get(i));
                if (m.find()) {
                    String currentLine = lines.get(i + 1);
                    iIDDocument.setAddress(getIdCardsCorrections().addressCorrection(currentLine));
                    isFound = true;
                    break;
                }
            }
        }

        // Last resort: the corrected last line becomes the address even without a street prefix,
        // so any non-empty input sets some address.
        if (!isFound && lines.size() > 0) {
            iIDDocument.setAddress(getIdCardsCorrections().addressCorrection(lines.get(lines.size() - 1)));
        }
    }

    public void setDateOfExpiry(final List<String> lines, final IDDocument idDocument) {
        final IDDocument iIDDocument = (IDDocumentHelper) idDocument;
        Pattern r = Pattern.compile("[0-9]{2}[- ][0-9]{2}[- ][0-9]{2}");
        String date;
        for (String line : lines) {
            Matcher m = r.matcher(line);
            if (m.find()) {
                date = line.substring(m.start(), m.end()).replaceAll("[,-./ ]", "");
                date = formatDate(date);
                // A match that does not form a real date marks the expiry NOT_VALID but keeps
                // scanning, so a later valid match can still replace that state.
                if (date == null) {
                    iIDDocument.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                    continue;
                } else {
                    iIDDocument.setDateOfExpiry(date);
                    if (checkExpiryDate(date)) {
                        iIDDocument.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                    } else {
                        iIDDocument.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                    }
                }
                // Stops at the first real date, so later matching lines are ignored. This differs
                // from the issuing-date parser, where the last match wins.
                break;
            }
        }
    }

}
