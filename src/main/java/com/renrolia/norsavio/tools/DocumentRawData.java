package com.renrolia.norsavio.tools;

/**
 * Base of the per-scan data holders.
 */
public abstract class DocumentRawData {

    public DocumentRawData() {
    }

    /** Clears what one section left behind before the next section is scanned. */
    public void initSection() {
    }
}
