package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * EURDrivingLicense object getting results from the process
 */
public class ResultEURDrivingLicense extends ResultIDCard {

    //Fields
    public static final String FIELD_DATE_OF_ISSUING = "dateOfIssuing";
    public static final String FIELD_VALIDATION_DATE_OF_ISSUING = "validationDateOfIssuing";
    public static final String FIELD_DRIVING_LICENSE_TYPES = "drivingLicenseTypes";
    public static final String FIELD_DRIVING_LICENSE_VALIDITY = "drivingLicenseValidity";

    /**
     * Object where the result is stored
     */
    private EURDrivingLicense document = new EURDrivingLicense();

    /**
     * The document field is initialised before this body runs, so the fill methods always write
     * into a non-null document. A null document, or any other side, leaves it empty.
     */
    public ResultEURDrivingLicense(IDDocument document, NorsaVioDocumentSide side) {
        if(document != null) {
            if (side == NorsaVioDocumentSide.BACK) {
                this.fillDocumentWithBackSide(document);
            } else if (side == NorsaVioDocumentSide.FRONT) {
                this.fillDocumentWithFrontSide(document);
            }
        }
    }

    /**
     * Creates an empty result that keeps the default document
     */
    public ResultEURDrivingLicense() {
        //Nothing to do by default
    }

    /**
     * This method matches the driving license validation dates associated to each driving license
     * type, verifying that the expiry dates are consistent
     * @param drivingLicenseTypes: array of driving licenses
     * @param drivingLicenseValidity: map with the validation dates collected
     * @param documentDateOfExpiry: expiry date of the document
     * @param documentDateOfBirth: date of birth of the holder
     * @param nationality: nationality of the holder
     * @return Map<String, List<String>> with the driving licenses associated to valid validation dates
     * @throws ParseException: if there is an error while parsing any of the dates
     */
    private HashMap<String, List<String>> matchLicensesValidity(List<String> drivingLicenseTypes, HashMap<String, List<String>> drivingLicenseValidity, String documentDateOfExpiry, String documentDateOfBirth, String nationality) throws ParseException {
        HashMap<String, List<String>> drivingLicenseMap = new HashMap<>();
        int i = 0;
        if (drivingLicenseTypes.size() == drivingLicenseValidity.size() && drivingLicenseValidity.size() > 0) { // Case in which both arrays have the dame size
            for (i = 0; i < drivingLicenseTypes.size(); i++) {
                // Validity entries are keyed by the string form of their position ("0", "1", ...),
                // matching the type at the same index.
                List<String> validity = drivingLicenseValidity.get(String.valueOf(i));
                // A single date is paired with the document expiry as [issuing, expiry], but only
                // if the expiry is strictly later. Otherwise the type is left out of the map.
                if(validity != null && validity.size() == 1 && documentDateOfExpiry != null) {
                    Date dateOfExpiryTmp = new SimpleDateFormat("dd/MM/yyyy").parse(documentDateOfExpiry);
                    Date dateOfValidationTmp1 = new SimpleDateFormat("dd/MM/yyyy").parse(validity.get(0));
                    if(dateOfExpiryTmp.after(dateOfValidationTmp1)) {
                        List<String> tmpList = new ArrayList<>();
                        tmpList.add(validity.get(0));
                        tmpList.add(documentDateOfExpiry);
                        drivingLicenseMap.put(drivingLicenseTypes.get(i), tmpList);
                    }
                } else {
                    // Null or multi-date entries are kept as they are. Unless the nationality is
                    // GBR, the final filter keeps only entries with exactly two dates.
                    drivingLicenseMap.put(drivingLicenseTypes.get(i), validity);
                }
            }
            // If there is onle one driving license of type "B" and the parsed validity is only one date and it is before dat of expiry of the document, the
            // expiry date of the document is added
            if(drivingLicenseMap.size() == 1 && drivingLicenseMap.containsKey("B") && drivingLicenseMap.get("B") != null
                    && drivingLicenseMap.get("B").size() == 1 && documentDateOfExpiry != null) {
                Date dateOfExpiryTmp = new SimpleDateFormat("dd/MM/yyyy").parse(documentDateOfExpiry);
                Date dateOfValidationTmp1 = new SimpleDateFormat("dd/MM/yyyy").parse(drivingLicenseMap.get("B").get(0));
                if(dateOfExpiryTmp.after(dateOfValidationTmp1)) {
                    List<String> tmpList = new ArrayList<>();
                    tmpList.add(drivingLicenseMap.get("B").get(0));
                    tmpList.add(documentDateOfExpiry);
                    drivingLicenseMap.put("B", tmpList);
                }
            }
        } else if (drivingLicenseTypes.size() > drivingLicenseValidity.size()) { // Case in which there are more driving licenses than validity dates
            // It is assumed that the informing the type of the license "B" is optional
            if (drivingLicenseTypes.contains("B")) {
                // With no validity dates at all, "B" gets an empty issuing date and the document
                // expiry.
                if (drivingLicenseValidity.isEmpty() && documentDateOfExpiry != null && !documentDateOfExpiry.isEmpty()) {
                    List<String> tmpList = new ArrayList<>();
                    tmpList.add("");
                    tmpList.add(documentDateOfExpiry);
                    drivingLicenseMap.put("B", tmpList);
                }
                // When "B" is the last type, it takes the highest-keyed validity entry, and that
                // key is then removed. Each following type (A, A2, A1, AM, in this fixed order)
                // then takes the new highest key. This relies on keys running contiguously from
                // "0". Once the entries run out, get("-1") yields null, and that type is dropped
                // by the final filter.
                if (drivingLicenseTypes.indexOf("B") == drivingLicenseTypes.size() - 1) {
                    drivingLicenseMap.put("B", drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)));
                    // This removes from the caller's map, so the passed validity map is left
                    // shorter after this branch.
                    drivingLicenseValidity.remove(String.valueOf(drivingLicenseValidity.size() - 1));
                }
            }
            // It is assumed that the informing the type of the license "A" is optional
            if (drivingLicenseTypes.contains("A")) {
                drivingLicenseMap.put("A", drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)));
                drivingLicenseValidity.remove(String.valueOf(drivingLicenseValidity.size() - 1));
            }
            // It is assumed that the informing the type of the license "A2" is optional
            if (drivingLicenseTypes.contains("A2")) {
                drivingLicenseMap.put("A2", drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)));
                drivingLicenseValidity.remove(String.valueOf(drivingLicenseValidity.size() - 1));
            }
            // It is assumed that the informing the type of the license "A1" is optional
            if (drivingLicenseTypes.contains("A1")) {
                drivingLicenseMap.put("A1", drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)));
                drivingLicenseValidity.remove(String.valueOf(drivingLicenseValidity.size() - 1));
            }
            // It is assumed that the informing the type of the license "AM" is optional
            if (drivingLicenseTypes.contains("AM")) {
                drivingLicenseMap.put("AM", drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)));
                drivingLicenseValidity.remove(String.valueOf(drivingLicenseValidity.size() - 1));
            }
        } else if (drivingLicenseTypes.size() < drivingLicenseValidity.size()) { // Case in which there are more validity dates than driving license types
            // Dates are taken in consecutive pairs: keys 2i and 2i+1 belong to type i. Each pair
            // is ordered so the earlier date comes first. Equal dates fall to the else branch,
            // which gives the same order either way.
            if ((drivingLicenseTypes.size() * 2) == drivingLicenseValidity.size()) { // Case in which each driving license type has two separate validity dates
                for (i = 0; i < drivingLicenseTypes.size(); i++) {
                    List<String> tmpList = new ArrayList<>();
                    String validity1Tmp = drivingLicenseValidity.get(String.valueOf(2 * i)).get(0);
                    String validity2Tmp = drivingLicenseValidity.get(String.valueOf(2 * i + 1)).get(0);
                    Date dateOfValidationTmp1 = new SimpleDateFormat("dd/MM/yyyy").parse(validity1Tmp);
                    Date dateOfValidationTmp2 = new SimpleDateFormat("dd/MM/yyyy").parse(validity2Tmp);
                    if(dateOfValidationTmp2.after(dateOfValidationTmp1)) {
                        tmpList.add(validity1Tmp);
                        tmpList.add(validity2Tmp);
                    } else {
                        tmpList.add(validity2Tmp);
                        tmpList.add(validity1Tmp);
                    }
                    drivingLicenseMap.put(drivingLicenseTypes.get(i), tmpList);
                }
            } else if (drivingLicenseTypes.size() == 1 && drivingLicenseTypes.contains("B") && documentDateOfExpiry != null && drivingLicenseValidity.size() == 2) {
                // The second date is accepted as the document expiry when it is within two
                // character edits of it. For example, "12/05/2031" against "12/05/2034" has
                // distance 1. The stored pair then uses the document's own expiry, not the read
                // date.
                int distanceTmp = StringUtils.getLevenshteinDistance(documentDateOfExpiry, drivingLicenseValidity.get("1").get(0));
                if (distanceTmp <= 2) { // In this case only one driving license of type B is assumed
                    List<String> tmpList = new ArrayList<>();
                    Date dateOfExpiryTmp = new SimpleDateFormat("dd/MM/yyyy").parse(documentDateOfExpiry);
                    Date dateOfValidationTmp1 = new SimpleDateFormat("dd/MM/yyyy").parse(drivingLicenseValidity.get("0").get(0));
                    if(dateOfExpiryTmp.after(dateOfValidationTmp1)) {
                        tmpList.add(drivingLicenseValidity.get("0").get(0));
                        tmpList.add(documentDateOfExpiry);
                        drivingLicenseMap.put("B", tmpList);
                    }
                }
            }
        }
        // For GBR holders the birth-date and two-date filter is skipped. Entries may then be null
        // or hold any number of dates.
        if (nationality != null && nationality.equals("GBR")) {
            return drivingLicenseMap;
        }

        Date dateOfBirth = null;
        if (documentDateOfBirth != null) {
            dateOfBirth = new SimpleDateFormat("dd/MM/yyyy").parse(documentDateOfBirth);
        }
        // Only keeps licenses with two dates issued at least 14 years after the date of birth
        Iterator<Map.Entry<String, List<String>>> iter = drivingLicenseMap.entrySet().iterator();
        // Each surviving value is [issuing, expiry]. Null values, or values of any other size, are
        // removed.
        while (iter.hasNext()) {
            Map.Entry<String, List<String>> entry = iter.next();
            if (entry.getValue() != null) {
                if (entry.getValue().size() == 2) {
                    // SimpleDateFormat is lenient by default, so an impossible date such as
                    // "31/02/2020" rolls over instead of throwing.
                    Date dateOfIssuingGuess = new SimpleDateFormat("dd/MM/yyyy").parse(entry.getValue().get(0));
                    // getYear() is years since 1900, so only calendar years are compared and
                    // months are ignored. Born 1990 (90): issued 2003 gives 103 - 14 = 89 < 90 and
                    // is removed; issued 2004 gives 90 and is kept. A missing date of birth
                    // removes every entry.
                    if (dateOfBirth == null || dateOfIssuingGuess.getYear() - 14 < dateOfBirth.getYear()) {
                        iter.remove();
                    }
                } else {
                    iter.remove();
                }
            } else {
                iter.remove();
            }
        }
        return drivingLicenseMap;
    }

    /**
     * Method that adds the fields specifics for the document to the JSONObject
     *
     * @param jsonDocument document to fill
     */
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
        jsonDocument.put(FIELD_DATE_OF_ISSUING, this.getDocument().getDateOfIssuing());
        // NOT_CHECKED is stored on the document itself, so that toString() below has a value and
        // later reads see the same state.
        if (this.getDocument().getValidationDateOfIssuing() == null) {
            this.getDocument().setValidationDateOfIssuing(NorsaVioValidationState.NOT_CHECKED);
        }
        jsonDocument.put(FIELD_VALIDATION_DATE_OF_ISSUING, this.getDocument().getValidationDateOfIssuing().toString());
        jsonDocument.put(FIELD_DRIVING_LICENSE_TYPES, this.getDocument().getDrivingLicenseTypes());
        jsonDocument.put(FIELD_DRIVING_LICENSE_VALIDITY, this.getDocument().getDrivingLicenseValidity());
    }

    /**
     * Method that fills the document object with only common validations from the front and back
     *
     * @param documentToFill document with the data of the other side
     */
    @Override
    public void fillBothSidesValidations(IDDocument documentToFill) {
        if(documentToFill instanceof EURDrivingLicense) {
            EURDrivingLicense eurDrivingLicense = (EURDrivingLicense) documentToFill;
            try {
                // This only runs when this side already holds validity data under key "0". Types,
                // expiry, birth date and nationality are read from the other side's document.
                if(this.getDocument().getDrivingLicenseValidity().containsKey("0")) {
                    HashMap<String,List<String>> licensesMap = this.matchLicensesValidity(eurDrivingLicense.getDrivingLicenseTypes(), this.getDocument().getDrivingLicenseValidity(), eurDrivingLicense.getDateOfExpiry(), eurDrivingLicense.getDateOfBirth(), eurDrivingLicense.getNationality());
                    // The raw validity map is replaced by the matched [issuing, expiry] pairs
                    // keyed by license type. On a ParseException it is not replaced.
                    this.getDocument().setDrivingLicenseValidity(licensesMap);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method that fills the document object with only the results of the back side of the given document
     *
     * @param backSideDocument document with back side filled
     */
    @Override
    public void fillDocumentWithBackSide(IDDocument backSideDocument) {
        super.fillDocumentWithBackSide(backSideDocument);
        EURDrivingLicense eurDrivingLicense = null;
        if (backSideDocument instanceof EURDrivingLicense) {
            eurDrivingLicense = (EURDrivingLicense) backSideDocument;
        } else if (backSideDocument instanceof IDDocumentHelper) {
            // The helper's wrapped document is cast directly, so a helper wrapping another
            // document type throws ClassCastException.
            eurDrivingLicense = (EURDrivingLicense) ((IDDocumentHelper) backSideDocument).getDocument();
        }
        if (eurDrivingLicense != null) {
            // The other document's validity map is stored in place of this one, not merged with
            // it.
            this.getDocument().setDrivingLicenseValidity(eurDrivingLicense.getDrivingLicenseValidity());
        }
    }

    /**
     * Method that fills the document object with only the results of the front side of the given document
     *
     * @param frontSideDocument document with front side filled
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument frontSideDocument) {
        super.fillDocumentWithFrontSide(frontSideDocument);
        EURDrivingLicense eurDrivingLicense = null;
        if (frontSideDocument instanceof EURDrivingLicense) {
            eurDrivingLicense = (EURDrivingLicense) frontSideDocument;
        } else if (frontSideDocument instanceof IDDocumentHelper) {
            // The helper's top-level values are written into the wrapped document first. The merge
            // below then reads them from one place. This changes the wrapped document itself.
            eurDrivingLicense = (EURDrivingLicense) ((IDDocumentHelper) frontSideDocument).getDocument();
            eurDrivingLicense.setName(frontSideDocument.getName());
            eurDrivingLicense.setSurname(frontSideDocument.getSurname());
            eurDrivingLicense.setFirstSurname(frontSideDocument.getFirstSurname());
            eurDrivingLicense.setSecondSurname(frontSideDocument.getSecondSurname());
            eurDrivingLicense.setDateOfBirth(frontSideDocument.getDateOfBirth());
            eurDrivingLicense.setDateOfExpiry(frontSideDocument.getDateOfExpiry());
            eurDrivingLicense.setDateOfIssuing(((IDDocumentHelper) frontSideDocument).getDateOfIssuing());
            eurDrivingLicense.setNationality(frontSideDocument.getNationality());
            eurDrivingLicense.setIssuingState(frontSideDocument.getIssuingState());
            eurDrivingLicense.setPersonalNumber(frontSideDocument.getPersonalNumber());
            eurDrivingLicense.setValidationIssuingState(frontSideDocument.getValidationIssuingState());
            eurDrivingLicense.setValidationPersonalNumber(frontSideDocument.getValidationPersonalNumber());
            eurDrivingLicense.setValidationDateOfIssuing(((IDDocumentHelper) frontSideDocument).getValidationDateOfIssuing());
        }
        if (eurDrivingLicense != null) {
            // Each field is only filled when still empty here, so values already present take
            // precedence over the incoming side.
            if (isEmpty(this.getDocument().getName()) && !isEmpty(eurDrivingLicense.getName())) {
                this.getDocument().setName(eurDrivingLicense.getName());
            }
            if (isEmpty(this.getDocument().getSurname()) && !isEmpty(eurDrivingLicense.getSurname())) {
                this.getDocument().setSurname(eurDrivingLicense.getSurname());
            }
            if (isEmpty(this.getDocument().getFirstSurname()) && !isEmpty(eurDrivingLicense.getFirstSurname())) {
                this.getDocument().setFirstSurname(eurDrivingLicense.getFirstSurname());
            }
            if (isEmpty(this.getDocument().getSecondSurname()) && !isEmpty(eurDrivingLicense.getSecondSurname())) {
                this.getDocument().setSecondSurname(eurDrivingLicense.getSecondSurname());
            }
            if (isEmpty(this.getDocument().getNationality()) && !isEmpty(eurDrivingLicense.getNationality())) {
                this.getDocument().setNationality(eurDrivingLicense.getNationality());
            }
            if (isEmpty(this.getDocument().getIssuingState()) && !isEmpty(eurDrivingLicense.getIssuingState())) {
                this.getDocument().setIssuingState(eurDrivingLicense.getIssuingState());
            }
            if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(eurDrivingLicense.getDateOfExpiry())) {
                this.getDocument().setDateOfExpiry(eurDrivingLicense.getDateOfExpiry());
            }
            if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(eurDrivingLicense.getDateOfBirth())) {
                this.getDocument().setDateOfBirth(eurDrivingLicense.getDateOfBirth());
            }
            if (isEmpty(this.getDocument().getDateOfIssuing()) && !isEmpty(eurDrivingLicense.getDateOfIssuing())) {
                this.getDocument().setDateOfIssuing(eurDrivingLicense.getDateOfIssuing());
            }
            if (isEmpty(this.getDocument().getPersonalNumber()) && !isEmpty(eurDrivingLicense.getPersonalNumber())) {
                this.getDocument().setPersonalNumber(eurDrivingLicense.getPersonalNumber());
            }
            // Validation states and license types are always overwritten, even when the incoming
            // values are null.
            this.getDocument().setValidationIssuingState(eurDrivingLicense.getValidationIssuingState());
            this.getDocument().setValidationPersonalNumber(eurDrivingLicense.getValidationPersonalNumber());
            this.getDocument().setDrivingLicenseTypes(eurDrivingLicense.getDrivingLicenseTypes());
            this.getDocument().setValidationDateOfIssuing(eurDrivingLicense.getValidationDateOfIssuing());
        }
    }

    /**
     * Method that fills the document object with the results of the front side and common validations in case
     * the front side was processed prior to the back side
     *
     * @param previousIDCard document with front side filled
     */
    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument previousIDCard) {
        if (previousIDCard != null) {
            // Validations must run before the front fields are merged. They pair this side's
            // validity with the previous front's license types.
            this.fillBothSidesValidations(previousIDCard);
            this.fillDocumentWithFrontSide(previousIDCard);
        }
    }

    /**
     * Method that fills the document object with the results of the back side and common validations in case
     * the back side was processed prior to the front side
     *
     * @param previousIDCard document with back side filled
     */
    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument previousIDCard) {
        if (previousIDCard != null) {
            // The validity matching only happens if this document already has a "0" validity
            // entry. Otherwise the call leaves the document unchanged.
            this.fillBothSidesValidations(previousIDCard);
            this.fillDocumentWithBackSide(previousIDCard);
        }
    }

    /**
     * Method that fills the document object with the JSONObject received as parameter
     *
     * @param jsonBackSide object with the JSONObject with the back side results
     * @param documentToFill document to be filled with the results
     */
    @Override
    public void fillWithJSONObject(JSONObject jsonBackSide, IDDocument documentToFill) {
        HashMap<String,Object> documentMap = this.fillCommonBackFieldsWithJSONObject(documentToFill, jsonBackSide);
        // The cast assumes documentToFill is an EURDrivingLicense. The casts below assume the JSON
        // map holds a String, a List and a HashMap for these fields.
        EURDrivingLicense eurDrivingLicense = (EURDrivingLicense) documentToFill;
        eurDrivingLicense.setDateOfIssuing((String) documentMap.get(FIELD_DATE_OF_ISSUING));
        eurDrivingLicense.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState((String)documentMap.get(FIELD_VALIDATION_DATE_OF_ISSUING)));
        eurDrivingLicense.setDrivingLicenseTypes((List<String>) documentMap.get(FIELD_DRIVING_LICENSE_TYPES));
        eurDrivingLicense.setDrivingLicenseValidity((HashMap<String, List<String>>) documentMap.get(FIELD_DRIVING_LICENSE_VALIDITY));
    }

    public void setDocument(EURDrivingLicense document) {
        this.document = document;
    }

    @Override
    public EURDrivingLicense getDocument() {
        return document;
    }

}
