/*
 * Turns a 12- or 13-digit EAN-13 string into a row of 95 boolean modules. A 12-digit input gets
 * its check digit computed and appended; a 13-digit input must already pass the checksum. Any
 * other length, or a checksum format error, becomes an IllegalArgumentException. The row is then
 * filled left to right, with pos advanced by the width each appendPattern call returns.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;

import java.util.Collection;
import java.util.Collections;

/**
 * Encodes EAN-13 contents as a row of 95 modules.
 */
public final class Ean13Writer extends OneDimensionalWriter {

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        switch (length) {
            case 12:
                // No check digit present, calculate it and add it
                int check;
                try {
                    check = UpcEanBase.calculateChecksum(contents);
                } catch (FormatException fe) {
                    throw new IllegalArgumentException(fe);
                }
                // Adding an int to a String appends its decimal text, so a computed check of 7
                // turns 12 digits into 13 ending in "7".
                contents += check;
                break;
            case 13:
                try {
                    if (!UpcEanBase.checkChecksum(contents)) {
                        throw new IllegalArgumentException("Contents do not pass checksum");
                    }
                } catch (FormatException ignored) {
                    throw new IllegalArgumentException("Illegal contents");
                }
                break;
            default:
                throw new IllegalArgumentException(
                        "Requested contents should be 12 or 13 digits long, but got " + length);
        }
        // Runs after the length switch, so both accepted paths reach it with exactly 13
        // characters, before any Character.digit lookup.
        checkNumeric(contents);

        // The first digit gets no bars of its own; it only selects the parity mask applied to the
        // six left-hand digits.
        int firstDigit = Character.digit(contents.charAt(0), 10);
        int parities = Ean13Constants.FIRST_DIGIT_PARITY[firstDigit];
        // A 3-module start guard, 6 left digits of 7 modules, a 5-module middle guard, 6 right
        // digits of 7 and a 3-module end guard give 3+42+5+42+3 = 95.
        boolean[] result = new boolean[95];
        int pos = 0;

        pos += appendPattern(result, pos, UpcEanBase.START_END_GUARD, true);

        for (int i = 1; i <= 6; i++) {
            int digit = Character.digit(contents.charAt(i), 10);
            // Bit (6 - i) of the mask is tested: bit 5 for i = 1 down to bit 0 for i = 6. A set
            // bit shifts the index into the 10-19 range of LEFT_PATTERNS.
            if ((parities >> (6 - i) & 1) == 1) {
                digit += 10;
            }
            pos += appendPattern(result, pos, UpcEanBase.LEFT_PATTERNS[digit], false);
        }

        pos += appendPattern(result, pos, UpcEanBase.MIDDLE_GUARD, false);

        for (int i = 7; i <= 12; i++) {
            int digit = Character.digit(contents.charAt(i), 10);
            pos += appendPattern(result, pos, UpcEanBase.RIGHT_PATTERNS[digit], true);
        }
        // The end guard's width is not added to pos because nothing is written after it.
        appendPattern(result, pos, UpcEanBase.START_END_GUARD, true);

        return result;
    }

    @Override
    protected Collection<BarcodeFormat> getSupportedWriteFormats() {
        return Collections.singleton(BarcodeFormat.EAN_13);
    }
}
