/*
 * Finds the card's personal number, written as eight digits, a hyphen and a check digit, and uses
 * its first eight digits as the document number. It first looks for the full form on any line.
 * Failing that, it joins an eight-digit run with a lone one-character line, for the case where OCR
 * split the check digit off. The result is normalised by personalNumberControl. Both numbers are
 * marked VALID on the helper and copied to the document, and any exception is logged rather than
 * thrown.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVIDCardV1PersonalNumberParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV1PersonalNumberParser.class);

    @Override
    protected boolean isValidLine(String line){
        // A line needs StringUtils.getNumbers to reach 75% of its length; for example, a
        // 10-character line needs at least 7.5.
        double longPercentage = line.length() * 0.75;
        return ((!line.isEmpty()) && (StringUtils.getNumbers(line) >= longPercentage));
    }

    /**
     * Maps S, G, O, A and B to 5, 6, 0, 4 and 8, then puts a hyphen back after the eighth
     * character. The input must be at least 9 characters, so "012345678" becomes "01234567-8".
     */
    private String personalNumberControl(String personalNumber){
        char[] personalNumberChar = (personalNumber.replaceAll("S","5")
                .replaceAll("G","6")
                .replaceAll("O","0")
                .replaceAll("A","4")
                .replaceAll("B","8").toCharArray());
        return String.copyValueOf(personalNumberChar,0,8) + "-" + personalNumberChar[8];
    }

    @Override
    public void parse(List<String> lines, IDDocument iDDocument){
        try {
            IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) iDDocument;

            boolean personalNumberComplete = false;
            List<String> personalNumberSplit = new ArrayList<String>();
            String personalNumber = null;
            // Every line is scanned without a break, so the last matching line wins. Lines of
            // exactly one character are kept as candidate check digits.
            Pattern pattern = Pattern.compile("[0-9]{8}-[0-9]");
            for (String line : lines) {
                Matcher m = pattern.matcher(line);
                if (m.find()) {
                    personalNumber = line.substring(m.start(), m.end());
                    personalNumberComplete = true;
                } else {
                    if (line.length() == 1) {
                        personalNumberSplit.add(line);
                    }
                }
            }

            // The fallback runs only when exactly one single-character line was seen. It again
            // takes the last line with an eight-digit run, and uses that character as is.
            if (!personalNumberComplete && personalNumberSplit.size() == 1) {
                pattern = Pattern.compile("[0-9]{8}");
                for (String line : lines) {
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        String personalNumberMain = line.substring(m.start(), m.end());
                        personalNumber = personalNumberMain + "-" + personalNumberSplit.get(0);
                        personalNumberComplete = true;
                    }
                }
            }

            if (personalNumberComplete) {
                // No check digit is computed here; once a number is found, both the personal and
                // the document number are marked VALID.
                String documentNumber = personalNumber.split("-")[0];
                personalNumber = personalNumberControl(documentNumber + personalNumber.split("-")[1]);
                iDDocumentHelper.setPersonalNumber(personalNumber);
                iDDocument.setPersonalNumber(iDDocumentHelper.getPersonalNumber());
                iDDocumentHelper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                iDDocument.setValidationPersonalNumber(iDDocumentHelper.getValidationPersonalNumber());
                iDDocumentHelper.setDocumentNumber(documentNumber);
                iDDocument.setDocumentNumber(iDDocumentHelper.getDocumentNumber());
                iDDocumentHelper.setValidationDocumentNumber(NorsaVioValidationState.VALID);
                iDDocument.setValidationDocumentNumber(iDDocumentHelper.getValidationDocumentNumber());
            }

        }catch (Exception e){
            // Only the message is logged and parse returns normally, so fields set before the
            // failure stay set.
            LOG.error("Error parsing SLVIDCardV1PersonalNumberParser section: " + e.getMessage());
        }
    }

}
