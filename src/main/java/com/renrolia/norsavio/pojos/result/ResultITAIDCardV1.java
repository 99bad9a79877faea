/*
 * Builds the result document of type ITAIDCardV1, which is created lazily, by merging front-side,
 * back-side and JSON reads. Front-side merging runs the parent's logic and then takes names when
 * the better-name checks pass. Date of birth and nationality are taken only when those fields are
 * empty. A helper's wrapped document is used without first copying the helper's own values onto
 * it. Back-side merging adds the personal number and keeps a VALID personal-number state once it
 * is reached.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.ita.idcard.ITAIDCardV1;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultITAIDCardV1 extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultITAIDCardV1.class);

    private ITAIDCardV1 document;

    public ResultITAIDCardV1() {
    }

    public ResultITAIDCardV1(IDDocument document, NorsaVioDocumentSide side) {
        super(document, side);
    }

    /**
     * Returns the lazily created ITAIDCardV1 typed as IDDocument, so callers need a cast to reach
     * members specific to ITAIDCardV1.
     */
    @Override
    public IDDocument getDocument() {
        if (document == null) {
            document = new ITAIDCardV1();
        }
        return document;
    }

    @Override
    protected void fillCommonFrontFields(IDDocument documentbase) {
        // After the parent's common fields, date of birth and nationality are copied
        // unconditionally, so a null in documentbase overwrites an existing value.
        super.fillCommonFrontFields(documentbase);
        getDocument().setDateOfBirth(documentbase.getDateOfBirth());
        getDocument().setNationality(documentbase.getNationality());
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        super.fillDocumentWithBackSide(documentBack);
        // documentBack is dereferenced with no null check, so callers must pass a non-null
        // document. A null personal number on the back side leaves the current one untouched.
        if (documentBack.getPersonalNumber() != null) {
            getDocument().setPersonalNumber(documentBack.getPersonalNumber());
        }
        // Once the personal-number state is VALID it is never replaced, even if a later back side
        // reports another state; any other current state takes the back side's state.
        if (getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            getDocument().setValidationPersonalNumber(documentBack.getValidationPersonalNumber());
        }

        // Name and surname are set through getNotNullValue, with the current value passed first
        // and the back side's value second.
        getDocument().setName(getNotNullValue(getDocument().getName(), documentBack.getName()));
        getDocument().setSurname(getNotNullValue(getDocument().getSurname(), documentBack.getSurname()));
    }

    /**
     * Fills empty front fields of current document with document values, if right or best values.
     * 
     * @param documentFront Document to extract values.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        super.fillDocumentWithFrontSide(documentFront);

        IDDocument document = null;
        if (documentFront instanceof ITAIDCardV1) {
            document = (ITAIDCardV1) documentFront;
        } else if (documentFront instanceof IDDocumentHelper) {
            IDDocumentHelper helper = (IDDocumentHelper) documentFront;
            // The wrapped document is cast to ITAIDCardV1, which throws ClassCastException for any
            // other type, and is then used as is, so values held only on the helper are not
            // considered.
            document = (ITAIDCardV1) helper.getDocument();
        }

        if (document != null) {
            LOG.debug("Filling document with front side information.");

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

            // Date of birth and nationality are fill-only: each is taken only when the current
            // value is empty and the incoming one is not.
            if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(document.getDateOfBirth())) {
                this.getDocument().setDateOfBirth(document.getDateOfBirth());
            }

            if (isEmpty(this.getDocument().getNationality()) && !isEmpty(document.getNationality())) {
                this.getDocument().setNationality(document.getNationality());
            }

        }
    }

    @Override
    public void fillWithJSONObject(JSONObject jsonObject, IDDocument document) {
        // Only the shared back-side fields are read from the JSON.
        fillCommonBackFieldsWithJSONObject(document, jsonObject);
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject document) {
    }
}
