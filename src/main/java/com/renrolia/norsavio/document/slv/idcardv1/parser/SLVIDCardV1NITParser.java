/*
 * Pulls three fields from OCR lines of the card: the NIT, the zip code and the marital status.
 * parse calls setNIT first, then setZipCode, whose returned line index tells setMaritalStatus
 * where to start looking. setNIT tries a grouped 4-6-3-1 digit pattern, then falls back to a bare
 * 14-digit run, and records whether SLVIDCardUtils accepts the number. setZipCode fixes common OCR
 * letter and digit mix-ups before matching nine digits plus an optional letter.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVIDCardV1NITParser extends IDDocumentParser{

    /**
     * The search starts two lines below the zip code line, or one line below when that would run
     * past the end. With 5 lines and the zip code at index 3, j=5 is out of range, so j=4 is used.
     * With the zip code on the last line, j is -1 and no forward search runs. The first line that
     * SLVIDCardUtils.correctMaritalStatus turns into a non-null value wins.
     */
    private void setMaritalStatus(List<String> lines, IDDocument iDDocument, int zipCodeLinePosition) {
        String maritalStatus = null;
        boolean isFilled = false;
        SLVIDCardV1 slvidCardV1 = (SLVIDCardV1) ((IDDocumentHelper) iDDocument).getDocument();

        if (zipCodeLinePosition != -1) {
            int j = zipCodeLinePosition+2;
            if(j>=lines.size()) {
                j = zipCodeLinePosition+1;
            }
            if(j>=lines.size()) {
                j=-1;
            }
            if(j!=-1) {
                for (int i = j; i < lines.size(); i++) {
                    String line = lines.get(i);
                    maritalStatus = SLVIDCardUtils.correctMaritalStatus(line);
                    if (maritalStatus != null) {
                        slvidCardV1.setMaritalStatus(maritalStatus);
                        isFilled = true;
                        break;
                    }
                }
            }
        }
        if(!isFilled) {
            //Nothing found after the zip code line (or no zip code), so search from the last line upwards
            for (int i = lines.size()-1; i >=0 ; i--) {
                String line = lines.get(i);
                maritalStatus = SLVIDCardUtils.correctMaritalStatus(line);
                if (maritalStatus != null) {
                    slvidCardV1.setMaritalStatus(maritalStatus);
                    isFilled = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns the index of the first line holding a zip code, or -1 when none matches; parse
     * passes this index on to setMaritalStatus. i is declared outside the loop so that its value
     * after the break is the matching line.
     */
    private int setZipCode(List<String> lines, IDDocument iDDocument) {
        boolean zipCodeIsFound = false;
        String zipCode = null;
        //Matches nine digits optionally followed by a letter
        Pattern pattern = Pattern.compile("[0-9]{9}[A-Z]?");
        Matcher m = null;
        int i;
        for (i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
//          The first nine characters are expected to be digits
            if(line.length() > 8) {
                // Only lines of at least 9 characters get their first nine passed through
                // replaceLetterByNumber. Only lines longer than 9 get the rest passed through
                // replaceNumberByLetter, so OCR mix-ups fit the pattern.
                line = StringCorrections.replaceLetterByNumber(line.substring(0, 9)) + line.substring(9);
            }

            if (line.length() > 9) {
                line = line.substring(0, 9) + StringCorrections.replaceNumberByLetter(line.substring(9));
            }
            m = pattern.matcher(line);
            if (m.find()) {
                // The stored value is cut from the corrected line, so it carries the letter and
                // digit substitutions rather than the raw OCR text.
                zipCode = line.substring(m.start(), m.end());
                zipCodeIsFound = true;
                break;
            }
        }
        if (zipCodeIsFound) {
            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) iDDocument;
            // If the helper wraps an SLVIDCardV1, the zip code goes on the card; otherwise it goes
            // on the helper itself.
            if (idDocumentHelper.getDocument() instanceof SLVIDCardV1) {
                ((SLVIDCardV1) idDocumentHelper.getDocument()).setZipCode(zipCode);
            } else {
                idDocumentHelper.setZipCode(zipCode);
            }
        }else{
            // Without this reset, i would equal lines.size() after a loop with no match.
            i=-1;
        }
        return i;
    }

    @Override
    public void parse(List<String> lines, IDDocument iDDocument) {
        setNIT(lines, iDDocument);
        int zipCodePosition = setZipCode(lines, iDDocument);
        setMaritalStatus(lines,iDDocument,zipCodePosition);
    }

    protected void setNIT(List<String> lines, IDDocument iDDocument) {
        String nit = null;
        boolean nitIsFound = false;
//        Search if there is any block of numerical characters which can be: 4 groups of numbers of 4,6,3 and 1 chars respectively
        Pattern pattern = Pattern.compile("[0-9]{4}[- ][0-9]{6}[- ][0-9]{3}[- ][0-9]");
        // The first matching line wins, and the match keeps its separators until they are stripped
        // below.
        for (String line : lines) {
            Matcher m = pattern.matcher(line);
            if (m.find()) {
                if (m.group().length() > 0) {
                    nit = line.substring(m.start(), m.end());
                    nitIsFound = true;
                    break;
                }
            }
        }
//        If NIT is not found with the grouped pattern, we search for a block of 14 digits once separators are removed
        if(!nitIsFound){
        pattern = Pattern.compile("[0-9]{14}");
        for (String line : lines) {
            // The class [,-./ ] holds the range ',' to '.', plus '/' and a space, so commas,
            // hyphens, periods, slashes and spaces are all removed before the 14-digit search.
            line = line.replaceAll("[,-./ ]","");
            Matcher m = pattern.matcher(line);
            if (m.find()) {
                if (m.group().length() > 0) {
                    nit = line.substring(m.start(), m.end());
                    nitIsFound = true;
                    break;
                }
            }
            }
        }


        if (nitIsFound) {
            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) iDDocument;
            if (idDocumentHelper.getDocument() instanceof SLVIDCardV1) {
                // A grouped match such as "1234-567890-123-4" is stored as "12345678901234". The
                // NIT and its validation state are only written when the helper wraps an
                // SLVIDCardV1.
                nit = nit.replaceAll("[-. ]","");
                ((SLVIDCardV1) idDocumentHelper.getDocument()).setNIT(nit);
                boolean validation = SLVIDCardUtils.isValidNITNumber(nit);
                if(validation) {
                    ((SLVIDCardV1) idDocumentHelper.getDocument()).setValidationNIT(NorsaVioValidationState.VALID);
                }else{
                    ((SLVIDCardV1) idDocumentHelper.getDocument()).setValidationNIT(NorsaVioValidationState.NOT_VALID);
                }
            }
        }
    }

}
