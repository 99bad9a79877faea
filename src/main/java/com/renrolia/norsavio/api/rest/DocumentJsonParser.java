/*
 * Turns a JSON response into an IDDocument. parseDocument first picks the document type from
 * document.documentType, falling back to the caller's default. It then asks
 * NorsaVioDocumentFactory for a matching document instance and RestDocumentFactory for the
 * subclass parser of that type. When a parser exists, the shared fields are filled from the nested
 * "document" object, and then the subclass's parseExtra adds the type-specific ones, so subclasses
 * can rely on the common fields already being set. Malformed JSON is logged and swallowed, so
 * callers get a document back, possibly only partly filled, rather than a JSONException.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.utils.RestDocumentFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for per-type parsers: the static methods hold the shared parsing, and each subclass
 * supplies only parseExtra. Instances come from RestDocumentFactory.createDetector rather than
 * being built here.
 */
public abstract class DocumentJsonParser {

    /**
     * Precondition: jsonObject must not be null. Example: with defaultDocumentType X and a body
     * whose document.documentType is absent or JSON null, type X is used for both the factory
     * lookup and the parser choice.
     */
    public static IDDocument parseDocument(JSONObject jsonObject, NorsaVioDocumentType defaultDocumentType) {
        NorsaVioDocumentType documentType = resolveDocumentType(defaultDocumentType, jsonObject);
        IDDocument parsedDocument = NorsaVioDocumentFactory.getDocument(documentType);
        // The factory may have no document class for the type; a plain IDDocument keeps the return
        // value non-null.
        if (parsedDocument == null) {
            parsedDocument = new IDDocument();
        }
        DocumentJsonParser detector = RestDocumentFactory.createDetector(documentType);
        // Without a parser for the type nothing from the JSON is copied, and the document is
        // returned as constructed. Common fields go first so that parseExtra can overwrite or
        // extend them on the same object.
        if (detector != null) {
            populateDocument(jsonObject, parsedDocument);
            detector.parseExtra(jsonObject, parsedDocument);
        }
        return parsedDocument;
    }

    /**
     * Copies the shared identity fields, validation states and scores from jsonObject.document
     * into parsedDocument. org.json's isNull is also true for an absent key, so the bare isNull
     * checks already cover missing fields. A JSONException, for example a field of the wrong type,
     * stops at that field: everything assigned before it stays, everything after it is skipped,
     * and the error is only logged.
     */
    private static void populateDocument(JSONObject jsonObject, IDDocument parsedDocument) {
        try {
            // A missing or null "document" leaves the document untouched.
            if (jsonObject.has("document") && !jsonObject.isNull("document")) {
                JSONObject documentProperties = jsonObject.getJSONObject("document");
                // The type string is mapped again here, through the same key and mapper that
                // resolveDocumentType used, so the document records the type that picked it.
                if (!documentProperties.isNull("documentType"))
                    parsedDocument.setDocumentType(NorsaVioDocumentType.getNorsaVioDocumentType(documentProperties.getString("documentType")));
                if (!documentProperties.isNull("personalNumber"))
                    parsedDocument.setPersonalNumber(documentProperties.getString("personalNumber"));
                if (!documentProperties.isNull("documentNumber"))
                    parsedDocument.setDocumentNumber(documentProperties.getString("documentNumber"));
                if (!documentProperties.isNull("name"))
                    parsedDocument.setName(documentProperties.getString("name"));
                if (!documentProperties.isNull("surname"))
                    parsedDocument.setSurname(documentProperties.getString("surname"));
                if (!documentProperties.isNull("gender"))
                    parsedDocument.setGender(documentProperties.getString("gender"));
                if (!documentProperties.isNull("nationality"))
                    parsedDocument.setNationality(documentProperties.getString("nationality"));
                if (!documentProperties.isNull("dateOfBirth"))
                    parsedDocument.setDateOfBirth(documentProperties.getString("dateOfBirth"));
                if (!documentProperties.isNull("dateOfExpiry"))
                    parsedDocument.setDateOfExpiry(documentProperties.getString("dateOfExpiry"));
                if (!documentProperties.isNull("mrz"))
                    parsedDocument.setMrz(documentProperties.getString("mrz"));
                if (!documentProperties.isNull("issuingState"))
                    parsedDocument.setIssuingState(documentProperties.getString("issuingState"));
                // Validation fields are strings mapped through
                // NorsaVioValidationState.getNorsaVioValidationState. Each is set only when the
                // key holds a non-null value, so absent keys leave whatever state the document had
                // by default.
                if (documentProperties.has("validationMRZ") && !documentProperties.isNull("validationMRZ"))
                    parsedDocument.setValidationMRZ(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZ")));
                if (documentProperties.has("validationMRZCheckDocumentNumber") && !documentProperties.isNull("validationMRZCheckDocumentNumber"))
                    parsedDocument.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZCheckDocumentNumber")));
                if (documentProperties.has("validationMRZCheckPersonalNumber") && !documentProperties.isNull("validationMRZCheckPersonalNumber"))
                    parsedDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZCheckPersonalNumber")));
                if (documentProperties.has("validationMRZCheckDateOfBirth") && !documentProperties.isNull("validationMRZCheckDateOfBirth"))
                    parsedDocument.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZCheckDateOfBirth")));
                if (documentProperties.has("validationMRZCheckDateOfExpiry") && !documentProperties.isNull("validationMRZCheckDateOfExpiry"))
                    parsedDocument.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZCheckDateOfExpiry")));
                if (documentProperties.has("validationMRZCheckComposite") && !documentProperties.isNull("validationMRZCheckComposite"))
                    parsedDocument.setValidationMRZCheckComposite(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZCheckComposite")));
                if (documentProperties.has("validationBackAppearance") && !documentProperties.isNull("validationBackAppearance"))
                    parsedDocument.setValidationBackAppearance(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationBackAppearance")));
                if (documentProperties.has("validationBothSidesMatch") && !documentProperties.isNull("validationBothSidesMatch"))
                    parsedDocument.setValidationBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationBothSidesMatch")));
                // Front and back appearance can be set more than once in this method.
                // validationAppearanceFront and validationAppearanceBack further down are applied
                // later, so when both spellings are present, the later key's value is the one that
                // remains.
                if (documentProperties.has("validationFrontAppearance") && !documentProperties.isNull("validationFrontAppearance"))
                    parsedDocument.setValidationFrontAppearance(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationFrontAppearance")));
                if (documentProperties.has("validationBackAppearance") && !documentProperties.isNull("validationBackAppearance"))
                    parsedDocument.setValidationBackAppearance(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationBackAppearance")));
                if (documentProperties.has("validationPersonalNumber") && !documentProperties.isNull("validationPersonalNumber"))
                    parsedDocument.setValidationPersonalNumber(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationPersonalNumber")));
                if (documentProperties.has("validationMRZNameSurnameSeparator") && !documentProperties.isNull("validationMRZNameSurnameSeparator"))
                    parsedDocument.setValidationMRZNameSurnameSeparator(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZNameSurnameSeparator")));
                if (documentProperties.has("validationMRZSurnameSeparator") && !documentProperties.isNull("validationMRZSurnameSeparator"))
                    parsedDocument.setValidationMRZSurnameSeparator(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationMRZSurnameSeparator")));
                if (documentProperties.has("validationDateOfBirth") && !documentProperties.isNull("validationDateOfBirth"))
                    parsedDocument.setValidationDateOfBirth(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationDateOfBirth")));
                if (documentProperties.has("validationDateOfExpiry") && !documentProperties.isNull("validationDateOfExpiry"))
                    parsedDocument.setValidationDateOfExpiry(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationDateOfExpiry")));
                if (documentProperties.has("validationDocumentNotExpired") && !documentProperties.isNull("validationDocumentNotExpired"))
                    parsedDocument.setValidationDocumentNotExpired(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationDocumentNotExpired")));

                // Gender and sex are kept in step: both setters receive one value, taken from
                // validationGender when present and from validationSex only otherwise. Example: if
                // validationGender holds A and validationSex holds B, both end up with A's state.
                if (documentProperties.has("validationGender") && !documentProperties.isNull("validationGender")) {
                    parsedDocument.setValidationGender(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationGender")));
                    parsedDocument.setValidationSex(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationGender")));
                } else if (documentProperties.has("validationSex") && !documentProperties.isNull("validationSex")) {
                    parsedDocument.setValidationGender(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationSex")));
                    parsedDocument.setValidationSex(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationSex")));
                }


                if (documentProperties.has("validationNationality") && !documentProperties.isNull("validationNationality"))
                    parsedDocument.setValidationNationality(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationNationality")));
                if (documentProperties.has("validationAppearanceFront") && !documentProperties.isNull("validationAppearanceFront"))
                    parsedDocument.setValidationFrontAppearance(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationAppearanceFront")));
                if (documentProperties.has("validationAppearanceBack") && !documentProperties.isNull("validationAppearanceBack"))
                    parsedDocument.setValidationBackAppearance(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationAppearanceBack")));

                // Scores are read with getDouble and narrowed to float, so precision beyond float
                // is lost; for example, 0.123456789 becomes about 0.12345679.
                if (documentProperties.has("validationAppearanceScoreFront") && !documentProperties.isNull("validationAppearanceScoreFront"))
                    parsedDocument.setValidationFrontAppearanceScore((float) documentProperties.getDouble("validationAppearanceScoreFront"));
                if (documentProperties.has("validationAppearanceScoreBack") && !documentProperties.isNull("validationAppearanceScoreBack"))
                    parsedDocument.setValidationBackAppearanceScore((float) documentProperties.getDouble("validationAppearanceScoreBack"));
                if (documentProperties.has("validationFrontNotPhotocopy") && !documentProperties.isNull("validationFrontNotPhotocopy"))
                    parsedDocument.setValidationFrontNotPhotocopy(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationFrontNotPhotocopy")));
                if (documentProperties.has("validationBackNotPhotocopy") && !documentProperties.isNull("validationBackNotPhotocopy"))
                    parsedDocument.setValidationBackNotPhotocopy(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationBackNotPhotocopy")));
                if (documentProperties.has("validationFrontPhotocopyScore") && !documentProperties.isNull("validationFrontPhotocopyScore"))
                    parsedDocument.setValidationFrontPhotocopyScore((float) documentProperties.getDouble("validationFrontPhotocopyScore"));
                if (documentProperties.has("validationBackPhotocopyScore") && !documentProperties.isNull("validationBackPhotocopyScore"))
                    parsedDocument.setValidationBackPhotocopyScore((float) documentProperties.getDouble("validationBackPhotocopyScore"));
                if (documentProperties.has("validationNotSpecimen") && !documentProperties.isNull("validationNotSpecimen"))
                    parsedDocument.setValidationNotSpecimen(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationNotSpecimen")));

                if (documentProperties.has("validationIssuingState") && !documentProperties.isNull("validationIssuingState"))
                    parsedDocument.setValidationIssuingState(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationIssuingState")));

                // firstSurname and secondSurname are stored separately from surname; nothing here
                // derives one from the other.
                if (documentProperties.has("firstSurname") && !documentProperties.isNull("firstSurname"))
                    parsedDocument.setFirstSurname(documentProperties.getString("firstSurname"));
                if (documentProperties.has("secondSurname") && !documentProperties.isNull("secondSurname"))
                    parsedDocument.setSecondSurname(documentProperties.getString("secondSurname"));

                // The JSON key validationRelationshipDates feeds setValidationDatesRelationship;
                // the words come in a different order in the two names.
                if (documentProperties.has("validationRelationshipDates") && !documentProperties.isNull("validationRelationshipDates"))
                    parsedDocument.setValidationDatesRelationship(NorsaVioValidationState.getNorsaVioValidationState(documentProperties.getString("validationRelationshipDates")));
            }
        } catch (JSONException jsonException) {
            Log.e("NorsaVio", "Error parsing IDDocument JSON object", jsonException);
        }
    }

    /**
     * Picks the type used for both the factory lookup and the parser choice. It returns
     * defaultDocumentType when document or document.documentType is absent or null, or when
     * reading them throws. For example, a "document" value that is a string rather than an object
     * makes getJSONObject throw, and the default is kept.
     */
    private static NorsaVioDocumentType resolveDocumentType(NorsaVioDocumentType defaultDocumentType, JSONObject jsonObject) {
        NorsaVioDocumentType documentType = defaultDocumentType;
        if (jsonObject.has("document") && !jsonObject.isNull("document")){
            try {
                JSONObject documentProperties = jsonObject.getJSONObject("document");
                if (!documentProperties.isNull("documentType"))
                    documentType = NorsaVioDocumentType.getNorsaVioDocumentType(documentProperties.getString("documentType"));
            } catch (JSONException e) {
                Log.e("NorsaVio", "Error parsing NorsaVioDocumentType", e);
            }
        }

        return documentType;
    }

    /**
     * Hook for type-specific fields, called only from parseDocument after the shared fields are
     * set. It receives the whole response object, not just "document", and the document instance
     * built for the resolved type, which implementations cast to their own class.
     */
    protected abstract void parseExtra(JSONObject jsonObject, IDDocument parsedDocument);
}
