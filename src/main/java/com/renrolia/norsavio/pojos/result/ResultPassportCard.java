/*
 * Builds the result for a Passport from the shared back fields only. The side constructor ignores
 * the side, and the front and back fill methods do nothing. Merging a stored back read therefore
 * has no effect beyond its null check. JSON restores use the shared reader, and getDocument
 * returns the card created with the object.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.passport.Passport;
import org.json.simple.JSONObject;

public class ResultPassportCard extends ResultIDCard {

    private Passport document = new Passport();

    public ResultPassportCard() {
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject document){

    }

    /**
     * The side argument is not used, so a front read is filled like a back read.
     */
    public ResultPassportCard(IDDocument document, NorsaVioDocumentSide norsaVioDocumentSide) {
        fillCommonBackFields(document);
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument document) {

    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument document) {

    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument document) {
        if (document != null) {
            this.fillDocumentWithBackSide(document);
        }
    }

    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument document) {

    }

    @Override
    public void fillWithJSONObject(JSONObject json, IDDocument document) {
        fillCommonBackFieldsWithJSONObject(document, json);
    }

    public void setDocument(Passport document) {
        this.document = document;
    }

    @Override
    public Passport getDocument() {
        return document;
    }


}
