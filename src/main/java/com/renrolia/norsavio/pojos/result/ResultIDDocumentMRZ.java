/*
 * Holds one IDDocumentMRZ as the result for a machine-readable-zone document and fills it from a
 * recognized IDDocument or from a JSON object. It also writes the ICAO document type and MRZ
 * output condition back to JSON. The constructor copies from a BACK-side document through
 * fillCommonBackFields, which mostly copies a value only when the source value is non-null, so
 * values already set are not wiped by gaps. Front-side calls change nothing. JSON restore unwraps
 * an optional "document" wrapper and parses validation states back from their string form.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.iddocumentmrz.IDDocumentMRZ;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.StringUtils;

public class ResultIDDocumentMRZ extends ResultIDCard {

    /**
     * JSON key shared by appendSpecificFields2JsonDocument and fillCommonBackFieldsWithJSONObject,
     * so the written and read names always match.
     */
    public static final String FIELD_ICAO_DOCUMENT_TYPE = "icaoDocumentType";

    public static final String FIELD_MRZ_OUTPUT_CONDITION = "mrzOutputCondition";

    /**
     * Target of every copy in fillCommonBackFields; it starts as a fresh IDDocumentMRZ, so
     * getDocument() is not null unless setDocument stores null.
     */
    private IDDocumentMRZ document;

    public ResultIDDocumentMRZ() {
        super();
        document = new IDDocumentMRZ();
    }

    /*Constructor*/
    public ResultIDDocumentMRZ(IDDocument doc, NorsaVioDocumentSide side) {
        super();
        document = new IDDocumentMRZ();
        // Only a non-null document for the BACK side is copied; a FRONT side or a null document
        // leaves the empty IDDocumentMRZ from the line above. The document must exist before this
        // call because fillCommonBackFields writes through getDocument().
        if (doc != null && side == NorsaVioDocumentSide.BACK) {
            fillCommonBackFields(doc);
        }
    }

    /**
     * Replaces the held document with no null check; later back-side copies write into the new
     * object.
     */
    public void setDocument(IDDocumentMRZ document) {
        this.document = document;
    }

    @Override
    public IDDocumentMRZ getDocument() {
        return document;
    }

    @Override
    public void fillWithJSONObject(JSONObject jsonDocument, IDDocument document) {
        // Fills the document argument rather than the held one, so the caller passes getDocument()
        // to restore this result.
        fillCommonBackFieldsWithJSONObject(document, jsonDocument);
    }

    @Override
    public void appendSpecificFields2JsonDocument(
        JSONObject jsonDocument) {
        // The type is put even when null, and json-simple then writes it as a JSON null. The
        // output condition is written as its toString form and only when set;
        // getNorsaVioValidationState turns that string back into a state on reading.
        jsonDocument.put(FIELD_ICAO_DOCUMENT_TYPE, getDocument().getIcaoDocumentType());
        if (getDocument().getMrzOutputCondition() != null) {
            jsonDocument.put(FIELD_MRZ_OUTPUT_CONDITION, getDocument().getMrzOutputCondition().toString());
        }
    }

    @Override
    protected void fillCommonBackFields(IDDocument doc) {
        // A null source document is a no-op, which lets the constructor and the back-side paths
        // call this freely.
        if (doc != null) {
            if (doc.getMrz() != null) getDocument().setMrz(doc.getMrz());
            if (doc.getIssuingState() != null) getDocument().setIssuingState(doc.getIssuingState());
            if (doc.getSurname() != null) getDocument().setSurname(doc.getSurname());
            if (doc.getFirstSurname() != null) getDocument().setFirstSurname(doc.getFirstSurname());
            if (doc.getSecondSurname() != null) getDocument().setSecondSurname(doc.getSecondSurname());
            if (doc.getName() != null) getDocument().setName(doc.getName());
            if (doc.getNationality() != null) getDocument().setNationality(doc.getNationality());
            if (doc.getGender() != null) getDocument().setGender(doc.getGender());
            if (doc.getDateOfBirth() != null) getDocument().setDateOfBirth(doc.getDateOfBirth());
            if (doc.getDateOfExpiry() != null) getDocument().setDateOfExpiry(doc.getDateOfExpiry());
            if (doc.getDocumentNumber() != null) getDocument().setDocumentNumber(doc.getDocumentNumber());
            if (doc.getPersonalNumber() != null) getDocument().setPersonalNumber(doc.getPersonalNumber());
            // Back name and surname use an emptiness check instead of a null check, so an empty
            // string does not overwrite a value already read.
            if (!StringUtils.isEmpty(doc.getBackName())) getDocument().setBackName(doc.getBackName());
            if (!StringUtils.isEmpty(doc.getBackSurname())) getDocument().setBackSurname(doc.getBackSurname());

            // MRZ Only
            getDocument().setMrzSurnameTruncated(doc.isMrzSurnameTruncated());
            // The truncation flag and index are copied with no guard, so each call overwrites them
            // with the source values.
            getDocument().setMrzSurnameTrunctadedIndex(doc.getMrzSurnameTrunctadedIndex());
            if (doc.getValidationMRZCheckDocumentNumber() != null) getDocument().setValidationMRZCheckDocumentNumber(doc.getValidationMRZCheckDocumentNumber());
            if (doc.getValidationMRZCheckPersonalNumber() != null) getDocument().setValidationMRZCheckPersonalNumber(doc.getValidationMRZCheckPersonalNumber());
            if (doc.getValidationMRZCheckDateOfBirth() != null) getDocument().setValidationMRZCheckDateOfBirth(doc.getValidationMRZCheckDateOfBirth());
            if (doc.getValidationMRZCheckDateOfExpiry() != null) getDocument().setValidationMRZCheckDateOfExpiry(doc.getValidationMRZCheckDateOfExpiry());
            if (doc.getValidationMRZCheckComposite() != null) getDocument().setValidationMRZCheckComposite(doc.getValidationMRZCheckComposite());
            if (doc.getValidationMRZ() != null) getDocument().setValidationMRZ(doc.getValidationMRZ());

            if (doc.getValidationIssuingState() != null) getDocument().setValidationIssuingState(doc.getValidationIssuingState());
            if (doc.getValidationGender() != null) getDocument().setValidationGender(doc.getValidationGender());
            if (doc.getValidationNationality() != null) getDocument().setValidationNationality(doc.getValidationNationality());
            if (doc.getValidationDateOfBirth() != null) getDocument().setValidationDateOfBirth(doc.getValidationDateOfBirth());
            if (doc.getValidationDateOfExpiry() != null) getDocument().setValidationDateOfExpiry(doc.getValidationDateOfExpiry());
            if (doc.getValidationPersonalNumber() != null) getDocument().setValidationPersonalNumber(doc.getValidationPersonalNumber());
            if (doc.getValidationPersonalNumberFormat() != null) getDocument().setValidationPersonalNumberFormat(doc.getValidationPersonalNumberFormat());
            if (doc.getValidationDocumentNumber() != null) getDocument().setValidationDocumentNumber(doc.getValidationDocumentNumber());
            if (doc.getValidationDocumentNumberFormat() != null) getDocument().setValidationDocumentNumberFormat(doc.getValidationDocumentNumberFormat());
            if (doc.getValidationNameNotEmpty() != null) getDocument().setValidationNameNotEmpty(doc.getValidationNameNotEmpty());
            if (doc.getValidationSurnameNotEmpty() != null) getDocument().setValidationSurnameNotEmpty(doc.getValidationSurnameNotEmpty());

            if(doc.getValidationDocumentNotExpired() != null) getDocument().setValidationDocumentNotExpired(doc.getValidationDocumentNotExpired());

            if(doc.getValidationBackNotPhotocopy() != null) getDocument().setValidationBackNotPhotocopy(doc.getValidationBackNotPhotocopy());
            // -1 means no photocopy score was computed
            if(doc.getValidationBackPhotocopyScore() != -1.0F) getDocument().setValidationBackPhotocopyScore(doc.getValidationBackPhotocopyScore());


            if(doc.getValidationNameNotEmpty() != null) getDocument().setValidationNameNotEmpty(doc.getValidationNameNotEmpty());
            if(doc.getValidationSurnameNotEmpty() != null) getDocument().setValidationSurnameNotEmpty(doc.getValidationSurnameNotEmpty());

            // Only the IDDocumentHelper and IDDocumentMRZ types carry an output condition; for any
            // other IDDocument the held value is left as it was.
            if(doc instanceof IDDocumentHelper) {
                getDocument().setMrzOutputCondition(((IDDocumentHelper) doc).getMrzOutputCondition());
            } else if (doc instanceof IDDocumentMRZ){
                getDocument().setMrzOutputCondition(((IDDocumentMRZ) doc).getMrzOutputCondition());
            }

            if(doc instanceof IDDocumentHelper) {
                getDocument().setIcaoDocumentType(((IDDocumentHelper) doc).getIcaoDocumentType());
            } else if (doc instanceof IDDocumentMRZ){
                getDocument().setIcaoDocumentType(((IDDocumentMRZ) doc).getIcaoDocumentType());
            }
        }
    }


    @Override
    protected JSONObject fillCommonBackFieldsWithJSONObject(IDDocument document, JSONObject jsonDocument) {
        // Casts the argument, so a document that is not an IDDocumentMRZ throws ClassCastException
        // before anything is set; doc and document are the same object.
        IDDocumentMRZ doc = (IDDocumentMRZ) document;
        // Accepts either a flat object or one wrapped as {"document": {...}}; in the wrapped case
        // every key below is read from the inner object.
        if (jsonDocument.containsKey("document")) {
            jsonDocument = (JSONObject) jsonDocument.get("document");
        }

        // Unlike the guarded surname parts below, these setters run even when the key is absent,
        // so a missing key stores null over any earlier value. A value that is not a string throws
        // ClassCastException.
        document.setSurname((String) jsonDocument.get("surname"));
        document.setName((String) jsonDocument.get("name"));
        // Guarded by containsKey, so an absent firstSurname or secondSurname keeps whatever the
        // document already held.
        if (jsonDocument.containsKey("firstSurname"))
            document.setFirstSurname((String) jsonDocument.get("firstSurname"));
        if (jsonDocument.containsKey("secondSurname"))
            document.setSecondSurname((String) jsonDocument.get("secondSurname"));
        document.setMrz((String) jsonDocument.get("mrz"));
        document.setIssuingState((String) jsonDocument.get("issuingState"));
        document.setNationality((String) jsonDocument.get("nationality"));
        document.setGender((String) jsonDocument.get("gender"));
        document.setDateOfBirth((String) jsonDocument.get("dateOfBirth"));
        document.setDateOfExpiry((String)jsonDocument.get("dateOfExpiry"));
        document.setDocumentNumber((String)jsonDocument.get("documentNumber"));
        document.setPersonalNumber((String)jsonDocument.get("personalNumber"));

        // Set through the MRZ-typed reference because the ICAO type and output condition exist
        // only on IDDocumentMRZ.
        doc.setIcaoDocumentType((String)jsonDocument.get(FIELD_ICAO_DOCUMENT_TYPE));

        doc.setMrzOutputCondition(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get(FIELD_MRZ_OUTPUT_CONDITION)));



        // Every validation state is stored as a string in the JSON and converted back through
        // getNorsaVioValidationState, whether or not the key is present.
        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZCheckDocumentNumber")));
        document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZCheckPersonalNumber")));
        document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZCheckDateOfBirth")));
        document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZCheckDateOfExpiry")));
        document.setValidationMRZCheckComposite(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZCheckComposite")));


        document.setValidationPersonalNumber(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationPersonalNumber")));
        document.setValidationMRZ(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationMRZ")));
        document.setValidationNationality(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationNationality")));
        document.setValidationIssuingState(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationIssuingState")));
        document.setValidationDateOfBirth(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationDateOfBirth")));
        document.setValidationDateOfExpiry(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationDateOfExpiry")));
        document.setValidationPersonalNumberFormat(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationPersonalNumberFormat")));
        document.setValidationDocumentNumber(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationDocumentNumber")));
        document.setValidationDocumentNumberFormat(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationDocumentNumberFormat")));
        document.setValidationNameNotEmpty(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationNameNotEmpty")));
        document.setValidationSurnameNotEmpty(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationSurnameNotEmpty")));
        document.setValidationGender(NorsaVioValidationState.getNorsaVioValidationState((String)jsonDocument.get("validationGender")));
        document.setValidationDocumentNotExpired(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationDocumentNotExpired")));

        // Both separator validations are restored from JSON here, while fillCommonBackFields does
        // not copy them from a recognized document.
        document.setValidationMRZNameSurnameSeparator(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZNameSurnameSeparator")));
        document.setValidationMRZSurnameSeparator(NorsaVioValidationState
                .getNorsaVioValidationState((String)jsonDocument.get("validationMRZSurnameSeparator")));

        // Returns the unwrapped inner object when a wrapper was present; fillWithJSONObject
        // ignores this value.
        return jsonDocument;
    }

    /**
     * Intentionally empty: an MRZ result takes nothing from a front side.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {

    }

    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        // Delegates to ResultIDCard with no MRZ-specific additions.
        super.fillDocumentWithBackSide(documentBack);
    }

    /**
     * Empty for the same reason as fillDocumentWithFrontSide.
     */
    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument doc) {
    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument doc) {
        // The null guard means a missing previous back side leaves the current values unchanged.
        if(doc != null) {
            fillDocumentWithBackSide(doc);
        }
    }


}
