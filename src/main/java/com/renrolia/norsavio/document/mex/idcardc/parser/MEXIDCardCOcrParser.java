/*
 * Extracts a 13-character OCR code and its first four characters, stored as the section, from a
 * single line of text. getLines keeps lines of 13 or more characters and yields nothing when more
 * than one qualifies. parse writes both values to the document helper, then the fill methods copy
 * them to the card only if the card has none, so the first value on the card is kept. A line of
 * exactly 13 characters is taken whole after letter-to-digit correction. A longer line is searched
 * for 13 consecutive digits, first as read and then after correction.
 */
package com.renrolia.norsavio.document.mex.idcardc.parser;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Document Ocr parser
 */
public class MEXIDCardCOcrParser extends Parser {

    private IDCardsCorrections idCardsCorrections;

    /**
     * Default constructor.
     */
    public MEXIDCardCOcrParser() {
    }

    /**
     * Fill the ocr field taking into account its current value
     * @param ocrLocated - id card ocr text field
     */
    private void fillOcrField(String ocrLocated, IDDocumentHelper documentHelper) {
        MEXIDCard mexCard = (MEXIDCard) documentHelper.getDocument();

        // The card's value is never overwritten. The value copied is the helper's OCR, which parse
        // has just set to ocrLocated, so the length test on the argument governs what is copied.
        if(mexCard.getOcr() == null) {
            if(ocrLocated.length() == 13) {
                mexCard.setOcr(documentHelper.getOcr());
            }
        }
    }

    /**
     * Fill the section field taking into account its current value
     * @param sectionLocated - id card section text field
     */
    private void fillSectionField(String sectionLocated, IDDocumentHelper documentHelper) {
        MEXIDCard mexCard = (MEXIDCard) documentHelper.getDocument();

        // Same rule as the OCR field: set once, and only from a four-character section that parse
        // has just put on the helper.
        if(mexCard.getSection() == null) {
            if(sectionLocated.length() == 4) {
                mexCard.setSection(documentHelper.getSection());
            }
        }
    }

    /**
     * @return the IDCardsCorrections
     */
    public IDCardsCorrections getIdCardsCorrections() {
        return this.idCardsCorrections;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> candidateList = new ArrayList<String>();
        String line;
        List<String> lines = this.getRawLines(documentRawData);
        for (int index = 0; index < lines.size(); index++) {
            line = lines.get(index);
            if (line.length() >= 0) {
                if (line.length() >= 13) {
                    candidateList.add(line);
                }
            }
        }
        // More than one line of 13 or more characters is treated as ambiguous, so parse receives
        // an empty list and does nothing.
        if (candidateList.size() > 1) {
            candidateList = new ArrayList<String>();
        }
        return candidateList;
    }

    @Override
    public void parse(List<String> linesToParse, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        String ocrLine = null;
        String ocrLocated = null;
        String sectionLocated = null;       
        // find takes the leftmost run and the count is fixed, so "AB12345678901234" yields
        // "1234567890123".
        Pattern pattern = Pattern.compile("[0-9]{13}");
        Matcher matcher;
        String correctedLine = null;

        if (linesToParse.size() == 1) {
            ocrLine = linesToParse.get(0);
            if (ocrLine != null) {
                if (ocrLine.length() == 13) {
                    // This path does not check that the corrected text is all digits; it is stored
                    // as it stands.
                    correctedLine = StringCorrections.replaceLetterByNumber(ocrLine);
                    documentHelper.setOcr(correctedLine);
                    // The section is the first four characters, e.g. "1234" from "1234567890123".
                    sectionLocated = correctedLine.substring(0, 4);
                    documentHelper.setSection(sectionLocated);

                    this.fillOcrField(correctedLine, documentHelper);
                    this.fillSectionField(sectionLocated, documentHelper);
                } else if (ocrLine.length() > 13){
                    matcher = pattern.matcher(ocrLine);
                    if (matcher.find()) {
                        ocrLocated = ocrLine.substring(matcher.start(), matcher.end());
                        documentHelper.setOcr(ocrLocated);
                        sectionLocated = ocrLocated.substring(0, 4);
                        documentHelper.setSection(sectionLocated);

                        this.fillOcrField(ocrLocated, documentHelper);
                        this.fillSectionField(sectionLocated, documentHelper);                        
                    } else {
                        // The retry runs only when the raw line has no 13-digit run, so letters
                        // read in place of digits can still produce a match; if the retry also
                        // fails, nothing is set.
                        correctedLine = StringCorrections.replaceLetterByNumber(ocrLine);
                        matcher = pattern.matcher(correctedLine);
                        if (matcher.find()) {
                            ocrLocated = correctedLine.substring(matcher.start(), matcher.end());
                            documentHelper.setOcr(ocrLocated);
                            sectionLocated = ocrLocated.substring(0, 4);
                            documentHelper.setSection(sectionLocated);

                            this.fillOcrField(ocrLocated, documentHelper);
                            this.fillSectionField(sectionLocated, documentHelper);
                        }                      
                    }
                } 
            }
        }
    }

    /**
     * @param idCardsCorrections the idCardsCorrections to set
     */
    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

    public MEXIDCardCOcrParser(IDDocumentCorrections idDocumentCorrections) {
        if (idDocumentCorrections instanceof IDCardsCorrections)
            setIdCardsCorrections((IDCardsCorrections)idDocumentCorrections);
    }   

}
