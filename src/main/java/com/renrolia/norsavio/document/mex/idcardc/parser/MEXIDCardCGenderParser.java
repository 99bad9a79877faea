/*
 * Turns OCR text from the gender area of a card into a gender code and records how close the match
 * was. getLines drops empty raw lines. parse then takes the last space-separated word of each line
 * in turn and asks the corrections object for the nearest gender token. The first line that gives
 * a result sets the helper's gender and stores that result's distance in the shared distance
 * record.
 */
package com.renrolia.norsavio.document.mex.idcardc.parser;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardCGenderParser extends Parser {

    /**
     * Stays null unless the second constructor receives an IDCardsCorrections or the setter is
     * called; parse dereferences it whenever the gender distance is non-zero.
     */
    private IDCardsCorrections idCardsCorrections;

    /**
     * Default constructor.
     */
    public MEXIDCardCGenderParser() {
    }

    public IDCardsCorrections getIdCardsCorrections() {
        return this.idCardsCorrections;
    }

    /* (non-Javadoc)
     * @see com.renrolia.norsavio.parser.Parser#getLines(com.renrolia.norsavio.tools.DocumentRawData)
     */
    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> validLines = new ArrayList<String>();
        List<String> lines = this.getRawLines(documentRawData);
        for (String line : lines){
            if (line.length() > 0) {
                validLines.add(line);
            }
        }
        return validLines;
    }

    @Override
    public void parse (List< String > linesToParse, IDDocument documentHelper) {
        IDDocumentHelperDistances distances = ((IDDocumentHelper) documentHelper).getDistances();
        // A gender distance of zero is taken as an exact gender already found, so no line is
        // parsed again.
        if(distances.getGenderDistance() != 0) {
            LevenshteinResult levenshteinResult;
            String[] lineToParse;
            String genderToParse;
            String genderLevenshteinResult;

            if (linesToParse.size() > 0) {
                for (String lineText : linesToParse) {
                    lineToParse = lineText.split(" ");
                    if (lineToParse.length == 0) {
                        continue;
                    }
                    // Only the last word is matched, e.g. for the line "ABC H" the token is "H".
                    genderToParse = lineToParse[lineToParse.length-1];
                    levenshteinResult = this.getIdCardsCorrections().genderMEXByDistance(genderToParse);

                    if (levenshteinResult.getResult() != null) {
                        genderLevenshteinResult = levenshteinResult.getResult();
                        // A result of "H" is stored as "M" and a result of "M" as "F"; any other
                        // non-null result sets no gender but still records its distance and ends
                        // the loop.
                        if(genderLevenshteinResult.equals("H")) {
                            documentHelper.setGender("M");
                        } else if(genderLevenshteinResult.equals("M")) {
                            documentHelper.setGender("F");
                        }
                        distances.setGenderDistance(levenshteinResult.getDistance());
                        // Stops at the first line with a result, so a later line cannot replace it
                        // even with a smaller distance.
                        break;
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

    public MEXIDCardCGenderParser(IDDocumentCorrections idDocumentCorrections) {
        // A corrections object of any other type leaves the field null.
        if (idDocumentCorrections instanceof IDCardsCorrections)
            setIdCardsCorrections((IDCardsCorrections)idDocumentCorrections);
    }
}
