/*
 * Finds a two-character issue number in a single OCR line and stores it on both the document
 * helper and the card. getLines keeps lines that contain a word of two or more characters, and
 * returns nothing when more than one line qualifies, so parse acts only on exactly one line. parse
 * applies letter-to-digit correction to the line's last word and keeps its last two characters. It
 * prefers a value starting with "0" over one that does not.
 */
package com.renrolia.norsavio.document.mex.idcardc.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

/**
 * Document issueNumber parser
 */
public class MEXIDCardCIssueNumberParser extends Parser {

    /**
     * Constructor
     */
    public MEXIDCardCIssueNumberParser() {
    }

    private boolean currentIssueNumberIsBetter(String currentIssueNumber, String oldIssueNumber){
        // True only when the new value starts with "0" and the old one does not, e.g. "05"
        // replaces "15", but "15" never replaces "05" and a second zero-led value never replaces
        // the first; oldIssueNumber must not be null.
        return currentIssueNumber.startsWith("0") && !oldIssueNumber.startsWith("0");
    }

    /**
     * Fill the issueNumber field taking into account its current value
     * @param issueNumber - issue number text field
     */
    private void fillIssueNumberField(String issueNumber, IDDocumentHelper documentHelper) {
        MEXIDCard mexCard = (MEXIDCard) documentHelper.getDocument();

        if (documentHelper.getIssueNumber() != null) {
            // The card is updated only when it has no issue number yet or the candidate wins the
            // leading-zero test; otherwise its earlier value stays.
            if (mexCard.getIssueNumber() == null || currentIssueNumberIsBetter(issueNumber, mexCard.getIssueNumber())) {
                documentHelper.setIssueNumber(issueNumber);
                mexCard.setIssueNumber(documentHelper.getIssueNumber());
            }
        }
        mexCard.setValidationStateOfBirth(NorsaVioValidationState.NOT_CHECKED);
    }
    
    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> candidateList = new ArrayList<String>();
        List<String> lines = this.getRawLines(documentRawData);
        for (String line : lines){
            if (line.length() >= 0) {
                String[] words = line.split(" ");
                for (String word : words) {
                    if (word.length() >= 2) {
                        candidateList.add(line);
                        break;
                    }
                }
            }
        }
        // Two or more candidate lines are treated as ambiguous and all are discarded.
        if (candidateList.size() > 1) {
            candidateList = new ArrayList<String>();
        }
        return candidateList;
    }

    @Override
    public void parse(List<String> linesToParse, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        String issueNumberLine = null;
        String issueNumberLocated = null;
        String correctedLine = null;

        if (linesToParse.size() == 1) {
            issueNumberLine = linesToParse.get(0);
            String[] words = issueNumberLine.split(" ");

            correctedLine = StringCorrections.replaceLetterByNumber(words[words.length-1]);
            
            // Keeps the last two characters, e.g. a corrected word "2015" gives "15"; a shorter
            // word is kept whole and then rejected below unless it has exactly two characters.
            if (correctedLine.length() > 2)
                issueNumberLocated = correctedLine.substring(correctedLine.length()-2);
            else 
                issueNumberLocated = correctedLine;

            if (issueNumberLocated != null && issueNumberLocated.length() == 2) {
                // On the first pass the helper takes the value directly, so the comparison that
                // follows sees equal values and returns false.
                if (documentHelper.getIssueNumber() == null) {
                    documentHelper.setIssueNumber(issueNumberLocated);
                }
                if (this.currentIssueNumberIsBetter(issueNumberLocated, documentHelper.getIssueNumber())) {
                    documentHelper.setIssueNumber(issueNumberLocated);
                }
                this.fillIssueNumberField(issueNumberLocated, documentHelper);
            }
        }
    }
}
