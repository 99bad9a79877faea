/*
 * Holds a two-sided identity card's extra fields and cross-side validation results on top of
 * IDDocument, and combines the per-field side comparisons into one both-sides verdict. Per-field
 * states are set first, either directly or through the setValidation...BothSides methods, which
 * delegate to NorsaVioValidationUtils. getValidationBothSidesScore then weights those states into
 * a score out of 100, and getValidationBothSidesMatchFromDocument turns that score into VALID only
 * at the full 100. fillDocumentWithSpecialCodeData copies the PDF417 result and address data from
 * a helper-wrapped card of the same class before the parent fills the rest.
 */
package com.renrolia.norsavio.document.svl.idcardv1;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;

/**
 * The SLVIDCard Object will store all the data generated after
 * scanning the SLV ID card documents. Images, MRZ, QR, etc...
 */
public class SLVIDCardV1 extends IDDocument {


    /**
     * Decoded PDF417 barcode content, set only by setsPdf417Code or setPdf417 and null until then.
     */
    private SLVIDCardPDF417 pdf417;

    // Extra fields on top of IDDocument
    private String address;
    private String NIT;
    private String zipCode;
    private String city;
    private String state;
    private String profession;
    private String knownBy;
    private String stateOfBirth;
    private String cityOfBirth;
    private String maritalStatus;
    private String fatherName;
    private String motherName;
    private String spouseSurname;
    private String spouseName;
    private String stateOfIssuance;
    private String cityOfIssuance;
    /**
     * Comparisons of each field between the two sides of the card. Each starts as NOT_CHECKED and
     * feeds the weighted score in getValidationBothSidesScore.
     */
    private NorsaVioValidationState validationPersonalNumberBothSidesMatch;
    private NorsaVioValidationState validationDateOfBirthBothSidesMatch;
    private NorsaVioValidationState validationDateOfExpiryBothSidesMatch;
    private NorsaVioValidationState validationNameBothSidesMatch;
    private NorsaVioValidationState validationSurnameBothSidesMatch;
    private NorsaVioValidationState validationNIT;
    /**
     * Similarity scores are kept as numeric strings because the scorer parses them with
     * Integer.valueOf. The constructor and the setters store "0" in place of null.
     */
    private String validationNameBothSidesMatchScore;
    private String validationSurnameBothSidesMatchScore;


    /**
     * Callers that read a state before any comparison get NOT_CHECKED rather than null, and both
     * similarity scores start at "0".
     */
    public SLVIDCardV1() {
        this.validationPersonalNumberBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
        this.validationDateOfBirthBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
        this.validationDateOfExpiryBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
        this.validationNameBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
        this.validationSurnameBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
        this.validationNIT = NorsaVioValidationState.NOT_CHECKED;
        this.validationNameBothSidesMatchScore = "0";
        this.validationSurnameBothSidesMatchScore = "0";
    }

    // HELPER METHODS
    /**
     * Helper method to compute if both sides match based on a score
     * @param svlIDCardV1Front  The document whose side matches are scored
     * @param svlIDCardV1Back The document whose document type is copied
     *                          into the scored document
     * @return NorsaVioValidationState.VALID if the score reaches 100,
     *         NorsaVioValidationState.NOT_VALID otherwise
     */
    private static NorsaVioValidationState getValidationBothSidesMatchFromDocument(IDDocument
                                                                                           svlIDCardV1Front,
                                                                                   IDDocument svlIDCardV1Back) {
        NorsaVioValidationState svlIDCardV1FrontState = NorsaVioValidationState.NOT_CHECKED;
        // Side effect: the first argument's document type is overwritten with the second's before
        // scoring, and it stays changed after return.
        svlIDCardV1Front.setDocumentType(svlIDCardV1Back.getDocumentType());
        // Only a perfect score passes, and the weights reach 100 only when date of birth, expiry,
        // name, surname and personal number are all VALID. For example, everything VALID except a
        // name with similarity "95" sums to 10+10+15+25+30 = 90, which gives NOT_VALID.
        if (Integer.parseInt(getValidationBothSidesScore(svlIDCardV1Front)) >= 100) {
            svlIDCardV1FrontState = NorsaVioValidationState.VALID;
        } else {
            svlIDCardV1FrontState = NorsaVioValidationState.NOT_VALID;
        }
        return svlIDCardV1FrontState;
    }

    /**
     * Compute a score to get the match collection compared in the front and back of the card
     * @param svlIDCardV1 the analyzed ID card
     * @return score It can be maximum 100
     */
    static private String getValidationBothSidesScore(IDDocument svlIDCardV1) {
        int score = 0;
        // Precondition: the argument must be an SLVIDCardV1, or the cast throws
        // ClassCastException. The weights are date of birth 10, expiry 10, name 25, surname 25 and
        // personal number 30, for a maximum of 100; a null state adds nothing.
        SLVIDCardV1 card = (SLVIDCardV1) svlIDCardV1;
        if (card.getValidationDateOfBirthBothSidesMatch() != null) {
            if (card.getValidationDateOfBirthBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
                score += 10;
            }
        }
        if (card.getValidationDateOfExpiryBothSidesMatch() != null) {
            if (card.getValidationDateOfExpiryBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
                score += 10;
            }
        }
        if (card.getValidationNameBothSidesMatch() != null) {
            if (card.getValidationNameBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
                score += 25;
            } else {
                // A name state that is not VALID still earns 15 instead of 25 when its similarity
                // score is at least 90. A score string that is not numeric makes Integer.valueOf
                // throw NumberFormatException.
                if (card.getValidationNameBothSidesMatchScore() != null
                        && Integer.valueOf(card.getValidationNameBothSidesMatchScore()) >= 90) {
                    score += 15;
                }
            }
        }
        if (card.getValidationSurnameBothSidesMatch() != null) {
            if (card.getValidationSurnameBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
                score += 25;
            } else {
                // The surname follows the same partial-credit rule: 15 points for a similarity
                // score of 90 or more.
                if (card.getValidationSurnameBothSidesMatchScore() != null
                        && Integer.valueOf(card.getValidationSurnameBothSidesMatchScore()) >= 90) {
                    score += 15;
                }
            }
        }
        if (card.getValidationPersonalNumberBothSidesMatch() != null) {
            if (card.getValidationPersonalNumberBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
                score += 30;
            }
        }
        // Returned as a string, so getValidationBothSidesMatchFromDocument parses it back with
        // Integer.parseInt.
        return String.valueOf(score);
    }

    /**
     * Method that sets the PDF417 Code from the special code data document
     * @param specialCodeData The document to fill with data from the PDF417 code
     */
    private void setsPdf417Code(IDDocument specialCodeData) {
        // Input that is not an IDDocumentHelper leaves pdf417 unchanged.
        if (specialCodeData instanceof IDDocumentHelper) {
            IDDocumentHelper document = (IDDocumentHelper) specialCodeData;
            // The helper's wrapped document is cast to this object's runtime class and must be an
            // instance of it, or ClassCastException is thrown. pdf417 then references the same
            // object the wrapped card holds.
            this.pdf417 = getClass().cast(document.getDocument()).getPdf417();
        }
    }
    // OVERRIDDEN METHODS

    /**
     * Fill the data from a document based on pdf417code detection
     * Call super to fill data from the IDDocument parent class
     * @param specialCodeData Document with the data from the pdf417 code
     * @return the document to fill with data from the Pdf417 code detection
     *         and parent class IDDocument
     */
    @Override
    public IDDocument fillDocumentWithSpecialCodeData(IDDocument specialCodeData) {
        // The PDF417 data is taken first, then the address fields, and the parent's fill runs last
        // and its result is returned. The cast on the next line is unconditional, so input that is
        // not an IDDocumentHelper wrapping an SLVIDCardV1 throws ClassCastException there.
        this.setsPdf417Code(specialCodeData);
        IDDocumentHelper helper = (IDDocumentHelper) specialCodeData;
        // Only address, city, NIT, state and zip code are copied here, and the wrapped document's
        // values overwrite this card's, nulls included.
        setAddress(((SLVIDCardV1) helper.getDocument()).getAddress());
        setCity(((SLVIDCardV1) helper.getDocument()).getCity());
        setNIT(((SLVIDCardV1) helper.getDocument()).getNIT());
        setState(((SLVIDCardV1) helper.getDocument()).getState());
        setZipCode(((SLVIDCardV1) helper.getDocument()).getZipCode());
        return super.fillDocumentWithSpecialCodeData(specialCodeData);
    }


    // GETTERS / SETTERS

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityOfBirth() {
        return cityOfBirth;
    }

    public String getCityOfIssuance() {
        return cityOfIssuance;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getKnownBy() {
        return knownBy;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNIT() {
        return NIT;
    }

    public SLVIDCardPDF417 getPdf417() {
        return pdf417;
    }

    public String getProfession() {
        return profession;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getSpouseSurname() {
        return spouseSurname;
    }

    public String getState() {
        return state;
    }

    public String getStateOfBirth() {
        return stateOfBirth;
    }

    public String getStateOfIssuance() {
        return stateOfIssuance;
    }

    public NorsaVioValidationState getValidationDateOfBirthBothSidesMatch() {
        return validationDateOfBirthBothSidesMatch;
    }

    public NorsaVioValidationState getValidationDateOfExpiryBothSidesMatch() {
        return validationDateOfExpiryBothSidesMatch;
    }

    public NorsaVioValidationState getValidationNIT() {
        return validationNIT;
    }

    public NorsaVioValidationState getValidationNameBothSidesMatch() {
        return validationNameBothSidesMatch;
    }

    public String getValidationNameBothSidesMatchScore() {
        return validationNameBothSidesMatchScore;
    }

    public NorsaVioValidationState getValidationPersonalNumberBothSidesMatch() {
        return validationPersonalNumberBothSidesMatch;
    }

    public NorsaVioValidationState getValidationSurnameBothSidesMatch() {
        return validationSurnameBothSidesMatch;
    }

    public String getValidationSurnameBothSidesMatchScore() {
        return validationSurnameBothSidesMatchScore;
    }

    public String getZipCode() {
        return zipCode;
    }


    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public void setCity(String mCity) {
        this.city = mCity;
    }

    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }

    public void setCityOfIssuance(String cityOfIssuance) {
        this.cityOfIssuance = cityOfIssuance;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setKnownBy(String knownBy) {
        this.knownBy = knownBy;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNIT(String mNIT) {
        this.NIT = mNIT;
    }

    public void setPdf417(SLVIDCardPDF417 mPdf417) {
        this.pdf417 = mPdf417;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setSpouseSurname(String spouseSurname) {
        this.spouseSurname = spouseSurname;
    }

    public void setState(String mState) {
        this.state = mState;
    }

    public void setStateOfBirth(String stateOfBirth) {
        this.stateOfBirth = stateOfBirth;
    }

    public void setStateOfIssuance(String stateOfIssuance) {
        this.stateOfIssuance = stateOfIssuance;
    }

    @Override
    public boolean hasPersonalNumber() {
        // Always reports false, whatever the card's fields hold.
        return false;
    }

    @Override
    public void setValidationBothSidesMatchFromDocument(IDDocument svlIDCardV1Front) {
        // The card scored is this one; the argument only supplies the document type copied onto
        // this card before the both-sides verdict is stored.
        this.setValidationBothSidesMatch(getValidationBothSidesMatchFromDocument(this,
                svlIDCardV1Front));
    }

    /**
     * Set the IDDocument score to get how much of the data matches between sides of the card
     * @param svlIDCardV1 The document to compute the score
     */
    public void setValidationBothSidesMatchFromDocumentScore(IDDocument svlIDCardV1) {
        // Stores the 0 to 100 score computed from this card's own validation states through the
        // parent's setter.
        this.setValidationBothSidesMatchScore(getValidationBothSidesScore(this));
    }

    public void setValidationDateOfBirthBothSides(IDDocument otherDocument) {
        // Compares this card's date of birth with the other document's through
        // NorsaVioValidationUtils and stores the state, which is worth 10 points in the score.
        setValidationDateOfBirthBothSidesMatch(
                NorsaVioValidationUtils.getValidationDateOfBirthBothSidesMatch(this, otherDocument));
    }

    public void setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState validationDateOfBirthBothSidesMatch) {
        this.validationDateOfBirthBothSidesMatch = validationDateOfBirthBothSidesMatch;
    }

    public void setValidationDateOfExpiryBothSides(IDDocument otherDocument) {
        // Same comparison for the expiry date, also worth 10 points.
        setValidationDateOfExpiryBothSidesMatch(
                NorsaVioValidationUtils.getValidationDateOfExpiryBothSidesMatch(this, otherDocument));
    }

    public void setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState validationDateOfExpiryBothSidesMatch) {
        this.validationDateOfExpiryBothSidesMatch = validationDateOfExpiryBothSidesMatch;
    }

    public void setValidationNIT(NorsaVioValidationState validationNIT) {
        this.validationNIT = validationNIT;
    }

    public void setValidationNameBothSides(String validationNameBothSidesMatchScore, int threshold) {
        // Derives the name state from a similarity score and threshold. The score itself is not
        // stored here, so the 90-point partial credit needs setValidationNameBothSidesMatchScore
        // to be called separately.
        setValidationNameBothSidesMatch(NorsaVioValidationUtils.getValidationNameBothSidesMatch(
                validationNameBothSidesMatchScore, threshold));
    }

    public void setValidationNameBothSidesMatch(NorsaVioValidationState validationNameBothSidesMatch) {
        this.validationNameBothSidesMatch = validationNameBothSidesMatch;
    }

    public void setValidationNameBothSidesMatchScore(String validationNameBothSidesMatchScore) {
        // Null becomes "0" so the value stays parseable. Strings that are not numeric are stored
        // as given.
        this.validationNameBothSidesMatchScore = validationNameBothSidesMatchScore == null ? "0" : validationNameBothSidesMatchScore;
    }

    public void setValidationPersonalNumberBothSides(IDDocument otherDocument) {
        // The personal number comparison carries the largest weight in the score, 30 points.
        setValidationPersonalNumberBothSidesMatch(
                NorsaVioValidationUtils.getValidationPeronalNumberBothSides(this, otherDocument));
    }

    public void setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState validationPersonalNumberBothSidesMatch) {
        this.validationPersonalNumberBothSidesMatch = validationPersonalNumberBothSidesMatch;
    }

    public void setValidationSurnameBothSides(String validationSurnameBothSidesMatchValue, int threshold) {
        // Surname counterpart of setValidationNameBothSides; the score string is not stored here
        // either.
        setValidationSurnameBothSidesMatch(NorsaVioValidationUtils.getValidationSurnameBothSidesMatch(
                validationSurnameBothSidesMatchValue, threshold));
    }

    public void setValidationSurnameBothSidesMatch(NorsaVioValidationState validationSurnameBothSidesMatch) {
        this.validationSurnameBothSidesMatch = validationSurnameBothSidesMatch;
    }

    public void setValidationSurnameBothSidesMatchScore(String validationSurnameBothSidesMatchScore) {
        // Null becomes "0", as for the name score.
        this.validationSurnameBothSidesMatchScore = validationSurnameBothSidesMatchScore == null ? "0" : validationSurnameBothSidesMatchScore;
    }

    public void setZipCode(String mZipCode) {
        this.zipCode = mZipCode;
    }
}
