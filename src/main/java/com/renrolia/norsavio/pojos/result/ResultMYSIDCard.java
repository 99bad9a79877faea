/*
 * Accumulates the fields of a MYSIDCard from front and back reads into one held card, mostly
 * filling only gaps so that the first non-empty value of each field is kept. The constructor and
 * the fillDocumentWith*Side methods accept either a MYSIDCard or an IDDocumentHelper wrapping one;
 * a helper's values are first copied onto its wrapped card, and then that card is merged into the
 * held one. The previous-side methods repeat such a merge for an earlier read and then copy its
 * both-sides validations. The address, stateOfBirth and state fields are written to JSON and read
 * back under the same keys.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mys.MYSIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.HashMap;

public class ResultMYSIDCard extends ResultIDCard {
    
    /**
     * Shared by all instances; in this class it only traces each fill step at debug level.
     */
    static final Logger LOG = LoggerFactory.getLogger(ResultMYSIDCard.class);

    /**
     * Target of every merge; it starts as an empty card, so getDocument() only returns null after
     * setDocument(null).
     */
    private MYSIDCard document = new MYSIDCard();

    public ResultMYSIDCard() {
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject _jsDoc) {
        _jsDoc.put("address", getDocument().getAddress());
        _jsDoc.put("stateOfBirth", getDocument().getStateOfBirth());
        _jsDoc.put("state", getDocument().getState());
    }

    @Override
    public void fillBothSidesValidations(IDDocument documentValidations) {
        this.getDocument().setValidationBothSidesMatchFromDocument(documentValidations);
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument _newDocument) {
        // The superclass handles its own part of the back read first; the MYSIDCard-specific merge
        // follows.
        super.fillDocumentWithBackSide(_newDocument);
        // Stays null for any input that is neither a MYSIDCard nor a helper, and in that case only
        // the superclass fill applies.
        MYSIDCard newDocument = null;
        if (_newDocument instanceof MYSIDCard) {
            newDocument = (MYSIDCard) _newDocument;
        } else if (_newDocument instanceof IDDocumentHelper) {
            // A helper's top-level values are copied onto its wrapped card so the merge below
            // reads every field from one object; this writes into the helper's own wrapped card.
            newDocument = (MYSIDCard) ((IDDocumentHelper) _newDocument).getDocument();
            newDocument.setDateOfBirth(_newDocument.getDateOfBirth());
            newDocument.setGender(_newDocument.getGender());
            newDocument.setStateOfBirth(((IDDocumentHelper) _newDocument).getStateOfBirth());
            newDocument.setNationality(_newDocument.getNationality());
            newDocument.setIssuingState(_newDocument.getIssuingState());
            newDocument.setDocumentNumber(_newDocument.getDocumentNumber());
        }

        if (newDocument != null) {
            LOG.debug("Filling document with back side information.");
            // A field is taken only when the held value is empty and the new one is not, so
            // earlier reads win: a held number "A1" with a new "B2" keeps "A1", while an empty
            // held number takes "B2". The back side merges no name, address or state.
            if (isEmpty(getDocument().getDocumentNumber()) && !isEmpty(newDocument.getDocumentNumber())) {
                getDocument().setDocumentNumber(newDocument.getDocumentNumber());
            }
            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(newDocument.getDateOfBirth())) {
                getDocument().setDateOfBirth(newDocument.getDateOfBirth());
            }
            if (isEmpty(getDocument().getGender()) && !isEmpty(newDocument.getGender())) {
                getDocument().setGender(newDocument.getGender());
            }
            if (isEmpty(getDocument().getStateOfBirth()) && !isEmpty(newDocument.getStateOfBirth())) {
                getDocument().setStateOfBirth(newDocument.getStateOfBirth());
            }
            if (isEmpty(getDocument().getIssuingState()) && !isEmpty(newDocument.getIssuingState())) {
                getDocument().setIssuingState(newDocument.getIssuingState());
            }
            if (isEmpty(getDocument().getNationality()) && !isEmpty(newDocument.getNationality())) {
                getDocument().setNationality(newDocument.getNationality());
            }
        }
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument _newDocument) {
        super.fillDocumentWithFrontSide(_newDocument);
        MYSIDCard newDocument = null;
        if (_newDocument instanceof MYSIDCard) {
            newDocument = (MYSIDCard) _newDocument;
        } else if (_newDocument instanceof IDDocumentHelper) {
            // Besides the fields a back read carries, a front helper also moves its name, address
            // and state onto the wrapped card.
            newDocument = (MYSIDCard) ((IDDocumentHelper) _newDocument).getDocument();

            newDocument.setIssuingState(_newDocument.getIssuingState());
            newDocument.setDateOfBirth(_newDocument.getDateOfBirth());
            newDocument.setGender(_newDocument.getGender());
            newDocument.setStateOfBirth(((IDDocumentHelper) _newDocument).getStateOfBirth());
            newDocument.setNationality(_newDocument.getNationality());
            newDocument.setDocumentNumber(_newDocument.getDocumentNumber());
            newDocument.setName(_newDocument.getName());
            newDocument.setAddress(((IDDocumentHelper) _newDocument).getAddress());
            newDocument.setState(((IDDocumentHelper) _newDocument).getState());
        }
        if (newDocument != null) {
            LOG.debug("Filling document with front side information.");
            // The name is chosen by frontNameIsBetter rather than by emptiness, so a non-empty
            // held name can still be replaced; every other field below follows the fill-only-empty
            // rule.
            if (frontNameIsBetter(getDocument().getName(), newDocument.getName())) {
                getDocument().setName(newDocument.getName());
            }
            if (isEmpty(getDocument().getNationality()) && !isEmpty(newDocument.getNationality())) {
                getDocument().setNationality(newDocument.getNationality());
            }
            if (isEmpty(getDocument().getDocumentNumber()) && !isEmpty(newDocument.getDocumentNumber())) {
                getDocument().setDocumentNumber(newDocument.getDocumentNumber());
            }
            if (isEmpty(getDocument().getIssuingState()) && !isEmpty(newDocument.getIssuingState())) {
                getDocument().setIssuingState(newDocument.getIssuingState());
            }
            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(newDocument.getDateOfBirth())) {
                getDocument().setDateOfBirth(newDocument.getDateOfBirth());
            }
            if (isEmpty(getDocument().getGender()) && !isEmpty(newDocument.getGender())) {
                getDocument().setGender(newDocument.getGender());
            }
            if (isEmpty(getDocument().getStateOfBirth()) && !isEmpty(newDocument.getStateOfBirth())) {
                getDocument().setStateOfBirth(newDocument.getStateOfBirth());
            }
            if (isEmpty(getDocument().getAddress()) && !isEmpty(newDocument.getAddress())) {
                getDocument().setAddress(newDocument.getAddress());
            }
            if (isEmpty(getDocument().getState()) && !isEmpty(newDocument.getState())) {
                getDocument().setState(newDocument.getState());
            }
        }
    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument previousBackDocument) {
        LOG.debug("Filling document with the previous Back side.");
        // A null document changes nothing. Otherwise its fields are merged as a back read before
        // its both-sides validations are copied.
        if (previousBackDocument != null) {
            fillDocumentWithBackSide(previousBackDocument);
            fillBothSidesValidations(previousBackDocument);
        }
    }

    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument previousFrontDocument) {
        LOG.debug("Filling document with the previous Front side.");
        // Same order as the back variant: the front fields are merged first, then the both-sides
        // validations.
        if (previousFrontDocument != null) {
            fillDocumentWithFrontSide(previousFrontDocument);
            fillBothSidesValidations(previousFrontDocument);
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject _jsDoc, IDDocument document) {
        LOG.debug("Filling document with json information.");
        // fillCommonBackFieldsWithJSONObject returns the raw values by key. Each card field is set
        // only when its key is present and the target is a MYSIDCard, and a key that is present
        // but mapped to null clears the field.
        HashMap<String, Object> rs = fillCommonBackFieldsWithJSONObject(document, _jsDoc);
        if (rs.containsKey("address") && document instanceof MYSIDCard) {
            ((MYSIDCard) document).setAddress((String) rs.get("address"));
        }
        if (rs.containsKey("stateOfBirth") && document instanceof MYSIDCard) {
            ((MYSIDCard) document).setStateOfBirth((String) rs.get("stateOfBirth"));
        }
        if (rs.containsKey("state") && document instanceof MYSIDCard) {
            ((MYSIDCard) document).setState((String) rs.get("state"));
        }
    }

    public void setDocument(MYSIDCard document) {
        this.document = document;
    }

    @Override
    public MYSIDCard getDocument() {
        return document;
    }

    public ResultMYSIDCard(final IDDocument _document, NorsaVioDocumentSide _documentSide) {
        // A null document, or a side other than FRONT or BACK, leaves an empty card. FRONT merges
        // the front fields and copies the front photocopy validations; BACK merges the back fields
        // and copies the back appearance and photocopy validations.
        if (_document != null) {
            if (_documentSide == NorsaVioDocumentSide.FRONT) {
                this.fillDocumentWithFrontSide(_document);
                this.getDocument().setValidationFrontPhotocopyScore(_document.getValidationFrontPhotocopyScore());
                this.getDocument().setValidationFrontNotPhotocopy(_document.getValidationFrontNotPhotocopy());
            } else if (_documentSide == NorsaVioDocumentSide.BACK) {
                this.fillDocumentWithBackSide(_document);
                this.getDocument().setValidationBackAppearance(_document.getValidationBackAppearance());
                this.getDocument().setValidationBackNotPhotocopy(_document.getValidationBackNotPhotocopy());
            }
        }
    }

}
