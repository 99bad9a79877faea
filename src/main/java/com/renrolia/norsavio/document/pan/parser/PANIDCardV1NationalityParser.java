package com.renrolia.norsavio.document.pan.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Extends the birth parser, so one pass reads the date and place of birth and then the
 * nationality.
 */
public class PANIDCardV1NationalityParser extends PANIDCardDateOfBirthPlaceOfBirthParser {

    static final Logger LOG = LoggerFactory.getLogger(PANIDCardV1NationalityParser.class);

    /**
     * Method that obtains the nationality from the read lines.
     * @param lines The lines in which to search the value corresponding to the Panamanian ID card of nationality.
     * @param helper The helper class that contains the document information.
     */
    private void setNationalityFromLines(List<String> lines, IDDocumentHelper helper) {
        String nationalityLine = null;
        int startIndex = -1;

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (StringUtils.findSubstring("NACIONALIDAD", line, 1) != null) {
                nationalityLine = line;
                startIndex = i + 1;
                break;
            }
        }

        if (nationalityLine != null) {
            // Get only the expected field value, or the next line if the value is not on the keyword line.
            String[] lineSplitted = nationalityLine.split("[:]");
            // When the line has a ':', the last section is kept untrimmed. Otherwise the next line
            // is taken whole. If neither applies, the helper's existing nationality is still
            // written to the document.
            if (lineSplitted.length > 1) {
                helper.setNationality(lineSplitted[lineSplitted.length - 1]);
            } else if (startIndex < lines.size()) {
                helper.setNationality(lines.get(startIndex));
            }
            helper.getDocument().setNationality(helper.getNationality());
        }
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            // super.parse catches its own exceptions, so a failure there does not stop the
            // nationality parsing.
            super.parse(lines, document);
            IDDocumentHelper helper = (IDDocumentHelper) document;
            setNationalityFromLines(lines, helper);
        } catch (Exception e) {
            LOG.error("Error parsing PANIDCardV1NationalityParser: " + e.getMessage());
        }
    }
}
