package barcode;

/**
 * Abstract superclass for writing 1D barcodes.
 */
public abstract class OneDimensionalWriter extends LinearCodeWriter {

    /**
     * One-dimensional writers share this default margin unless a subclass overrides it.
     */
    @Override
    public int getDefaultMargin() {
        return 9;
    }
}
