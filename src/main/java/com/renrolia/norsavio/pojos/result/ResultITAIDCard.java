/*
 * Builds the result document of type ITAIDCard by merging front-side reads, back-side reads and
 * JSON into one ITAIDCard that is created lazily. Front-side merging runs the parent's logic
 * first. It then resolves the incoming document, either directly or from an IDDocumentHelper
 * wrapper. Names are copied when the better-name checks allow it, and most other fields are copied
 * only into empty slots. The MRZ text and its validation states are then overwritten from the
 * front side on each call, while back-side and JSON merging use the parent's shared routines.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.ita.idcard.ITAIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultITAIDCard extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultITAIDCard.class);

    /**
     * Created on the first getDocument call and returned by every later call; the document passed
     * to the two-argument constructor goes to the parent and is not stored in this field.
     */
    private ITAIDCard document;

    public ResultITAIDCard() {
    }

    public ResultITAIDCard(IDDocument document, NorsaVioDocumentSide side) {
        super(document, side);
    }

    @Override
    public ITAIDCard getDocument() {
        if (document == null) {
            document = new ITAIDCard();
        }
        return document;
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        super.fillDocumentWithBackSide(documentBack);
    }

    /**
     * Fills empty front fields of current document with document values, if right or best values.
     * @param documentFront Document to extract values.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        // The parent's front-side merge runs first, so the checks below see any fields it has
        // already filled.
        super.fillDocumentWithFrontSide(documentFront);

        IDDocument document = null;
        // A plain ITAIDCard is used as is. A helper yields its wrapped document, and the cast
        // throws ClassCastException if that document is not an ITAIDCard. Any other type leaves
        // document null and skips the whole merge below.
        if (documentFront instanceof ITAIDCard) {
            document = (ITAIDCard) documentFront;
        } else if (documentFront instanceof IDDocumentHelper) {
            IDDocumentHelper helper = (IDDocumentHelper) documentFront;
            // Copy the helper's values onto the wrapped document
            document = (ITAIDCard) helper.getDocument();
            // These setters write into the helper's wrapped document, so the helper's values
            // replace that object's own values for these ten fields, changing it as a side effect.
            document.setGender(documentFront.getGender());
            document.setIssuingState(documentFront.getIssuingState());
            document.setNationality(documentFront.getNationality());
            document.setDocumentNumber(documentFront.getDocumentNumber());
            document.setDateOfBirth(documentFront.getDateOfBirth());
            document.setDateOfExpiry(documentFront.getDateOfExpiry());
            document.setName(documentFront.getName());
            document.setSurname(documentFront.getSurname());
            document.setMrz(documentFront.getMrz());
            document.setFirstSurname(documentFront.getFirstSurname());
        }

        if (document != null) {
            LOG.debug("Filling document with front side information.");

            // A name or surname is replaced whenever frontNameIsBetter or frontSurnameIsBetter
            // returns true for the current and incoming values, so a filled field can still be
            // overwritten. The first and second surnames use the surname rule too.
            if (frontNameIsBetter(this.getDocument().getName(), document.getName())) {
                this.getDocument().setName(document.getName());
            }

            if (frontSurnameIsBetter(this.getDocument().getSurname(), document.getSurname())) {
                this.getDocument().setSurname(document.getSurname());
            }

            if (frontSurnameIsBetter(this.getDocument().getFirstSurname(), document.getFirstSurname())) {
                this.getDocument().setFirstSurname(document.getFirstSurname());
            }

            if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), document.getSecondSurname())) {
                this.getDocument().setSecondSurname(document.getSecondSurname());
            }

            // The remaining fields are fill-only: the incoming value is taken only if the current
            // one is empty and the incoming one is not. For example, an empty current nationality
            // with a set incoming one takes the incoming value, while two set values keep the
            // current one.
            if (isEmpty(this.getDocument().getNationality()) && !isEmpty(document.getNationality())) {
                this.getDocument().setNationality(document.getNationality());
            }

            if (isEmpty(this.getDocument().getGender()) && !isEmpty(document.getGender())) {
                this.getDocument().setGender(document.getGender());
            }

            if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(document.getDateOfExpiry())) {
                this.getDocument().setDateOfExpiry(document.getDateOfExpiry());
            }

            if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(document.getDateOfBirth())) {
                this.getDocument().setDateOfBirth(document.getDateOfBirth());
            }

            if (isEmpty(this.getDocument().getDocumentNumber()) && !isEmpty(document.getDocumentNumber())) {
                this.getDocument().setDocumentNumber(document.getDocumentNumber());
            }

            if (isEmpty(this.getDocument().getMrz()) && !isEmpty(document.getMrz())) {
                this.getDocument().setMrz(document.getMrz());
            }

            if (isEmpty(this.getDocument().getIssuingState()) && !isEmpty(document.getIssuingState())) {
                this.getDocument().setIssuingState(document.getIssuingState());
            }

            // These lines read from documentFront, not the resolved document, and run
            // unconditionally. As a result, the MRZ and its check states end up equal to the
            // latest front side's values, even when those are empty.
            this.getDocument().setMrz(documentFront.getMrz());
            this.getDocument().setValidationMRZCheckDocumentNumber(documentFront.getValidationMRZCheckDocumentNumber());
            this.getDocument().setValidationMRZCheckPersonalNumber(documentFront.getValidationMRZCheckPersonalNumber());
            this.getDocument().setValidationMRZCheckDateOfBirth(documentFront.getValidationMRZCheckDateOfBirth());
            this.getDocument().setValidationMRZCheckDateOfExpiry(documentFront.getValidationMRZCheckDateOfExpiry());
            this.getDocument().setValidationMRZCheckComposite(documentFront.getValidationMRZCheckComposite());
            this.getDocument().setValidationMRZ(documentFront.getValidationMRZ());
        }
    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument documentBack) {
        // A null back side is ignored; otherwise the normal back-side merge runs.
        if (documentBack != null) {
            fillDocumentWithBackSide(documentBack);
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject jsonObject, IDDocument document) {
        LOG.debug("Filling document with json information.");
        // Only the shared back-side fields are read from the JSON; no front-side field is restored
        // here.
        fillCommonBackFieldsWithJSONObject(document, jsonObject);
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject resultDocumentJSON) {
    }
}
