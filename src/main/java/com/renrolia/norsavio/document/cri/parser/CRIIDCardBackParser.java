/*
 * Reads the back of a CRI ID card from OCR text. getLines drops the label before each line's first
 * colon. parse then scans the lines in order: the first '# #### ####' match gives the document
 * number, and the first two usable '## ## ####' dates give birth and expiry. The indexes of those
 * two date lines anchor the neighbouring fields: address on the line after the birth date, place
 * of birth on the line before the expiry date, and gender on the line after it. findGender and
 * findMotherAndFatherName are protected hooks that subclasses override, and the base parent-name
 * hook does nothing.
 */
package com.renrolia.norsavio.document.cri.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CRIIDCardBackParser extends Parser {

    /**
     * Shared static logger; parse and the CRIIDCardV2BackParser subclass report caught exceptions
     * through it, so those errors are logged instead of thrown.
     */
    static final Logger LOG = LoggerFactory.getLogger(CRIIDCardBackParser.class);

    /**
     * It tries to found out the user's gender.
     *
     * @param lines                - List of lines to be parsed.
     * @param documentHelper       - The DocumentHelper of the document.
     * @param dateOfExpiryPosition - the position where the date of expiry has been found.
     */
    protected void findGender(List<String> lines, IDDocumentHelper documentHelper,
                              int dateOfExpiryPosition) {

        // If the date of expiry has been found and if there is a line under, is checked in order to
        // found if there is a 'F' (female) or 'M' (male) letter.
        if (dateOfExpiryPosition + 1 >= 0 && dateOfExpiryPosition + 1 < lines.size()) {

            // Only the line directly below the expiry date is searched, and the letter may appear
            // anywhere in it.
            String lineGender = lines.get(dateOfExpiryPosition + 1);

            // F is tested before M, so a line containing both letters, such as 'F M', yields F.
            if (lineGender.contains("F")) {
                documentHelper.setGender("F");
                documentHelper.setValidationGender(NorsaVioValidationState.VALID);
            } else if (lineGender.contains("M")) {
                documentHelper.setGender("M");
                documentHelper.setValidationGender(NorsaVioValidationState.VALID);
            } else {
                // A following line with neither letter leaves any earlier gender value in place
                // and only marks the validation NOT_CHECKED.
                documentHelper.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
            }
        } else {
            // Reached when the expiry date is on the last line, so there is no line below it.
            documentHelper.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {

        List<String> result = new ArrayList<>();
        List<String> rawLines = getRawLines(documentRawData);

        for (String rawLine : rawLines) {

            // The regex splits on ': ' or a bare ':', so 'Label: SAN JOSE' gives ['Label', 'SAN
            // JOSE']; String.split discards trailing empty parts, so a line that is only ':'
            // yields no parts and is skipped.
            String[] lines = rawLine.split(": |:");
            String line = null;

            if (lines.length == 1) {
                line = lines[0];
            } else if (lines.length > 1) {
                // The part before the first colon is treated as a label and dropped, and later
                // parts are rejoined with single spaces, so 'A: B:C' becomes 'B C'.
                line = lines[1];

                for (int i = 2; i < lines.length; i++) {
                    line += " " + lines[i];
                }
            }

            // line stays null only when split returned no parts at all.
            if (line != null) {
                result.add(line);
            }
        }

        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (!lines.isEmpty()) {
            try {
                // A document that is not an IDDocumentHelper makes this cast throw, and the
                // exception is caught below and only logged.
                IDDocumentHelper documentHelper = (IDDocumentHelper) document;

                boolean isDocumentNumberFound = false;
                boolean isDateOfBirthFound = false;
                boolean isDateOfExpiryFound = false;

                // -2 means not found: adding 1 still gives a negative index, so the bounds checks
                // below reject it.
                int dateOfExpiryPosition = -2;
                int dateOfBirthPosition = -2;

                // Document number pattern: # #### ####, date pattern: ## ## ####
                Pattern pDocumentNumber = Pattern.compile("[0-9][ ][0-9]{4}[ ][0-9]{4}");
                Pattern pDate = Pattern.compile("[0-9]{2}[ ][0-9]{2}[ ][0-9]{4}");

                for (int i = 0; i < lines.size(); i++) {
                    String line = lines.get(i);

                    // Document number parsing
                    if (!isDocumentNumberFound) {
                        Matcher mDocumentNumberBack = pDocumentNumber.matcher(line);
                        if (mDocumentNumberBack.find()) {
                            // Only the first match is used and its spaces are removed, e.g. '1
                            // 0234 0567' becomes '102340567'.
                            String documentNumber = line.substring(mDocumentNumberBack.start(), mDocumentNumberBack.end());
                            documentNumber = documentNumber.replaceAll(" ", "");
                            documentHelper.setDocumentNumber(documentNumber);
                            isDocumentNumberFound = true;
                            // continue keeps the document number line from also being read as a
                            // date.
                            continue;
                        }
                    }

                    // Date of birth & date of expiry parsing
                    Matcher mDate = pDate.matcher(line);
                    if (mDate.find()) {
                        String date = line.substring(mDate.start(), mDate.end());
                        date = date.replaceAll(" ", "");
                        // The compacted date, e.g. '12031985', goes through
                        // StringUtils.formatDate; a null result is not counted as either date, so
                        // a later match can still become the birth date.
                        date = StringUtils.formatDate(date);

                        if (date != null) {
                            // Dates are assigned in reading order: the first becomes birth, the
                            // second expiry, and any later dates are ignored.
                            if (!isDateOfBirthFound) {
                                // First date is the date of birth
                                documentHelper.setDateOfBirth(date);
                                if (StringUtils.checkDateOfBirth(date)) {
                                    documentHelper.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                                } else {
                                    documentHelper.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                                }
                                // The index is kept so the address, place of birth, gender and
                                // parent lookups can read the neighbouring lines.
                                dateOfBirthPosition = i;
                                isDateOfBirthFound = true;
                            } else if (!isDateOfExpiryFound) {
                                // Second date is the date of expiry
                                documentHelper.setDateOfExpiry(date);
                                if (StringUtils.checkDateOfExpiry(date)) {
                                    documentHelper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                                } else {
                                    documentHelper.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                                }
                                dateOfExpiryPosition = i;
                                isDateOfExpiryFound = true;
                            }
                        }
                    }
                }

                // Address parsing
                if (isDateOfBirthFound && (dateOfBirthPosition + 1 < lines.size() &&
                        dateOfBirthPosition + 1 >= 0)) {
                    // These lines were already colon-stripped by getLines, so this split only
                    // removes a further label; unlike getLines, any text after a second colon is
                    // dropped here.
                    String line = lines.get(dateOfBirthPosition + 1);
                    String[] lines2 = line.split(": |:");
                    String address = null;
                    if (lines2.length == 1) {
                        address = lines2[0];
                    } else if (lines2.length > 1) {
                        address = lines2[1];
                    }
                    documentHelper.setAddress(address);
                } else {
                    // This branch also runs when the birth date is on the last line, and then it
                    // overwrites the VALID or NOT_VALID state set in the loop with NOT_CHECKED.
                    documentHelper.setValidationDateOfBirth(NorsaVioValidationState.NOT_CHECKED);
                }

                if (isDateOfExpiryFound) {
                    // Place of birth parsing
                    if (dateOfExpiryPosition - 1 < lines.size() &&
                            dateOfExpiryPosition - 1 >= 0) {
                        // The expiry line always comes after the birth line, so this index is
                        // never negative, and it is the birth line itself when the two dates are
                        // adjacent.
                        String line = lines.get(dateOfExpiryPosition - 1);
                        String[] lines2 = line.split(": |:");
                        String placeOfBirth = null;
                        if (lines2.length == 1) {
                            placeOfBirth = lines2[0];
                        } else if (lines2.length > 1) {
                            placeOfBirth = lines2[1];
                        }
                        documentHelper.setPlaceOfBirth(placeOfBirth);
                    }

                    // Gender parsing
                    findGender(lines, documentHelper, dateOfExpiryPosition);
                } else {
                    // Gender is marked NOT_CHECKED together with expiry because the gender lookup
                    // depends on the expiry line.
                    documentHelper.setValidationDateOfExpiry(NorsaVioValidationState.NOT_CHECKED);
                    documentHelper.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
                }

                // Mother & father parsing
                findMotherAndFatherName(lines, documentHelper, dateOfExpiryPosition,
                        dateOfBirthPosition);

            } catch (Exception e) {
                // Any exception ends parsing with only this log entry; fields already set on the
                // helper keep their values.
                LOG.error("Error parsing CRIIDCardBackSection: " + e.getMessage());
            }
        }
    }

    /**
     * It tries to found out the user's mother and father names.
     *
     * @param lines                - List of lines to be parsed.
     * @param documentHelper       - The DocumentHelper of the document.
     * @param dateOfExpiryPosition - the position where the date of expiry has been found.
     * @param dateOfBirthPosition  - the position where the date of birth has been found.
     */
    protected void findMotherAndFatherName(List<String> lines, IDDocumentHelper documentHelper,
                                           int dateOfExpiryPosition,
                                           int dateOfBirthPosition) {
    }
}
