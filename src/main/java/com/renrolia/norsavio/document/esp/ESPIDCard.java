/*
 * Holds what is read from an ESP ID card side beyond the common IDDocument fields: address,
 * birthplace, parents and laser mark. It also keeps per-field states recording whether the front
 * and back sides agree. Most set...BothSides(IDDocument) methods fill one state by passing this
 * card and the other side to NorsaVioValidationUtils; the surname and laser-mark checks are
 * computed here instead. Once the per-field states are stored, setValidationBothSidesMatch folds
 * them into one overall state and setValidationBothSidesMatchFromDocumentScore turns them into a
 * weighted score from 0 to 100. Which fields count depends on whether the document type is
 * ESPIDCardV1.
 */
package com.renrolia.norsavio.document.esp;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCard extends IDDocument {
    /**
     * Weights added by getValidationBothSidesScore; with the way they are combined there, a card
     * whose counted checks all pass scores exactly 100 for either document type.
     */
    private static final int VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_15 = 15;
    private static final int VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_25 = 25;
    private static final int VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_35 = 35;
    private static final int VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10 = 10;
    private static final int VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_20 = 20;
    protected String address;
    protected String city;
    protected String cityOfBirth;
    private String laserMark;
    protected String parents;
    protected String region;
    protected String regionOfBirth;
    /**
     * Every per-field state starts at NOT_CHECKED, so a check that never ran adds nothing to the
     * score and makes the overall state NOT_VALID.
     */
    protected NorsaVioValidationState validationNameBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    protected NorsaVioValidationState validationSurnameBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationPersonalNumberBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDocumentNumberBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDateOfBirthBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDateOfExpiryBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationSexBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationGenderBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationNationalityBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Similarity scores kept as decimal strings; getValidationBothSidesScore parses them with
     * Integer.valueOf, so any value stored here must be a parseable integer or scoring throws
     * NumberFormatException.
     */
    private String validationNameBothSidesMatchScore = "0";
    private String validationSurnameBothSidesMatchScore = "0";
    /**
     * Written only through setValidationLaserMark, directly or via
     * setValidationLaserMarkFromDocument; neither the score nor the overall state reads it.
     */
    private NorsaVioValidationState validationLaserMark = NorsaVioValidationState.NOT_CHECKED;

    public ESPIDCard() {
    }

    /**
     * Prefers this side's MRZ and falls back to the other side's, so the surname check can run
     * when either side carries one.
     */
    private String getMrz(IDDocument document) {
        return (!isEmpty(getMrz())) ? getMrz() : document.getMrz();
    }

    /**
     * Returns fallback whenever StringUtils.isEmpty judges preferred empty; fallback is returned
     * unchecked, so the result can still be null or empty.
     */
    private static String getNotNullValue(String preferred, String fallback){
        return StringUtils.isEmpty(preferred) ? fallback : preferred;
    }



    /**
     * Sums the weighted scores of the per-field both-sides validations.
     *
     * @param v ESP ID Card whose validation states are scored.
     * @return percentage score.
     */
    private static String getValidationBothSidesScore(IDDocument v) {
        // Throws ClassCastException for anything other than an ESPIDCard; the only caller here
        // passes this.
        ESPIDCard document = (ESPIDCard) v;
        // A null document type falls through to the regular-card branch.
        boolean isESPIDCardV1 = document.getDocumentType() != null&& document.getDocumentType().equals(NorsaVioDocumentType.ESPIDCardV1);


        int score = 0;
        // V1 weighs four checks: expiry 15, name 25 (15 at similarity 90 to 99), surname 25 (or
        // 15), personal number 35, for a maximum of 100.
        if (isESPIDCardV1) {
            if(document.getValidationDateOfExpiryBothSidesMatch() != null &&
                    document.getValidationDateOfExpiryBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_15;

            if(document.getValidationNameBothSidesMatchScore() != null) {
                // The name contributes through its similarity score only, not its state; a score
                // of "95" adds 15 here and "89" adds nothing.
                if (Integer.valueOf(document.getValidationNameBothSidesMatchScore()) == 100) {
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_25;
                } else if (Integer.valueOf(document.getValidationNameBothSidesMatchScore()) >= 90) {
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_15;
                }
            }

            if(document.getValidationSurnameBothSidesMatch() != null) {
                // Surname uses its state first and falls back to the similarity score only when
                // the state is not VALID, so a VALID state earns the full weight even with a low
                // score.
                if (document.getValidationSurnameBothSidesMatch().equals(NorsaVioValidationState.VALID))
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_25;
                else if (document.getValidationSurnameBothSidesMatchScore() != null &&
                        Integer.valueOf(document.getValidationSurnameBothSidesMatchScore()) >= 90) {
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_15;
                }
            }

            if (document.getValidationPersonalNumberBothSidesMatch() != null
                    && document.getValidationPersonalNumberBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_35;
        } else {
            // REGULAR ID CARD

            if(document.getValidationDateOfBirthBothSidesMatch() != null
                    && document.getValidationDateOfBirthBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;

            // This branch, from the birth-date check above, weighs eight checks. Birth date,
            // expiry, document number, nationality and gender add 10 each, name and surname 15 (10
            // at similarity 90 to 99) and personal number 20, for a maximum of 100. For example,
            // all states VALID with a name score of 95 gives 100 - 15 + 10 = 95.
            if(document.getValidationDateOfExpiryBothSidesMatch() != null
                    &&document.getValidationDateOfExpiryBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;

            if(document.getValidationDocumentNumberBothSidesMatch()!= null
                    && document.getValidationDocumentNumberBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;

            if (document.getValidationNameBothSidesMatchScore() != null) {
                if (Integer.valueOf(document.getValidationNameBothSidesMatchScore()) == 100) {
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_15;
                } else if (Integer.valueOf(document.getValidationNameBothSidesMatchScore()) >= 90) {
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;
                }
            }
            if(document.getValidationSurnameBothSidesMatch() != null) {
                if (document.getValidationSurnameBothSidesMatch().equals(NorsaVioValidationState.VALID))
                    score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_15;
                else if (document.getValidationSurnameBothSidesMatchScore() != null &&
                        Integer.valueOf(document.getValidationSurnameBothSidesMatchScore()) >= 90)
                        score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;
            }
            if(document.getValidationNationalityBothSidesMatch() != null
                    && document.getValidationNationalityBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;

            if(document.getValidationPersonalNumberBothSidesMatch() != null
                    && document.getValidationPersonalNumberBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_20;

            if(document.getValidationGenderBothSidesMatch() != null
                    && document.getValidationGenderBothSidesMatch().equals(NorsaVioValidationState.VALID))
                score += VALIDATION_BOTH_SIDED_SCORE_COEFFICIENT_10;
        }
        // Returned as a string because the score setter called by
        // setValidationBothSidesMatchFromDocumentScore takes a String.
        return String.valueOf(score);
    }

    /**
     * All-or-nothing counterpart of the score: the result is NOT_VALID unless every counted state
     * is exactly VALID, so one NOT_CHECKED field is enough to fail.
     */
    private NorsaVioValidationState getValidationBothSidesMatchFromDocument() {
        NorsaVioValidationState out = NorsaVioValidationState.NOT_VALID;

        // The name check here uses the name state, while the score uses the name similarity score,
        // so a card can score high and still be NOT_VALID overall.
        boolean isESPIDCardV1 = getDocumentType() != null&& getDocumentType().equals(NorsaVioDocumentType.ESPIDCardV1);
        if (!isESPIDCardV1) {
            // Regular cards need all eight per-field states VALID.
            if ( getValidationDateOfBirthBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationDateOfExpiryBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationDocumentNumberBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationNameBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationSurnameBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationNationalityBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationPersonalNumberBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationGenderBothSidesMatch() == NorsaVioValidationState.VALID) {
                out =  NorsaVioValidationState.VALID;
            }
        }else{
            // V1 cards need only expiry, name, surname and personal number, the same four fields
            // the V1 score weighs.
            if ( getValidationDateOfExpiryBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationNameBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationSurnameBothSidesMatch() == NorsaVioValidationState.VALID
                    && getValidationPersonalNumberBothSidesMatch() == NorsaVioValidationState.VALID) {
                out =  NorsaVioValidationState.VALID;
            }
        }
        return out;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityOfBirth() {
        return cityOfBirth;
    }

    public String getLaserMark() {
        return laserMark;
    }

    public String getParents() {
        return parents;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionOfBirth() {
        return regionOfBirth;
    }

    public NorsaVioValidationState getValidationDateOfBirthBothSidesMatch() {
        return validationDateOfBirthBothSidesMatch;
    }

    public NorsaVioValidationState getValidationDateOfExpiryBothSidesMatch() {
        return validationDateOfExpiryBothSidesMatch;
    }

    public NorsaVioValidationState getValidationDocumentNumberBothSidesMatch() {
        return validationDocumentNumberBothSidesMatch;
    }

    public NorsaVioValidationState getValidationGenderBothSidesMatch() {
        return validationGenderBothSidesMatch;
    }

    public NorsaVioValidationState getValidationLaserMark() {
        return validationLaserMark;
    }

    public NorsaVioValidationState getValidationNameBothSidesMatch() {
        return validationNameBothSidesMatch;
    }

    public String getValidationNameBothSidesMatchScore() {
        return validationNameBothSidesMatchScore;
    }

    public NorsaVioValidationState getValidationNationalityBothSidesMatch() {
        return validationNationalityBothSidesMatch;
    }

    public NorsaVioValidationState getValidationPersonalNumberBothSidesMatch() {
        return validationPersonalNumberBothSidesMatch;
    }

    /**
     * Returns the gender state, the same value getValidationGenderBothSidesMatch gives.
     */
    @Deprecated
    public NorsaVioValidationState getValidationSexBothSidesMatch() {
        return validationGenderBothSidesMatch;
    }

    public NorsaVioValidationState getValidationSurnameBothSidesMatch() {
        return validationSurnameBothSidesMatch;
    }

    public String getValidationSurnameBothSidesMatchScore() {
        return validationSurnameBothSidesMatchScore;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }

    public void setLaserMark(String laserMark) {
        this.laserMark = laserMark;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }


    public void setRegion(String region) {
        this.region = region;
    }


    public void setRegionOfBirth(String regionOfBirth) {
        this.regionOfBirth = regionOfBirth;
    }

    /**
     * Reads only the stored per-field states, so the per-field setters must run first. The result
     * goes to the inherited overall state, which setValidationSurnameBothSidesMatchFromDocument
     * later reads.
     */
    public void setValidationBothSidesMatch() {
        setValidationBothSidesMatch(getValidationBothSidesMatchFromDocument());
    }
    /**
     * Scores this card's own stored states, so the per-field setters, including the name and
     * surname score setters, must run first or their defaults add nothing.
     */
    public void setValidationBothSidesMatchFromDocumentScore(IDDocument backSide) {
        setValidationBothSidesMatchScore(getValidationBothSidesScore(this));
    }
    /**
     * Each set...BothSides(IDDocument) method that delegates hands this card and the other side to
     * NorsaVioValidationUtils and stores the state it returns.
     */
    public void setValidationDateOfBirthBothSides(IDDocument otherSide) {
        setValidationDateOfBirthBothSidesMatch(NorsaVioValidationUtils.getValidationDateOfBirthBothSidesMatch(this, otherSide));
    }

    public void setValidationDateOfBirthBothSidesMatch(NorsaVioValidationState validationDateOfBirthBothSidesMatch) {
        this.validationDateOfBirthBothSidesMatch = validationDateOfBirthBothSidesMatch;
    }

    public void setValidationDateOfExpiryBothSides(IDDocument otherSide) {
        setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationUtils.getValidationDateOfExpiryBothSidesMatch(this, otherSide));
    }

    public void setValidationDateOfExpiryBothSidesMatch(NorsaVioValidationState validationDateOfExpiryBothSidesMatch) {
        this.validationDateOfExpiryBothSidesMatch = validationDateOfExpiryBothSidesMatch;
    }


    public void setValidationDocumentNumberBothSides(IDDocument backSide) {
        setValidationDocumentNumberBothSidesMatch(NorsaVioValidationUtils.getValidationDocumentNumberBothSides(this, backSide));
    }


    public void setValidationDocumentNumberBothSidesMatch(NorsaVioValidationState validationDocumentNumberBothSidesMatch) {
        this.validationDocumentNumberBothSidesMatch = validationDocumentNumberBothSidesMatch;
    }

    public void setValidationGenderBothSides(IDDocument backSide) {
        setValidationGenderBothSidesMatch(NorsaVioValidationUtils.getValidationGenderBothSidesMatch(this, backSide));
    }


    public void setValidationGenderBothSidesMatch(NorsaVioValidationState validationGenderBothSidesMatch) {
        this.validationGenderBothSidesMatch = validationGenderBothSidesMatch;
    }

    public void setValidationLaserMark(NorsaVioValidationState validationLaserMark) {
        this.validationLaserMark = validationLaserMark;
    }

    /**
     * Passes this card first to getValidationLaserMark, so this card's laser mark is preferred and
     * this card's name and surnames build the expected mark.
     */
    public void setValidationLaserMarkFromDocument(ESPIDCard backSide) {
        setValidationLaserMark(getValidationLaserMark(this, backSide));
    }

    public void setValidationNameBothSidesMatch(NorsaVioValidationState validationNameBothSidesMatch) {
        this.validationNameBothSidesMatch = validationNameBothSidesMatch;
    }


    public void setValidationNameBothSidesMatchFromDocument(IDDocument backSide) {
        setValidationNameBothSidesMatch(NorsaVioValidationUtils.getValidationNameBothSidesMatchFromDocument(this, backSide));
    }


    public void setValidationNameBothSidesMatchScore(String validationNameBothSidesMatchScore) {
        this.validationNameBothSidesMatchScore = validationNameBothSidesMatchScore;
    }

    public void setValidationNameBothSidesScore(IDDocument backSide) {
        setValidationNameBothSidesMatchScore(NorsaVioValidationUtils.getValidationNameBothSidesMatchScore(this, backSide));
    }

    public void setValidationNationalityBothSides(IDDocument backSide) {
        setValidationNationalityBothSidesMatch(NorsaVioValidationUtils.getValidationNationalityBothSidesMatch(this, backSide));
    }

    public void setValidationNationalityBothSidesMatch(NorsaVioValidationState validationNationalityBothSidesMatch) {
        this.validationNationalityBothSidesMatch = validationNationalityBothSidesMatch;
    }

    public void setValidationPersonalNumberBothSides(IDDocument backSide) {
        setValidationPersonalNumberBothSidesMatch(NorsaVioValidationUtils.getValidationPeronalNumberBothSides(this, backSide));
    }

    public void setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState validationPersonalNumberBothSidesMatch) {
        this.validationPersonalNumberBothSidesMatch = validationPersonalNumberBothSidesMatch;
    }


    public void setValidationSexBothSides(IDDocument backSide) {
        setValidationSexBothSidesMatch(NorsaVioValidationUtils.getValidationGenderBothSidesMatch(this, backSide));
    }

    public void setValidationSexBothSidesMatch(NorsaVioValidationState validationSexBothSidesMatch) {
        this.validationSexBothSidesMatch = validationSexBothSidesMatch;
    }

    public void setValidationSurnameBothSidesMatch(NorsaVioValidationState validationSurnameBothSidesMatch) {
        this.validationSurnameBothSidesMatch = validationSurnameBothSidesMatch;
    }

    public void setValidationSurnameBothSidesMatchFromDocument(IDDocument backSide) {
        // Sets NOT_CHECKED unless an MRZ exists on either side and both surnames are non-empty;
        // otherwise it compares the surnames after removeAccents with the "ESP" argument.
        if(!isEmpty(getMrz(backSide)) && !isEmpty(this.getSurname()) && !isEmpty(backSide.getSurname())) {
            // An exact match after accent removal is VALID whatever any other state holds.
            if (StringCorrections.removeAccents(this.getSurname(),"ESP").equals(StringCorrections.removeAccents(backSide.getSurname(),"ESP")))
                setValidationSurnameBothSidesMatch(NorsaVioValidationState.VALID);
            else {
                // A near match is accepted only when the inherited overall state is already VALID.
                // That overall state itself needs this surname state VALID, so on a first pass any
                // surname difference ends as NOT_VALID unless the overall state was set VALID
                // earlier.
                if (getValidationBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
                    // Allows at most one edit: surnames differing by one substituted, added or
                    // dropped letter have distance 1 and pass, while two differences give 2 and
                    // fail.
                    if(StringUtils.getLevenshteinDistance(StringCorrections.removeAccents(this.getSurname(),"ESP"), StringCorrections.removeAccents(backSide.getSurname(),"ESP"))<=1) {
                        setValidationSurnameBothSidesMatch(NorsaVioValidationState.VALID);
                    }
                    else setValidationSurnameBothSidesMatch(NorsaVioValidationState.NOT_VALID);
                }
                else setValidationSurnameBothSidesMatch(NorsaVioValidationState.NOT_VALID);
            }
        }
        else setValidationSurnameBothSidesMatch(NorsaVioValidationState.NOT_CHECKED);

    }

    public void setValidationSurnameBothSidesMatchScore(String validationSurnameBothSidesMatchScore) {
        this.validationSurnameBothSidesMatchScore = validationSurnameBothSidesMatchScore;
    }

    public void setValidationSurnameBothSidesScore(IDDocument backSide) {
        setValidationSurnameBothSidesMatchScore(NorsaVioValidationUtils.getValidationSurnameBothSidesMatchScore(this, backSide));
    }


    /**
     * Returns NOT_CHECKED when neither card has a laser mark or when the first card lacks its name
     * or either surname. Otherwise the result is VALID only if the mark equals the first
     * consonants of first surname, second surname and name, in that order.
     */
    private static NorsaVioValidationState getValidationLaserMark(ESPIDCard backSideDocument, ESPIDCard frontSideDocument) {
        NorsaVioValidationState validationResult = NorsaVioValidationState.NOT_CHECKED;
        // The first card's mark wins; the second card's is used only when the first's is empty.
        String laserMark = getNotNullValue(backSideDocument.getLaserMark(),frontSideDocument.getLaserMark());
        if (laserMark!=null) {
            if (backSideDocument.getName() != null && backSideDocument.getFirstSurname() != null && backSideDocument.getSecondSurname() != null) {
                char consonant1 = StringUtils.findFirstConsonant(backSideDocument.getFirstSurname());
                char consonant2 = StringUtils.findFirstConsonant(backSideDocument.getSecondSurname());
                char consonant3 = StringUtils.findFirstConsonant(backSideDocument.getName());
                // For example, if findFirstConsonant yields 'R', 'L' and 'M', the validator is
                // "RLM". A laser mark of "RLM" is VALID, while "rlm" or "RML" is NOT_VALID, since
                // equals is case-sensitive and order matters.
                String validator = String.valueOf(consonant1) + String.valueOf(consonant2) + String.valueOf(consonant3);
                int length = validator == null ? 0 : validator.length();
                if (length==3 && validator.equals(laserMark))
                    validationResult=NorsaVioValidationState.VALID;
                else validationResult = NorsaVioValidationState.NOT_VALID;
            }
        }
        return validationResult;
    }

    /**
     * Field initializers run after super(deepCopy) returns, so every ESP validation state here
     * restarts at NOT_CHECKED and both scores at "0"; this constructor copies none of the ESP text
     * fields.
     */
    public ESPIDCard(IDDocument deepCopy) {
        super(deepCopy);
    }

    @Override
    public boolean hasPersonalNumber() {
        return true;
    }
}
