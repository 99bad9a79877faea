/*
 * Builds the holder's name on a Malaysian ID card from OCR lines. getLines drops empty lines.
 * parse passes them to setNameSurname unless the name is already VALID. setNameSurname keeps each
 * uppercase word that isn't one of isKeyWord's connector words. It swaps each kept word for the
 * NameSurnameCorrector's nearest surname when that surname is close enough. All kept words are
 * joined into one name field and marked VALID.
 */
package com.renrolia.norsavio.document.mys.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MYSIDCardNameSurnameParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(MYSIDCardNameSurnameParser.class);

    /**
     * Set through the constructor or setter before parse; with the no-argument constructor it
     * stays null, the first lookup throws, and parse only logs the error.
     */
    protected NameSurnameCorrector nameSurnameCorrector;
    
    public MYSIDCardNameSurnameParser() {}

    public MYSIDCardNameSurnameParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Returns the non-empty lines of the capture.
     */
    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> rawLines = getRawLines(documentRawData);
        List<String> linesWithNameSurname = new ArrayList<String>();
        
        for (String line : rawLines) {
            if (!line.isEmpty())
                linesWithNameSurname.add(line);
        }
        
        return linesWithNameSurname;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    /**
     * Returns if the word is not necessary.
     *
     * @param word Word.
     * @return If the word is keyword
     */
    private boolean isKeyWord(String word) {
        // Comparison is exact and case-sensitive, so only these uppercase spellings count as
        // connector words.
        if (word.equals("BIN") || word.equals("BINTI"))
            return true;
        else if (word.equals("A/L") || word.equals("A/P"))
            return true;
        else if (word.equals("S/O") || word.equals("D/O"))
            return true;
        else
            return false;
    }

    /**
     * Set the name and surname in a IDDocument.
     *
     * @param lines  Lines parsed.
     * @param document IDDocument to be set.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper docHelper = (IDDocumentHelper) document;
            try {
                // A name already marked VALID by an earlier pass is not rebuilt, and documents
                // that are not an IDDocumentHelper are ignored.
                if (lines.size() > 0 && (docHelper.getValidationNameSurname() == null ||
                                !docHelper.getValidationNameSurname().equals(NorsaVioValidationState.VALID))) {
                    setNameSurname(lines, docHelper);
                }

            } catch (Exception e) {
                LOG.error("Error parsing MYSIDCardNameSurnameSection", e);
            }

        }
    }

    /**
     * Split the line and check the words if they are valid And add it at DOcHeleper set the name and surname.
     *
     * @param lines     Lines parsered.
     * @param docHelper IDDocumentHelper to set the name.
     */
    protected void setNameSurname(List<String> lines, IDDocumentHelper docHelper) {
        StringBuilder nameStr = new StringBuilder();
        
        if (!lines.isEmpty()) {

            for (String line : lines) {
                String[] textBlocks = line.split(" ");
                
                for (String block : textBlocks) {

                    // Words with lowercase letters and connector words are dropped entirely rather
                    // than copied as read.
                    if (!StringUtils.hasLowerCase(block) && !isKeyWord(block)) {
                        // Allowed edit distance is 30% of the word length rounded down. AHMAD (5
                        // letters) allows 1, while a 3-letter word allows 0 and is replaced only
                        // by an exact surname.
                        int maxDistance = (int) Math.floor(block.length() * 0.30);
                        LevenshteinResult lResult = nameSurnameCorrector.getSurnameByDistance(block, maxDistance, 
                                        docHelper.getNationality(), "MYS");

                        // Words of up to two characters are always kept as read, even though the
                        // corrector was still queried. Longer words are replaced only when the
                        // found surname lies within maxDistance.
                        if (block.length() <= 2 || lResult.getDistance() > maxDistance) {
                            nameStr.append(block);
                            nameStr.append(" ");
                        } else {
                            nameStr.append(lResult.getResult());
                            nameStr.append(" ");
                        }
                    }
                }
            }

            // Drops the trailing space after the last word. If no word survived the filters,
            // nameStr is empty and substring(0, -1) throws. parse then logs the error without
            // setting the name or its state.
            docHelper.setName(nameStr.toString().substring(0, nameStr.length() - 1));
            // VALID is set whenever at least one word was kept, whether or not any word was
            // corrected.
            docHelper.setValidationNameSurname(NorsaVioValidationState.VALID);
        }

    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

}
