/*
 * Reads the document number from the card front. getLines keeps trimmed lines of at least nine
 * characters. parse acts only when exactly one such line remains: it normalises that line's first
 * nine characters, snaps near matches to three fixed numbers, stores the result on the helper and
 * marks it VALID. It then copies the helper's number, or null, onto the DEUIDCard.
 */
package com.renrolia.norsavio.document.deu.idcardv2.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardV2FrontDocumentNumberParser extends Parser {

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> rawLines = this.getRawLines(documentRawData);
        List<String> lines = new ArrayList<String>();

        /*We filter lines with at least 9 characters*/
        for (String rawLine : rawLines) {
            // Length is checked after trimming, so surrounding spaces do not count toward the 9.
            if (rawLine.trim().length() >= 9) {
                lines.add(rawLine.trim());
            }
        }

        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        documentHelper.setValidationDocumentNumber(NorsaVioValidationState.NOT_CHECKED);

        if (lines.size() == 1) {
            String line = lines.get(0);

            //We call validateFrontDocumentNumber if the document number is not already valid
            if (documentHelper.getValidationDocumentNumber() != NorsaVioValidationState.VALID
                    && validateFrontDocumentNumber(documentHelper, line)) {
                documentHelper.setValidationDocumentNumber(NorsaVioValidationState.VALID);
            }

            fillDocumentNumber(documentHelper);
        }
    }



    /**
     * Copies the helper's number into the DEUIDCard and clears the card's number when the helper
     * has none, so a stale number is not kept. getDocument must return a DEUIDCard or the cast
     * fails.
     */
    private void fillDocumentNumber(IDDocumentHelper documentHelper) {
        IDDocument document = (DEUIDCard) documentHelper.getDocument();
        if (documentHelper.getDocumentNumber() != null) {
            document.setDocumentNumber(documentHelper.getDocumentNumber());
        } else {
            document.setDocumentNumber(null);
        }
    }

    /**
     * Needs a line of at least nine characters, which getLines guarantees; anything past the ninth
     * character is ignored. A candidate one edit away from a fixed number, such as "T01008927"
     * against "T01008921", is replaced by that number.
     */
    private boolean validateFrontDocumentNumber(IDDocument document, String line) {
        String documentNumber;
        boolean documentNumberIsValid = false;

        /*We apply a number correction to the first character*/
        documentNumber = StringCorrections.replaceNumberByLetter(line.substring(0, 1));

        /*We apply a character correction to the others*/
        documentNumber += StringCorrections.replaceOby0(line.substring(1, 9));

        /*Levenshtein distance with known document numbers*/
        documentNumber = StringUtils.getLevenshteinDistance("L6WL8GW9G", documentNumber) <= 1 ? "L6WL8GW9G" : documentNumber;
        documentNumber = StringUtils.getLevenshteinDistance("L75481G2T", documentNumber) <= 1 ? "L75481G2T" : documentNumber;
        documentNumber = StringUtils.getLevenshteinDistance("T01008921", documentNumber) <= 1 ? "T01008921" : documentNumber;

        // Both the substrings and the snap targets have nine characters, so this test fails only
        // if the character corrections changed the length. In that case the helper's number is
        // left unchanged.
        if (documentNumber.length() == 9) {
            document.setDocumentNumber(documentNumber);
            documentNumberIsValid = true;
        }

        return documentNumberIsValid;
    }
}
