/*
 * Merges what was read from the front and back of a Mexican ID card into one MEXIDCard result, and
 * converts it to and from a flat JSON object. The front-side step takes the card directly or
 * unwraps it from an IDDocumentHelper. It picks the name and surnames by comparing back and front
 * readings word by word within a Levenshtein tolerance, fills only fields that are still empty,
 * and lets front validation states overwrite. The back-side steps copy non-null back values over
 * the current ones. appendSpecificFields2JsonDocument writes the card-specific keys that
 * fillWithJSONObject reads back, so both must use the same key set.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Result with data returned after doing the scanning and document read phases with an ID card of Mexico
 *
 */
public class ResultMEXIDCard extends ResultIDCard {

    private static final Logger LOG = LoggerFactory.getLogger(ResultMEXIDCard.class);
    // Keys for JSON flatten format
    public static final String FIELD_SECTION = "section";
    public static final String FIELD_ISSUE_NUMBER = "issueNumber";
    public static final String FIELD_FUAR = "fuar";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_CITY_CODE = "cityCode";
    public static final String FIELD_STATE_CODE = "stateCode";
    public static final String FIELD_BOROUGH = "borough";
    public static final String FIELD_ZIP_CODE = "zipCode";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_CURP = "curp";
    public static final String FIELD_RFC = "rfc";
    public static final String FIELD_CLAVE_ELECTOR = "claveElector";
    public static final String FIELD_STATE_BIRTH = "stateOfBirth";
    public static final String FIELD_OCR = "ocr";
    public static final String FIELD_VALIDATION_CURP = "validationCurp";
    public static final String FIELD_VALIDATION_CLAVE_ELECTOR = "validationClaveElector";
    public static final String FIELD_VALIDATION_STATE_BIRTH = "validationStateOfBirth";
    public static final String FIELD_VALIDATION_NAME_SURNAME = "validationNameSurname";
    public static final String FIELD_VALIDATION_STATE = "validationState";
    public static final String FIELD_VALIDATION_CITY = "validationCity";
    /**
     * Card that every merge step writes into; it stays null until getDocument creates it, and
     * fillDocumentWithBackSide reads the field directly, so getDocument must have run before that
     * method.
     */
    private MEXIDCard document;

    /**
     * Rebuilds a name whose back reading ends in a shortened last word. Both names are split on
     * single spaces. If the front's last word is longer than the back's and contains it, that word
     * replaces the back's last word; otherwise the front words are used as they are. Example: back
     * "ANA MARIA GONZ" and front "ANA MARIA GONZALEZ" give "ANA MARIA GONZALEZ". Returns null when
     * either input is null.
     */
    private String fixTruncatedName(String backName, String frontName) {
        String newName = null;
        if (backName != null && frontName != null) {
            String[] backNameSplit = backName.split(" ");
            String[] frontNameSplit = frontName.split(" ");
            // Only the last word of each name is compared; earlier back words are kept unchanged
            // when the repair applies.
            int frontLastSurnameLength = frontNameSplit[frontNameSplit.length - 1].length();
            int backLastSurnameLength = backNameSplit[backNameSplit.length - 1].length();
            if (frontLastSurnameLength > backLastSurnameLength &&
                    frontNameSplit[frontNameSplit.length - 1].contains(backNameSplit[backNameSplit.length - 1])) {
                // Replace the truncated last word with the complete one from the front
                backNameSplit[backNameSplit.length - 1] = frontNameSplit[frontNameSplit.length - 1];
                newName = Arrays.toString(backNameSplit);
            } else {
                // Without the containment match the whole front name is taken, so in that case the
                // result never mixes words from both sides.
                newName = Arrays.toString(frontNameSplit);
            }
            // Arrays.toString yields text such as "[ANA, MARIA, GONZALEZ]"; the three replacements
            // strip the brackets and commas, leaving the words joined by single spaces.
            if (newName != null) {
                newName = newName.replace("[", "");
                newName = newName.replace("]", "");
                newName = newName.replace(",", "");
            }
        }
        return newName;
    }

    /**
     * Creates an empty result; the card itself is created later, on first use, by getDocument.
     */
    public ResultMEXIDCard() {
        super();
    }

    /**
     * Creates a result for the given document and scanned side.
     *
     * @param document        for fill the methods
     * @param sideScannedCard which side is been scanned
     */
    public ResultMEXIDCard(IDDocument document, NorsaVioDocumentSide sideScannedCard) {
        super(document, sideScannedCard);
    }

    @Override
    public MEXIDCard getDocument() {
        // Lazily creates an empty card on the first call, so callers always get a non-null
        // instance; later calls return the same object.
        if (document == null) {
            document = new MEXIDCard();
        }
        return document;
    }

    @Override
    public void appendSpecificFields2JsonDocument(JSONObject documentJson) {
        // Each key written here is read back by fillWithJSONObject. "mexDocumentValidation" and
        // "documentType" are literal keys on both sides, so renaming one means changing the other.
        MEXIDCard document = getDocument();
        documentJson.put(FIELD_SECTION, document.getSection());
        documentJson.put(FIELD_ISSUE_NUMBER, document.getIssueNumber());
        documentJson.put(FIELD_FUAR, document.getFuar());
        documentJson.put(FIELD_CITY, document.getCity());
        documentJson.put(FIELD_STATE, document.getState());
        documentJson.put(FIELD_CITY_CODE, document.getCityCode());
        documentJson.put(FIELD_STATE_CODE, document.getStateCode());
        documentJson.put(FIELD_BOROUGH, document.getBorough());
        documentJson.put(FIELD_ZIP_CODE, document.getZipCode());
        documentJson.put(FIELD_ADDRESS, document.getAddress());
        documentJson.put(FIELD_CURP, document.getCurp());
        documentJson.put(FIELD_CLAVE_ELECTOR, document.getClaveElector());
        documentJson.put(FIELD_OCR, document.getOcr());
        documentJson.put(FIELD_STATE_BIRTH, document.getStateOfBirth());
        // Validation states are stored as their text form, which getNorsaVioValidationState
        // converts back when the JSON is loaded.
        documentJson.put(FIELD_VALIDATION_CURP, document.getValidationCurp().toString());
        documentJson.put(FIELD_VALIDATION_CLAVE_ELECTOR, document.getValidationClaveElector().toString());
        documentJson.put(FIELD_VALIDATION_STATE_BIRTH, document.getValidationStateOfBirth().toString());
        documentJson.put(FIELD_VALIDATION_NAME_SURNAME, document.getValidationNameSurname().toString());
        documentJson.put(FIELD_VALIDATION_STATE, document.getValidationState().toString());
        documentJson.put(FIELD_VALIDATION_CITY, document.getValidationCity().toString());
        documentJson.put("mexDocumentValidation", document.getMexDocumentValidation().toString());
        documentJson.put("documentType", document.getDocumentType().toString());
        documentJson.put(FIELD_RFC, document.getRfc());
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        // The base class merges the shared fields first; the code below then adds the
        // Mexico-specific fields and may override the name and surnames.
        super.fillDocumentWithFrontSide(documentFront);
        MEXIDCard documentSource = null;
        IDDocumentHelperDistances distances = null;
        // The front result comes either as a card itself or wrapped in an IDDocumentHelper; any
        // other type leaves documentSource null and skips the whole Mexico-specific merge.
        if (documentFront instanceof MEXIDCard) {
            documentSource = (MEXIDCard) documentFront;
            //front side result wrapped in an IDDocumentHelper
        } else if (documentFront instanceof IDDocumentHelper) {
            IDDocumentHelper frontSideResult = (IDDocumentHelper) documentFront;
            if (frontSideResult.getDocument() instanceof MEXIDCard) {
                documentSource = (MEXIDCard) frontSideResult.getDocument();
                // Distances come only from the helper; for a bare card they stay null and are
                // passed as null to frontSurnameIsBetter.
                distances = frontSideResult.getDistances();
                //take these fields from the helper instead of the wrapped document
                documentSource.setGender(documentFront.getGender());
                documentSource.setDateOfExpiry(documentFront.getDateOfExpiry());
                documentSource.setDateOfBirth(documentFront.getDateOfBirth());
                documentSource.setNationality(documentFront.getNationality());
                IDDocumentHelper frontSidef = (IDDocumentHelper) documentFront;
                // Issue number, RFC and the validation states are also read from the helper and
                // written onto the wrapped card, replacing whatever it held before the comparisons
                // below.
                documentSource.setIssueNumber(frontSidef.getIssueNumber());
                documentSource.setValidationNameSurname(frontSidef.getValidationNameSurname());
                documentSource.setValidationState(frontSidef.getValidationState());
                documentSource.setValidationCity(frontSidef.getValidationCity());
                documentSource.setValidationCurp(frontSidef.getValidationCurp());
                documentSource.setValidationClaveElector(frontSidef.getValidationClaveElector());
                documentSource.setRfc(frontSidef.getRfc());
            }
        }
        if (documentSource != null) {
            LOG.debug("Filling document with front side information.");
            String nameComplete = null;
            // A front name replaces the current one only when frontNameIsBetter says so. If
            // nameIsTruncated reports truncation, the repair is tried first, and the plain front
            // name is used when the repair returns null.
            if (frontNameIsBetter(getDocument().getName(), documentSource.getName())) {
                if (nameIsTruncated()) {
                    nameComplete = fixTruncatedName(getDocument().getName(), documentSource.getName());
                }
                if (nameComplete != null) {
                    getDocument().setName(nameComplete);
                } else {
                    // Set name from front if back is empty or its OCR value is not good enough
                    getDocument().setName(documentSource.getName());
                }
            }
            // surname index: 0 full surname, 1 first surname, 2 second surname
            if (frontSurnameIsBetter(getDocument().getFirstSurname(), documentSource.getFirstSurname(), distances,
                    1)) {
                getDocument().setFirstSurname(documentSource.getFirstSurname());
            }
            if (frontSurnameIsBetter(getDocument().getSecondSurname(), documentSource.getSecondSurname(), distances,
                    2)) {
                getDocument().setSecondSurname(documentSource.getSecondSurname());
            }
            // The full surname uses index 0 into the distances, after the first and second
            // surnames have been decided with indexes 1 and 2.
            if (frontSurnameIsBetter(getDocument().getSurname(), documentSource.getSurname(), distances, 0)) {
                getDocument().setSurname(documentSource.getSurname());
            }
            // From here, each data field is taken from the front only when the current value is
            // empty and the front one is not, so a value already present from the base merge or
            // the back is kept.
            if (isEmpty(getDocument().getState()) && !isEmpty(documentSource.getState())) {
                getDocument().setState(documentSource.getState());
            }
            if (isEmpty(getDocument().getCity()) && !isEmpty(documentSource.getCity())) {
                getDocument().setCity(documentSource.getCity());
            }
            if (isEmpty(getDocument().getStateCode()) && !isEmpty(documentSource.getStateCode())) {
                getDocument().setStateCode(documentSource.getStateCode());
            }
            if (isEmpty(getDocument().getCityCode()) && !isEmpty(documentSource.getCityCode())) {
                getDocument().setCityCode(documentSource.getCityCode());
            }
            if (isEmpty(getDocument().getBorough()) && !isEmpty(documentSource.getBorough())) {
                getDocument().setBorough(documentSource.getBorough());
            }
            if (isEmpty(getDocument().getZipCode()) && !isEmpty(documentSource.getZipCode())) {
                getDocument().setZipCode(documentSource.getZipCode());
            }
            if (isEmpty(getDocument().getAddress()) && !isEmpty(documentSource.getAddress())) {
                getDocument().setAddress(documentSource.getAddress());
            }
            if (isEmpty(getDocument().getNationality()) && !isEmpty(documentSource.getNationality())) {
                getDocument().setNationality(documentSource.getNationality());
            }
            if (isEmpty(getDocument().getGender()) && !isEmpty(documentSource.getGender())) {
                getDocument().setGender(documentSource.getGender());
            }
            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(documentSource.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(documentSource.getDateOfExpiry());
            }
            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(documentSource.getDateOfBirth())) {
                getDocument().setDateOfBirth(documentSource.getDateOfBirth());
            }
            if (isEmpty(getDocument().getStateOfBirth()) && !isEmpty(documentSource.getStateOfBirth())) {
                getDocument().setStateOfBirth(documentSource.getStateOfBirth());
            }
            if (isEmpty(getDocument().getCurp()) && !isEmpty(documentSource.getCurp())) {
                getDocument().setCurp(documentSource.getCurp());
            }
            if (isEmpty(getDocument().getRfc()) && !isEmpty(documentSource.getRfc())) {
                getDocument().setRfc(documentSource.getRfc());
            }
            // Validation states, unlike data fields, overwrite the current value whenever the
            // front provides a non-null one, even if a state is already set.
            if (documentSource.getValidationCurp() != null) {
                getDocument().setValidationCurp(documentSource.getValidationCurp());
            }
            if (isEmpty(getDocument().getClaveElector()) && !isEmpty(documentSource.getClaveElector())) {
                getDocument().setClaveElector(documentSource.getClaveElector());
            }
            if (isEmpty(getDocument().getIssueNumber()) && !isEmpty(documentSource.getIssueNumber())) {
                getDocument().setIssueNumber(documentSource.getIssueNumber());
            }
            // A front of type MEXIDCardF marks the result with that type, but the check on
            // mexDocumentValidation at the end can still reset it.
            if (documentSource.getDocumentType() != null && documentSource.getDocumentType()
                    .equals(NorsaVioDocumentType.MEXIDCardF)) {
                getDocument().setDocumentType(NorsaVioDocumentType.MEXIDCardF);
            }
            if (documentSource.getValidationCurp() != null) {
                getDocument().setValidationCurp(documentSource.getValidationCurp());
            }
            if (documentSource.getValidationClaveElector() != null) {
                getDocument().setValidationClaveElector(documentSource.getValidationClaveElector());
            }
            if (documentSource.getValidationStateOfBirth() != null) {
                getDocument().setValidationStateOfBirth(documentSource.getValidationStateOfBirth());
            }
            if (documentSource.getValidationNameSurname() != null) {
                getDocument().setValidationNameSurname(documentSource.getValidationNameSurname());
            }
            if (documentSource.getValidationStateOfBirth() != null) {
                getDocument().setValidationStateOfBirth(documentSource.getValidationStateOfBirth());
            }
            if (documentSource.getValidationNameSurname() != null) {
                getDocument().setValidationNameSurname(documentSource.getValidationNameSurname());
            }
            if (documentSource.getValidationState() != null) {
                getDocument().setValidationState(documentSource.getValidationState());
            }
            if (documentSource.getValidationCity() != null) {
                getDocument().setValidationCity(documentSource.getValidationCity());
            }
            if (documentSource.getMexDocumentValidation() != null) {
                getDocument().setMexDocumentValidation(documentSource.getMexDocumentValidation());
            }
            // This runs last, so it wins over the MEXIDCardF assignment above. A null validation
            // also counts as not VALID, so a front without that state leaves the type UNKNOWN.
            if (documentSource.getMexDocumentValidation() != NorsaVioValidationState.VALID) {
                getDocument().setDocumentType(NorsaVioDocumentType.UNKNOWN);
            }
        }
    }

    /**
     * Compares the name read on the back with the one read on the front and decides which one is better.
     * Returns true if the front one is better or false otherwise.
     *
     * @param backName  field from back side
     * @param frontName field from front side
     * @return a boolean value
     */
    @Override
    protected boolean frontNameIsBetter(String backName, String frontName) {
        // The base decision is kept when it already prefers the front. Otherwise, with both names
        // present, the words are compared pairwise. Equal word counts make the front better unless
        // some back word is longer than its front word and differs by at least the tolerance.
        // Different counts favour the front only when it has more words.
        boolean frontIsBetter = super.frontNameIsBetter(backName, frontName);
        if (!frontIsBetter && frontName != null && backName != null) {
            String[] backNames = backName.split(" ");
            String[] frontNames = frontName.split(" ");
            if (backNames.length == frontNames.length) {
                frontIsBetter = true;
                for (int i = 0; i < backNames.length; i++) {
                    // The tolerance is 30% of the pair's mean length, rounded. Example: back
                    // "MARIANA" (7) and front "MARIA" (5) give round(6 × 0.3) = round(1.8) = 2;
                    // their distance is 2 and the back word is longer, so the back name is kept.
                    // For "GONZALEZ" against "GONZALES" the tolerance is round(2.4) = 2 and the
                    // distance 1, so that pair does not block the front.
                    int maxDis = (int) Math.round(((float) backNames[i].length() + frontNames[i].length()) / 2f * 0.3);
                    int dis = StringUtils.getLevenshteinDistance(backNames[i], frontNames[i]);
                    // A back word no longer than its front word never blocks the front. When the
                    // tolerance rounds to 0, as for lengths 2 and 1 (round(0.45) = 0), any longer
                    // back word blocks it.
                    if (dis >= maxDis && backNames[i].length() > frontNames[i].length()) {
                        frontIsBetter = false;
                        break;
                    }
                }
            } else {
                // With different word counts the front wins only if it has more words, e.g. two
                // back words against three front words gives true and three against two gives
                // false.
                frontIsBetter = backNames.length < frontNames.length;
            }
        }
        return frontIsBetter;
    }

    /**
     * Compares the surname read on the back with the one read on the front and decides which one is better.
     * Returns true if the front one is better or false otherwise.
     *
     * @param backName     field from back side
     * @param frontName    field from front side
     * @param distances    distances passed to the base comparison
     * @param surnameLevel index of the compared surname (0 full surname, 1 first, 2 second)
     * @return a boolean value
     */
    @Override
    protected boolean frontSurnameIsBetter(String backName, String frontName, IDDocumentHelperDistances distances,
                                           int surnameLevel) {
        // Same word-by-word rule as frontNameIsBetter; distances and surnameLevel are only used by
        // the base comparison, which is consulted first and is final when it prefers the front.
        boolean frontIsBetter = super.frontSurnameIsBetter(backName, frontName, distances, surnameLevel);
        if (!frontIsBetter && frontName != null && backName != null) {
            String[] backNames = backName.split(" ");
            String[] frontNames = frontName.split(" ");
            if (backNames.length == frontNames.length) {
                frontIsBetter = true;
                for (int i = 0; i < backNames.length; i++) {
                    // The tolerance is computed as in frontNameIsBetter: the mean word length
                    // times 0.3, rounded to the nearest integer.
                    int maxDis = (int) Math.round(((float) backNames[i].length() + frontNames[i].length()) / 2f * 0.3);
                    int dis = StringUtils.getLevenshteinDistance(backNames[i], frontNames[i]);
                    if (dis >= maxDis && backNames[i].length() > frontNames[i].length()) {
                        frontIsBetter = false;
                        break;
                    }
                }
            } else {
                frontIsBetter = backNames.length < frontNames.length;
            }
        }
        return frontIsBetter;
    }


    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        // The base class merges its shared back fields first. The Mexico-specific back values
        // below then overwrite the current ones whenever they are non-null, unlike the front
        // merge, which only fills empty fields.
        super.fillDocumentWithBackSide(documentBack);
        // Only a bare card is handled; a back result of any other type leaves these fields as the
        // base merge set them.
        if (documentBack != null && documentBack instanceof MEXIDCard) {
            MEXIDCard documentBackSize = (MEXIDCard) documentBack;
            if (documentBackSize.getSection() != null) {
                // Writes go through the document field rather than getDocument, so the card must
                // already exist when this runs.
                document.setSection(documentBackSize.getSection());
            }
            if (documentBackSize.getIssueNumber() != null) {
                document.setIssueNumber(documentBackSize.getIssueNumber());
            }
            if (documentBackSize.getFuar() != null) {
                document.setFuar(documentBackSize.getFuar());
            }
            if (documentBackSize.getCity() != null) {
                document.setCity(documentBackSize.getCity());
            }
            if (documentBackSize.getState() != null) {
                document.setState(documentBackSize.getState());
            }
            if (documentBackSize.getCityCode() != null) {
                document.setCityCode(documentBackSize.getCityCode());
            }
            if (documentBackSize.getStateCode() != null) {
                document.setStateCode(documentBackSize.getStateCode());
            }
            if (documentBackSize.getBorough() != null) {
                document.setBorough(documentBackSize.getBorough());
            }
            if (documentBackSize.getZipCode() != null) {
                document.setZipCode(documentBackSize.getZipCode());
            }
            if (documentBackSize.getAddress() != null) {
                document.setAddress(documentBackSize.getAddress());
            }
            if (documentBackSize.getOcr() != null) {
                document.setOcr(documentBackSize.getOcr());
            }
        }
    }

    @Override
    protected void fillCommonBackFields(IDDocument document) {
        // Copies the shared back fields into the card. Most values overwrite the current ones when
        // they are non-null, while each surname is replaced only if frontFieldIsBetter does not
        // prefer the value already held.
        if (document != null) {
            if (document.getDocumentNumber() != null) {
                getDocument().setDocumentNumber(document.getDocumentNumber());
            }
            if (document.getPersonalNumber() != null) {
                getDocument().setPersonalNumber(document.getPersonalNumber());
            }
            if (document.getDateOfBirth() != null) {
                getDocument().setDateOfBirth(document.getDateOfBirth());
            }
            if (document.getDateOfExpiry() != null) {
                getDocument().setDateOfExpiry(document.getDateOfExpiry());
            }
            if (document.getGender() != null) {
                getDocument().setGender(document.getGender());
            }
            // Surnames are guarded by frontFieldIsBetter instead of a null check, so how a null
            // back surname is handled depends on that comparison.
            if (!frontFieldIsBetter(getDocument().getSurname(), document.getSurname())) {
                getDocument().setSurname(document.getSurname());
            }

            if (!frontFieldIsBetter(getDocument().getFirstSurname(), document.getFirstSurname())) {
                getDocument().setFirstSurname(document.getFirstSurname());
            }

            if (!frontFieldIsBetter(getDocument().getSecondSurname(), document.getSecondSurname())) {
                getDocument().setSecondSurname(document.getSecondSurname());
            }
            // Unlike the surnames, the name is not compared here: any non-null back name
            // overwrites the current one.
            if (document.getName() != null) {
                getDocument().setName(document.getName());
            }
            if (document.getNationality() != null) {
                getDocument().setNationality(document.getNationality());
            }
            if (document.getMrz() != null) {
                getDocument().setMrz(document.getMrz());
            }
            if (document.getIssuingState() != null) {
                getDocument().setIssuingState(document.getIssuingState());
            }
            if (!StringUtils.isEmpty(document.getBackName())) {
                getDocument().setBackName(document.getBackName());
            }
            if (!StringUtils.isEmpty(document.getBackSurname())) {
                getDocument().setBackSurname(document.getBackSurname());
            }
            // The truncation flag and index are copied without a check, so the back reading always
            // decides them.
            getDocument().setMrzSurnameTruncated(document.isMrzSurnameTruncated());

            getDocument().setMrzSurnameTrunctadedIndex(document.getMrzSurnameTrunctadedIndex());
            if (document.getValidationMRZCheckDocumentNumber() != null) {
                getDocument().setValidationMRZCheckDocumentNumber(document.getValidationMRZCheckDocumentNumber());
            }
            if (document.getValidationMRZCheckPersonalNumber() != null) {
                getDocument().setValidationMRZCheckPersonalNumber(document.getValidationMRZCheckPersonalNumber());
            }
            if (document.getValidationMRZCheckDateOfBirth() != null) {
                getDocument().setValidationMRZCheckDateOfBirth(document.getValidationMRZCheckDateOfBirth());
            }
            if (document.getValidationMRZCheckDateOfExpiry() != null) {
                getDocument().setValidationMRZCheckDateOfExpiry(document.getValidationMRZCheckDateOfExpiry());
            }
            if (document.getValidationMRZCheckComposite() != null) {
                getDocument().setValidationMRZCheckComposite(document.getValidationMRZCheckComposite());
            }
            if (document.getValidationMRZ() != null) {
                getDocument().setValidationMRZ(document.getValidationMRZ());
            }
            if (document.getValidationIssuingState() != null) {
                getDocument().setValidationIssuingState(document.getValidationIssuingState());
            }
            // A personal-number validation that is already VALID is kept; a back value only
            // replaces a state that is null or not VALID.
            if (document.getValidationPersonalNumber() != null
                    && getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
                getDocument().setValidationPersonalNumber(document.getValidationPersonalNumber());
            }
            if (document.getValidationBackNotPhotocopy() != null) {
                getDocument().setValidationBackNotPhotocopy(document.getValidationBackNotPhotocopy());
            }
            // -1 is treated as "no score", so only an actual score replaces the stored one.
            if (document.getValidationBackPhotocopyScore() != -1) {
                getDocument().setValidationBackPhotocopyScore(document.getValidationBackPhotocopyScore());
            }
        }
    }

    /**
     * Fills the given document with the information stored in the JSON object.
     *
     * @param jsonObject with the document information
     * @param document   object to fill
     */
    @Override
    public void fillWithJSONObject(JSONObject jsonObject, IDDocument document) {
        LOG.debug("Filling document with json information.");
        // The base helper loads the shared fields and returns the raw key-to-text map used for the
        // Mexico-specific keys below.
        HashMap<String, String> fieldsMap = fillCommonBackFieldsWithJSONObject(document, jsonObject);
        // The cast throws ClassCastException for any other document type, so this method must be
        // given a MEXIDCard.
        MEXIDCard mexDocument = (MEXIDCard) document;
        // A key absent from the map makes HashMap.get return null, so that field is set to null
        // rather than left unchanged.
        mexDocument.setSection(fieldsMap.get(FIELD_SECTION));
        mexDocument.setIssueNumber(fieldsMap.get(FIELD_ISSUE_NUMBER));
        mexDocument.setFuar(fieldsMap.get(FIELD_FUAR));
        mexDocument.setCity(fieldsMap.get(FIELD_CITY));
        mexDocument.setState(fieldsMap.get(FIELD_STATE));
        mexDocument.setCityCode(fieldsMap.get(FIELD_CITY_CODE));
        mexDocument.setStateCode(fieldsMap.get(FIELD_STATE_CODE));
        mexDocument.setBorough(fieldsMap.get(FIELD_BOROUGH));
        mexDocument.setZipCode(fieldsMap.get(FIELD_ZIP_CODE));
        mexDocument.setAddress(fieldsMap.get(FIELD_ADDRESS));
        mexDocument.setCurp(fieldsMap.get(FIELD_CURP));
        mexDocument.setClaveElector(fieldsMap.get(FIELD_CLAVE_ELECTOR));
        mexDocument.setStateOfBirth(fieldsMap.get(FIELD_STATE_BIRTH));
        mexDocument.setOcr(fieldsMap.get(FIELD_OCR));
        mexDocument.setRfc(fieldsMap.get(FIELD_RFC));
        // Validation texts are parsed back into states; what a missing or unknown text becomes is
        // decided by getNorsaVioValidationState.
        mexDocument.setValidationCurp(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get(FIELD_VALIDATION_CURP)));
        mexDocument.setValidationClaveElector(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get(FIELD_VALIDATION_CLAVE_ELECTOR)));
        mexDocument.setValidationStateOfBirth(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get(FIELD_VALIDATION_STATE_BIRTH)));
        mexDocument.setValidationNameSurname(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get(FIELD_VALIDATION_NAME_SURNAME)));
        mexDocument.setValidationState(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get(FIELD_VALIDATION_STATE)));
        mexDocument.setValidationCity(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get(FIELD_VALIDATION_CITY)));
        // documentType and mexDocumentValidation use the same literal keys as
        // appendSpecificFields2JsonDocument, so those two values survive a write and read cycle.
        mexDocument.setDocumentType(NorsaVioDocumentType.getNorsaVioDocumentType(fieldsMap.get("documentType")));
        mexDocument.setMexDocumentValidation(NorsaVioValidationState
                .getNorsaVioValidationState(fieldsMap.get("mexDocumentValidation")));
    }
}
