/*
 * Reads the state of birth and the expiry date from the lines of the card's lower text block.
 * getLines keeps lines with more than two words, and parseImplementation picks a birth-place line
 * and an expiry line by fuzzy keyword matches or by position. The private parsers turn those lines
 * into values, which are stored only where the helper has none yet. The corrector lives in a
 * static field and must be set before parseStateOfBirth meets a multi-word birth line or a
 * two-digit code.
 */
package com.renrolia.norsavio.document.mex.idcardf.parser;

import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class MEXIDCardFBottomParser extends Parser {

    /**
     * Shared by every instance, so setting it through any parser changes it for all.
     */
    private static MEXIDDocumentCorrector documentCorrectionsMEXID;

    /**
     * Turns a year into the last day of that year, "31/12/" plus the year. Input that is not
     * exactly four characters yields null, because the result would not be 10 characters long.
     */
    private static String completeDateOfExpiry(String stringDate){

        String response = null;
        if(null != stringDate) {
            response = "31/12/" + stringDate;
        }

        if(response.length() != 10){
            response = null;
        }

        return response;

    }

    /**
     * Extracts the date of expiry
     *
     * @return the date of expiry
     */
    private static String parseDateOfExpiry(String line3) {

        String dateOfExpiry = null;

        // Each word has letters replaced by numbers first. The first numeric four-character word
        // that is not earlier than the current year wins and becomes 31 December of that year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String[] wordsInLine3 = line3.split(" ");

        for (int i = 0; i < wordsInLine3.length; i++) {
            String possibleExpiryDate = StringCorrections.replaceLetterByNumber(wordsInLine3[i]);

            if (null != possibleExpiryDate && StringUtils.isNumeric(possibleExpiryDate)) {
                if (4 == possibleExpiryDate.length() && Integer.parseInt(possibleExpiryDate) >= currentYear) {  // Check year
                    dateOfExpiry = completeDateOfExpiry(possibleExpiryDate);
                    break;
                }
            }
        }

        return dateOfExpiry;
    }

    public static void parseImplementation(List<String> lines, IDDocument document) {
        IDDocumentHelper helper = (IDDocumentHelper) document;

        if (lines.size() > 1) {
            //Check if exists 'LUGAR DE NACIMIENTO' to try improve the localization in the line
            Iterator<String> it = lines.iterator();
            String[] wordsInLine;
            int indexBirthPlace = -1;
            int indexExpiry = -1;
            int lineIndex = -1;
            while (it.hasNext()) {
                String line = it.next();
                lineIndex++;
                // Isolated single letters between spaces are dropped before words are compared
                // within edit distance 2, so "LUGAR D NACIMIENTO" becomes "LUGAR NACIMIENTO".
                line = line.replaceAll("\\s+[a-zA-Z]\\s+", " ");
                wordsInLine = line.split(" ");
                for (int i = 0; i < wordsInLine.length; i++) {
                    // A birth-place keyword marks this line as the birth line and the next one as
                    // the expiry line, or -1 when this is the last line. break leaves only the
                    // word loop, so a later matching line overrides earlier indices.
                    if (StringUtils.getLevenshteinDistance("LUGAR", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("LUGAR", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("PLACE", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("BIRTH", wordsInLine[i].toUpperCase()) <= 2) {
                        indexBirthPlace = lineIndex;
                        indexExpiry = lineIndex + 1 < lines.size() ? lineIndex + 1 : -1;
                        break;
                    }
                    // A state, issue or expiry keyword marks this line as the expiry line and the
                    // previous one as the birth line. On the first line that gives -1, so the
                    // birth line falls back to its position.
                    if (StringUtils.getLevenshteinDistance("ESTADO", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("STATE", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("EMISION", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("ISSUE", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("VIGENCIA", wordsInLine[i].toUpperCase()) <= 2
                        || StringUtils.getLevenshteinDistance("EXPIRY", wordsInLine[i].toUpperCase()) <= 2) {
                        indexBirthPlace = lineIndex-1;
                        indexExpiry = lineIndex;
                        break;
                    }
                }
            }

            //Try to get 2 lines depending on the expected format (ESTADO DE NACIMIENTO or VIGENCIA)
            String placeBirthOfLine = null;
            String expiryLine = null;
            // Without a keyword index, two lines are taken as birth then expiry, and three lines
            // as positions 1 then 2; any other size leaves that line null.
            if(indexBirthPlace != -1) {
                placeBirthOfLine = lines.get(indexBirthPlace);
            } else if (lines.size() == 2) {
                placeBirthOfLine = lines.get(0);
            } else if (lines.size() == 3) {
                placeBirthOfLine = lines.get(1);
            }
            if(indexExpiry != -1) {
                expiryLine = lines.get(indexExpiry);
            } else if (lines.size() == 2) {
                expiryLine = lines.get(1);
            } else if (lines.size() == 3) {
                expiryLine = lines.get(2);
            }


            String line1Stripped = placeBirthOfLine;
            String line2Stripped = expiryLine;

            // Values are stored only when the helper has none, so the first successful read is
            // kept across calls.
            String stateName = parseStateOfBirth(line1Stripped, line2Stripped, helper);
            if (null != stateName) {
                if(null == helper.getStateOfBirth()){
                    helper.setStateOfBirth(stateName);
                }
            }


            String dateOfExpiry = parseDateOfExpiry(line2Stripped);
            if (null != dateOfExpiry) {
                if(null == helper.getDateOfExpiry()){
                    helper.setDateOfExpiry(dateOfExpiry);
                    // The expiry date is set on the helper and then also passed to the document's
                    // own setter.
                    document.setDateOfExpiry(helper.getDateOfExpiry());
                }
            }

        }
    }

    /**
     * After replaceOby0, a two-character numeric second word on the expiry line is run through
     * parseStateOfBirthFromNumericalCode and then parseStateOfBirthFromAbb1Result. The last word
     * of the birth line, with numbers replaced by letters, keeps that result when within edit
     * distance 2 of it; otherwise it goes to parseStateOfBirthFromAd. A one-word birth line
     * returns null even when a code was read.
     */
    private static String parseStateOfBirth(String line1, String line2, IDDocumentHelper helper) {

        String wordsInLine2[];
        String wordsInLine1[];
        String stateName = null;
        String placeBirthN = null;

        wordsInLine1 = line1.split(" ");
        wordsInLine2 = line2.split(" ");

        if (wordsInLine2.length > 1 &&
                StringUtils.isNumeric(StringCorrections.replaceOby0(wordsInLine2[1])) &&
                StringCorrections.replaceOby0(wordsInLine2[1]).length() == 2) {
            String placeBirth = StringCorrections.replaceOby0(wordsInLine2[1]);

            placeBirth = documentCorrectionsMEXID.parseStateOfBirthFromNumericalCode(placeBirth, helper);
            placeBirthN = documentCorrectionsMEXID.parseStateOfBirthFromAbb1Result(placeBirth, helper);
        }
        if (wordsInLine1.length > 1) {
            String placeBirth = wordsInLine1[wordsInLine1.length - 1];
            placeBirth = StringCorrections.replaceNumberByLetter(placeBirth);
            if (null != placeBirthN && StringUtils.getLevenshteinDistance(placeBirthN, placeBirth) < 3) {
                stateName = placeBirthN;
            } else {
                stateName = documentCorrectionsMEXID.parseStateOfBirthFromAd(placeBirth);
            }
        }

        return stateName;
    }


    @Override
    public List<String> getLines(DocumentRawData documentRawData) {

        List<String> lines = new ArrayList<>();
        for (String line : getRawLines(documentRawData)) {
            line = line.replaceAll("\\s+[a-zA-Z]\\s+", " ");
            // Only lines with more than two words survive. More than three survivors discards them
            // all, and parse then does nothing because it needs at least two lines.
            if (line.split(" ").length > 2) {
                lines.add(line);
            }
        }
        if(lines.size() > 3){
            lines = new ArrayList<>();
        }

        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        parseImplementation(lines, document);
    }

    public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        MEXIDCardFBottomParser.documentCorrectionsMEXID = documentCorrectionsMEXID;
    }
}
