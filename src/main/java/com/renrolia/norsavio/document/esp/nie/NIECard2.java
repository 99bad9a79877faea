/*
 * Holds what a scan of both sides of a NIE card yields: codes and control digits, MRZ lines and
 * dates, image paths, scan and match flags, validation states and integer distance and ranking
 * values, plus a nested Distances record and a NIECardFront for the front side. Nearly every
 * member is a plain accessor; isThisDateValid and validate carry the only logic. validate runs
 * isThisDateValid on the inherited date of birth with pattern dd/MM/yyyy, blanks that date when it
 * fails, then reports whether personal number, name and surname are all present. A second
 * constructor builds from a legacy NIECard through the superclass copy constructor, then copies
 * address, region and city.
 */
package com.renrolia.norsavio.document.esp.nie;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.tools.LevenshteinParents;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Structure containing results from the scanned NIE front and back.
 */
public class NIECard2 extends ESPIDCard {
    private String code;
    private String controlDigit;
    private String controlDigit3;
    private String controlDigit7;
    private String controlDigit10;
    private String description;

    private String documentCode;
    private String mrzDateOfBirth;
    private String mrzDateValidTo;
    private String mrzDocumentType;
    private String mrzLine1;
    private String mrzLine2;
    private String mrzLine3;

    private String imageBackPath;
    private String imageFingerprintPath;
    private String imageFrontPath;
    private String imageMRZ;
    private String imageMRZPath;
    private String imageOriginalPath;
    private String imagePhotoPath;
    private String imageSignaturePath;

    /**
     * Plain flag under the name mzrValid; no code in this class computes it, so it stays false
     * until setMzrValid is called.
     */
    private boolean mzrValid;
    private boolean nameTruncated;
    private boolean frontScanned;
    private boolean backScanned;

    /**
     * Created eagerly, so getFront returns a usable object unless setFront(null) is called; the
     * front keeps its own name, surname and date fields, apart from the ones this card inherits.
     */
    private NIECardFront front = new NIECardFront();
    /**
     * Protected so subclasses can assign it directly; it starts as NOT_CHECKED and is a separate
     * value from the validationAppearance held by the front object.
     */
    protected NorsaVioValidationState validationAppearance = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDocumentCode = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Created eagerly with all its defaults; setDistances swaps in a whole new record rather than
     * merging values.
     */
    private Distances distances = new Distances();
    /**
     * Separate from distances.regionDistance: setting either one leaves the other unchanged.
     */
    private int regionDistance = 100;
    /**
     * Has no initializer, so it starts at 0, unlike regionDistance here and regionOfBirthDistance
     * inside Distances, which both start at 100.
     */
    private int regionOfBirthDistance;
    private boolean isCountry = false;
    private boolean isCountryOfBirth = false;
    private int nameDistance = 100;
    /**
     * Both rankings start at Integer.MAX_VALUE and nothing in this class reads or lowers them;
     * only callers set them.
     */
    private int nameRanking = Integer.MAX_VALUE;
    private int surnameDistance = 100;
    private int surnameRanking = Integer.MAX_VALUE;
    private boolean bothSidesMatch = false;

    public String getCode() {
        return this.code;
    }

    public void setCode(String codeNIE) {
        this.code = codeNIE;
    }

    public String getControlDigit() {
        return this.controlDigit;
    }

    public void setControlDigit(String controlDigitNIE) {
        this.controlDigit = controlDigitNIE;
    }

    public String getControlDigit10() {
        return this.controlDigit10;
    }

    public void setControlDigit10(String controlDigit10) {
        this.controlDigit10 = controlDigit10;
    }

    public String getControlDigit3() {
        return this.controlDigit3;
    }

    public void setControlDigit3(String controlDigit3) {
        this.controlDigit3 = controlDigit3;
    }

    public String getControlDigit7() {
        return this.controlDigit7;
    }

    public void setControlDigit7(String controlDigit7) {
        this.controlDigit7 = controlDigit7;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String descriptionNIE) {
        this.description = descriptionNIE;
    }

    public String getDocumentCode() {
        return this.documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getMrzDateOfBirth() {
        return this.mrzDateOfBirth;
    }

    public void setMrzDateOfBirth(String mrzDateOfBirth) {
        this.mrzDateOfBirth = mrzDateOfBirth;
    }

    public String getMrzDateValidTo() {
        return this.mrzDateValidTo;
    }

    public void setMrzDateValidTo(String mrzDateValidTo) {
        this.mrzDateValidTo = mrzDateValidTo;
    }

    /**
     * Reads the inherited field directly, so the superclass getter is not called; the matching
     * setter below writes the same field.
     */
    @Override
    public String getFirstSurname() {
        return this.firstSurname;
    }

    @Override
    public void setFirstSurname(String firstSurname) {
        this.firstSurname = firstSurname;
    }

    public String getMrzDocumentType() {
        return this.mrzDocumentType;
    }

    public void setMrzDocumentType(String mrzDocumentType) {
        this.mrzDocumentType = mrzDocumentType;
    }

    public String getMrzLine1() {
        return this.mrzLine1;
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public String getMrzLine2() {
        return this.mrzLine2;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public String getMrzLine3() {
        return this.mrzLine3;
    }

    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    /**
     * Like the first surname, this override and its setter go straight to the inherited field
     * without calling the superclass methods.
     */
    @Override
    public String getSecondSurname() {
        return this.secondSurname;
    }

    @Override
    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    public String getImageBackPath() {
        return this.imageBackPath;
    }

    public void setImageBackPath(String imageBackPath) {
        this.imageBackPath = imageBackPath;
    }

    public String getImageFingerprintPath() {
        return this.imageFingerprintPath;
    }

    public void setImageFingerprintPath(String imageFingerprintPath) {
        this.imageFingerprintPath = imageFingerprintPath;
    }

    public String getImageFrontPath() {
        return this.imageFrontPath;
    }

    public void setImageFrontPath(String imageFrontPath) {
        this.imageFrontPath = imageFrontPath;
    }

    public String getImageMRZ() {
        return this.imageMRZ;
    }

    public void setImageMRZ(String imageMRZ) {
        this.imageMRZ = imageMRZ;
    }

    public String getImageMRZPath() {
        return this.imageMRZPath;
    }

    public void setImageMRZPath(String imageMRZPath) {
        this.imageMRZPath = imageMRZPath;
    }

    public String getImageOriginalPath() {
        return this.imageOriginalPath;
    }

    public void setImageOriginalPath(String imageOriginalPath) {
        this.imageOriginalPath = imageOriginalPath;
    }

    public String getImagePhotoPath() {
        return this.imagePhotoPath;
    }

    public void setImagePhotoPath(String imagePhotoPath) {
        this.imagePhotoPath = imagePhotoPath;
    }

    public String getImageSignaturePath() {
        return this.imageSignaturePath;
    }

    public void setImageSignaturePath(String imageSignaturePath) {
        this.imageSignaturePath = imageSignaturePath;
    }

    public boolean isMzrValid() {
        return this.mzrValid;
    }

    public void setMzrValid(boolean mzrValid) {
        this.mzrValid = mzrValid;
    }

    public boolean isNameTruncated() {
        return this.nameTruncated;
    }

    public void setNameTruncated(boolean nameTruncated) {
        this.nameTruncated = nameTruncated;
    }

    public boolean isFrontScanned() {
        return this.frontScanned;
    }

    public void setFrontScanned(boolean frontScanned) {
        this.frontScanned = frontScanned;
    }

    public boolean isBackScanned() {
        return this.backScanned;
    }

    public void setBackScanned(boolean backScanned) {
        this.backScanned = backScanned;
    }

    /**
     * Returns the held object itself, so changes made through it change this card's front.
     */
    public NIECardFront getFront() {
        return this.front;
    }

    public void setFront(NIECardFront front) {
        this.front = front;
    }

    public NorsaVioValidationState getValidationAppearance() {
        return this.validationAppearance;
    }

    public void setValidationAppearance(NorsaVioValidationState validationAppearance) {
        this.validationAppearance = validationAppearance;
    }

    public NorsaVioValidationState getValidationDocumentCode() {
        return this.validationDocumentCode;
    }

    public void setValidationDocumentCode(NorsaVioValidationState validationDocumentCode) {
        this.validationDocumentCode = validationDocumentCode;
    }

    /**
     * Returns the held record itself, so callers that set distances on it are writing into this
     * card.
     */
    public Distances getDistances() {
        return this.distances;
    }

    public void setDistances(Distances distances) {
        this.distances = distances;
    }

    public int getRegionDistance() {
        return this.regionDistance;
    }

    public void setRegionDistance(int distance) {
        this.regionDistance = distance;
    }

    public int getRegionOfBirthDistance() {
        return this.regionOfBirthDistance;
    }

    public void setRegionOfBirthDistance(int distance) {
        this.regionOfBirthDistance = distance;
    }

    /**
     * With the JavaBeans naming rules these boolean pairs appear as properties country and
     * countryOfBirth, because the setters are setCountry and setCountryOfBirth.
     */
    public boolean isCountry() {
        return this.isCountry;
    }

    public boolean isCountryOfBirth() {
        return this.isCountryOfBirth;
    }

    public void setCountry(boolean isCountry) {
        this.isCountry = isCountry;
    }

    public void setCountryOfBirth(boolean isCountryOfBirth) {
        this.isCountryOfBirth = isCountryOfBirth;
    }

    public int getNameDistance() {
        return this.nameDistance;
    }

    public void setNameDistance(int nameDistance) {
        this.nameDistance = nameDistance;
    }

    public int getNameRanking() {
        return this.nameRanking;
    }

    public void setNameRanking(int nameRanking) {
        this.nameRanking = nameRanking;
    }

    public int getSurnameDistance() {
        return this.surnameDistance;
    }

    public void setSurnameDistance(int surnameDistance) {
        this.surnameDistance = surnameDistance;
    }

    public int getSurnameRanking() {
        return this.surnameRanking;
    }

    public void setSurnameRanking(int surnameRanking) {
        this.surnameRanking = surnameRanking;
    }

    public boolean isBothSidesMatch() {
        return this.bothSidesMatch;
    }

    public void setBothSidesMatch(boolean bothSidesMatch) {
        this.bothSidesMatch = bothSidesMatch;
    }

    /**
     * Returns true only when the text is non-null, parses under the pattern with lenient parsing
     * off, and its letters and digits read as one int.
     */
    public boolean isThisDateValid(String dateToValidate, String dateFromat) {
        if (dateToValidate == null) {
            return false;
        }

        // A new formatter per call avoids sharing a SimpleDateFormat, which keeps internal state
        // while parsing; a null or malformed pattern throws from this constructor and is not
        // caught here.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFromat);
        // With lenient parsing off, "31/02/1990" or a month of 13 throws instead of rolling over,
        // so that for example 31 February does not become 3 March.
        sdf.setLenient(false);

        try {
            // parse(String) reads from the start and may stop before the end, so "01/02/1990xyz"
            // gets through this step; the parsed Date is discarded and only the exception matters.
            sdf.parse(dateToValidate);
        } catch (ParseException e) {
            return false;
        }

        // With separators such as '/' removed, the string must also be digits within int range.
        // For example, "01/02/1990" passes this step, while "2147483648" overflows and fails.
        try {
            // The filter keeps letters, so the "01021990xyz" left from a trailing-text input makes
            // parseInt throw, rejecting what the date parse let through.
            Integer.parseInt(dateToValidate.replaceAll("[^0-9A-Za-z]", ""));
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    /**
     * Returns true when personal number, name and surname are all non-null and non-empty; the date
     * check only has the side effect of clearing a bad date and does not change the result.
     */
    public boolean validate() {
        boolean valid = isThisDateValid(this.dateOfBirth, "dd/MM/yyyy");

        if (!valid) {
            // Runs before the name checks, so an invalid or null date of birth is already replaced
            // by "" even when validate goes on to return false.
            this.dateOfBirth = "";
        }

        // All three values must be non-null and non-empty; for example an empty surname makes
        // validate return false even when personal number and name are set.
        if (getPersonalNumber() != null && getPersonalNumber().length() > 0) {
            if (this.name != null && this.name.length() > 0) {
                if (this.surname != null && this.surname.length() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Static nested record of per-field text and distance values; accumDistances starts at 1000
     * and every other distance at 100, and no method here computes or compares them.
     */
    public static class Distances {
        private int accumDistances = 1000;
        private String addess;
        private int addressDistance = 100;
        private String city;
        private int cityDistance = 100;
        private String cityOfBirth;
        private int cityOfBirthDistance1 = 100;
        private int cityOfBirthDistance2 = 100;
        /**
         * Created eagerly and returned as the live list by getLsParents, so callers can add
         * entries to it in place.
         */
        private List<LevenshteinParents> lsParents = new ArrayList<>();
        private int nationalityDistance = 100;
        private int parentDistance = 100;
        private int parentDistance1 = 100;
        private int parentDistance2 = 100;
        private String region;
        /**
         * Separate from the outer card's regionDistance; the two are stored and set independently.
         */
        private int regionDistance = 100;
        private String regionFixed;
        private String regionOfBirth;
        private int regionOfBirthDistance = 100;

        public int getAccumDistances() {
            return this.accumDistances;
        }

        public void setAccumDistances(int accumDistances) {
            this.accumDistances = accumDistances;
        }

        public String getAddess() {
            return this.addess;
        }

        public void setAddess(String addess) {
            this.addess = addess;
        }

        public int getAddressDistance() {
            return this.addressDistance;
        }

        public void setAddressDistance(int addressDistance) {
            this.addressDistance = addressDistance;
        }

        public String getCity() {
            return this.city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCityDistance() {
            return this.cityDistance;
        }

        public void setCityDistance(int cityDistance) {
            this.cityDistance = cityDistance;
        }

        public String getCityOfBirth() {
            return this.cityOfBirth;
        }

        public void setCityOfBirth(String cityOfBirth) {
            this.cityOfBirth = cityOfBirth;
        }

        public int getCityOfBirthDistance1() {
            return this.cityOfBirthDistance1;
        }

        public void setCityOfBirthDistance1(int cityOfBirthDistance1) {
            this.cityOfBirthDistance1 = cityOfBirthDistance1;
        }

        public int getCityOfBirthDistance2() {
            return this.cityOfBirthDistance2;
        }

        public void setCityOfBirthDistance2(int cityOfBirthDistance2) {
            this.cityOfBirthDistance2 = cityOfBirthDistance2;
        }

        public List<LevenshteinParents> getLsParents() {
            return this.lsParents;
        }

        public void setLsParents(List<LevenshteinParents> lsParents) {
            this.lsParents = lsParents;
        }

        public int getNationalityDistance() {
            return this.nationalityDistance;
        }

        public void setNationalityDistance(int nationalityDistance) {
            this.nationalityDistance = nationalityDistance;
        }

        public int getParentDistance() {
            return this.parentDistance;
        }

        public void setParentDistance(int parentDistance) {
            this.parentDistance = parentDistance;
        }

        public String getRegion() {
            return this.region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getRegionDistance() {
            return this.regionDistance;
        }

        public void setRegionDistance(int regionDistance) {
            this.regionDistance = regionDistance;
        }

        public String getRegionFixed() {
            return this.regionFixed;
        }

        public void setRegionFixed(String regionFixed) {
            this.regionFixed = regionFixed;
        }

        public String getRegionOfBirth() {
            return this.regionOfBirth;
        }

        public void setRegionOfBirth(String regionOfBirth) {
            this.regionOfBirth = regionOfBirth;
        }

        public int getRegionOfBirthDistance() {
            return this.regionOfBirthDistance;
        }

        public void setRegionOfBirthDistance(int regionOfBirthDistance) {
            this.regionOfBirthDistance = regionOfBirthDistance;
        }

        public int getParentDistance1() {
            return this.parentDistance1;
        }

        public void setParentDistance1(int parentDistance1) {
            this.parentDistance1 = parentDistance1;
        }

        public int getParentDistance2() {
            return this.parentDistance2;
        }

        public void setParentDistance2(int parentDistance2) {
            this.parentDistance2 = parentDistance2;
        }
    }

    /**
     * This constructor creates a new copy of a newly scanned NIECard from the
     * information in an IDCard (legacy format) that was previously scanned.
     *
     * @param idCard The previously scanned IDCard
     */
    public NIECard2(NIECard idCard) {

        // The superclass copy constructor runs first, and the field initializers of this class run
        // after it, so front and distances are new objects and codes, MRZ values and image paths
        // stay null; idCard must be non-null because its getters are called next.
        super(idCard);

        // Initialize the new fields using information of the IDCard
        this.setAddress(idCard.getAddress());
        this.setRegion(idCard.getRegion());
        this.setCity(idCard.getCity());
    }

    /**
     * This constructor creates a new blank NIECard
     */
    public NIECard2() {
    }
}
