/*
 * Holds an NLDPassport result built only from back reads. The constructor runs the common back
 * merge and, when the input is an IDDocumentHelper wrapping an NLDPassport, copies its non-null
 * place of birth. The front, back and previous-front fill overrides have empty bodies, and
 * previous-back passes a non-null document to the back fill. The place of birth is written to and
 * read from JSON under FIELD_PLACE_OF_BIRTH.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.nld.NLDPassport;
import org.json.simple.JSONObject;

import java.util.HashMap;

public class ResultNLDPassportCard extends ResultIDCard {

    /**
     * One key serves both writing and reading the place of birth, which keeps the JSON round trip
     * aligned.
     */
    public static final String FIELD_PLACE_OF_BIRTH = "placeOfBirth";

    private NLDPassport document = new NLDPassport();

    public ResultNLDPassportCard() {
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument newDocument) {
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument newDocument) {
    }
    
    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument newDocument) {
    }
    
    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument newDocument) {
        if (newDocument != null) {
            fillDocumentWithBackSide(newDocument);
        }
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsDoc) {
        jsDoc.put(FIELD_PLACE_OF_BIRTH, document.getPlaceOfBirth());
    }

    @Override
    public void fillWithJSONObject(JSONObject jsDoc, IDDocument document) {
        // The place of birth is set from the parsed map without a key check, so a missing key sets
        // it to null.
        HashMap<String, Object> rs = this.fillCommonBackFieldsWithJSONObject(document, jsDoc);
        ((NLDPassport) document).setPlaceOfBirth((String) rs.get(FIELD_PLACE_OF_BIRTH));
    }

    /**
     * Set the back of the document.
     *
     * @param document
     *            back.
     */
    public void setDocument(NLDPassport document) {
        this.document = document;
    }

    @Override
    public NLDPassport getDocument() {
        return this.document;
    }

    public ResultNLDPassportCard(IDDocument documentSide, NorsaVioDocumentSide _norsaVioDocumentSide) {
        // A null document or a FRONT side leaves the passport empty.
        if (documentSide != null && _norsaVioDocumentSide == NorsaVioDocumentSide.BACK) {
            this.fillCommonBackFields(documentSide);
            if (documentSide instanceof IDDocumentHelper) {
                NLDPassport nldPassport = (NLDPassport) ((IDDocumentHelper) documentSide).getDocument();
                if (nldPassport.getPlaceOfBirth() != null) {
                    this.getDocument().setPlaceOfBirth(nldPassport.getPlaceOfBirth());
                }
            } 
        }
    }

}
