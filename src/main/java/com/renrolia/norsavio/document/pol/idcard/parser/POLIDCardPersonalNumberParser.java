package com.renrolia.norsavio.document.pol.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.pol.POLIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the personal number from the front of the card. The last qualifying line is taken as the
 * candidate.
 */
public class POLIDCardPersonalNumberParser extends Parser
{
    /**
     * In order to discard false positives from OCR, this method performs a
     * validation (weighted checksum over the first ten digits, compared with
     * the last digit) of the content of the Personal Number field.
     * @param personalNumber
     * @return (boolean) true if personal number response to algorithm validation
     */
    private boolean checkPersonalNumber(final String personalNumber)
    {
        // Weights 1, 3, 7, 9 repeat over the first ten digits. The check digit is (10 - sum mod
        // 10) mod 10. For example, a sum of 47 gives 3. Non-digit characters make the candidate
        // invalid.
        final int[] coeficient = { 1, 3, 7, 9, 1, 3, 7, 9, 1, 3 };
        int valuePNTestSum = 0;
        int valuePNTestCheckDigitCalculated = 0;
        for (int i = 0; i < personalNumber.length() - 1; i++)
        {
            if (!Character.isDigit(personalNumber.charAt(i)))
            {
                return false;
            }
            int value = Integer.valueOf(String.valueOf(personalNumber.charAt(i)));
            valuePNTestSum += coeficient[i] * value;
        }
        int rest = valuePNTestSum % 10;
        if (rest != 0)
        {
            valuePNTestCheckDigitCalculated = 10 - rest;
            if (rest == 5)
            {
                valuePNTestCheckDigitCalculated = 5;
            }

        }

        // Everything from index 10 onward is compared, so only an 11-character input can match one
        // check digit.
        if (personalNumber.substring(10).equals(Integer.toString(valuePNTestCheckDigitCalculated)))
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Save the personal number in document data.
     * @param documentHelper
     */
    private void fillPersonalNumberFiled(final IDDocumentHelper documentHelper)
    {
        final POLIDCard document = (POLIDCard) documentHelper.getDocument();
        if (documentHelper.getPersonalNumber() != null)
        {
            document.setPersonalNumber(documentHelper.getPersonalNumber());
            document.setValidationPersonalNumber(NorsaVioValidationState.VALID);
            // A stored personal number also marks the document number as VALID.
            documentHelper.setValidationDocumentNumber(NorsaVioValidationState.VALID);
        } else
        {
            document.setPersonalNumber(null);
        }
    }

    /**
     * For an 11-digit personal number, puts the date of birth validated in the MRZ
     * (in yyMMdd format) in place of its leading digits.
     * @param personalNumber
     * @param documentHelper
     * @return processed personal number, or an empty string if it can't be corrected
     */
    private String personalNumberCorrection(final String personalNumber, final IDDocumentHelper documentHelper)
    {
        String processedPersonalNumber;

        // This runs only when the MRZ date of birth passed its check, because that date overwrites
        // the leading digits.
        if ((personalNumber != null) && (personalNumber.length() == 11) && documentHelper.getValidationMRZCheckDateOfBirth().equals(
                NorsaVioValidationState.VALID))
        {
            // The date is assumed to be in dd?MM?yyyy form and reordered to yyMMdd. For example,
            // "14/03/1985" becomes "850314".
            final String personalNumberDateOfBirth = documentHelper.getDateOfBirth().substring(8, 10) +
                    documentHelper.getDateOfBirth().substring(3, 5) + documentHelper.getDateOfBirth().substring(0, 2);
            if ((personalNumber.substring(0, 7).equals(personalNumberDateOfBirth)))
            {
                processedPersonalNumber = personalNumber;
            } else
            {

                // Six date digits plus the last five input characters keep the result at 11
                // characters.
                processedPersonalNumber = personalNumberDateOfBirth + personalNumber.substring(6);
            }
        } else
        {
            processedPersonalNumber = "";
        }
        return processedPersonalNumber;
    }

    @Override
    public List<String> getLines(final DocumentRawData rawData)
    {
        List<String> inputLines;
        List<String> outputLines = new ArrayList<String>();
        String cleanLine;
        inputLines = getRawLines(rawData);
        for (int i = 0; i < inputLines.size(); i++)
        {
            cleanLine = inputLines.get(i);
            // Raw lines of 10 characters or fewer are skipped. The length is measured before
            // trimming.
            if (cleanLine.length() > 10)
            {
                outputLines.add(cleanLine.trim());
            }
        }
        return outputLines;
    }

    @Override
    public void parse(final List<String> lines, final IDDocument document)
    {
        final IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        if (lines.size() > 0)
        {
            // A number that is already VALID is never re-read.
            if (!documentHelper.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))
            {
                String personalNumber;
                // Spaces are removed so that digits split by OCR join into one candidate.
                final String line = lines.get(lines.size() - 1).replace(" ", "");
                personalNumber = personalNumberCorrection(line, documentHelper);
                if ((personalNumber != "") && checkPersonalNumber(personalNumber))
                {
                    documentHelper.setPersonalNumber(personalNumber);
                }
                fillPersonalNumberFiled(documentHelper);
            }
        }
    }
}
