/*
 * Builds the result for a PRTIDCard, whose front data lives in the PRTIDCardHelperFront of a
 * PRTIDCardHelper. The side constructor wraps a bare card in a helper; it fills the shared back
 * fields for a back read and copies the front fields outright for a front read. Later front reads
 * only fill empty fields. Merging a stored back read copies MRZ check states and rebuilds the
 * personal fields through a temporary result. The result card is created with the object, and
 * getDocument returns it as is.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCard;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelperFront;
import org.json.simple.JSONObject;

public class ResultPRTIDCard extends ResultIDCard {

    /**
     * Created eagerly, so getDocument returns it without a null check; setDocument can replace it,
     * including with null.
     */
    private PRTIDCard document = new PRTIDCard();

    public ResultPRTIDCard() {
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject document) {
    }

    /**
     * An input that is not a PRTIDCard must be a PRTIDCardHelper or the cast throws; a null
     * document leaves the card empty.
     */
    public ResultPRTIDCard(IDDocument document, NorsaVioDocumentSide norsaVioDocumentSide) {
        if (document != null) {
            PRTIDCardHelper helper;
            if (document instanceof PRTIDCard) {
                helper = new PRTIDCardHelper((PRTIDCard) document);
            } else {
                helper = (PRTIDCardHelper) document;
            }
            if (norsaVioDocumentSide == NorsaVioDocumentSide.BACK) {
                fillCommonBackFields(helper);
            } else if (norsaVioDocumentSide == NorsaVioDocumentSide.FRONT) {
                // A front read without front data sets nothing, not even the shared front fields.
                PRTIDCardHelperFront frontSide = helper.getFront();
                if (frontSide != null) {
                    fillCommonFrontFields(document);

                    // Front values are copied outright, so nulls in the front data overwrite what
                    // the card holds.
                    this.getDocument().setGender(frontSide.getGender());
                    this.getDocument().setSurname(frontSide.getSurname());
                    this.getDocument().setFirstSurname(frontSide.getFirstSurname());
                    this.getDocument().setSecondSurname(frontSide.getSecondSurname());
                    this.getDocument().setName(frontSide.getName());
                    this.getDocument().setPersonalNumber(frontSide.getPersonalNumber());
                    this.getDocument().setDateOfBirth(frontSide.getDateOfBirth());
                    this.getDocument().setDateOfExpiry(frontSide.getDateOfExpiry());
                    this.getDocument().setGender(frontSide.getGender());
                    this.getDocument().setName(frontSide.getName());
                    this.getDocument().setNationality(frontSide.getNationality());


                    // This state comes from the input document, not from the front data.
                    this.getDocument().setValidationPersonalNumber(document.getValidationPersonalNumber());
                }
            }
        }
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument document) {
        super.fillDocumentWithBackSide(document);
    }

    /**
     * The input must be a PRTIDCard or the cast throws. Each field is set only when the result
     * lacks it and the input has it, so values already in the result win.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument document) {
        super.fillDocumentWithFrontSide(document);
        PRTIDCard alegeIDCard = (PRTIDCard) document;
        if (isEmpty(this.getDocument().getPersonalNumber()) && !isEmpty(alegeIDCard.getPersonalNumber())) {
            this.getDocument().setPersonalNumber(alegeIDCard.getPersonalNumber());
        }
        if (isEmpty(this.getDocument().getSurname()) && !isEmpty(alegeIDCard.getSurname())) {
            this.getDocument().setSurname(alegeIDCard.getSurname());
        }
        if (isEmpty(this.getDocument().getName()) && !isEmpty(alegeIDCard.getName())) {
            this.getDocument().setName(alegeIDCard.getName());
        }
        if (isEmpty(this.getDocument().getGender()) && !isEmpty(alegeIDCard.getGender())) {
            this.getDocument().setGender(alegeIDCard.getGender());
        }
        if (isEmpty(this.getDocument().getNationality()) && !isEmpty(alegeIDCard.getNationality())) {
            this.getDocument().setNationality(alegeIDCard.getNationality());
        }
        if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(alegeIDCard.getDateOfBirth())) {
            this.getDocument().setDateOfBirth(alegeIDCard.getDateOfBirth());
        }
        if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(alegeIDCard.getDateOfExpiry())) {
            this.getDocument().setDateOfExpiry(alegeIDCard.getDateOfExpiry());
        }

        // Runs on every call with the input card, after the gap filling.
        this.getDocument().setValidationBothSidesMatchFromDocument(alegeIDCard);
    }

    /**
     * Merges a stored back read into this result. Casting null is allowed, so a null input does
     * nothing. MRZ check states and the MRZ text are overwritten from the stored read. The
     * personal-number check state is taken only when this result's state is not VALID.
     */
    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument document) {
        PRTIDCard previousDocument = (PRTIDCard) document;
        if (previousDocument != null) {
            this.getDocument().setValidationBothSidesMatchFromDocument(previousDocument);
            this.getDocument().setValidationMRZCheckDocumentNumber(previousDocument.getValidationMRZCheckDocumentNumber());
            this.getDocument().setValidationMRZCheckDateOfBirth(previousDocument.getValidationMRZCheckDateOfBirth());
            this.getDocument().setValidationMRZCheckDateOfExpiry(previousDocument.getValidationMRZCheckDateOfExpiry());
            this.getDocument().setValidationMRZCheckComposite(previousDocument.getValidationMRZCheckComposite());
            this.getDocument().setValidationMRZ(previousDocument.getValidationMRZ());
            if (this.getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
                this.getDocument().setValidationPersonalNumber(previousDocument.getValidationPersonalNumber());
            }
            completeExtraValidations(previousDocument);
            this.getDocument().setMrz(previousDocument.getMrz());
            // The stored personal number is used only when the both-sides state is not VALID and
            // the current number is null; the document number fills a null in every case.
            if (this.getDocument().getValidationBothSidesMatch() != NorsaVioValidationState.VALID) {
                if (this.getDocument().getPersonalNumber() == null && previousDocument.getPersonalNumber() != null) {
                    this.getDocument().setPersonalNumber(previousDocument.getPersonalNumber());
                }
            }
            if (this.getDocument().getDocumentNumber() == null && previousDocument.getDocumentNumber() != null) {
                this.getDocument().setDocumentNumber(previousDocument.getDocumentNumber());
            }

            // The temporary result holds the shared back fields of the stored card, and this
            // result's card is then gap-filled into it, so the stored values win and this card's
            // values fill the rest. The six personal fields are then copied back. For example, if
            // the temporary result holds a surname, it replaces the current one; if it holds none,
            // the current surname is kept.
            ResultPRTIDCard frontResult = new ResultPRTIDCard(previousDocument, NorsaVioDocumentSide.BACK);
            frontResult.fillDocumentWithFrontSide(this.getDocument());

            this.getDocument().setSurname(frontResult.getDocument().getSurname());
            this.getDocument().setName(frontResult.getDocument().getName());
            this.getDocument().setGender(frontResult.getDocument().getGender());
            this.getDocument().setNationality(frontResult.getDocument().getNationality());
            this.getDocument().setDateOfBirth(frontResult.getDocument().getDateOfBirth());
            this.getDocument().setDateOfExpiry(frontResult.getDocument().getDateOfExpiry());
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject json, IDDocument document) {
        // Only the shared fields are read, since this card has no extra JSON keys.
        fillCommonBackFieldsWithJSONObject(document, json);
    }

    public void setDocument(PRTIDCard document) {
        this.document = document;
    }

    @Override
    public PRTIDCard getDocument() {
        return document;
    }

}
