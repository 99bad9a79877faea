package barcode;

import com.google.zxing.Writer;

/**
 * Abstract and empty; it only declares Writer for its subclasses.
 */
public abstract class BarcodeWriterBase implements Writer {
}
