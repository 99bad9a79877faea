/*
 * Builds the result for a POLIDCard, which adds no card-specific JSON fields. Back reads and JSON
 * restores use only the superclass's shared handling. Front reads add a merge: the name and
 * surnames are replaced when frontNameIsBetter or frontSurnameIsBetter prefers the front value,
 * while nationality, gender and the two dates only fill gaps. getDocument creates the card on
 * first use.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.pol.POLIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultPOLIDCard extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultPOLIDCard.class);

    private POLIDCard document;

    public ResultPOLIDCard() {

    }

    /**
     * Empty because this card writes no fields beyond the shared ones.
     */
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject document) {
    }

    /**
     * All the work of the side constructor is done by the superclass.
     */
    public ResultPOLIDCard(IDDocument document, NorsaVioDocumentSide norsaVioDocumentSide) {
        super(document, norsaVioDocumentSide);
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument document) {
        super.fillDocumentWithBackSide(document);
    }

    /**
     * For an IDDocumentHelper, only gender is copied into the wrapped card, which must be a
     * POLIDCard or the cast throws. Inputs of any other type get no merge here.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument document) {
        super.fillDocumentWithFrontSide(document);
        POLIDCard polIdCard = null;
        if (document instanceof POLIDCard) {
            polIdCard = (POLIDCard) document;
        } else if (document instanceof IDDocumentHelper) {
            polIdCard = (POLIDCard) ((IDDocumentHelper) document).getDocument();
            polIdCard.setGender(document.getGender());
        }

        if (polIdCard != null) {
            LOG.debug("Filling document with front side information.");
            if (frontNameIsBetter(this.getDocument().getName(), polIdCard.getName())) {
                this.getDocument().setName(polIdCard.getName());
            }
            if (frontSurnameIsBetter(this.getDocument().getSurname(), polIdCard.getSurname())) {
                this.getDocument().setSurname(polIdCard.getSurname());
            }
            if (frontSurnameIsBetter(this.getDocument().getFirstSurname(), polIdCard.getFirstSurname())) {
                this.getDocument().setFirstSurname(polIdCard.getFirstSurname());
            }
            if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), polIdCard.getSecondSurname())) {
                this.getDocument().setSecondSurname(polIdCard.getSecondSurname());
            }
            if (isEmpty(this.getDocument().getNationality()) && !isEmpty(polIdCard.getNationality())) {
                this.getDocument().setNationality(polIdCard.getNationality());
            }
            if (isEmpty(this.getDocument().getGender()) && !isEmpty(polIdCard.getGender())) {
                this.getDocument().setGender(polIdCard.getGender());
            }
            if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(polIdCard.getDateOfExpiry())) {
                this.getDocument().setDateOfExpiry(polIdCard.getDateOfExpiry());
            }
            if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(polIdCard.getDateOfBirth())) {
                this.getDocument().setDateOfBirth(polIdCard.getDateOfBirth());
            }
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject json, IDDocument document) {

        LOG.debug("Filling document with json information.");
        // The returned JSON object is not needed, since this card reads no extra keys.
        fillCommonBackFieldsWithJSONObject(document, json);

    }

    @Override
    public POLIDCard getDocument() {
        if (this.document == null) {
            this.document = new POLIDCard();
        }
        return this.document;
    }

}
