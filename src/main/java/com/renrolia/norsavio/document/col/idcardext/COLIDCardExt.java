/*
 * Models the COLIDCardExt card: it inherits the common document fields and adds the record decoded
 * from the card's PDF417 barcode.
 */
package com.renrolia.norsavio.document.col.idcardext;

import com.renrolia.norsavio.document.IDDocument;

public class COLIDCardExt extends IDDocument {

    private COLIDCardExtPDF417 colidCardExtPDF417;

    /**
     * Always false for this card type.
     */
    @Override
    public boolean hasPersonalNumber() {
        return false;
    }

    public COLIDCardExtPDF417 getColidCardExtPDF417() {
        return colidCardExtPDF417;
    }

    public void setColidCardExtPDF417(COLIDCardExtPDF417 colidCardExtPDF417) {
        this.colidCardExtPDF417 = colidCardExtPDF417;
    }
}
