/*
 * Reads the name block of a CRI ID card. getLines removes lowercase letters and the characters , .
 * : ; so that printed labels mostly disappear, and it drops lines left empty. parse treats the
 * first three remaining lines as name, first surname and second surname.
 */
package com.renrolia.norsavio.document.cri.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CRIIDCardNameSurnameParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(CRIIDCardNameSurnameParser.class);


    /**
     * Constructor
     */
    public CRIIDCardNameSurnameParser() {
    }

    /**
     * With fewer than three lines nothing is set, and lines after the third are ignored; surname
     * is the two surnames joined by a space.
     */
    private void findNameSurname(IDDocumentHelper documentHelper, List<String> lines) {
        String name, firstSurname, secondSurname;


        if (lines.size() >= 3) {
            // The first line is the name
            name = removeSomeSigns(lines.get(0));

            // The second and third lines are the first and second surname
            firstSurname = removeSomeSigns(lines.get(1));
            secondSurname = removeSomeSigns(lines.get(2));

            documentHelper.setName(name);
            documentHelper.setFirstSurname(firstSurname);
            documentHelper.setSecondSurname(secondSurname);
            documentHelper.setSurname(firstSurname + " " + secondSurname);
        }
    }

    /**
     * getLines has already removed colons, so the split effectively works on spaces; e.g. 'Name:
     * JUAN' arrives as 'N JUAN', and the leftover one-character 'N' is dropped, leaving 'JUAN'.
     */
    private String removeSomeSigns(String input) {
        // Splits the input by spaces and drops the parts with a single character.
        String[] aux = input.split(": | ");
        String result = "";
        for (String s : aux) {
            if (s.length() > 1) {
                result += " " + s;
            }
        }

        if (!result.isEmpty()) {
            return result.substring(1);
        } else {
            // Returns null when every part is empty or one character long, e.g. for 'A B'.
            return null;
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> result = new ArrayList<>();
        List<String> rawLines = getRawLines(documentRawData);

        for (String rawLine : rawLines) {

            String l = rawLine.replaceAll("[a-z,.:;]", "");
            if (!StringUtils.isEmpty(l)) {
                result.add(l);
            }
        }
        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (!lines.isEmpty()) {
            try {
                // A document that is not an IDDocumentHelper makes this cast throw, and the
                // exception is logged and otherwise ignored.
                IDDocumentHelper documentHelper = (IDDocumentHelper) document;

                findNameSurname(documentHelper, lines);

            } catch (Exception e) {
                LOG.error("Error parsing CRIIDCardNameSurnameSection: " + e.getMessage());
            }
        }
    }
}
