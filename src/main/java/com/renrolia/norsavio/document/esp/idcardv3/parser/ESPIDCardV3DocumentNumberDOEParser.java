/*
 * Reads the document number and the expiry date from the same OCR lines. Each kept line offers its
 * first nine characters, after Spanish document-number correction, as the number and its last
 * eight as the expiry date. parse reads the validation states before and after each attempt, so a
 * field already VALID on entry is never retried and the loop ends once both are VALID. Each setter
 * records its state and adds a candidate to the document's distances, which requires the document
 * to be an IDDocumentHelper.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.IDCardDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The IDCardv3 parser of the DOE and document number.
 * It provides the functionality of getting the raw lines for the DOE and document number parsed.
 */
public class ESPIDCardV3DocumentNumberDOEParser extends IDDocumentParser {
    /**
     * Same dd/MM/yyyy check as the date-of-birth parser, plus a snap: when the surname contains
     * "ESPAÑOLA", a date fewer than three edits from "01/01/2025" (e.g. "01/01/2026") becomes
     * exactly that date.
     */
    private String formatDate(String date, IDDocument document) {
        date = date.substring(0, 2) + "/" +
                date.substring(2, 4) + "/" +
                date.substring(4, 8);

        if (!StringCorrections.isDateValidFormat(date, "dd/MM/yyyy")) {
            date = null;
        }
        if (document.getSurname() != null && document.getSurname().contains("ESPA\u00d1OLA")) {
            if (StringUtils.getLevenshteinDistance(date, "01/01/2025") < 3) {
                date = "01/01/2025";
            }
        }
        return date;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        for (String line : getRawLines(documentRawData)) {
            line = line.trim();
            // Length is tested after trim but before spaces are removed, so a line counted as 17
            // may shrink below that; parse guards with its own nine-character check.
            if (line.length() >= 17) {
                line = line.replace(" ", "");
                lines.add(line);
            }
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        boolean documentNumberFound = document.getValidationDocumentNumber().equals(NorsaVioValidationState.VALID);
        boolean dateOfExpiryFound = document.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID);
        String documentNumber;
        for (String line : lines) {
            if (documentNumberFound && dateOfExpiryFound) break;
            if (line.length() >= 9) {
                if (!documentNumberFound) {
                    // The number candidate always comes from the start of the line, so any text
                    // before the number makes it fail the three-letters, six-digits check.
                    documentNumber = line.substring(0, 9);
                    documentNumber = StringCorrections.espDocumentNumberCorrection(documentNumber);
                    setDocumentNumber(documentNumber, document);
                    documentNumberFound = document.getValidationDocumentNumber().equals(NorsaVioValidationState.VALID);
                }
                if (!dateOfExpiryFound) {
                    // The expiry candidate is always the last eight characters, e.g.
                    // "ABC12345601012030" gives "01012030".
                    setDateOfExpiry(line.substring(line.length() - 8, line.length()), document);
                    dateOfExpiryFound = document.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID);
                }
            }
        }
    }


    /**
     * When called from parse, the input is exactly eight characters, so the spaced pattern cannot
     * match and the compact eight-digit search decides. That length also makes
     * fullRegularDateFormat false, which gives a dates distance of 100.
     */
    protected void setDateOfExpiry(String line, IDDocument document) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (line.length() >= 8) {
            boolean fullRegularDateFormat;
            if (line.length() == 10) {
                fullRegularDateFormat = true;
            } else {
                fullRegularDateFormat = false;
            }
            Pattern pattern = Pattern.compile("[0-9]{2}[ ][0-9]{2}[ ][0-9]{4}");
            Matcher matcher = pattern.matcher(line);
            boolean dateOfBirthFound = matcher.find();
            if (!dateOfBirthFound && line.length() >= 8 && line.length() <= 12) {
                line = line.replace(" ", "");
                pattern = Pattern.compile("[0-9]{2}[0-9]{2}[0-9]{4}");
                matcher = pattern.matcher(line);
            }
            if (dateOfBirthFound || matcher.find()) {
                validateDate(line, document, matcher, currentYear, fullRegularDateFormat);
            } else {
                // Reached when eight characters are not all digits; day and month are corrected by
                // IDCardDateUtils and the result is searched again, while any other length ends
                // without changing the validation state.
                String lineWithoutSpaces = line.replace(" ", "");
                if (lineWithoutSpaces.length() != 8) {
                    return;
                }
                int dayIndex = 0;
                int monthIndex = 2;
                lineWithoutSpaces = IDCardDateUtils.correctDateDay(lineWithoutSpaces.substring(dayIndex, monthIndex)) + IDCardDateUtils.correctDateMonth(lineWithoutSpaces.substring(monthIndex, monthIndex + 2)) + lineWithoutSpaces.substring(monthIndex + 2);
                pattern = Pattern.compile("[0-9]{2}[0-9]{2}[0-9]{4}");
                matcher = pattern.matcher(lineWithoutSpaces);

                if (matcher.find()) {
                    line = lineWithoutSpaces;
                    validateDate(line, document, matcher, currentYear, fullRegularDateFormat);

                }
            }
        }

    }

    /**
     * Unlike the date-of-birth check it returns nothing; the caller learns the outcome only from
     * the expiry validation state.
     */
    private void validateDate(String line, IDDocument document, Matcher matcher, int currentYear, boolean fullRegularDateFormat) {
        int YEAR_EXPIRATION = 10;
        String date = line.substring(matcher.start(), matcher.end());
        String[] dateAux2;
        date = formatDate(date.replaceAll("[,-./ ]", ""), document);
        if (date != null) {
            String DateAux = date;
            // As for the date of birth, a year starting with 7 is changed to start with 2.
            DateAux = DateAux.replace("/7", "/2");
            date = DateAux;
            dateAux2 = date.split("/");

            if (dateAux2.length == 3) {
                // The range test covers years before 1920, and years more than ten past the current
                // one (a card issued this year for ten years), with 9999 exempt. For example, in 2024,
                // 2034 passes and 2035 does not. A date outside this range marks the expiry NOT_VALID
                // and is not stored below.
                if (Integer.parseInt(dateAux2[2]) < 1920 ||
                        (Integer.parseInt(dateAux2[2]) > currentYear + YEAR_EXPIRATION && Integer.parseInt(dateAux2[2]) != 9999)) {
                    document.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                    return;
                }
            }
            // A stored expiry date is never overwritten, but validation still becomes VALID.
            if (StringUtils.isEmpty(document.getDateOfExpiry())) {
                document.setDateOfExpiry(date);
            }
            document.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

            IDDocumentHelper helper = (IDDocumentHelper) document;


            int lineLength = 0;
            if (!fullRegularDateFormat) {
                lineLength = 100;
            }
            helper.getDistances().setDatesDistance(lineLength);
            // The expiry date goes in as the second OCR value candidate, while setDocumentNumber
            // adds the first.
            helper.getDistances().addOCRValue2Candidate(date);
        } else {
            document.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
        }
    }

    /**
     * Finds three capital letters followed by six digits anywhere in the input; with the nine
     * characters from parse, this means the whole candidate must match. A stored number is kept,
     * but the candidate and VALID are recorded either way. No match sets NOT_VALID and leaves any
     * stored number as it is.
     */
    protected void setDocumentNumber(String line, IDDocument document) {
        Pattern pattern = Pattern.compile("[A-Z]{3}[0-9]{6}");
        Matcher matcher = pattern.matcher(line);
        if (matcher.find()) {
            String documentNumber = line.substring(matcher.start(), matcher.end());
            documentNumber = documentNumber.replaceAll("[,-./ ]", "");
            if (StringUtils.isEmpty(document.getDocumentNumber())) {
                document.setDocumentNumber(documentNumber);
            }
            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
            idDocumentHelper.getDistances().addOCRValue1Candidate(documentNumber);
            document.setValidationDocumentNumber(NorsaVioValidationState.VALID);
        } else {
            document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
        }
    }
}
