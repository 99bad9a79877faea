/*
 * Holds the result for a CHEIDCard, creating the document on first access and merging front-side
 * readings into it. When the front side is added, the parent's handling runs first. The class then
 * takes the CHEIDCard directly or unwraps it from an IDDocumentHelper, and merges it field by
 * field. Names and surnames are replaced only when the front value is judged better. The remaining
 * fields only fill gaps. JSON restore fills only the common back fields, and no extra fields are
 * written to JSON.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.che.CHEIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultCHEIDCard extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultCHEIDCard.class);

    /**
     * Stays null until getDocument is first called.
     */
    private CHEIDCard document;

    public ResultCHEIDCard() {
    }

    public ResultCHEIDCard(IDDocument document, NorsaVioDocumentSide side) {
        super(document, side);
    }

    @Override
    public CHEIDCard getDocument() {
        // Created lazily, so getDocument in this class never returns null and the setters below
        // can be chained onto it.
        if (this.document == null) {
            this.document = new CHEIDCard();
        }
        return document;
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject currentDocument) {
        // no extra fields are appended for this document

    }

    @SuppressWarnings("unchecked")
    @Override
    public void fillWithJSONObject(JSONObject document, IDDocument idCard) {
        LOG.debug("Filling document with json information.");
        // Only the common back fields are restored; note the parent method takes the card first
        // and the JSON second.
        fillCommonBackFieldsWithJSONObject(idCard, document);
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument iDDocument) {
        // The parent fill runs first, so the checks below compare against whatever it already
        // stored.
        super.fillDocumentWithFrontSide(iDDocument);
        CHEIDCard frontFields = null;
        if (iDDocument instanceof CHEIDCard) {
            frontFields = (CHEIDCard) iDDocument;
        } else if (iDDocument instanceof IDDocumentHelper) {
            // The cast assumes the helper wraps a CHEIDCard; any other wrapped type raises
            // ClassCastException.
            frontFields = (CHEIDCard) ((IDDocumentHelper) iDDocument).getDocument();
            // The helper's gender is written onto the wrapped document, so the gender check below
            // sees the helper's value rather than the wrapped one.
            frontFields.setGender(iDDocument.getGender());
        }
        // Inputs that are neither type leave frontFields null, and nothing beyond the parent fill
        // is merged.
        if (frontFields != null) {
            LOG.debug("Filling document with front side information.");
            if (frontNameIsBetter(this.getDocument().getName(), frontFields.getName())) {
                this.getDocument().setName(frontFields.getName());
            }
            if (frontSurnameIsBetter(this.getDocument().getSurname(), frontFields.getSurname())) {
                this.getDocument().setSurname(frontFields.getSurname());
            }
            if (frontSurnameIsBetter(this.getDocument().getFirstSurname(), frontFields.getFirstSurname())) {
                this.getDocument().setFirstSurname(frontFields.getFirstSurname());
            }
            if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), frontFields.getSecondSurname())) {
                this.getDocument().setSecondSurname(frontFields.getSecondSurname());
            }
            // For these fields an existing value always wins: the front value is used only when
            // the current one is empty and the front one is not.
            if (isEmpty(this.getDocument().getNationality()) && !isEmpty(frontFields.getNationality())) {
                this.getDocument().setNationality(frontFields.getNationality());
            }
            if (isEmpty(this.getDocument().getGender()) && !isEmpty(frontFields.getGender())) {
                this.getDocument().setGender(frontFields.getGender());
            }
            if (isEmpty(this.getDocument().getDateOfExpiry())
                    && !isEmpty(frontFields.getDateOfExpiry())) {
                this.getDocument().setDateOfExpiry(frontFields.getDateOfExpiry());
            }
            if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(frontFields.getDateOfBirth())) {
                this.getDocument().setDateOfBirth(frontFields.getDateOfBirth());
            }
        }
    }
    
    @Override
    public void fillDocumentWithBackSide(IDDocument iDDocument) {
        super.fillDocumentWithBackSide(iDDocument);
    }

}
