package com.renrolia.norsavio.document.pan.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.pan.PANIDCard;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.PANIDCardUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads gender, date of expiry and date of issuing. Each field uses the first line that contains
 * its keyword.
 */
public class PANIDCardGenderDateOfIssuingDateOfExpiryParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(PANIDCardGenderDateOfIssuingDateOfExpiryParser.class);

    /**
     * Method that obtains or composes the value corresponding to the date of expiry from the read lines.
     * @param lines The lines in which to search the value corresponding to the Panamanian ID card of expiry date information.
     * @param helper The helper class that contains the document information.
     */
    private void setDateOfExpiryFromLines(List<String> lines, IDDocumentHelper helper) {
        String dateOfExpiryLine = null;

        for (String line : lines) {
            // Longer keywords get a larger third argument in this class: 2 for EXPIRA and 3 for
            // EXPEDIDA, against 1 elsewhere.
            if (StringUtils.findSubstring("EXPIRA", line, 2) != null) {
                dateOfExpiryLine = line;
                break;
            }
        }

        if (dateOfExpiryLine != null) {
            // Get only the expected field value.
            Pattern pattern = Pattern.compile("[0-9]{2}[- ]*[A-Z]{3}[- ]*[0-9]{4}");
            String[] lineSplitted = dateOfExpiryLine.split("[:]");
            for (String section : lineSplitted) {
                Matcher matcher = pattern.matcher(section);
                if (matcher.find()) {
                    String foundDate = section.substring(matcher.start(), matcher.end());
                    String processedDate = PANIDCardUtils.processDate(foundDate);
                    // A date that processDate rejects leaves the field untouched, and the search
                    // still stops at the first section that matched.
                    if (processedDate != null) {
                        helper.setDateOfExpiry(processedDate);
                        helper.getDocument().setDateOfExpiry(processedDate);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Method that obtains or composes the value corresponding to the date of issuing from the read lines.
     * @param lines The lines in which to search the value corresponding to the Panamanian ID card of issuing date information.
     * @param helper The helper class that contains the document information.
     */
    private void setDateOfIssuingFromLines(List<String> lines, IDDocumentHelper helper) {
        String dateOfIssuingLine = null;

        for (String line : lines) {
            if (StringUtils.findSubstring("EXPEDIDA", line, 3) != null) {
                dateOfIssuingLine = line;
                break;
            }
        }

        if (dateOfIssuingLine != null) {
            // Get only the expected field value.
            Pattern pattern = Pattern.compile("[0-9]{2}[- ]*[A-Z]{3}[- ]*[0-9]{4}");
            String[] lineSplitted = dateOfIssuingLine.split("[:]");
            for (String section : lineSplitted) {
                Matcher matcher = pattern.matcher(section);
                if (matcher.find()) {
                    String foundDate = section.substring(matcher.start(), matcher.end());
                    String processedDate = PANIDCardUtils.processDate(foundDate);
                    if (processedDate != null) {
                        // The helper is set before the PANIDCard cast. On a different document
                        // type, the helper keeps the date while the document does not.
                        helper.setDateOfIssuing(processedDate);
                        ((PANIDCard) helper.getDocument()).setDateOfIssuing(processedDate);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Method that obtains or composes the value corresponding to the gender from the read lines.
     * @param lines The lines in which to search the value corresponding to the Panamanian ID card of gender information.
     * @param helper The helper class that contains the document information.
     */
    private void setGenderFromLines(List<String> lines, IDDocumentHelper helper) {
        String genderLine = null;

        for (String line : lines) {
            if (StringUtils.findSubstring("SEXO", line, 1) != null) {
                genderLine = line;
                break;
            }
        }

        if (genderLine != null) {
            // The only valid values would be "M" or "F", so look for a section that is exactly one of them.
            String[] lineSplitted = genderLine.split("[:]");
            for (String currentSection : lineSplitted) {
                String gender = currentSection.trim();
                if (gender.equals("F") || gender.equals("M")) {
                    helper.setGender(gender);
                    helper.getDocument().setGender(gender);
                    break;
                }
            }
        }
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            // All three steps share one try block, so an exception in any step skips the ones
            // after it.
            setGenderFromLines(lines, helper);
            setDateOfExpiryFromLines(lines, helper);
            setDateOfIssuingFromLines(lines, helper);
        } catch (Exception e) {
            LOG.error("Error parsing PANIDCardGenderDateOfIssuingDateOfExpirySection: " + e.getMessage());
        }
    }
}
