/*
 * Reads a licence's expiry date from OCR lines and records whether the document has expired.
 * getLines strips separators from every line and, where a VTO label (O possibly read as 0)
 * appears, keeps only the text after it. parse runs setDateOfExpiry only when there are lines and
 * the expiry is not already VALID, so a date validated elsewhere is kept. setDateOfExpiry joins
 * the lines, picks a two-plus-four digit group, formats it and sets the date with its validation
 * states.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.documents.IDCardDateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseExpiringDateParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseExpiringDateParser.class);

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        // Pattern to find the VTO expiring date label (O may be read as 0)
        Pattern patternLabel = Pattern.compile("VT[O0 ]");
        List<String> result = new ArrayList<String>();
        List<String> lines = getRawLines(documentRawData);

        for(String line : lines) {
            line = line.replaceAll("[,-./ ]", "");
            Matcher matcherNumber = patternLabel.matcher(line);
            boolean matchedLabel = matcherNumber.find();
            if(matchedLabel){
                int end = matcherNumber.end();
                // If next position is greater than the line length don't add line
                if (end >= line.length()){
                    continue;
                }
                // Keep only the text after the label
                line = line.substring(end);
            }
            // Add either label line or full line
            result.add(line);
        }

        // No line remains after removing the label
        if(result.isEmpty()) {
            // Every unlabelled line was added above, so this runs only when there were no lines or
            // each ended with the label; raw lines keep their separators here.
            for(String line: lines){
                // Add full raw line
                if (line.length() > 1){
                    result.add(line);
                }
            }
        }
        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper idDocument = (IDDocumentHelper) document;

            try {
                if(lines.size() > 0){
                    if (idDocument.getValidationDateOfExpiry() == null
                            || !idDocument.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
                        setDateOfExpiry(lines, idDocument);
                    }
                }
            } catch (Exception e) {
                LOG.error("Error parsing SLVDrivingLicenseExpiringDateSection", e);
            }
        }
    }

    public void setDateOfExpiry(List<String> lines, IDDocumentHelper idDocument) {
        // Pattern to take two digits and four digits, separated with - or spaces or directly
        Pattern patternYearAndMonth = Pattern.compile("[0-9]{2}[- ]*[0-9]{4}");
        // Joining without a separator lets a month and year split over two lines, like "08" and
        // "2025", still form "082025".
        StringBuilder line = new StringBuilder();
        for (String lineParsed: lines) {
            line.append(lineParsed);
        }
        String dateExpiring = line.toString();
        Matcher matcherNumber = patternYearAndMonth.matcher(dateExpiring);
        boolean matchedLabel = matcherNumber.find();
        if (matchedLabel) {
            int start = matcherNumber.start();
            int end = matcherNumber.end();
            dateExpiring = line.substring(start, end);
            dateExpiring = dateExpiring.replaceAll("[,-./ ]", "");
        } else {
            // With no two-plus-four digit group, the whole joined text without separators is
            // handed to the formatter.
            dateExpiring = line.toString().replaceAll("[,-./ ]", "");
        }

        dateExpiring = IDCardDateUtils.formatDateFromOnlyNumbers(dateExpiring);

        // A null result leaves the date and both validation states unchanged.
        if(dateExpiring != null) {
            idDocument.setDateOfExpiry(dateExpiring);
            idDocument.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

            try {
                boolean passed = IDCardDateUtils.checkIfDatePassed(dateExpiring);
                if(passed){
                    idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
                }else{
                    idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
                }
            } catch (ParseException e) {
                // The date stays VALID, but the not-expired state becomes NOT_CHECKED when the
                // expiry check cannot parse it.
                idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_CHECKED);
            }
        }
    }
}
