/*
 * Holds the result for a passport of the OTHPassport type as one IDDocument, created in the
 * constructor and owned by this object. getDocument returns that same instance and sets the
 * document type on every call. The front, back and previous-back fill hooks have empty bodies, and
 * no passport-specific fields are appended to the JSON output.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.IDDocument;
import org.json.simple.JSONObject;

/**
 * Container for passport information
 */
public class ResultOTHPassport extends ResultIDCard {

    private IDDocument document;

    public ResultOTHPassport() {
        super();
        this.document = new IDDocument();
    }

    @Override
    public IDDocument getDocument() {
        // The type is applied on each read, so a caller always receives the document with the
        // OTHPassport type in place.
        document.setDocumentType(NorsaVioDocumentType.OTHPassport);
        return document;
    }

    @Override
    public void fillWithJSONObject(JSONObject jsonObject, IDDocument idCard) {
        IDDocument document = new IDDocument();
        document.setDocumentType(NorsaVioDocumentType.OTHPassport);
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
        // DO NOTHING. THIS document has no specific fields.
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {

    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {

    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument idCard) {
        // Do nothing
    }

}
