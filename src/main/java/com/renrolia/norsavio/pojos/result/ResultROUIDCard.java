/*
 * Merges ID-card data read from a document's front side into a single ROUIDCard result, which
 * getDocument creates on first use. Front-side input arrives either as a ROUIDCard or as an
 * IDDocumentHelper that wraps one. Names and surnames are replaced whenever the comparison helpers
 * prefer the front reading, while the other fields are filled only when still empty. Back-side and
 * JSON input go through the inherited common logic only, and no extra JSON fields are written.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.rou.ROUIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultROUIDCard extends ResultIDCard {


    static final Logger LOG = LoggerFactory.getLogger(ResultROUIDCard.class);

    private ROUIDCard document;

    public ResultROUIDCard() {
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument idDocument) {
        super.fillDocumentWithBackSide(idDocument);
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument idDocument) {
        super.fillDocumentWithFrontSide(idDocument);
        // Stays null when the input is neither type, and then nothing beyond the superclass step
        // is merged.
        ROUIDCard idCard = null;
        if (idDocument instanceof ROUIDCard) {
            idCard = (ROUIDCard) idDocument;

        } else if (idDocument instanceof IDDocumentHelper) {
            // The cast throws ClassCastException if the wrapped document is not a ROUIDCard;
            // gender and dates are copied from the helper onto the wrapped card first so the merge
            // below reads the helper's values.
            idCard = (ROUIDCard) ((IDDocumentHelper) idDocument).getDocument();
            idCard.setGender(idDocument.getGender());
            idCard.setDateOfBirth(idDocument.getDateOfBirth());
            idCard.setDateOfExpiry(idDocument.getDateOfExpiry());
        }
        if (idCard != null) {
            LOG.debug("Filling document with front side information.");
            // Unlike the fields below, names and surnames can overwrite a value that is already
            // set, whenever the comparison helper prefers the front reading.
            if (frontNameIsBetter(getDocument().getName(), idCard.getName())) {
                getDocument().setName(idCard.getName());
            }
            if (frontSurnameIsBetter(getDocument().getSurname(), idCard.getSurname())) {
                getDocument().setSurname(idCard.getSurname());
            }
            if (frontSurnameIsBetter(getDocument().getFirstSurname(), idCard.getFirstSurname())) {
                getDocument().setFirstSurname(idCard.getFirstSurname());
            }
            if (frontSurnameIsBetter(getDocument().getSecondSurname(), idCard.getSecondSurname())) {
                getDocument().setSecondSurname(idCard.getSecondSurname());
            }
            if (isEmpty(getDocument().getNationality()) && !isEmpty(idCard.getNationality())) {
                getDocument().setNationality(idCard.getNationality());
            }
            if (isEmpty(getDocument().getGender()) && !isEmpty(idCard.getGender())) {
                getDocument().setGender(idCard.getGender());
            }
            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(idCard.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(idCard.getDateOfExpiry());
            }
            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(idCard.getDateOfBirth())) {
                getDocument().setDateOfBirth(idCard.getDateOfBirth());
            }
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject json2get, IDDocument document) {
        LOG.debug("Filling document with json information.");
        // Only the shared back-side fields are restored, since this card type has no specific
        // fields.
        fillCommonBackFieldsWithJSONObject(document, json2get);
    }

    public ResultROUIDCard(IDDocument idDocument, NorsaVioDocumentSide side) {
        super(idDocument, side);
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject json2set) {
    }

    @Override
    public ROUIDCard getDocument() {
        // Because this field has no initializer, lazy creation also covers calls made while the
        // superclass constructor is still running.
        if (document == null) {
            document = new ROUIDCard();
        }
        return document;
    }
}
