/*
 * Checks a personal number against its check digit and writes the result into an IDDocumentHelper.
 * validateDUI cleans the two OCR parts and asks isDUI for the weighted check. On a match it fills
 * the personal, document and MRZ document numbers. On a mismatch it only marks both validation
 * states NOT_VALID.
 */
package com.renrolia.norsavio.document.slv.idcardv1.tools;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.StringCorrections;

public class SLVPersonalNumberCorrections {

    /**
     * Both parts must look numeric. Each digit at position i is weighted 9 - i, and the check
     * digit is 10 minus the sum mod 10, or 0 when the remainder is 0. Example: "12345678" sums to
     * 156 and leaves remainder 6, so only "4" passes.
     */
    public static boolean isDUI(String dui, String verifyingDigit) {

        if (!dui.matches("[-+]?\\d*\\.?\\d+")) {
            return false;
        }

        if (!verifyingDigit.matches("[-+]?\\d*\\.?\\d+")) {
            return false;
        }

        int trueValue = Integer.parseInt(verifyingDigit);

        int sum = 0;
        int digit = 0;
        int length = dui.length();
        for (int i = 0; i < length; i++) {
            digit = Character.digit(dui.charAt(i), 10);
            sum += (9 - i) * digit;
        }

        // A remainder of 0 maps to a check digit of 0
        int retval = sum % 10;
        if (retval > 0)
            retval = 10 - retval;
        else
            retval = 0;

        if (retval == trueValue)
            return true;
        else {
            return false;
        }
    }

    /**
     * Does nothing once the personal number is VALID, so an earlier success is never overwritten.
     * The MRZ document number keeps the left part's '<' fillers, while the document number has
     * them stripped.
     */
    public static void validateDUI(IDDocumentHelper documentHelper, String personalNumberRawLeft, String personalNumberRawRight, String line) {
        if (documentHelper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            String personalNumber = StringCorrections.replaceLetterByNumber(personalNumberRawLeft.replaceAll("<", ""));
            String verifyingDigit = StringCorrections.replaceLetterByNumber(personalNumberRawRight);

            if (SLVPersonalNumberCorrections.isDUI(personalNumber, verifyingDigit)) {
                documentHelper.setPersonalNumber(personalNumber + verifyingDigit);
                documentHelper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                documentHelper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                documentHelper.setDocumentNumber(personalNumber);
                documentHelper.setMrzDocumentNumber(StringCorrections.replaceLetterByNumber(personalNumberRawLeft) + personalNumberRawRight);
            } else {
                documentHelper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                documentHelper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
            }
        }
    }

}
