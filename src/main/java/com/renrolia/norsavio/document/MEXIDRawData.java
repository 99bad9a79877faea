package com.renrolia.norsavio.document;

/**
 * Scan data of a Mexican card, with the document already read from its other side: the front scan
 * uses the back's fields.
 */
public class MEXIDRawData extends IDDocumentRawData {

    private final IDDocument document;

    public MEXIDRawData(IDDocument document, IDDocumentRawData rawData) {
        super(rawData);
        this.document = document;
    }

    public IDDocument getDocument() {
        return document;
    }
}
