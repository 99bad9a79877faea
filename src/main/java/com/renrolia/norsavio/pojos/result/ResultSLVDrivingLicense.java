/*
 * Builds a single SLVDrivingLicense result by merging readings of a driving license's front and
 * back sides, and converts it to and from JSON. Each side's input is either an SLVDrivingLicense
 * or an IDDocumentHelper wrapping one, and for a helper some values are first copied from the
 * helper onto the wrapped license. Merging is first-come-wins: a field is set only while it is
 * still empty in the result. The one exception is a set of validation states, which the back side
 * always overwrites. appendSpecificFields2JsonDocument writes the license-specific and vehicle
 * fields under keys that fillWithJSONObject reads back.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import org.json.simple.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * This class extends ResultIDCard class and contains all the information related to a Salvadorean driving license.
 */

public class ResultSLVDrivingLicense extends ResultIDCard {

    /**
     * Created eagerly; the initializer runs after the implicit superclass constructor and before
     * the two-argument constructor's body, so the card already exists when that body merges a
     * side.
     */
    private SLVDrivingLicense document = new SLVDrivingLicense();

    public ResultSLVDrivingLicense() {
    }

    /**
     * Copies each vehicle field from the source into the result's vehicle only when the result's
     * value is empty and the source's is not, so the first side read keeps its values; both fill
     * methods call this with the resolved source license.
     */
    private void fillVehicleData(SLVDrivingLicense idCard) {
        if (isEmpty(getDocument().getVehicle().getLicense()) && !isEmpty(idCard.getVehicle().getLicense())) {
            getDocument().getVehicle().setLicense(idCard.getVehicle().getLicense());
        }
        if (isEmpty(getDocument().getVehicle().getvClass()) && !isEmpty(idCard.getVehicle().getvClass())) {
            getDocument().getVehicle().setvClass(idCard.getVehicle().getvClass());
        }
        if (isEmpty(getDocument().getVehicle().getvType()) && !isEmpty(idCard.getVehicle().getvType())) {
            getDocument().getVehicle().setvType(idCard.getVehicle().getvType());
        }
        if (isEmpty(getDocument().getVehicle().getDomain()) && !isEmpty(idCard.getVehicle().getDomain())) {
            getDocument().getVehicle().setDomain(idCard.getVehicle().getDomain());
        }
        if (isEmpty(getDocument().getVehicle().getBrand()) && !isEmpty(idCard.getVehicle().getBrand())) {
            getDocument().getVehicle().setBrand(idCard.getVehicle().getBrand());
        }
        if (isEmpty(getDocument().getVehicle().getModel()) && !isEmpty(idCard.getVehicle().getModel())) {
            getDocument().getVehicle().setModel(idCard.getVehicle().getModel());
        }
        if (isEmpty(getDocument().getVehicle().getColour()) && !isEmpty(idCard.getVehicle().getColour())) {
            getDocument().getVehicle().setColour(idCard.getVehicle().getColour());
        }
        if (isEmpty(getDocument().getVehicle().getYear()) && !isEmpty(idCard.getVehicle().getYear())) {
            getDocument().getVehicle().setYear(idCard.getVehicle().getYear());
        }
        if (isEmpty(getDocument().getVehicle().getCapacity()) && !isEmpty(idCard.getVehicle().getCapacity())) {
            getDocument().getVehicle().setCapacity(idCard.getVehicle().getCapacity());
        }
        if (isEmpty(getDocument().getVehicle().getEngineNumber()) && !isEmpty(idCard.getVehicle().getEngineNumber())) {
            getDocument().getVehicle().setEngineNumber(idCard.getVehicle().getEngineNumber());
        }
        if (isEmpty(getDocument().getVehicle().getChassisNumber()) && !isEmpty(idCard.getVehicle().getChassisNumber())) {
            getDocument().getVehicle().setChassisNumber(idCard.getVehicle().getChassisNumber());
        }
        if (isEmpty(getDocument().getVehicle().getVin()) && !isEmpty(idCard.getVehicle().getVin())) {
            getDocument().getVehicle().setVin(idCard.getVehicle().getVin());
        }
        if (isEmpty(getDocument().getVehicle().getQuality()) && !isEmpty(idCard.getVehicle().getQuality())) {
            getDocument().getVehicle().setQuality(idCard.getVehicle().getQuality());
        }
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject json2set) {
        // Raw map holding the vehicle fields, nested under the "Vehicle" key; the vehicle keys
        // here must match the ones fillWithJSONObject reads.
        Map vehicleJson = new HashMap();
        vehicleJson.put("license", getDocument().getVehicle().getLicense());
        vehicleJson.put("type", getDocument().getVehicle().getvType());
        vehicleJson.put("class", getDocument().getVehicle().getvClass());
        vehicleJson.put("domain", getDocument().getVehicle().getDomain());
        vehicleJson.put("brand", getDocument().getVehicle().getBrand());
        vehicleJson.put("model", getDocument().getVehicle().getModel());
        vehicleJson.put("colour", getDocument().getVehicle().getColour());
        vehicleJson.put("year", getDocument().getVehicle().getYear());
        vehicleJson.put("capacity", getDocument().getVehicle().getCapacity());
        vehicleJson.put("engineNumber", getDocument().getVehicle().getEngineNumber());
        vehicleJson.put("chassisNumber", getDocument().getVehicle().getChassisNumber());
        vehicleJson.put("vin", getDocument().getVehicle().getVin());
        vehicleJson.put("quality", getDocument().getVehicle().getQuality());
        // Defaults a missing validation state to NOT_CHECKED and stores it on the document, so the
        // toString call below never runs on null.
        if(getDocument().getValidationDateOfIssuing() == null) {
            getDocument().setValidationDateOfIssuing(NorsaVioValidationState.NOT_CHECKED);
        }
        json2set.put("validationDateOfIssuing", getDocument().getValidationDateOfIssuing().toString());
        json2set.put("dateOfIssuing", getDocument().getDateOfIssuing());
        json2set.put("address", getDocument().getAddress());
        json2set.put("city", getDocument().getCity());
        json2set.put("nit", getDocument().getNit());
        json2set.put("validationNIT", getDocument().getValidationNIT().toString());
        // The key is capitalised; fillWithJSONObject looks up the same "Vehicle" spelling.
        json2set.put("Vehicle", vehicleJson);
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument idDocument) {
        super.fillDocumentWithBackSide(idDocument);
        // Stays null for any other input type, in which case only the superclass merge applies.
        SLVDrivingLicense idCard = null;
        if (idDocument instanceof SLVDrivingLicense) {
            idCard = (SLVDrivingLicense) idDocument;
        } else if (idDocument instanceof IDDocumentHelper) {
            // The cast throws ClassCastException if the wrapped document is not an
            // SLVDrivingLicense. The helper's names, expiry data, personal number and issuing
            // state are pushed onto the wrapped license so that the merge below sees them.
            idCard = (SLVDrivingLicense) ((IDDocumentHelper) idDocument).getDocument();
            idCard.setName(idDocument.getName());
            idCard.setFirstSurname(idDocument.getFirstSurname());
            idCard.setSecondSurname(idDocument.getSecondSurname());
            idCard.setSurname(idDocument.getSurname());
            idCard.setDateOfExpiry(idDocument.getDateOfExpiry());
            idCard.setValidationDateOfExpiry(idDocument.getValidationDateOfExpiry());
            idCard.setPersonalNumber(idDocument.getPersonalNumber());
            idCard.setIssuingState(idDocument.getIssuingState());
        }
        if (idCard != null) {
            // Fills only empty fields: if the front side already set the name to "ANA", a
            // back-side "ANNA" is ignored, while an empty name would take "ANNA".
            if (isEmpty(getDocument().getName()) && !isEmpty(idCard.getName())) {
                getDocument().setName(idCard.getName());
            }
            if (isEmpty(getDocument().getSurname()) && !isEmpty(idCard.getSurname())) {
                getDocument().setSurname(idCard.getSurname());
            }
            if (isEmpty(getDocument().getFirstSurname()) && !isEmpty(idCard.getFirstSurname())) {
                getDocument().setFirstSurname(idCard.getFirstSurname());
            }
            if (isEmpty(getDocument().getSecondSurname()) && !isEmpty(idCard.getSecondSurname())) {
                getDocument().setSecondSurname(idCard.getSecondSurname());
            }
            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(idCard.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(idCard.getDateOfExpiry());
            }
            if (isEmpty(getDocument().getPersonalNumber()) && !isEmpty(idCard.getPersonalNumber())) {
                getDocument().setPersonalNumber(idCard.getPersonalNumber());
            }
            // The issuing date and its validation state are copied as a pair, so the state always
            // describes the stored date.
            if (isEmpty(getDocument().getDateOfIssuing()) && !isEmpty(idCard.getDateOfIssuing())) {
                getDocument().setDateOfIssuing(idCard.getDateOfIssuing());
                getDocument().setValidationDateOfIssuing(idCard.getValidationDateOfIssuing());
            }
            if (isEmpty(getDocument().getAddress()) && !isEmpty(idCard.getAddress())) {
                getDocument().setAddress(idCard.getAddress());
            }
            if (isEmpty(getDocument().getCity()) && !isEmpty(idCard.getCity())) {
                getDocument().setCity(idCard.getCity());
            }
            if (isEmpty(getDocument().getIssuingState()) && !isEmpty(idCard.getIssuingState())) {
                getDocument().setIssuingState(idCard.getIssuingState());
            }
            // Like the issuing date, the NIT and its validation state travel together.
            if (isEmpty(getDocument().getNit()) && !isEmpty(idCard.getNit())) {
                getDocument().setNit(idCard.getNit());
                getDocument().setValidationNIT(idCard.getValidationNIT());
            }
            fillVehicleData(idCard);
            // These validation states are overwritten unconditionally, so the most recent
            // back-side merge decides them, even when the source value is null.
            getDocument().setValidationIssuingState(idCard.getValidationIssuingState());
            getDocument().setValidationPersonalNumber(idCard.getValidationPersonalNumber());
            getDocument().setValidationDocumentNumber(idCard.getValidationDocumentNumber());
            getDocument().setValidationGender(idCard.getValidationGender());
        }
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument idDocument) {
        super.fillDocumentWithFrontSide(idDocument);
        SLVDrivingLicense idCard = null;
        if (idDocument instanceof SLVDrivingLicense) {
            idCard = (SLVDrivingLicense) idDocument;
        } else if (idDocument instanceof IDDocumentHelper) {
            // For a helper on the front side, only the four name fields are copied onto the
            // wrapped license before merging.
            idCard = (SLVDrivingLicense) ((IDDocumentHelper) idDocument).getDocument();
            idCard.setName(idDocument.getName());
            idCard.setSurname(idDocument.getSurname());
            idCard.setFirstSurname(idDocument.getFirstSurname());
            idCard.setSecondSurname(idDocument.getSecondSurname());
        }
        if (idCard != null) {
            if (isEmpty(getDocument().getName()) && !isEmpty(idCard.getName())) {
                getDocument().setName(idCard.getName());
            }
            if (isEmpty(getDocument().getSurname()) && !isEmpty(idCard.getSurname())) {
                getDocument().setSurname(idCard.getSurname());
            }
            if (isEmpty(getDocument().getFirstSurname()) && !isEmpty(idCard.getFirstSurname())) {
                getDocument().setFirstSurname(idCard.getFirstSurname());
            }
            if (isEmpty(getDocument().getSecondSurname()) && !isEmpty(idCard.getSecondSurname())) {
                getDocument().setSecondSurname(idCard.getSecondSurname());
            }
            // The front side fills a subset of the back side's fields, issuing date, expiry, NIT
            // and city among them, with the same empty-only rule.
            if (isEmpty(getDocument().getDateOfIssuing()) && !isEmpty(idCard.getDateOfIssuing())) {
                getDocument().setDateOfIssuing(idCard.getDateOfIssuing());
                getDocument().setValidationDateOfIssuing(idCard.getValidationDateOfIssuing());
            }
            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(idCard.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(idCard.getDateOfExpiry());
            }
            if (isEmpty(getDocument().getNit()) && !isEmpty(idCard.getNit())) {
                getDocument().setNit(idCard.getNit());
                getDocument().setValidationNIT(idCard.getValidationNIT());
            }
            if (isEmpty(getDocument().getCity()) && !isEmpty(idCard.getCity())) {
                getDocument().setCity(idCard.getCity());
            }
            fillVehicleData(idCard);
        }
    }

    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument idDocument) {
        // A null previous side is skipped here; the regular fill methods do not check for null and
        // would dereference it.
        if (idDocument != null) {
            fillDocumentWithBackSide(idDocument);
        }
    }

    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument idDocument) {
        if (idDocument != null) {
            fillDocumentWithFrontSide(idDocument);
        }
    }

    @Override
    public void fillWithJSONObject(JSONObject json2get, IDDocument document) {
        // The common back fields are restored first, and the returned map is the source for the
        // license-specific keys below.
        Map resultMap = fillCommonBackFieldsWithJSONObject(document, json2get);
        // The target must be an SLVDrivingLicense, or this cast throws ClassCastException.
        SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense) document;
        slvDrivingLicense.setDateOfIssuing((String) resultMap.get("dateOfIssuing"));
        // Validation states are stored as strings in JSON and turned back into enum values here.
        slvDrivingLicense.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState((String) resultMap.get("validationDateOfIssuing")));
        slvDrivingLicense.setAddress((String) resultMap.get("address"));
        slvDrivingLicense.setCity((String) resultMap.get("city"));
        slvDrivingLicense.setNit((String) resultMap.get("nit"));
        slvDrivingLicense.setValidationNIT(NorsaVioValidationState.getNorsaVioValidationState((String) resultMap.get("validationNIT")));
        // The vehicle block is optional; without it, the vehicle fields keep their current values.
        if (resultMap.get("Vehicle") != null) {
            slvDrivingLicense.getVehicle().setLicense((String) ((JSONObject) resultMap.get("Vehicle")).get("license"));
            slvDrivingLicense.getVehicle().setvType((String) ((JSONObject) resultMap.get("Vehicle")).get("type"));
            slvDrivingLicense.getVehicle().setvClass((String) ((JSONObject) resultMap.get("Vehicle")).get("class"));
            slvDrivingLicense.getVehicle().setDomain((String) ((JSONObject) resultMap.get("Vehicle")).get("domain"));
            slvDrivingLicense.getVehicle().setBrand((String) ((JSONObject) resultMap.get("Vehicle")).get("brand"));
            slvDrivingLicense.getVehicle().setModel((String) ((JSONObject) resultMap.get("Vehicle")).get("model"));
            slvDrivingLicense.getVehicle().setColour((String) ((JSONObject) resultMap.get("Vehicle")).get("colour"));
            slvDrivingLicense.getVehicle().setYear((String) ((JSONObject) resultMap.get("Vehicle")).get("year"));
            slvDrivingLicense.getVehicle().setCapacity((String) ((JSONObject) resultMap.get("Vehicle")).get("capacity"));
            slvDrivingLicense.getVehicle().setEngineNumber((String) ((JSONObject) resultMap.get("Vehicle")).get("engineNumber"));
            slvDrivingLicense.getVehicle().setChassisNumber((String) ((JSONObject) resultMap.get("Vehicle")).get("chassisNumber"));
            slvDrivingLicense.getVehicle().setVin((String) ((JSONObject) resultMap.get("Vehicle")).get("vin"));
            slvDrivingLicense.getVehicle().setQuality((String) ((JSONObject) resultMap.get("Vehicle")).get("quality"));
        }
    }

    /**
     * Replaces the whole result card, so later merges compare against the new instance's fields;
     * getDocument returns it as given, with no lazy fallback.
     */
    public void setDocument(SLVDrivingLicense document) {
        this.document = document;
    }

    @Override
    public SLVDrivingLicense getDocument() {
        return document;
    }

    /**
     * Merges only the side named: a null document, or a side other than BACK or FRONT, leaves an
     * empty result.
     */
    public ResultSLVDrivingLicense(IDDocument idDocument, NorsaVioDocumentSide side) {
        if (idDocument != null) {
            if (side == NorsaVioDocumentSide.BACK) {
                fillDocumentWithBackSide(idDocument);
            } else if (side == NorsaVioDocumentSide.FRONT) {
                fillDocumentWithFrontSide(idDocument);
            }

        }
    }
}
