package com.renrolia.norsavio.document.col.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;

import java.util.List;

/**
 * Runs only the date-of-birth step of the back parser. City and department are never looked up, so
 * no corrector is needed.
 */
public class COLIDCardV3DateOfBirthParser extends COLIDCardV3BackParser {
    /**
     * Method that parses the section lines.
     *
     * @param lines    Received section lines.
     * @param document Final document.
     * @see com.renrolia.norsavio.document.IDDocument
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            setDateOfBirth(lines, documentHelper);
        } catch (Exception exception) {
            LOG.error("Error parsing COLIDCardV3DateOfBirthSection: " + exception.getMessage());
        }
    }
}
