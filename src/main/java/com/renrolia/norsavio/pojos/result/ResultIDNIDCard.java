/*
 * Wraps an IDNIDCard as a result object whose state is the private card that every method reads
 * and writes through getDocument(). The side-specific constructor copies either the front-side
 * data and validations or the back-side validations into that card. fillDocumentWithFrontSide
 * merges a front-side document into it: text fields only fill blanks, while validation states take
 * the front's value. appendSpecificFields2JsonDocument and fillWithJSONObject write and read the
 * card-specific fields under the same FIELD_ keys. fillExtraValidations runs the base checks and
 * then compares the date of birth with the birth digits inside the personal number.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.service.BlackListService;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;

/**
 * Adds the IDNIDCard-specific fields and the date-of-birth check against the personal number on
 * top of the shared ResultIDCard behaviour.
 */
public class ResultIDNIDCard extends ResultIDCard {

    /**
     * Used only for debug messages when front-side data is merged in.
     */
    static final Logger LOG = LoggerFactory.getLogger(ResultIDNIDCard.class);

    /**
     * Constant for a simple IDNIDCard object's province NIK number
     */
    public static final String FIELD_PROVINCE_NIK = "provinceNIK";

    /**
     * Constant for a simple IDNIDCard object's city or regency NIK number
     */
    public static final String FIELD_CITY_REGENCY_NIK = "cityRegencyNIK";

    /**
     * Constant for a simple IDNIDCard object's district NIK number
     */
    public static final String FIELD_DISTRICT_NIK = "districtNIK";

    /**
     * Constant for a simple IDNIDCard object's village NIK number
     */
    public static final String FIELD_VILLAGE_NIK = "villageNIK";

    /**
     * Constant for a simple IDNIDCard object's original date of expiry
     */
    public static final String FIELD_DATE_OF_EXPIRY_ORIGINAL = "dateOfExpiryOriginal";

    /**
     * Constant for a simple IDNIDCard object's nik address validation result
     */
    public static final String FIELD_VALIDATION_ADDRESS = "validationAddressNIK";

    /**
     * Constant for a simple IDNIDCard object's nik date of birth validation result
     */
    public static final String FIELD_VALIDATION_DATE_OF_BIRTH_WITH_NIK = "validationDateOfBirthWithNIK";

    /**
     * Constant for a simple IDNIDCard object's place of birth
     */
    public static final String FIELD_PLACE_OF_BIRTH = "placeOfBirth";

    /**
     * Constant for a simple IDNIDCard object's address
     */
    public static final String FIELD_ADDRESS = "address";

    /**
     * Constant for a simple IDNIDCard object's village
     */
    public static final String FIELD_VILLAGE = "village";

    /**
     * Constant for a simple IDNIDCard object's religion
     */
    public static final String FIELD_RELIGION = "religion";

    /**
     * Constant for a simple IDNIDCard object's district
     */
    public static final String FIELD_DISTRICT = "district";

    /**
     * Constant for a simple IDNIDCard object's marital status
     */
    public static final String FIELD_MARITAL_STATUS = "maritalStatus";

    /**
     * Constant for a simple IDNIDCard object's profession
     */
    public static final String FIELD_PROFESSION = "profession";

    /**
     * Constant for a simple IDNIDCard object's zip code
     */
    public static final String FIELD_ZIP_CODE = "zipCode";

    /**
     * Constant for a simple IDNIDCard object's citizenship
     */
    public static final String FIELD_CITIZENSHIP = "citizenship";


    /**
     * Starts as an empty card and is never replaced in this class, so every fill method writes
     * into this same instance.
     */
    private IDNIDCard document = new IDNIDCard();

    /**
     * Leaves the card empty so the fill methods can populate it later.
     */
    public ResultIDNIDCard() {
    }

    /**
     * <p>
     * Method that validates the date of birth against the one encoded in the personal number (NIK).
     * </p>
     */
    private void fillValidationDateOfBirthWithNIK() {

        // When either value is missing, the validation state is left untouched rather than set, so
        // it keeps whatever value it already had.
        if (StringUtils.isEmpty(getDocument().getDateOfBirth())
                || StringUtils.isEmpty(getDocument().getPersonalNumber())) {
            return;
        }

        String dob = getDocument().getDateOfBirth();
        String personalNumber = getDocument().getPersonalNumber();
        // A number shorter than 12 characters cannot contain the six birth-date characters at
        // positions 6 to 11, so it is marked NOT_VALID instead of being skipped.
        if (personalNumber.length() < 12) {
            getDocument().setValidationDateOfBirthWithNIK(NorsaVioValidationState.NOT_VALID);
            return;
        }
        // Characters 7 to 12 of the personal number hold the birth date as ddmmyy.
        String nikDob = personalNumber.substring(6, 12);

        // Stores the comparison result on the card, where appendSpecificFields2JsonDocument later
        // writes it out under FIELD_VALIDATION_DATE_OF_BIRTH_WITH_NIK.
        NorsaVioValidationState result = validateDateOfBirthWithNIK(dob, nikDob);
        getDocument().setValidationDateOfBirthWithNIK(result);
    }


    /**
     * Check the personal ID number for consistency with date of birth.
     *
     * @param dateOfBirth    - recognized date of birth.
     * @param dateOfBirthNIK - date of birth sequence extracted from the recognized personal ID number field.
     * @return Date of birth and personal ID number validation state.
     */
    private NorsaVioValidationState validateDateOfBirthWithNIK(String dateOfBirth, String dateOfBirthNIK) {
        // Starts as NOT_VALID and becomes VALID only when day, month and year all match below.
        NorsaVioValidationState validationState = NorsaVioValidationState.NOT_VALID;

        // Splits the six-character segment into day, month and two-digit year, e.g. "450391" gives
        // "45", "03" and "91".
        String dobNIKDay = dateOfBirthNIK.substring(0, 2);
        String dobNIKMonth = dateOfBirthNIK.substring(2, 4);
        String dobNIKYear = dateOfBirthNIK.substring(4);

        // Expects the day at positions 0-1, the month at 3-4 and the year in the last two
        // characters, so the date needs at least five characters. For example, "05/03/1991" gives
        // "05", "03" and "91".
        String dob_dd = dateOfBirth.substring(0, 2);
        String dob_mm = dateOfBirth.substring(3, 5);
        String dob_yy = dateOfBirth.substring(dateOfBirth.length() - 2);
        // Female holders have 40 added to the day in the NIK.
        String dob_dd_female = dob_dd.matches("\\d{2}") ? String.valueOf(Integer.parseInt(dob_dd) + 40) : dob_dd;

        // Accepts either the plain or the +40 day. For example, a date of birth "05/03/1991" with
        // segment "450391" matches through the +40 day "45", month "03" and year "91", giving
        // VALID.
        if ((dob_dd.equals(dobNIKDay) || dob_dd_female.equals(dobNIKDay))
                && dob_mm.equals(dobNIKMonth) && dob_yy.equals(dobNIKYear)) {
            validationState = NorsaVioValidationState.VALID;
        }
        return validationState;
    }


    /**
     * Writes each card-specific field under the same key that fillWithJSONObject reads back. The
     * two validation states are written through toString, so both must be non-null here.
     */
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject json) {

        json.put(FIELD_PROVINCE_NIK, getDocument().getProvinceNIK());
        json.put(FIELD_CITY_REGENCY_NIK, getDocument().getCityRegencyNIK());
        json.put(FIELD_DISTRICT_NIK, getDocument().getDistrictNIK());
        json.put(FIELD_VILLAGE_NIK, getDocument().getVillageNIK());
        json.put(FIELD_ZIP_CODE, getDocument().getZipCode());
        json.put(FIELD_DATE_OF_EXPIRY_ORIGINAL, getDocument().getDateOfExpiryOriginal());
        json.put(FIELD_VALIDATION_ADDRESS, getDocument().getValidationAddressNIK().toString());
        json.put(FIELD_VALIDATION_DATE_OF_BIRTH_WITH_NIK, getDocument().getValidationDateOfBirthWithNIK().toString());

        json.put(FIELD_PLACE_OF_BIRTH, getDocument().getPlaceOfBirth());
        json.put(FIELD_ADDRESS, getDocument().getAddress());
        json.put(FIELD_VILLAGE, getDocument().getVillage());

        json.put(FIELD_RELIGION, getDocument().getReligion());
        json.put(FIELD_DISTRICT, getDocument().getDistrict());
        json.put(FIELD_MARITAL_STATUS, getDocument().getMaritalStatus());
        json.put(FIELD_PROFESSION, getDocument().getProfession());

        json.put(FIELD_CITIZENSHIP, getDocument().getCitizenship());
    }

    /**
     * Runs the base merge first, then accepts either an IDNIDCard directly or an IDDocumentHelper
     * wrapping one. Any other document type gets only the base merge.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument document) {
        super.fillDocumentWithFrontSide(document);

        IDNIDCard frontCard = null;

        if (document instanceof IDNIDCard) {
            frontCard = (IDNIDCard) document;
        } else if (document instanceof IDDocumentHelper) {
            // The wrapped document must be an IDNIDCard or this cast throws. The helper's common
            // fields are then copied onto the wrapped card, changing the caller's object, so the
            // merge below sees them on frontCard.
            frontCard = (IDNIDCard) ((IDDocumentHelper) document).getDocument();
            frontCard.setName(document.getName());
            frontCard.setPersonalNumber(document.getPersonalNumber());
            frontCard.setDateOfBirth(document.getDateOfBirth());
            frontCard.setDateOfExpiry(document.getDateOfExpiry());
            frontCard.setGender(document.getGender());
            frontCard.setValidationDateOfBirth(document.getValidationDateOfBirth());
            frontCard.setValidationDateOfExpiry(document.getValidationDateOfExpiry());
            frontCard.setValidationDocumentNotExpired(document.getValidationDocumentNotExpired());
        }

        // Text fields below are copied only when this card's value is empty and the front's is
        // not, so values already present always win.
        if (frontCard != null) {

            LOG.debug("Filling document with front side information.");

            // Unlike the other text fields, the name is replaced whenever frontNameIsBetter says
            // the front's name is preferable, even if this card already has one.
            if (this.frontNameIsBetter(getDocument().getName(), frontCard.getName())) {
                getDocument().setName(frontCard.getName());
            }

            if (isEmpty(getDocument().getPersonalNumber()) && !isEmpty(frontCard.getPersonalNumber())) {
                getDocument().setPersonalNumber(frontCard.getPersonalNumber());
            }

            if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(frontCard.getDateOfBirth())) {
                getDocument().setDateOfBirth(frontCard.getDateOfBirth());
            }

            if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(frontCard.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(frontCard.getDateOfExpiry());
            }

            if (isEmpty(getDocument().getGender()) && !isEmpty(frontCard.getGender())) {
                getDocument().setGender(frontCard.getGender());
            }

            // Validation states are not blank-filled but overwritten with the front's value
            // whenever they differ. This calls equals on this card's state, so it must be
            // non-null.
            if (!getDocument().getValidationDateOfBirth().equals(frontCard.getValidationDateOfBirth())) {
                getDocument().setValidationDateOfBirth(frontCard.getValidationDateOfBirth());
            }

            if (!getDocument().getValidationDateOfExpiry().equals(frontCard.getValidationDateOfExpiry())) {
                getDocument().setValidationDateOfExpiry(frontCard.getValidationDateOfExpiry());
            }

            if (!getDocument().getValidationDocumentNotExpired().equals(frontCard.getValidationDocumentNotExpired())) {
                getDocument().setValidationDocumentNotExpired(frontCard.getValidationDocumentNotExpired());
            }

            if (StringUtils.isEmpty(getDocument().getProvinceNIK()) && !StringUtils.isEmpty(frontCard.getProvinceNIK())) {
                getDocument().setProvinceNIK(frontCard.getProvinceNIK());
            }

            if (StringUtils.isEmpty(getDocument().getCityRegencyNIK())
                    && !StringUtils.isEmpty(frontCard.getCityRegencyNIK())) {
                getDocument().setCityRegencyNIK(frontCard.getCityRegencyNIK());
            }

            if (StringUtils.isEmpty(getDocument().getDistrictNIK())
                    && !StringUtils.isEmpty(frontCard.getDistrictNIK())) {
                getDocument().setDistrictNIK(frontCard.getDistrictNIK());
            }

            if (StringUtils.isEmpty(getDocument().getVillageNIK())
                    && !StringUtils.isEmpty(frontCard.getVillageNIK())) {
                getDocument().setVillageNIK(frontCard.getVillageNIK());
            }

            if (StringUtils.isEmpty(getDocument().getZipCode())
                    && !StringUtils.isEmpty(frontCard.getZipCode())) {
                getDocument().setZipCode(frontCard.getZipCode());
            }

            if (StringUtils.isEmpty(getDocument().getDateOfExpiryOriginal())
                    && !StringUtils.isEmpty(frontCard.getDateOfExpiryOriginal())) {
                getDocument().setDateOfExpiryOriginal(frontCard.getDateOfExpiryOriginal());
            }

            // The address validation is taken from the front whenever the front actually checked
            // it, even over an existing result on this card.
            if (frontCard.getValidationAddressNIK() != NorsaVioValidationState.NOT_CHECKED) {
                getDocument().setValidationAddressNIK(frontCard.getValidationAddressNIK());
            }

            if (StringUtils.isEmpty(getDocument().getPlaceOfBirth()) && !StringUtils.isEmpty(frontCard.getPlaceOfBirth())) {
                getDocument().setPlaceOfBirth(frontCard.getPlaceOfBirth());
            }

            if (StringUtils.isEmpty(getDocument().getAddress()) && !StringUtils.isEmpty(frontCard.getAddress())) {
                getDocument().setAddress(frontCard.getAddress());
            }

            if (StringUtils.isEmpty(getDocument().getVillage()) && !StringUtils.isEmpty(frontCard.getVillage())) {
                getDocument().setVillage(frontCard.getVillage());
            }

            if (StringUtils.isEmpty(getDocument().getDistrict()) && !StringUtils.isEmpty(frontCard.getDistrict())) {
                getDocument().setDistrict(frontCard.getDistrict());
            }

            if (StringUtils.isEmpty(getDocument().getReligion()) && !StringUtils.isEmpty(frontCard.getReligion())) {
                getDocument().setReligion(frontCard.getReligion());
            }

            if (StringUtils.isEmpty(getDocument().getMaritalStatus()) && !StringUtils.isEmpty(frontCard.getMaritalStatus())) {
                getDocument().setMaritalStatus(frontCard.getMaritalStatus());
            }

            if (StringUtils.isEmpty(getDocument().getProfession()) && !StringUtils.isEmpty(frontCard.getProfession())) {
                getDocument().setProfession(frontCard.getProfession());
            }

            if (StringUtils.isEmpty(getDocument().getCitizenship()) && !StringUtils.isEmpty(frontCard.getCitizenship())) {
                getDocument().setCitizenship(frontCard.getCitizenship());
            }
        }
    }

    /**
     * Delegates to the front-side merge only for a non-null document; no both-sides validations
     * are run first here.
     */
    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument document) {
        LOG.debug("Filling document with the previous Front side.");

        if (document != null) {
            fillDocumentWithFrontSide(document);
        }
    }

    /**
     * The date-of-birth check runs after the base validations, so it sees the personal number and
     * date of birth as they stand once all merging is done.
     */
    @Override
    public void fillExtraValidations(BlackListService blackListService, boolean skipCovidException) {
        super.fillExtraValidations(blackListService, skipCovidException);
        fillValidationDateOfBirthWithNIK();
    }

    /**
     * Reads the shared back fields into a map and writes the card-specific ones onto the passed
     * document, or onto the card it wraps, not onto this result's own card. Values under these
     * keys must be strings or the casts throw.
     */
    @Override
    public void fillWithJSONObject(JSONObject jsonDocument, IDDocument document) {

        HashMap common = fillCommonBackFieldsWithJSONObject(document, jsonDocument);

        IDNIDCard idn = null;
        if (document instanceof IDDocumentHelper) {
            Object realDocument = ((IDDocumentHelper) document).getDocument();
            idn = (IDNIDCard) realDocument;
        } else if (document instanceof IDNIDCard) {
            idn = (IDNIDCard) document;
        }

        if (idn != null) {
            idn.setProvinceNIK((String) common.get(FIELD_PROVINCE_NIK));
            idn.setCityRegencyNIK((String) common.get(FIELD_CITY_REGENCY_NIK));
            idn.setDistrictNIK((String) common.get(FIELD_DISTRICT_NIK));
            idn.setVillageNIK((String) common.get(FIELD_VILLAGE_NIK));
            idn.setZipCode((String) common.get(FIELD_ZIP_CODE));
            idn.setDateOfExpiryOriginal((String) common.get(FIELD_DATE_OF_EXPIRY_ORIGINAL));
            // Converts the stored strings back into validation states, which are the text written
            // by appendSpecificFields2JsonDocument.
            idn.setValidationAddressNIK(NorsaVioValidationState.getNorsaVioValidationState((String) common.get(FIELD_VALIDATION_ADDRESS)));
            idn.setValidationDateOfBirthWithNIK(NorsaVioValidationState.getNorsaVioValidationState((String) common.get(FIELD_VALIDATION_DATE_OF_BIRTH_WITH_NIK)));

            idn.setPlaceOfBirth((String) common.get(FIELD_PLACE_OF_BIRTH));
            idn.setAddress((String) common.get(FIELD_ADDRESS));
            idn.setVillage((String) common.get(FIELD_VILLAGE));
            idn.setDistrict((String) common.get(FIELD_DISTRICT));
            idn.setReligion((String) common.get(FIELD_RELIGION));
            idn.setMaritalStatus((String) common.get(FIELD_MARITAL_STATUS));
            idn.setProfession((String) common.get(FIELD_PROFESSION));

            idn.setCitizenship((String) common.get(FIELD_CITIZENSHIP));
        }
    }

    /**
     * Function to get the encapsuled document.
     *
     * @return The document.
     */
    @Override
    public IDNIDCard getDocument() {
        // The covariant return type lets callers use the IDNIDCard-specific getters and setters
        // without casting.
        return document;
    }

    /**
     * <p>
     * Constructor for the ResultIDNIDCard Class. It provides the information requested in the given
     * <code>NorsaVioDocumentSide</code> parameter.
     * </p>
     *
     * @param document The document being encapsuled
     * @param side     The side of the document
     */
    public ResultIDNIDCard(IDDocument document, NorsaVioDocumentSide side) {

        // A null document or a side other than FRONT or BACK leaves the card empty.
        if (document != null) {
            if (side == NorsaVioDocumentSide.FRONT) {

                // Fills the shared front fields, then merges the front side. Because the card
                // starts empty, the blank-filling merge copies every non-empty value, including
                // the zip code, which the block below does not set.
                this.fillCommonFrontFields(document);

                // FRONT
                this.fillDocumentWithFrontSide(document);
                // These sets are unconditional, so the given document's values replace whatever
                // the merge put, even when they are empty.
                this.getDocument().setPersonalNumber(document.getPersonalNumber());
                this.getDocument().setDateOfBirth(document.getDateOfBirth());
                this.getDocument().setDateOfExpiry(document.getDateOfExpiry());

                // EXTRA VALIDATIONS
                this.getDocument().setValidationDocumentNotExpired(document.getValidationDocumentNotExpired());
                // Validation states and photocopy results come straight from the given document,
                // replacing the merged ones.
                this.getDocument().setValidationDateOfBirth(document.getValidationDateOfBirth());
                this.getDocument().setValidationDateOfExpiry(document.getValidationDateOfExpiry());

                this.getDocument().setValidationFrontPhotocopyScore(document.getValidationFrontPhotocopyScore());
                this.getDocument().setValidationFrontNotPhotocopy(document.getValidationFrontNotPhotocopy());

                // IDN SPECIFICS
                IDNIDCard idn = null;

                // Same unwrapping as in fillDocumentWithFrontSide, but without copying common
                // fields onto the wrapped card.
                if (document instanceof IDDocumentHelper) {
                    idn = (IDNIDCard) ((IDDocumentHelper) document).getDocument();
                } else if (document instanceof IDNIDCard) {
                    idn = (IDNIDCard) document;
                }

                if (idn != null) {
                    // The card-specific fields are copied unconditionally and overwrite the merged
                    // values, even with empty ones.
                    this.getDocument().setProvinceNIK(idn.getProvinceNIK());
                    this.getDocument().setCityRegencyNIK(idn.getCityRegencyNIK());
                    this.getDocument().setDistrictNIK(idn.getDistrictNIK());
                    this.getDocument().setVillageNIK(idn.getVillageNIK());
                    this.getDocument().setDateOfExpiryOriginal(idn.getDateOfExpiryOriginal());
                    this.getDocument().setValidationAddressNIK(idn.getValidationAddressNIK());

                    this.getDocument().setPlaceOfBirth(idn.getPlaceOfBirth());
                    this.getDocument().setAddress(idn.getAddress());
                    this.getDocument().setDistrict(idn.getDistrict());
                    this.getDocument().setVillage(idn.getVillage());
                    this.getDocument().setReligion(idn.getReligion());
                    this.getDocument().setMaritalStatus(idn.getMaritalStatus());
                    this.getDocument().setProfession(idn.getProfession());
                    this.getDocument().setCitizenship(idn.getCitizenship());
                }
            } else if (side == NorsaVioDocumentSide.BACK) {

                // EXTRA VALIDATIONS
                this.getDocument().setValidationBackAppearance(document.getValidationBackAppearance());
                // A back side contributes only its appearance and photocopy validations; no text
                // fields are copied from it.
                this.getDocument().setValidationBackNotPhotocopy(document.getValidationBackNotPhotocopy());
            }
        }
    }
}
