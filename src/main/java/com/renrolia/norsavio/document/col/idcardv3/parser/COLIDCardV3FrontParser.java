package com.renrolia.norsavio.document.col.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.iddocument.NameSurnameDNNParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Front parser. Nationality is fixed to "COL"; names and surnames come from the
 * NameSurnameDNNParser base.
 */
public class COLIDCardV3FrontParser extends NameSurnameDNNParser {

    static final Logger LOG = LoggerFactory.getLogger(COLIDCardV3FrontParser.class);


    private void setNationality(IDDocumentHelper documentHelper) {
        documentHelper.setNationality("COL");
    }

    @Override
    protected List<String> getLabelWordsToAvoid() {
        // Label words handed to the base class to avoid when reading names.
        return Arrays.asList("NUMERO", "NOMBRES", "APELLIDOS");
    }

    /**
     * Method to get the lines from the raw data of the section.
     *
     * @param rawData Raw data of the section.
     * @return The section data in string lines.
     * @see com.renrolia.norsavio.tools.DocumentRawData
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<>();
        List<String> lineList = getRawLines(rawData);
        for (String line : lineList) {
            // Collapses runs of two or more horizontal whitespace characters (CR and LF excluded)
            // into one space. Single spaces stay and nothing is trimmed. Lines shorter than 3
            // characters are dropped.
            String cleanedLine = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
            if (cleanedLine.length() >= 3)
                result.add(cleanedLine);
        }
        return result;
    }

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
            // Nationality is set first, so it is kept even if name parsing throws.
            setNationality(documentHelper);
            setNameSurnameFromLines(lines, document);
        } catch (Exception exception) {
            LOG.error("Error while parsing COLIDCardV3FrontSection: " + exception.getMessage());
        }
    }

    @Override
    protected String getCountryCode(IDDocumentHelper documentHelper) {
        return "COL";
    }

    @Override
    protected String getIssuingState(IDDocumentHelper documentHelper) {
        return "COL";
    }

    @Override
    protected String getSecondCountryCodeForBackup(IDDocumentHelper documentHelper) {
        // The backup code "ESP" differs from the "COL" used for country and issuing state.
        return "ESP";
    }

}//end class COLIDCardV3FrontParser
