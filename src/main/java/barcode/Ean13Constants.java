package barcode;

/**
 * Constants for EAN-13 codes.
 */
public final class Ean13Constants extends UpcEanBase {

    /** Parity pattern of the left-hand digits, indexed by the first digit. */
    static final int[] FIRST_DIGIT_PARITY = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
}
