/*
 * Abstract base for Spanish ID card parsers, holding an optional IDCardsCorrections and giving
 * subclasses a check-digit test based on a weighted sum taken mod 10.
 */
package com.renrolia.norsavio.document.esp;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.parser.Parser;

public abstract class ESIDCardsParser extends Parser {

    private IDCardsCorrections idCardsCorrections;

    public ESIDCardsParser() {
        super();
    }

    /**
     * A corrections object of any other type leaves the field null.
     */
    public ESIDCardsParser(IDDocumentCorrections corrections) {
        if (corrections instanceof  IDCardsCorrections) {
            setIdCardsCorrections((IDCardsCorrections) corrections);
        }
    }

    /**
     * Weights 7, 3, 1 repeat by position. Digits count by value and letters by code minus 'A' plus 10.
     * Other characters add nothing but still use up a position. "12A" gives 1*7+2*3+10*1=23, so 3,
     * and empty input gives 0.
     */
    private int calculateControlDigit(String value) {

        int[] weights = { 7, 3, 1 };
        int result = 0;

        for (int i = 0; i < value.length(); i++) {
            char chr = value.charAt(i);
            int chrInt = chr, weight;

            if (Character.isDigit(chr)) {
                chrInt -= 48;
                weight = weights[i % 3];
            } else if (Character.isLetter(chr)) {
                // Subtracting 55 maps 'A' to 10, 'B' to 11 and so on.
                chrInt -= 55;
                weight = weights[i % 3];
            } else {
                continue;
            }

            result += chrInt * weight;
        }

        return result % 10;
    }

    protected boolean controlDigitIsCorrect(String inputText, String controlDigit) {
        // The computed digit is turned into text and compared without case; "12A" with "3" passes,
        // and a null control digit gives false.
        return String.valueOf(this.calculateControlDigit(inputText)).equalsIgnoreCase(controlDigit);
    }

    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }

    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }
}
