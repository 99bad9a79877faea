/*
 * Builds an AUTIDCard result by layering front-side data over what the inherited ResultIDCard
 * logic fills. Front-side filling runs the parent step first. It then resolves the front document
 * to an AUTIDCard, either directly or by unwrapping an IDDocumentHelper. Names are copied only
 * where the inherited checks prefer them, and the other fields only into empty slots. Back-side
 * and JSON filling delegate to inherited code, no card-specific JSON fields are appended, and the
 * result document is created on first access.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.aut.AUTIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * POJO used to store an AUTIDCard result.
 */
public class ResultAUTIDCard extends ResultIDCard {
    static final Logger LOG = LoggerFactory.getLogger(ResultAUTIDCard.class);
    private AUTIDCard document;

    /**
     * Constructor.
     */
    public ResultAUTIDCard() {
        super();
    }

    /**
     * Constructor.
     *
     * @param idCard                 document to fill the result.
     * @param norsaVioDocumentSide   document side.
     */
    public ResultAUTIDCard(IDDocument idCard, NorsaVioDocumentSide norsaVioDocumentSide) {
        super(idCard, norsaVioDocumentSide);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fillDocumentWithBackSide(IDDocument idCard) {
        super.fillDocumentWithBackSide(idCard);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        // The parent merge runs first, so the checks below compare against values it may already
        // have set.
        super.fillDocumentWithFrontSide(documentFront);
        AUTIDCard idCardFront;
        if (documentFront instanceof AUTIDCard) {
            idCardFront = (AUTIDCard) documentFront;
        } else if (documentFront instanceof IDDocumentHelper) {
            // The helper's wrapped document must be an AUTIDCard, or this cast throws
            // ClassCastException. The helper's gender and both dates are then written onto the
            // wrapped card, replacing its own values before the merge.
            idCardFront = (AUTIDCard) ((IDDocumentHelper) documentFront).getDocument();
            idCardFront.setGender(documentFront.getGender());
            idCardFront.setDateOfBirth(documentFront.getDateOfBirth());
            idCardFront.setDateOfExpiry(documentFront.getDateOfExpiry());
        } else {
            // Any other document type skips the front-side merge.
            idCardFront = null;
        }

        if (idCardFront != null) {
            LOG.debug("Filling document with front side information.");
            // Names go through the inherited preference checks, so a front value can replace one
            // that is already set.
            if (frontNameIsBetter(getDocument().getName(), idCardFront.getName())) {
                getDocument().setName(idCardFront.getName());
            }
            if (frontSurnameIsBetter(getDocument().getSurname(), idCardFront.getSurname())) {
                getDocument().setSurname(idCardFront.getSurname());
            }
            if (frontSurnameIsBetter(getDocument().getFirstSurname(), idCardFront.getFirstSurname())) {
                getDocument().setFirstSurname(idCardFront.getFirstSurname());
            }
            if (frontSurnameIsBetter(getDocument().getSecondSurname(), idCardFront.getSecondSurname())) {
                getDocument().setSecondSurname(idCardFront.getSecondSurname());
            }
            // The remaining four fields are filled only when the result's value is empty and the
            // front has one, so a value set earlier always wins.
            if (isEmpty(getDocument().getNationality()) && !isEmpty(idCardFront.getNationality())) {
                getDocument().setNationality(idCardFront.getNationality());
            }
            if (isEmpty(getDocument().getGender()) && !isEmpty(idCardFront.getGender())) {
                getDocument().setGender(idCardFront.getGender());
            }
            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(idCardFront.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(idCardFront.getDateOfExpiry());
            }
            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(idCardFront.getDateOfBirth())) {
                getDocument().setDateOfBirth(idCardFront.getDateOfBirth());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fillWithJSONObject(JSONObject documentData, IDDocument documentFront) {
        LOG.debug("Filling document with json information.");
        // Passes the front document first and the JSON data second, the reverse of this method's
        // parameter order.
        fillCommonBackFieldsWithJSONObject(documentFront, documentData);
    }

    @Override
    public AUTIDCard getDocument() {
        // Created on the first call and reused afterwards, so every setter above works on one
        // instance.
        if (document == null) {
            document = new AUTIDCard();
        }
        return document;
    }

}
