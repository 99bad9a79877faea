/*
 * Wraps an ISRDrivingLicense as a result object, with the private license as the state every
 * method uses through getDocument(). The constructor merges either the back or the front side into
 * that license. Front merging copies text fields only into blanks and always takes the front's
 * validation states and licence types. The issuing date, its validation and the licence types are
 * written to JSON and read back by fillWithJSONObject under the same keys.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.isr.ISRDrivingLicense;
import org.json.simple.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Class that provides access to all of the available information of a <code>ISRDrivingLicense</code> object.
 */
public class ResultISRDrivingLicense extends ResultIDCard {

    /**
     * Constant for a simple ISRDrivingLicense object's date of issuing
     */
    public static final String FIELD_DATE_OF_ISSUING = "dateOfIssuing";

    /**
     * Constant for a simple ISRDrivingLicense object's validation date of issuing
     */
    public static final String FIELD_VALIDATION_DATE_OF_ISSUING = "validationDateOfIssuing";

    /**
     * Constant for a simple ISRDrivingLicense object's driving license types
     */
    public static final String FIELD_DRIVING_LICENSE_TYPES = "drivingLicenseTypes";

    /**
     * Constant for a simple ISRDrivingLicense object's driving license validity
     */
    public static final String FIELD_DRIVING_LICENSE_VALIDITY = "drivingLicenseValidity";


    /**
     * Starts as an empty license; setDocument can replace it, after which all methods work on the
     * new instance.
     */
    private ISRDrivingLicense document = new ISRDrivingLicense();

    /**
     * Leaves the license empty so the fill methods can populate it later.
     */
    public ResultISRDrivingLicense() {
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {

        jsonDocument.put(FIELD_DATE_OF_ISSUING, getDocument().getDateOfIssuing());

        // A missing issuing-date validation is stored as NOT_CHECKED on the license itself, not
        // just in the JSON, so later reads also see NOT_CHECKED.
        if (getDocument().getValidationDateOfIssuing() == null) {
            getDocument().setValidationDateOfIssuing(NorsaVioValidationState.NOT_CHECKED);
        }

        jsonDocument.put(FIELD_VALIDATION_DATE_OF_ISSUING, getDocument().getValidationDateOfIssuing().toString());

        jsonDocument.put(FIELD_DRIVING_LICENSE_TYPES, getDocument().getDrivingLicenseTypes());
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument document) {

        // The base merge runs first. Only an ISRDrivingLicense, or a helper wrapping one, then
        // adds the licence-specific merge.
        super.fillDocumentWithFrontSide(document);

        ISRDrivingLicense license = null;
        if (document instanceof ISRDrivingLicense) {
            license = (ISRDrivingLicense) document;
        } else if (document instanceof IDDocumentHelper) {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            // The wrapped document must be an ISRDrivingLicense or this cast throws.
            license = (ISRDrivingLicense) helper.getDocument();

            // Copies the helper's common values, plus its issuing date and issuing-date
            // validation, onto the wrapped license, changing the caller's object, so the merge
            // below reads them from one place.
            license.setName(document.getName());
            license.setSurname(document.getSurname());
            license.setFirstSurname(document.getFirstSurname());
            license.setSecondSurname(document.getSecondSurname());
            license.setDateOfBirth(document.getDateOfBirth());
            license.setDateOfExpiry(document.getDateOfExpiry());
            license.setDateOfIssuing(helper.getDateOfIssuing());
            license.setNationality(document.getNationality());
            license.setIssuingState(document.getIssuingState());
            license.setPersonalNumber(document.getPersonalNumber());

            license.setValidationIssuingState(document.getValidationIssuingState());
            license.setValidationPersonalNumber(document.getValidationPersonalNumber());
            license.setValidationDateOfIssuing(helper.getValidationDateOfIssuing());
        }

        if (license != null) {

            // Text fields fill blanks only. For example, an existing name "ANA" is kept even if
            // the front reads "ANNA".
            if (isEmpty(getDocument().getName()) && !isEmpty(license.getName())) {
                getDocument().setName(license.getName());
            }

            if (isEmpty(getDocument().getSurname()) && !isEmpty(license.getSurname())) {
                getDocument().setSurname(license.getSurname());
            }

            if (isEmpty(getDocument().getFirstSurname()) && !isEmpty(license.getFirstSurname())) {
                getDocument().setFirstSurname(license.getFirstSurname());
            }

            if (isEmpty(getDocument().getSecondSurname()) && !isEmpty(license.getSecondSurname())) {
                getDocument().setSecondSurname(license.getSecondSurname());
            }

            if (isEmpty(getDocument().getNationality()) && !isEmpty(license.getNationality())) {
                getDocument().setNationality(license.getNationality());
            }

            if (isEmpty(getDocument().getIssuingState()) && !isEmpty(license.getIssuingState())) {
                getDocument().setIssuingState(license.getIssuingState());
            }

            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(license.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(license.getDateOfExpiry());
            }

            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(license.getDateOfBirth())) {
                getDocument().setDateOfBirth(license.getDateOfBirth());
            }

            if (isEmpty(getDocument().getDateOfIssuing()) && !isEmpty(license.getDateOfIssuing())) {
                getDocument().setDateOfIssuing(license.getDateOfIssuing());
            }

            if (isEmpty(getDocument().getPersonalNumber()) && !isEmpty(license.getPersonalNumber())) {
                getDocument().setPersonalNumber(license.getPersonalNumber());
            }

            // These validation states, the licence types and the issuing-date validation are
            // always overwritten with the front's values, even when those are null.
            getDocument().setValidationIssuingState(license.getValidationIssuingState());
            getDocument().setValidationPersonalNumber(license.getValidationPersonalNumber());

            getDocument().setDrivingLicenseTypes(license.getDrivingLicenseTypes());

            getDocument().setValidationDateOfIssuing(license.getValidationDateOfIssuing());
        }

    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument document) {

        if (document != null) {
            // The both-sides validations run before the back-side merge, so they see the given
            // document rather than the merged result.
            this.fillBothSidesValidations(document);
            this.fillDocumentWithBackSide(document);
        }

    }

    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument document) {

        if (document != null) {
            // The both-sides validations run before the front-side merge, as in
            // fillDocumentWithPreviousBackSide.
            this.fillBothSidesValidations(document);
            this.fillDocumentWithFrontSide(document);
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject jsonDocument, IDDocument document) {

        // The passed document must itself be an ISRDrivingLicense, since it is cast directly
        // without unwrapping a helper. The values are written onto it, not onto this result's
        // license.
        HashMap common = fillCommonBackFieldsWithJSONObject(document, jsonDocument);

        ISRDrivingLicense dl = (ISRDrivingLicense) document;
        dl.setDateOfIssuing((String) common.get(FIELD_DATE_OF_ISSUING));
        dl.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState((String) common.get(FIELD_VALIDATION_DATE_OF_ISSUING)));

        // The licence types come back as a raw List taken from the map built by
        // fillCommonBackFieldsWithJSONObject.
        dl.setDrivingLicenseTypes((List) common.get(FIELD_DRIVING_LICENSE_TYPES));
    }

    /**
     * Function to set the encapsuled document information.
     *
     * @param document The document.
     */
    public void setDocument(ISRDrivingLicense document) {
        this.document = document;
    }

    /**
     * Function to get the encapsuled document information.
     *
     * @return The document.
     */
    @Override
    public ISRDrivingLicense getDocument() {
        return this.document;
    }

    /**
     * <p>
     * Constructor for the ResultISRDrivingLicense Class. It provides the information requested in the given
     * <code>NorsaVioDocumentSide</code> parameter.
     * </p>
     *
     * @param document The document being encapsuled
     * @param side     The side of the document
     */
    public ResultISRDrivingLicense(IDDocument document, NorsaVioDocumentSide side) {

        // A null document or any side other than BACK or FRONT leaves the license empty. Unlike
        // ResultIDNIDCard, no validation states are copied here beyond what the merges themselves
        // carry.
        if (document != null) {

            if (side == NorsaVioDocumentSide.BACK) {
                this.fillDocumentWithBackSide(document);
            } else if (side == NorsaVioDocumentSide.FRONT) {
                this.fillDocumentWithFrontSide(document);
            }
        }
    }

}
