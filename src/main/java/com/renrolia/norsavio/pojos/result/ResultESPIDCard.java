/*
 * Converts Spanish identity-card recognition results between per-side documents, a merged
 * ESPIDCard and JSON. The side-aware constructor copies only the fields that belong to the front
 * or the back. fillDocumentWithBackSide and fillDocumentWithFrontSide then merge the other side
 * into the held document, keeping whichever value the comparison helpers judge better.
 * fillBothSidesValidations records how the two sides agree. appendSpecificFields2JsonDocument
 * writes the result out, and fillWithJSONObject reads it back using the same keys. All of these
 * work on the single ESPIDCard held by the result, so each merge step sees what earlier steps left
 * there.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2;
import com.renrolia.norsavio.document.esp.idcardv1.ESPIDCardV1;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.StringMatching;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;

/**
 * Result wrapper whose getDocument narrows the return type to ESPIDCard, so every merge and
 * serialization step here reads and writes ESPIDCard-specific fields on one shared instance.
 */
public class ResultESPIDCard extends ResultIDCard{

    /**
     * JSON keys used both when writing in appendSpecificFields2JsonDocument and when reading in
     * fillWithJSONObject; renaming one changes the output format and the parsing together.
     */
    public static final String FIELD_CITY_OF_BIRTH = "cityOfBirth";
    public static final String FIELD_REGION_OF_BIRTH = "regionOfBirth";
    public static final String FIELD_PARENTS = "parents";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_REGION = "region";
    public static final String FIELD_LASER_MARK = "laserMark";
    public static final String FIELD_VALIDATION_LASER_MARK = "validationLaserMark";

    /**
     * The merged card that every method mutates in place; it is created in each constructor, so
     * getDocument never returns null.
     */
    private ESPIDCard document;

    /**
     * Starts from an empty card, for results that will be filled later by fillWithJSONObject or by
     * the side-merge methods.
     */
    public ResultESPIDCard() { this.document = new ESPIDCard(); }

    @Override
    public ESPIDCard getDocument() {
        return this.document;
    }

    /**
     * Builds a result from a single recognized side: BACK copies the birthplace, parents, address,
     * region and city fields, FRONT copies numbers, dates, nationality and the both-sides
     * validation states, and any other side value leaves only the empty card. A null idCard also
     * yields an empty card.
     */
    public ResultESPIDCard(IDDocument idCard, NorsaVioDocumentSide norsaVioDocumentSide) {
        this.document = new ESPIDCard();
        if (idCard != null) {
            ESPIDCard espidCard = null;
            // The ESP-specific source is taken either directly or unwrapped from an
            // IDDocumentHelper; if neither applies it stays null and only the common fields are
            // copied.
            if (idCard instanceof ESPIDCard) {
                espidCard = (ESPIDCard) idCard;
            } else if (idCard instanceof IDDocumentHelper) {
                // The cast assumes the helper wraps an ESPIDCard; any other wrapped type throws
                // ClassCastException here.
                espidCard = (ESPIDCard) ((IDDocumentHelper) idCard).getDocument();
            }
            if (norsaVioDocumentSide == NorsaVioDocumentSide.BACK) {
                fillCommonBackFields(idCard);
                if (espidCard != null) {
                    getDocument().setRegionOfBirth(espidCard.getRegionOfBirth());
                    getDocument().setCityOfBirth(espidCard.getCityOfBirth());
                    getDocument().setParents(espidCard.getParents());
                    getDocument().setAddress(espidCard.getAddress());
                    getDocument().setRegion(espidCard.getRegion());
                    getDocument().setCity(espidCard.getCity());
                }
            } else if (norsaVioDocumentSide == NorsaVioDocumentSide.FRONT) {
                fillCommonFrontFields(idCard);
                // These generic fields come from idCard itself, so they are copied even when it
                // could not be resolved to an ESPIDCard.
                getDocument().setPersonalNumber(idCard.getPersonalNumber());
                getDocument().setDocumentNumber(idCard.getDocumentNumber());
                getDocument().setDateOfBirth(idCard.getDateOfBirth());
                getDocument().setDateOfExpiry(idCard.getDateOfExpiry());
                getDocument().setNationality(idCard.getNationality());
                getDocument().setValidationPersonalNumber(idCard.getValidationPersonalNumber());
                getDocument().setValidationDocumentNumber(idCard.getValidationDocumentNumber());
                if (espidCard != null) {
                    getDocument().setValidationNameBothSidesMatch(espidCard.getValidationNameBothSidesMatch());
                    getDocument().setValidationSurnameBothSidesMatch(espidCard.getValidationSurnameBothSidesMatch());
                    getDocument().setValidationBothSidesMatch(espidCard.getValidationBothSidesMatch());
                }
            }
        }
    }

    /**
     * Writes ESP-specific values into jsonDocument. As a side effect it replaces any null
     * validation state on the held document with NOT_CHECKED and any null score with "0", so later
     * reads of this result see those defaults too.
     */
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
        // Fields
        jsonDocument.put(FIELD_CITY_OF_BIRTH, getDocument().getCityOfBirth());
        jsonDocument.put(FIELD_REGION_OF_BIRTH, getDocument().getRegionOfBirth());
        jsonDocument.put(FIELD_PARENTS, getDocument().getParents());
        jsonDocument.put(FIELD_ADDRESS, getDocument().getAddress());
        jsonDocument.put(FIELD_CITY, getDocument().getCity());
        jsonDocument.put(FIELD_REGION, getDocument().getRegion());
        // Validations
        if (getDocument().getValidationNameBothSidesMatch() == null) {
            getDocument().setValidationNameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationSurnameBothSidesMatch() == null) {
            getDocument().setValidationSurnameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationPersonalNumberBothSidesMatch() == null) {
            getDocument().setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationDocumentNumberBothSidesMatch() == null) {
            getDocument().setValidationDocumentNumberBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationDateOfBirthBothSidesMatch() == null) {
            getDocument().setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationDateOfExpiryBothSidesMatch() == null) {
            getDocument().setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationSexBothSidesMatch() == null) {
            getDocument().setValidationSexBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationGenderBothSidesMatch() == null) {
            getDocument().setValidationGenderBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationNationalityBothSidesMatch() == null) {
            getDocument().setValidationNationalityBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        if (getDocument().getValidationBothSidesMatch() == null) {
            getDocument().setValidationBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);
        }
        // Scores are kept as strings, so an unscored comparison is written as the text "0" rather
        // than a number.
        if (getDocument().getValidationNameBothSidesMatchScore() == null) {
            getDocument().setValidationNameBothSidesMatchScore("0");
        }
        if (getDocument().getValidationSurnameBothSidesMatchScore() == null) {
            getDocument().setValidationSurnameBothSidesMatchScore("0");
        }
        if (getDocument().getValidationBothSidesMatchScore() == null) {
            getDocument().setValidationBothSidesMatchScore("0");
        }
        jsonDocument.put("validationNameBothSidesMatch", getDocument().getValidationNameBothSidesMatch().toString());
        jsonDocument.put("validationSurnameBothSidesMatch", getDocument().getValidationSurnameBothSidesMatch().toString());
        jsonDocument.put("validationPersonalNumberBothSidesMatch", getDocument().getValidationPersonalNumberBothSidesMatch().toString());
        jsonDocument.put("validationDocumentNumberBothSidesMatch", getDocument().getValidationDocumentNumberBothSidesMatch().toString());
        jsonDocument.put("validationDateOfBirthBothSidesMatch", getDocument().getValidationDateOfBirthBothSidesMatch().toString());
        jsonDocument.put("validationDateOfExpiryBothSidesMatch", getDocument().getValidationDateOfExpiryBothSidesMatch().toString());
        jsonDocument.put("validationSexBothSidesMatch", getDocument().getValidationGenderBothSidesMatch().toString());
        jsonDocument.put("validationGenderBothSidesMatch", getDocument().getValidationGenderBothSidesMatch().toString());
        jsonDocument.put("validationNationalityBothSidesMatch", getDocument().getValidationNationalityBothSidesMatch().toString());
        jsonDocument.put("validationBothSidesMatch", getDocument().getValidationBothSidesMatch().toString());
        jsonDocument.put("validationNameBothSidesMatchScore", getDocument().getValidationNameBothSidesMatchScore().toString());
        jsonDocument.put("validationSurnameBothSidesMatchScore", getDocument().getValidationSurnameBothSidesMatchScore().toString());
        jsonDocument.put("validationBothSidesMatchScore", getDocument().getValidationBothSidesMatchScore().toString());
        // The laser mark is written as is, possibly null, while its validation state is defaulted
        // just below like the others.
        jsonDocument.put(FIELD_LASER_MARK, getDocument().getLaserMark());
        if (getDocument().getValidationLaserMark() == null) {
            getDocument().setValidationLaserMark(NorsaVioValidationState.NOT_CHECKED);
        }
        jsonDocument.put(FIELD_VALIDATION_LASER_MARK, getDocument().getValidationLaserMark().toString());
    }

    /**
     * Rebuilds the card from JSON. The common back fields are parsed first by the superclass,
     * which returns the raw key-to-value map read here. document must be an ESPIDCard or the cast
     * throws ClassCastException.
     */
    @Override
    public void fillWithJSONObject(JSONObject jsonDocument, IDDocument document) {
        HashMap fieldsMap = fillCommonBackFieldsWithJSONObject(document, jsonDocument);
        ESPIDCard espidCard = (ESPIDCard) document;
        espidCard.setCityOfBirth((String) fieldsMap.get(FIELD_CITY_OF_BIRTH));
        espidCard.setRegionOfBirth((String) fieldsMap.get(FIELD_REGION_OF_BIRTH));
        espidCard.setParents((String) fieldsMap.get(FIELD_PARENTS));
        espidCard.setAddress((String) fieldsMap.get(FIELD_ADDRESS));
        espidCard.setCity((String) fieldsMap.get(FIELD_CITY));
        espidCard.setRegion((String) fieldsMap.get(FIELD_REGION));
        espidCard.setLaserMark((String) fieldsMap.get(FIELD_LASER_MARK));
        espidCard.setDateOfIssuing((String) fieldsMap.get("dateOfIssuing"));

        // Each state is stored as text and parsed back through getNorsaVioValidationState,
        // mirroring the toString calls in appendSpecificFields2JsonDocument.
        espidCard.setValidationNameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationNameBothSidesMatch")));
        espidCard.setValidationSurnameBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationSurnameBothSidesMatch")));
        espidCard.setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationPersonalNumberBothSidesMatch")));
        espidCard.setValidationDocumentNumberBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationDocumentNumberBothSidesMatch")));
        espidCard.setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationDateOfBirthBothSidesMatch")));
        espidCard.setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationDateOfExpiryBothSidesMatch")));
        espidCard.setValidationGenderBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationGenderBothSidesMatch")));
        espidCard.setValidationNationalityBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationNationalityBothSidesMatch")));
        espidCard.setValidationBothSidesMatch(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationBothSidesMatch")));
        espidCard.setValidationNameBothSidesMatchScore((String) fieldsMap.get("validationNameBothSidesMatchScore"));
        espidCard.setValidationSurnameBothSidesMatchScore((String) fieldsMap.get("validationSurnameBothSidesMatchScore"));
        espidCard.setValidationBothSidesMatchScore((String) fieldsMap.get("validationBothSidesMatchScore"));
        espidCard.setValidationLaserMark(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get(FIELD_VALIDATION_LASER_MARK)));
        espidCard.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState((String) fieldsMap.get("validationDateOfIssuing")));
    }

    /**
     * Merges a back-side reading into this result. The MRZ values and checks are copied from the
     * back, and for ESP cards the address and birthplace fields are overwritten outright. Name,
     * surname, gender, nationality and dates are then chosen by running the front-merge rules of a
     * temporary result built from the back.
     */
    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        super.fillDocumentWithBackSide(documentBack);
        // MRZ
        getDocument().setValidationMRZCheckDocumentNumber(documentBack.getValidationMRZCheckDocumentNumber());
        getDocument().setValidationMRZCheckDateOfBirth(documentBack.getValidationMRZCheckDateOfBirth());
        getDocument().setValidationMRZCheckDateOfExpiry(documentBack.getValidationMRZCheckDateOfExpiry());
        getDocument().setValidationMRZCheckComposite(documentBack.getValidationMRZCheckComposite());
        getDocument().setValidationMRZ(documentBack.getValidationMRZ());
        getDocument().setValidationPersonalNumberFormat(documentBack.getValidationPersonalNumberFormat());
        getDocument().setMrz(documentBack.getMrz());
        // We keep the personal number validation if it is already valid.
        if (getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            getDocument().setValidationPersonalNumber(documentBack.getValidationPersonalNumber());
        }
        // Runs after the MRZ and personal-number validations are set, so any extra checks see the
        // back side's MRZ state.
        completeExtraValidations(documentBack);
        if (documentBack instanceof ESPIDCard) {
            ESPIDCard documentBackEsp = (ESPIDCard) documentBack;
            // Unlike the front merge, these back fields overwrite the held values even when the
            // back value is null.
            getDocument().setAddress(documentBackEsp.getAddress());
            getDocument().setCity(documentBackEsp.getCity());
            getDocument().setCityOfBirth(documentBackEsp.getCityOfBirth());
            getDocument().setRegion(documentBackEsp.getRegion());
            getDocument().setRegionOfBirth(documentBackEsp.getRegionOfBirth());
            getDocument().setParents(documentBackEsp.getParents());
            // The back personal number replaces the current one when the sides were judged not to
            // match, or when only the back has a number; otherwise the existing value is kept.
            if ((getDocument().getValidationBothSidesMatch() == NorsaVioValidationState.NOT_VALID) ||
                (getDocument().getPersonalNumber() == null && documentBackEsp.getPersonalNumber() != null)) {
                getDocument().setPersonalNumber(documentBackEsp.getPersonalNumber());
            }
            if (getDocument().getDocumentNumber() == null && documentBackEsp.getDocumentNumber() != null) {
                getDocument().setDocumentNumber(documentBackEsp.getDocumentNumber());
            }
            // The temporary result holds only the back fields that the BACK constructor copies;
            // ESIDCardV2 backs use their own result subclass so its overrides apply.
            ResultESPIDCard resultESPIDCard = null;
            // A back that is an ESPIDCard but none of these three subtypes leaves resultESPIDCard
            // null, and the name and date reconciliation below is skipped.
            if (documentBack instanceof ESPIDCardV1 || documentBack instanceof ESPIDCardV3) {
                resultESPIDCard = new ResultESPIDCard(documentBackEsp, NorsaVioDocumentSide.BACK);
            } else if (documentBack instanceof ESIDCardV2) {
                resultESPIDCard = new ResultESIDCardV2(documentBackEsp, NorsaVioDocumentSide.BACK);
            }
            if (resultESPIDCard != null) {
                // The held document is passed as the "front", so the temporary result decides
                // field by field whether this document's values beat the back ones. The chosen
                // values are then copied back here.
                resultESPIDCard.fillDocumentWithFrontSide(getDocument());
                getDocument().setSurname(resultESPIDCard.getDocument().getSurname());
                getDocument().setName(resultESPIDCard.getDocument().getName());
                getDocument().setGender(resultESPIDCard.getDocument().getGender());
                getDocument().setNationality(resultESPIDCard.getDocument().getNationality());
                getDocument().setDateOfBirth(resultESPIDCard.getDocument().getDateOfBirth());
                getDocument().setDateOfExpiry(resultESPIDCard.getDocument().getDateOfExpiry());
                // The surname parts are taken from the temporary result only when missing, so
                // parts already split here survive even if the full surname was replaced.
                if (getDocument().getFirstSurname() == null) {
                    getDocument().setFirstSurname(resultESPIDCard.getDocument().getFirstSurname());
                }
                if (getDocument().getSecondSurname() == null) {
                    getDocument().setSecondSurname(resultESPIDCard.getDocument().getSecondSurname());
                }
            }
        }
    }

    /**
     * Merges a front-side reading into this result, preferring the front only where a comparison
     * says it is better or where this document lacks a value. documentFront must be an ESPIDCard
     * or the cast throws ClassCastException.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        super.fillDocumentWithFrontSide(documentFront);
        ESPIDCard documentFrontEsp = (ESPIDCard) documentFront;
        // When the front number wins, the MRZ is patched with it too, so the stored MRZ and
        // personal number stay consistent.
        if (frontPersonalNumberIsBetter(getDocument().getPersonalNumber(), getDocument().getValidationPersonalNumber(),
                documentFrontEsp.getPersonalNumber(), documentFrontEsp.getValidationPersonalNumber())) {
            getDocument().setPersonalNumber(documentFrontEsp.getPersonalNumber());
            correctMRZWithFrontPersonalNumber(getDocument(), documentFrontEsp);
        }
        if (frontSurnameIsBetter(getDocument().getSurname(), documentFrontEsp.getSurname())) {
            getDocument().setSurname(documentFrontEsp.getSurname());
            getDocument().setFirstSurname(documentFrontEsp.getFirstSurname());
            getDocument().setSecondSurname(documentFrontEsp.getSecondSurname());
        }
        if (frontNameIsBetter(getDocument(), documentFrontEsp)) {
            getDocument().setName(documentFrontEsp.getName());
        }
        // Gender, nationality, dates, laser mark and document number follow a fill-if-empty rule:
        // the current value always wins when present.
        if (isEmpty(getDocument().getGender()) && !isEmpty(documentFrontEsp.getGender())) {
            getDocument().setGender(documentFrontEsp.getGender());
        }
        if (isEmpty(getDocument().getNationality()) && !isEmpty(documentFrontEsp.getNationality())) {
            getDocument().setNationality(documentFrontEsp.getNationality());
        }
        if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(documentFrontEsp.getDateOfBirth())) {
            getDocument().setDateOfBirth(documentFrontEsp.getDateOfBirth());
        }
        if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(documentFrontEsp.getDateOfExpiry())) {
            getDocument().setDateOfExpiry(documentFrontEsp.getDateOfExpiry());
        }
        if (isEmpty(getDocument().getLaserMark()) && !isEmpty(documentFrontEsp.getLaserMark())) {
            getDocument().setLaserMark(documentFrontEsp.getLaserMark());
        }
        if (isEmpty(getDocument().getDocumentNumber()) && !isEmpty(documentFrontEsp.getDocumentNumber())) {
            getDocument().setDocumentNumber(documentFrontEsp.getDocumentNumber());
        }
        // A VALID state is never downgraded, and a front state of NOT_CHECKED never overwrites a
        // real result. For example, current NOT_VALID with front VALID becomes VALID, and current
        // NOT_VALID with front NOT_CHECKED stays NOT_VALID.
        if (getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID &&
                documentFrontEsp.getValidationPersonalNumber() != NorsaVioValidationState.NOT_CHECKED) {
            getDocument().setValidationPersonalNumber(documentFrontEsp.getValidationPersonalNumber());
        }
        // Region and city
        if (getDocument().getRegion() == null && documentFrontEsp.getRegion() != null) {
            getDocument().setRegion(documentFrontEsp.getRegion());
        }
        if (getDocument().getCity() == null && documentFrontEsp.getCity() != null) {
            getDocument().setCity(documentFrontEsp.getCity());
        }
        // Address
        if (getDocument().getAddress() == null && documentFrontEsp.getAddress() != null) {
            getDocument().setAddress(documentFrontEsp.getAddress());
        }
        // DateOfIssuing
        if ((StringUtils.isEmpty(getDocument().getDateOfIssuing()) && !StringUtils.isEmpty(documentFrontEsp.getDateOfIssuing())) ||
                (documentFrontEsp.getValidationDateOfIssuing() == NorsaVioValidationState.VALID && getDocument().getValidationDateOfIssuing() != NorsaVioValidationState.VALID)) {
            // The date and its validation state are copied together, so a front date always
            // arrives with the state that was computed for it.
            getDocument().setDateOfIssuing(documentFrontEsp.getDateOfIssuing());
            getDocument().setValidationDateOfIssuing(documentFrontEsp.getValidationDateOfIssuing());
        }
    }

    /**
     * Falls back to the token-by-token comparison only when the inherited rule rejects the front
     * name; a true from the superclass is returned unchanged.
     */
    @Override
    protected boolean frontNameIsBetter(String backName, String frontName, String backMrz) {
        boolean frontNameIsBetter = super.frontNameIsBetter(backName, frontName, backMrz);
        return !frontNameIsBetter ? frontNameSurnameIsBetter(backName, frontName) : frontNameIsBetter;
    }

    @Override
    protected boolean frontSurnameIsBetter(String backSurname, String frontSurname) {
        boolean frontSurnameIsBetter = super.frontSurnameIsBetter(backSurname, frontSurname);
        return !frontSurnameIsBetter ? frontNameSurnameIsBetter(backSurname, frontSurname) : frontSurnameIsBetter;
    }

    /**
     * Splices the front personal number into the MRZ over characters 15 to 23, keeping the first
     * 15 and everything from index 24. The MRZ must be at least 24 characters long, and a
     * 9-character number keeps its length unchanged. The validation states read here must be
     * non-null, because equals is called on them.
     */
    protected void correctMRZWithFrontPersonalNumber(ESPIDCard document, IDDocument documentFront) {
        if (!document.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID) &&
                documentFront.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID) &&
                document.getMrz() != null && documentFront.getPersonalNumber() != null) {
            String part1 = document.getMrz().substring(0, 15);
            String part3 = document.getMrz().substring(24);
            document.setMrz(part1 + documentFront.getPersonalNumber() + part3);
            // The overall MRZ is promoted to VALID only when the composite, birth, expiry and
            // document-number checks are all already VALID; otherwise it keeps its previous state.
            document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
            if (document.getValidationMRZCheckComposite().equals(NorsaVioValidationState.VALID) &&
                    document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) &&
                    document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID) &&
                    document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)) {
                document.setValidationMRZ(NorsaVioValidationState.VALID);
            }
        }
    }

    /**
     * Compares space-separated tokens. With equal counts, every front token must equal the back
     * token ignoring case, or be at least as long and within Levenshtein distance 2 or a matching
     * rate of at least 75. A front with more tokens wins outright, a front with fewer never does,
     * and an empty input on either side returns false.
     */
    protected boolean frontNameSurnameIsBetter(String backName, String frontName) {
        boolean frontNameIsBetter = false;
        if (!StringUtils.isEmpty(backName) && !StringUtils.isEmpty(frontName)) {
            String[] backNames = backName.split(" ");
            String[] frontNames = frontName.split(" ");
            // We proceed like we have the same number of names in each side.
            if (backNames.length == frontNames.length) {
                boolean[] matchingNames = new boolean[backNames.length];
                for (int i=0; i<frontNames.length; i++) {
                    if (frontNames[i].equalsIgnoreCase(backNames[i])) {
                        matchingNames[i] = true;
                    } else {
                        // Example: back "MARIA JOSE" and front "MARIA JOSEP": JOSEP is 5
                        // characters against 4 with distance 1, so it matches. A front "JOS" is
                        // shorter than "JOSE" and fails regardless of distance.
                        matchingNames[i] = frontNames[i].length() >= backNames[i].length() &&
                                (StringUtils.getLevenshteinDistance(frontNames[i], backNames[i]) <= 2 ||
                                        StringMatching.getMatchingRate(backNames[i], frontNames[i], nameIsTruncated()) >= 75);
                    }
                }
                // The length check makes a string split into zero tokens (for instance a lone
                // space) count as no match instead of vacuously passing the loop.
                frontNameIsBetter = matchingNames.length > 0;
                for (boolean matchingOneName:matchingNames) {
                    if (!matchingOneName) {
                        frontNameIsBetter = false;
                        break;
                    }
                }
            } else if (backNames.length < frontNames.length) {
                // We proceed like the front side have the first name(s) of the back side
                frontNameIsBetter = true;
            }
        }
        return frontNameIsBetter;
    }

    /**
     * Personal number
     */
    protected boolean frontPersonalNumberIsBetter(String backPersonalNumber, NorsaVioValidationState backValidationPersonalNumber,
                                                  String frontPersonalNumber, NorsaVioValidationState frontValidationPersonalNumber) {
        // The front wins when only it has a number, or when both have one and only the front is
        // VALID. Both validation states must be non-null in the second case, because equals is
        // called on them.
        boolean frontPersonalNumberIsBetter = false;
        if (isEmpty(backPersonalNumber)  && !isEmpty(frontPersonalNumber)) {
            frontPersonalNumberIsBetter = true;
        } else if (!isEmpty(backPersonalNumber) && !isEmpty(frontPersonalNumber)) {
            if (!backValidationPersonalNumber.equals(NorsaVioValidationState.VALID) &&
                    frontValidationPersonalNumber.equals(NorsaVioValidationState.VALID)) {
                frontPersonalNumberIsBetter = true;
            }
        }
        return frontPersonalNumberIsBetter;
    }

    /**
     * Each setter compares this document with the back and stores the outcome on this document.
     * The overall match and its score are computed after the per-field checks they may depend on.
     * The laser-mark check runs only for ESP backs; for any other back its state stays unset until
     * JSON output defaults it to NOT_CHECKED.
     */
    @Override
    public void fillBothSidesValidations(IDDocument documentBack) {
        getDocument().setValidationNameBothSidesMatchFromDocument(documentBack);
        getDocument().setValidationSurnameBothSidesMatchFromDocument(documentBack);
        getDocument().setValidationPersonalNumberBothSides(documentBack);
        getDocument().setValidationDocumentNumberBothSides(documentBack);
        getDocument().setValidationDateOfBirthBothSides(documentBack);
        getDocument().setValidationDateOfExpiryBothSides(documentBack);
        getDocument().setValidationGenderBothSides(documentBack);
        getDocument().setValidationNationalityBothSides(documentBack);
        getDocument().setValidationNameBothSidesScore(documentBack);
        getDocument().setValidationSurnameBothSidesScore(documentBack);
        getDocument().setValidationBothSidesMatchFromDocument(documentBack);
        getDocument().setValidationBothSidesMatchFromDocumentScore(documentBack);
        // LaserMark
        if(documentBack instanceof ESPIDCard) {
            ESPIDCard espidCard = (ESPIDCard) documentBack;
            getDocument().setValidationLaserMarkFromDocument(espidCard);
        }
    }
}
