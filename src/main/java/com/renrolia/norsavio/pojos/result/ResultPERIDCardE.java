/*
 * Builds the result for an electronic Peruvian identity card by merging back and front readings
 * into one PERIDCardE, and maps it to and from JSON. The card is created lazily by getDocument, so
 * the fill methods reach it through that getter. appendSpecificFields2JsonDocument reads the field
 * directly, so getDocument or setDocument must have run first. Back-side merging overwrites with
 * every non-null value, then rebuilds the surname and adjusts the CUI. Front-side merging keeps
 * existing values except where the name checks prefer the front. The two-argument constructor runs
 * the superclass's common-field step before the side merge.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.per.idcarde.PERIDCardE;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.HashMap;

/**
 * Container for Electronic Peruvian identity card
 *
 */
public class ResultPERIDCardE extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultPERIDCardE.class);
    /**
     * JSON keys shared by the writer and the reader below, so both directions use the same names.
     */
    private static final String FIELD_ADDRESS = "address";
    private static final String FIELD_CUI = "cui";
    private static final String FIELD_DEPARTMENT = "department";
    private static final String FIELD_DISTRICT = "district";
    private static final String FIELD_PROVINCE = "province";

    /**
     * Null until getDocument or setDocument runs; the no-argument constructor leaves it unset.
     */
    private PERIDCardE document;

    public ResultPERIDCardE() {
        super();
    }

    /**
     * Check and correct  CUI (unique citizen code).
     */
    private String correctCui(String documentNumber, String currentCUI) {
        // Both arguments must be non-null, because their lengths are read; the caller checks this.
        // When the number has 8 characters, the CUI has 10 and the CUI does not contain the
        // number, the result is the number, a hyphen and the CUI's last character. Example: number
        // "12345678" and CUI "87654321-9" give "12345678-9". Any other case returns the CUI
        // unchanged.
        if (documentNumber.length() == 8 && currentCUI.length() == 10 && !currentCUI.contains(documentNumber)) {
            currentCUI = documentNumber + "-" + currentCUI.substring(9, 10);
        }
        return currentCUI;
    }

    @Override
    public PERIDCardE getDocument() {
        // Created on first access, so every fill method that goes through this getter always has a
        // card to write to.
        if (document == null) {
            document = new PERIDCardE();
        }

        return document;
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
        // These lines read the field directly rather than through getDocument, so the card must
        // already exist when this runs.
        jsonDocument.put("secondSurname", document.getSecondSurname());
        jsonDocument.put("surname", document.getSurname());

        jsonDocument.put(FIELD_CUI, document.getCui());
        jsonDocument.put(FIELD_DEPARTMENT, document.getDepartment());
        jsonDocument.put(FIELD_PROVINCE, document.getProvince());
        jsonDocument.put(FIELD_DISTRICT, document.getDistrict());
        jsonDocument.put(FIELD_ADDRESS, document.getAddress());


    }


    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        // The superclass's back-side step runs first; the values below then overwrite what it set.
        super.fillDocumentWithBackSide(documentBack);

        // Each back value that is not null replaces the current one, so the latest back reading
        // wins. An empty string is not null, so it still overwrites.
        if (documentBack.getPersonalNumber() != null) {
            getDocument().setPersonalNumber(documentBack.getPersonalNumber());
        }
        if (documentBack.getDocumentNumber() != null) {
            getDocument().setDocumentNumber(documentBack.getDocumentNumber());
        }
        if (documentBack.getGender() != null) {
            getDocument().setGender(documentBack.getGender());
        }

        if (documentBack.getNationality() != null) {
            getDocument().setNationality(documentBack.getNationality());
        }
        if (documentBack.getSurname() != null) {
            getDocument().setSurname(documentBack.getSurname());
        }
        if (documentBack.getDateOfBirth() != null) {
            getDocument().setDateOfBirth(documentBack.getDateOfBirth());
        }
        if (documentBack.getDateOfExpiry() != null) {
            getDocument().setDateOfExpiry(documentBack.getDateOfExpiry());
        }
        if (documentBack.getValidationMRZCheckDateOfBirth() != null) {
            getDocument().setValidationMRZCheckDateOfBirth(documentBack.getValidationMRZCheckDateOfBirth());
        }
        if (documentBack.getValidationMRZCheckDateOfExpiry() != null) {
            getDocument().setValidationMRZCheckDateOfExpiry(documentBack.getValidationMRZCheckDateOfExpiry());
        }
        if (documentBack.getValidationMRZCheckDocumentNumber() != null) {
            getDocument().setValidationMRZCheckDocumentNumber(documentBack.getValidationMRZCheckDocumentNumber());
        }
        if (documentBack.getValidationMRZCheckComposite() != null) {
            getDocument().setValidationMRZCheckComposite(documentBack.getValidationMRZCheckComposite());
        }
        if (documentBack.getValidationMRZ() != null) {
            getDocument().setValidationMRZ(documentBack.getValidationMRZ());
        }

        if (documentBack.getDateOfExpiry() != null) {
            getDocument().setDateOfExpiry(documentBack.getDateOfExpiry());
        }

        if (documentBack.getName() != null) {
            getDocument().setName(documentBack.getName());
        }
        if (documentBack.getFirstSurname() != null) {
            getDocument().setFirstSurname(documentBack.getFirstSurname());
        }
        if (documentBack.getSecondSurname() != null) {
            getDocument().setSecondSurname(documentBack.getSecondSurname());
        }
        if (documentBack.getMrz() != null) {
            getDocument().setMrz(documentBack.getMrz());
        }

        // When the stored surname contains the first surname, it is rebuilt as the first and
        // second surnames joined by a space. Example: surname "A", first "A" and second "B" give
        // "A B".
        if (getDocument().getFirstSurname() != null && getDocument().getSecondSurname() != null && getDocument().getSurname() != null && getDocument().getSurname().contains(getDocument().getFirstSurname())) {
            getDocument().setSurname(getDocument().getFirstSurname() + " " + getDocument().getSecondSurname());
        }
        // The CUI is adjusted only when both the back document number and the stored CUI are
        // non-empty, which keeps correctCui's length checks away from null.
        if (!isEmpty(documentBack.getDocumentNumber()) && !isEmpty(getDocument().getCui())) {
            String correctCUI = correctCui(documentBack.getDocumentNumber(), getDocument().getCui());
            getDocument().setCui(correctCUI);
        }
        PERIDCardE documentBackPERIDCardE = null;
        // The helper is checked first, and its wrapped document is cast to PERIDCardE. The address
        // fields are then copied even when null and written straight to the field. The field
        // already exists here because the unconditional getDocument call above creates it.
        if (documentBack instanceof IDDocumentHelper) {
            documentBackPERIDCardE = (PERIDCardE) ((IDDocumentHelper) documentBack).getDocument();
        } else if (documentBack instanceof PERIDCardE) {
            documentBackPERIDCardE = (PERIDCardE) documentBack;
        }
        if (documentBackPERIDCardE != null) {
            document.setAddress(documentBackPERIDCardE.getAddress());
            document.setDepartment(documentBackPERIDCardE.getDepartment());
            document.setProvince(documentBackPERIDCardE.getProvince());
            document.setDistrict(documentBackPERIDCardE.getDistrict());
        }
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        // The superclass's front-side step runs first; the card-specific merge below then applies
        // on top of it.
        super.fillDocumentWithFrontSide(documentFront);

        PERIDCardE documentFrontPERIDCardE = null;
        if (documentFront instanceof PERIDCardE) {
            documentFrontPERIDCardE = (PERIDCardE) documentFront;
        } else if (documentFront instanceof IDDocumentHelper) {
            // For a helper, the wrapped card is updated in place with the helper's generic values
            // and its CUI, so the merge below can read a single object.
            documentFrontPERIDCardE = (PERIDCardE) ((IDDocumentHelper) documentFront).getDocument();
            documentFrontPERIDCardE.setGender(documentFront.getGender());
            documentFrontPERIDCardE.setDateOfBirth(documentFront.getDateOfBirth());
            documentFrontPERIDCardE.setDateOfExpiry(documentFront.getDateOfExpiry());
            documentFrontPERIDCardE.setSecondSurname(documentFront.getSecondSurname());
            documentFrontPERIDCardE.setSurname(documentFront.getSurname());
            documentFrontPERIDCardE.setCui((((IDDocumentHelper) documentFront).getCui()));
        }

        if (documentFrontPERIDCardE != null) {
            LOG.debug("Filling document with front side information.");
            // The name and the first and second surnames are decided by the superclass's
            // comparison helpers, not by an emptiness check.
            if (frontNameIsBetter(getDocument().getName(), documentFrontPERIDCardE.getName())) {
                getDocument().setName(documentFrontPERIDCardE.getName());
            }
            if (frontSurnameIsBetter(getDocument().getFirstSurname(), documentFrontPERIDCardE.getFirstSurname())) {
                getDocument().setFirstSurname(documentFrontPERIDCardE.getFirstSurname());
            }
            // When the second surname is taken from the front, the surname is rebuilt by the same
            // rule as on the back. The front surname is compared against that rebuilt value on the
            // next step.
            if (frontSurnameIsBetter(getDocument().getSecondSurname(), documentFrontPERIDCardE.getSecondSurname())) {
                getDocument().setSecondSurname(documentFrontPERIDCardE.getSecondSurname());
                if (getDocument().getFirstSurname() != null && getDocument().getSecondSurname() != null && getDocument().getSurname() != null && getDocument().getSurname().contains(getDocument().getFirstSurname())) {
                    getDocument().setSurname(getDocument().getFirstSurname() + " " + getDocument().getSecondSurname());
                }
            }
            if (frontSurnameIsBetter(getDocument().getSurname(), documentFrontPERIDCardE.getSurname())) {
                getDocument().setSurname(documentFrontPERIDCardE.getSurname());
            }


            // These fields take the first value found: a front value is used only when the current
            // one is empty, so values set by a back-side fill are kept.
            if (isEmpty(getDocument().getNationality()) && !isEmpty(documentFrontPERIDCardE.getNationality())) {
                getDocument().setNationality(documentFrontPERIDCardE.getNationality());
            }
            if (isEmpty(getDocument().getGender()) && !isEmpty(documentFrontPERIDCardE.getGender())) {
                getDocument().setGender(documentFrontPERIDCardE.getGender());
            }
            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(documentFrontPERIDCardE.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(documentFrontPERIDCardE.getDateOfExpiry());
            }
            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(documentFrontPERIDCardE.getDateOfBirth())) {
                getDocument().setDateOfBirth(documentFrontPERIDCardE.getDateOfBirth());
            }
            if (isEmpty(getDocument().getCui()) && !isEmpty(documentFrontPERIDCardE.getCui())) {
                getDocument().setCui(documentFrontPERIDCardE.getCui());
            }
        }
    }

    /**
     * Previous-side hooks reuse the normal merges, so an earlier reading is applied with the same
     * rules; a null previous document is ignored.
     */
    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument previousDocument) {
        LOG.debug("Filling document with the previous Back side.");
        if (previousDocument != null) {
            fillDocumentWithBackSide(previousDocument);
        }
    }

    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument previousDocument) {
        LOG.debug("Filling document with the previous Front side.");
        if (previousDocument != null) {
            fillDocumentWithFrontSide(previousDocument);
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject jsonDocument, IDDocument idCard) {
        LOG.debug("Filling document with json information.");

        // The superclass returns a map of the parsed fields, and the card-specific values are read
        // from it. A missing key yields null, which is stored as it is.
        HashMap jsonDoc = fillCommonBackFieldsWithJSONObject(idCard, jsonDocument);

        // The target must be a PERIDCardE, or this cast throws ClassCastException.
        PERIDCardE electronicIdCard = (PERIDCardE) idCard;
        electronicIdCard.setAddress((String) jsonDoc.get(FIELD_ADDRESS));
        electronicIdCard.setFirstSurname((String) jsonDoc.get("firstSurname"));
        electronicIdCard.setSurname((String) jsonDoc.get("surname"));
        electronicIdCard.setCui((String) jsonDoc.get(FIELD_CUI));
        electronicIdCard.setDistrict((String) jsonDoc.get(FIELD_DISTRICT));
        electronicIdCard.setProvince((String) jsonDoc.get(FIELD_PROVINCE));
        electronicIdCard.setDepartment((String) jsonDoc.get(FIELD_DEPARTMENT));

    }


    /**
     * Replaces the lazily created card; later fills write into the supplied instance.
     */
    public void setDocument(PERIDCardE document) {
        this.document = document;
    }

    /**
     * A null document leaves the card unset. getDocument runs first so the field exists before the
     * common-field helpers and the merge. The input must be an IDDocumentHelper for the cast,
     * whatever the side. A side other than FRONT or BACK only creates the empty card.
     */
    public ResultPERIDCardE(IDDocument document, NorsaVioDocumentSide side) {
        super();
        if (document != null) {
            getDocument();
            IDDocumentHelper documentPERIDCardE2 = ((IDDocumentHelper) document);

            if (side == NorsaVioDocumentSide.BACK) {
                fillCommonBackFields(documentPERIDCardE2);
                fillDocumentWithBackSide(document);
            } else if (side == NorsaVioDocumentSide.FRONT) {
                fillCommonFrontFields(document);
                fillDocumentWithFrontSide(document);
            }
        }
    }

}
