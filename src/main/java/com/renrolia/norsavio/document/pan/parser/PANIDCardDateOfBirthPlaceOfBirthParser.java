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
 * Reads the date and place of birth from the lines of the birth section. The two fields are
 * searched independently, and each uses the first line that contains its keyword.
 */
public class PANIDCardDateOfBirthPlaceOfBirthParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(PANIDCardDateOfBirthPlaceOfBirthParser.class);

    /**
     * Method that obtains or composes the value corresponding to the date of birth from the read lines.
     * @param lines The lines in which to search the value corresponding to the Panamanian ID card of birth date information.
     * @param helper The helper class that contains the document information.
     */
    private void setDateOfBirthFromLines(List<String> lines, IDDocumentHelper helper) {
        String dateOfBirthLine = null;

        for (String line : lines) {
            // The first line that findSubstring accepts for the keyword is used, and later lines
            // with the same label are ignored.
            if (StringUtils.findSubstring("FECHA", line, 1) != null) {
                dateOfBirthLine = line;
                break;
            }
        }

        if (dateOfBirthLine != null) {
            // Get only the field value, in other words, the section that matches the date pattern
            Pattern pattern = Pattern.compile("[0-9]{2}[- ]*[A-Z]{3}[- ]*[0-9]{4}");
            // Splitting on ':' keeps the label apart from the value. Only the first section that
            // contains a date is tried.
            String[] lineSplitted = dateOfBirthLine.split("[:]");
            for (String section : lineSplitted) {
                Matcher matcher = pattern.matcher(section);
                if (matcher.find()) {
                    String foundDate = section.substring(matcher.start(), matcher.end());
                    String processedDate = PANIDCardUtils.processDate(foundDate);
                    // When processDate rejects the text, nothing is stored, and the break still
                    // ends the search at this section.
                    if (processedDate != null) {
                        helper.setDateOfBirth(processedDate);
                        helper.getDocument().setDateOfBirth(processedDate);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Method that obtains or composes the value corresponding to the place of birth from the read lines.
     * @param lines The lines in which to search the value corresponding to the Panamanian ID card of birth place information.
     * @param helper The helper class that contains the document information.
     */
    private void setPlaceOfBirthFromLines(List<String> lines, IDDocumentHelper helper) {
        String placeOfBirthLine = null;

        for (String line : lines) {
            if (StringUtils.findSubstring("LUGAR", line, 1) != null) {
                placeOfBirthLine = line;
                break;
            }
        }

        if (placeOfBirthLine != null) {
            // Get only the field value, in other words, the part after the last delimiter
            String[] lineSplitted = placeOfBirthLine.split("[:]");
            // With no ':', the whole line, label included, becomes the value. A trailing ':' also
            // yields the label, since split drops trailing empty strings. The cast below needs a
            // PANIDCard, and the helper is already set before it runs.
            helper.setPlaceOfBirth(lineSplitted[lineSplitted.length - 1].trim());
            ((PANIDCard) helper.getDocument()).setPlaceOfBirth(helper.getPlaceOfBirth());
        }
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            // A failed cast here or in the helpers is logged and the method returns. Any fields
            // already stored stay in place.
            IDDocumentHelper helper = (IDDocumentHelper) document;
            setDateOfBirthFromLines(lines, helper);
            // Both calls share one try block, so an exception while reading the date skips the
            // place of birth.
            setPlaceOfBirthFromLines(lines, helper);
        } catch (Exception e) {
            LOG.error("Error parsing PANIDCardDateOfBirthPlaceOfBirthSection: " + e.getMessage());
        }

    }
}
