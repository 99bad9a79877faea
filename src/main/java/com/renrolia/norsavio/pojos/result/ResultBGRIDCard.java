/*
 * Builds a BGRIDCard result by layering front-side data over what the inherited ResultIDCard logic
 * fills. Front-side filling runs the parent step first. It then resolves the front document to a
 * BGRIDCard, directly or by unwrapping an IDDocumentHelper. Names are merged through the inherited
 * preference checks, and other fields go only into empty slots. Back-side and JSON filling
 * delegate to inherited code, no card-specific JSON fields are appended, and the result document
 * is created lazily.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.bgr.BGRIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * POJO used to store a BGRIDCard result.
 */
public class ResultBGRIDCard extends ResultIDCard {
    static final Logger LOG = LoggerFactory.getLogger(ResultBGRIDCard.class);
    private BGRIDCard document;

    /**
     * Constructor.
     */
    public ResultBGRIDCard() {
        super();
    }

    /**
     * Constructor.
     *
     * @param idCard                 document to fill the result.
     * @param norsaVioDocumentSide   document side.
     */
    public ResultBGRIDCard(IDDocument idCard, NorsaVioDocumentSide norsaVioDocumentSide) {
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
        // The parent merge runs first, so later checks see any values it has already placed in the
        // document.
        super.fillDocumentWithFrontSide(documentFront);
        BGRIDCard idCardFront;
        if (documentFront instanceof BGRIDCard) {
            idCardFront = (BGRIDCard) documentFront;
        } else if (documentFront instanceof IDDocumentHelper) {
            // The wrapped document must be a BGRIDCard, or the cast throws ClassCastException.
            // Only the helper's gender is copied onto it; its dates are left as the wrapped card
            // has them.
            idCardFront = (BGRIDCard) ((IDDocumentHelper) documentFront).getDocument();
            idCardFront.setGender(documentFront.getGender());
        } else {
            // Front documents of any other type contribute nothing beyond the parent merge.
            idCardFront = null;
        }

        if (idCardFront != null) {
            LOG.debug("Filling document with front side information.");
            // Name and surname fields may replace existing values whenever the inherited checks
            // prefer the front's version.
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
            // Nationality, gender and both dates are copied only when the result lacks a value and
            // the front has one, so earlier values are never overwritten.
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
        // Arguments go front document first, then JSON data, the opposite of this method's
        // parameter order.
        fillCommonBackFieldsWithJSONObject(documentFront, documentData);
    }

    @Override
    public BGRIDCard getDocument() {
        // Lazily created so repeated getDocument calls all return the same card.
        if (document == null) {
            document = new BGRIDCard();
        }
        return document;
    }

}
