package barcode;

import com.google.zxing.g_2;

/**
 * Abstract and empty; it only declares g_2 for its subclasses.
 */
public abstract class BarcodeWriterBase implements g_2 {
}
