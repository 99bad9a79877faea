/*
 * Holds the result for a CHLIDCardE, merging back and front readings, cross-checking the QR code
 * against the document data and converting to and from JSON. The back path overwrites the
 * machine-read fields and validation states unconditionally. It keeps names unless the front ones
 * are judged better, then sets the QR match and copies city, region and profession. The front path
 * runs the parent fill and records the both-sides match, then fills only empty fields, except
 * names, which follow the "better" comparisons. The constructor picks the front or back path by
 * side itself instead of delegating to the parent.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import org.json.simple.JSONObject;

import java.util.HashMap;

public class ResultCHLIDCardE extends ResultIDCard {

    /**
     * These keys are used both when writing and when reading JSON, so the two directions stay in
     * step.
     */
    private static final String FIELD_VALIDATION_MRZ_QRCODE_MATCH = "validationMRZQRCodeMatch";

    private static final String FIELD_QRCODE = "qrCode";

    private static final String FIELD_PROFESSION = "profession";

    /**
     * Created eagerly, unlike the other result classes, and replaceable through setDocument.
     */
    private CHLIDCardE document = new CHLIDCardE();

    public ResultCHLIDCardE() {
    }

    /**
     * Expects an unwrapped CHLIDCardE; both callers unwrap or cast before calling.
     */
    private void fillBackFields(CHLIDCardE backDocument) {
        // These fields are copied without checks, so back values replace earlier ones even when
        // the back value is empty.
        this.getDocument().setDocumentNumber(backDocument.getDocumentNumber());
        this.getDocument().setPersonalNumber(backDocument.getPersonalNumber());
        this.getDocument().setDateOfBirth(backDocument.getDateOfBirth());
        this.getDocument().setDateOfExpiry(backDocument.getDateOfExpiry());
        this.getDocument().setGender(backDocument.getGender());
        this.getDocument().setIssuingState(backDocument.getIssuingState());
        // The comparison is called with the arguments swapped and negated: the back surname is
        // kept unless the value already stored is judged better than it. The same rule applies to
        // both surnames and the name below.
        if (!frontSurnameIsBetter(backDocument.getSurname(), this.getDocument().getSurname())) {
            this.getDocument().setSurname(backDocument.getSurname());
        }
        if (!frontSurnameIsBetter(backDocument.getFirstSurname(), this.getDocument().getFirstSurname())) {
            this.getDocument().setFirstSurname(backDocument.getFirstSurname());
        }
        if (!frontSurnameIsBetter(backDocument.getSecondSurname(), this.getDocument().getSecondSurname())) {
            this.getDocument().setSecondSurname(backDocument.getSecondSurname());
        }
        if (!frontNameIsBetter(backDocument.getName(), this.getDocument().getName())) {
            this.getDocument().setName(backDocument.getName());
        }
        // Nationality, MRZ and every MRZ validation state are taken from the back unconditionally.
        this.getDocument().setNationality(backDocument.getNationality());
        this.getDocument().setMrz(backDocument.getMrz());
        this.getDocument().setValidationMRZCheckDocumentNumber(
                backDocument.getValidationMRZCheckDocumentNumber());
        this.getDocument().setValidationMRZCheckPersonalNumber(
                backDocument.getValidationMRZCheckPersonalNumber());
        this.getDocument().setValidationMRZCheckDateOfBirth(
                backDocument.getValidationMRZCheckDateOfBirth());
        this.getDocument().setValidationMRZCheckDateOfExpiry(
                backDocument.getValidationMRZCheckDateOfExpiry());
        this.getDocument().setValidationMRZCheckComposite(backDocument.getValidationMRZCheckComposite());
        this.getDocument().setValidationMRZ(backDocument.getValidationMRZ());
        this.getDocument().setValidationPersonalNumber(backDocument.getValidationPersonalNumber());
        // Must run after the document and personal numbers are set above, because the QR match
        // compares against the stored values.
        this.setValidationQRCodeMRZMatch(backDocument);
        this.completeExtraValidations(backDocument);
        this.fillSpecificCHLIDCardEBackFields(backDocument);
    }

    /**
     * Accepts either a helper wrapping a CHLIDCardE or a CHLIDCardE itself, checking the helper
     * first. Any other type leaves these fields untouched.
     */
    private void fillSpecificCHLIDCardEBackFields(IDDocument idDocument) {
        CHLIDCardE source = null;
        if (idDocument instanceof IDDocumentHelper) {
            source = (CHLIDCardE) ((IDDocumentHelper) idDocument).getDocument();
        } else if (idDocument instanceof CHLIDCardE) {
            source = (CHLIDCardE) idDocument;
        }
        if (source != null) {
            // Copied as is, so a null source value clears the stored one.
            this.getDocument().setCityOfBirth(source.getCityOfBirth());
            this.getDocument().setRegionOfBirth(source.getRegionOfBirth());
            this.getDocument().setProfession(source.getProfession());
        }
    }

    /**
     * Sets the QR match state only when a QR code with both a personal number and a document
     * number is present; otherwise the state keeps its previous value.
     */
    private void setValidationQRCodeMRZMatch(CHLIDCardE chlidCardE) {
        CHLIDCardE.QRCode qrCode;
        qrCode = chlidCardE.getQrCode();

        if (qrCode != null && qrCode.getPersonalNumber() != null && qrCode.getDocumentNumber() != null) {
            // is not mandatory
            this.getDocument().fillQrCode(qrCode.getPersonalNumber(), qrCode.getDocumentNumber(),
                    qrCode.getMrz());
            // The comparison ignores case, and both numbers must match: QR "ab123" against stored
            // "AB123" gives VALID. A null stored number makes equalsIgnoreCase return false,
            // giving NOT_VALID.
            if (qrCode.getPersonalNumber().equalsIgnoreCase(this.getDocument().getPersonalNumber())
                    && qrCode.getDocumentNumber().equalsIgnoreCase(this.getDocument().getDocumentNumber())) {
                this.getDocument().setValidationMRZQRCodeMatch(NorsaVioValidationState.VALID);
            } else {
                this.getDocument().setValidationMRZQRCodeMatch(NorsaVioValidationState.NOT_VALID);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject currentDocument) {

        // The match state must be non-null here, because toString is called on it.
        currentDocument.put(FIELD_VALIDATION_MRZ_QRCODE_MATCH,
                document.getValidationMRZQRCodeMatch().toString());
        // The QR code is written as a nested object only when present. The birth place and
        // profession below are written even when null.
        if (document.getQrCode() != null) {
            CHLIDCardE.QRCode qrcode = document.getQrCode();

            JSONObject jobj = new JSONObject();
            jobj.put("personalNumber", qrcode.getPersonalNumber());
            jobj.put("documentNumber", qrcode.getDocumentNumber());
            jobj.put("mrz", qrcode.getMrz());
            currentDocument.put(FIELD_QRCODE, jobj);
        }
        currentDocument.put("cityOfBirth", document.getCityOfBirth());
        currentDocument.put("regionOfBirth", document.getRegionOfBirth());
        currentDocument.put(FIELD_PROFESSION, document.getProfession());

    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument front) {
        super.fillDocumentWithFrontSide(front);
        // Records whether both sides agree, using the front document before any of its fields are
        // merged.
        this.getDocument().setValidationBothSidesMatchFromDocument(front);

        // Unlike the back path, the front is not unwrapped: the getters are called on the argument
        // as given, whether it is a helper or not.
        IDDocument frontFields = front;
        // Personal number, gender, nationality and the three dates only fill gaps; a value already
        // present always wins.
        if (isEmpty(this.getDocument().getPersonalNumber()) && !isEmpty(frontFields.getPersonalNumber())) {
            this.getDocument().setPersonalNumber(frontFields.getPersonalNumber());
        }
        // Names are replaced whenever the front version is judged better, even if a value is
        // already present.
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
        if (isEmpty(this.getDocument().getGender()) && !isEmpty(frontFields.getGender())) {
            this.getDocument().setGender(frontFields.getGender());
        }
        if (isEmpty(this.getDocument().getNationality()) && !isEmpty(frontFields.getNationality())) {
            this.getDocument().setNationality(frontFields.getNationality());
        }
        if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(frontFields.getDateOfBirth())) {
            this.getDocument().setDateOfBirth(frontFields.getDateOfBirth());
        }
        if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(frontFields.getDateOfExpiry())) {
            this.getDocument().setDateOfExpiry(frontFields.getDateOfExpiry());
        }
        if (isEmpty(this.getDocument().getDateOfIssuing()) && !isEmpty(frontFields.getDateOfIssuing())) {
            this.getDocument().setDateOfIssuing(frontFields.getDateOfIssuing());
        }
    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument idCard) {
        // A null argument is ignored. The cast requires a CHLIDCardE itself, not a helper, and
        // unlike fillDocumentWithBackSide the parent fill is not run.
        if (idCard != null) {
            fillBackFields((CHLIDCardE) idCard);
        }
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        super.fillDocumentWithBackSide(documentBack);
        if (documentBack != null) {
            // A helper is unwrapped before the cast; a wrapped document of another type raises
            // ClassCastException.
            CHLIDCardE backFields = (CHLIDCardE) (documentBack instanceof IDDocumentHelper
                    ? ((IDDocumentHelper) documentBack).getDocument() : documentBack);
            fillBackFields(backFields);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fillWithJSONObject(JSONObject document, IDDocument idCard) {
        // Restores the common fields first and returns the card's JSON entries, which are read
        // below.
        HashMap jobjIDDocument = fillCommonBackFieldsWithJSONObject(idCard, document);
        // The cast requires the card passed in to be a CHLIDCardE; values go to this argument, not
        // to this result's own document.
        CHLIDCardE chlidCardE = (CHLIDCardE) idCard;

        // Read without a containsKey check, so a missing key passes null to
        // getNorsaVioValidationState.
        chlidCardE.setValidationMRZQRCodeMatch(NorsaVioValidationState.getNorsaVioValidationState(
                (String) jobjIDDocument.get(FIELD_VALIDATION_MRZ_QRCODE_MATCH)));
        // The QR entry must be a nested JSON object. This entry and the keys below are applied
        // only when present, so absent keys keep the card's existing values.
        if (jobjIDDocument.containsKey(FIELD_QRCODE)) {
            JSONObject jObject = (JSONObject) jobjIDDocument.get(FIELD_QRCODE);
            chlidCardE.fillQrCode((String) jObject.get("personalNumber"),
                    (String) jObject.get("documentNumber"), (String) jObject.get("mrz"));
        }
        if (jobjIDDocument.containsKey("cityOfBirth")) {
            chlidCardE.setCityOfBirth((String) jobjIDDocument.get("cityOfBirth"));
        }
        if (jobjIDDocument.containsKey("regionOfBirth")) {
            chlidCardE.setRegionOfBirth((String) jobjIDDocument.get("regionOfBirth"));
        }
        if (jobjIDDocument.containsKey(FIELD_PROFESSION)) {
            chlidCardE.setProfession((String) jobjIDDocument.get(FIELD_PROFESSION));
        }
        if (jobjIDDocument.containsKey("dateOfIssuing")) {
            chlidCardE.setDateOfIssuing((String) jobjIDDocument.get("dateOfIssuing"));
        }
        if (jobjIDDocument.containsKey("validationDateOfIssuing")) {
            chlidCardE.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState(
                    (String) jobjIDDocument.get("validationDateOfIssuing")));
        }
    }

    public void setDocument(CHLIDCardE document) {
        this.document = document;
    }

    @Override
    public CHLIDCardE getDocument() {
        return document;
    }

    /**
     * Does not delegate to the two-argument parent constructor. A null document, or a side other
     * than FRONT or BACK, leaves the default empty document.
     */
    public ResultCHLIDCardE(IDDocument idDoc, NorsaVioDocumentSide side) {
        if (idDoc != null) {
            if (side == NorsaVioDocumentSide.FRONT) {
                this.fillCommonFrontFields(idDoc);
                this.fillDocumentWithFrontSide(idDoc);
            } else if (side == NorsaVioDocumentSide.BACK) {
                // The back path uses fillCommonBackFields rather than fillBackFields, then sets
                // the QR match and copies the specific fields; a helper is checked before a direct
                // CHLIDCardE.
                if (idDoc instanceof IDDocumentHelper) {
                    IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) idDoc;
                    this.fillCommonBackFields(iDDocumentHelper);
                    this.setValidationQRCodeMRZMatch((CHLIDCardE) iDDocumentHelper.getDocument());
                    this.fillSpecificCHLIDCardEBackFields((CHLIDCardE) iDDocumentHelper.getDocument());
                } else if (idDoc instanceof CHLIDCardE) {
                    CHLIDCardE chlidCardE = (CHLIDCardE) idDoc;
                    this.fillCommonBackFields(chlidCardE);
                    this.setValidationQRCodeMRZMatch(chlidCardE);
                    this.fillSpecificCHLIDCardEBackFields(chlidCardE);
                }
            }
        }
    }
}
