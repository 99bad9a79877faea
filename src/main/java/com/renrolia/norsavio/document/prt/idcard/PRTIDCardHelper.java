package com.renrolia.norsavio.document.prt.idcard;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.ImageConversion;
import com.renrolia.norsavio.tools.LevenshteinParents;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Intermediate storage of the scanned fields. It offers some other helper functions.
 */
public class PRTIDCardHelper extends IDDocument {
    /**
     * Indicate if the back side has been scanned.
     */
    private boolean backScanned;
    /**
     * Composite check of the MRZ.
     */
    private String checkComposite;
    /**
     * Check calculation of date of birth.
     */
    private String checkDateOfBirth;
    /**
     * Check calculation of date of expiration.
     */
    private String checkDateOfExpiry;
    /**
     * Check calculation of document number.
     */
    private String checkDocumentNumber;
    /**
     * Check calculation of personal number.
     */
    private String checkPersonalNumber;
    /**
     * Document code.
     */
    private String code;
    /**
     * Date of birth as shown in the document.
     */
    private String dateOfBirth;
    /**
     * Document description.
     */
    private String description;
    /**
     * Helper to check evidence detection.
     */
    private Distances distances = new Distances();
    /**
     * Document code.
     */
    private String documentCode;
    /**
     * Document number.
     */
    private String documentNumberRaw;
    /**
     * Indicate if the front side has been scanned.
     */
    private boolean frontScanned;
    /**
     * Stores the front side information.
     */
    private PRTIDCardHelperFront front = new PRTIDCardHelperFront();
    /**
     * Recognized gender.
     */
    private String gender;
    /**
     * Image conversions utility.
     */
    private ImageConversion ic;
    /**
     * Path to back image.
     */
    private String imageBackPath;
    /**
     * Path to front image.
     */
    private String imageFrontPath;
    /**
     * Image of the MRZ.
     */
    private String imageMRZ;
    /**
     * Path to MRZ image.
     */
    private String imageMRZPath;
    /**
     * Main image of the document.
     */
    private String imageOriginalPath;
    /**
     * Path to the photo image extracted.
     */
    private String imagePhotoPath;
    /**
     * Path to the signature image extracted.
     */
    private String imageSignaturePath;
    /**
     * Text for the MRZ.
     */
    private String mrz;
    /**
     * MRZ date of birth.
     */
    private String mrzDateOfBirth;
    /**
     * MRZ date of expiry.
     */
    private String mrzDateValidTo;
    /**
     * Date of birth in the MRZ.
     */
    private String mrzDob;
    /**
     * Type of ID based in the MRZ
     */
    private String mrzDocumentType;
    /**
     * Expiry date in the MRZ.
     */
    private String mrzDoe;
    /**
     * Line 1 of mrz.
     */
    private String mrzLine1;
    /**
     * Line 2 of mrz.
     */
    private String mrzLine2;
    /**
     * Line 3 of mrz.
     */
    private String mrzLine3;
    /**
     * Recognized name.
     */
    private String name;
    /**
     * Indicate if name was truncated.
     */
    private boolean nameTruncated;
    /**
     * Nationality.
     */
    private String nationality;
    /**
     * Parents field.
     */
    private String parents;
    /**
     * Recognized surname.
     */
    private String surname;

    /**
     * These start at 100 and Integer.MAX_VALUE and keep those values until the matching setter is
     * called. Nothing else in this class changes them.
     */
    private int nameDistance = 100;
    private int nameRanking = Integer.MAX_VALUE;
    private int surnameDistance = 100;
    private int surnameRanking = Integer.MAX_VALUE;
    /**
     * Document code validation state.
     */
    private NorsaVioValidationState validationDocumentCode = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Indicate if both sides match.
     */
    private boolean bothSidesMatch = false;

    /**
     * This leaves every field at its declared default: distances 100, rankings Integer.MAX_VALUE,
     * a new front helper and a new Distances.
     */
    public PRTIDCardHelper() {
    }

    /**
     * The card goes only to the parent constructor. The fields declared here still start at their
     * declared defaults.
     */
    public PRTIDCardHelper(PRTIDCard prtIDCard) {
        super(prtIDCard);
    }

    public String getCheckComposite() {
        return checkComposite;
    }

    public String getCheckDateOfBirth() {
        return checkDateOfBirth;
    }

    public String getCheckDateOfExpiry() {
        return checkDateOfExpiry;
    }

    public String getCheckDocumentNumber() {
        return checkDocumentNumber;
    }

    public String getCheckPersonalNumber() {
        return checkPersonalNumber;
    }

    public String getCode() {
        return code;
    }

    /**
     * This returns this class's own dateOfBirth field. Only setDateOfBirth changes it, and
     * validate clears it.
     */
    @Override
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDescription() {
        return description;
    }

    /**
     * This returns the live object, so changes a caller makes to it are seen by this helper.
     */
    public Distances getDistances() {
        return distances;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getDocumentNumberRaw() {
        return documentNumberRaw;
    }

    /**
     * This returns the live front helper, not a copy.
     */
    public PRTIDCardHelperFront getFront() {
        return front;
    }

    @Override
    public String getGender() {
        return gender;
    }

    public ImageConversion getIc() {
        return ic;
    }

    public String getImageBackPath() {
        return imageBackPath;
    }

    public String getImageFrontPath() {
        return imageFrontPath;
    }

    public String getImageMRZ() {
        return imageMRZ;
    }

    public String getImageMRZPath() {
        return imageMRZPath;
    }

    public String getImageOriginalPath() {
        return imageOriginalPath;
    }

    public String getImagePhotoPath() {
        return imagePhotoPath;
    }

    public String getImageSignaturePath() {
        return imageSignaturePath;
    }

    @Override
    public String getMrz() {
        return mrz;
    }

    public String getMrzDateOfBirth() {
        return mrzDateOfBirth;
    }

    public String getMrzDateValidTo() {
        return mrzDateValidTo;
    }

    public String getMrzDob() {
        return mrzDob;
    }

    public String getMrzDocumentType() {
        return mrzDocumentType;
    }

    public String getMrzDoe() {
        return mrzDoe;
    }

    public String getMrzLine1() {
        return mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public String getMrzLine3() {
        return mrzLine3;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getNameDistance() {
        return nameDistance;
    }

    public int getNameRanking() {
        return nameRanking;
    }

    @Override
    public String getNationality() {
        return nationality;
    }

    public String getParents() {
        return parents;
    }

    @Override
    public String getSurname() {
        return surname;
    }

    public int getSurnameDistance() {
        return surnameDistance;
    }

    public int getSurnameRanking() {
        return surnameRanking;
    }

    public NorsaVioValidationState getValidationDocumentCode() {
        return validationDocumentCode;
    }

    public boolean isBackScanned() {
        return backScanned;
    }

    /**
     * This is false until setBothSidesMatch is called.
     */
    public boolean isBothSidesMatch() {
        return bothSidesMatch;
    }

    public boolean isFrontScanned() {
        return frontScanned;
    }

    public boolean isNameTruncated() {
        return nameTruncated;
    }

    /**
     * Verify is a string is a valid date relying on its format.
     *
     * @param dateToValidate Date in string Format.
     * @param dateFromat     Expected format.
     * @return Valid true or false.
     */
    public boolean isThisDateValid(String dateToValidate, String dateFromat) {

        // A null date is rejected before any formatter is built.
        if (dateToValidate == null) {
            return false;
        }

        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. An
        // invalid pattern makes this constructor throw IllegalArgumentException, which is not
        // caught here.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFromat);
        // Strict parsing rejects out-of-range values, such as day 31 in a 30-day month. Lenient
        // parsing would roll them into the next month.
        sdf.setLenient(false);

        // DateFormat.parse reads from the start of the text and does not need to use all of it. A
        // well-formed date followed by extra characters therefore still counts as valid.
        try {
            // if not valid, it will throw ParseException
            sdf.parse(dateToValidate);

        } catch (ParseException e) {
            // Any ParseException, including the one thrown for an empty string, is reported as
            // false.
            return false;
        }

        return true;
    }

    /**
     * @param isBackScanned Indicate if back side has been scanned.
     */
    public void setBackScanned(boolean isBackScanned) {
        this.backScanned = isBackScanned;
    }

    /**
     * @param bothSidesMatch Indicate if both sides match.
     */
    public void setBothSidesMatch(boolean bothSidesMatch) {
        this.bothSidesMatch = bothSidesMatch;
    }

    /**
     * @param checkComposite String representing the check on the MRZ.
     */
    public void setCheckComposite(String checkComposite) {
        this.checkComposite = checkComposite;
    }

    /**
     * @param checkDateOfBirth String representing the date of birth check.
     */
    public void setCheckDateOfBirth(String checkDateOfBirth) {
        this.checkDateOfBirth = checkDateOfBirth;
    }

    /**
     * @param checkDateOfExpiry String representing the date of expiry check.
     */
    public void setCheckDateOfExpiry(String checkDateOfExpiry) {
        this.checkDateOfExpiry = checkDateOfExpiry;
    }

    /**
     * @param checkDocumentNumber String representing the document number in the MRZ.
     */
    public void setCheckDocumentNumber(String checkDocumentNumber) {
        this.checkDocumentNumber = checkDocumentNumber;
    }

    /**
     * @param checkPersonalNumber String representing the personal number in the MRZ
     */
    public void setCheckPersonalNumber(String checkPersonalNumber) {
        this.checkPersonalNumber = checkPersonalNumber;
    }

    /**
     * @param code String representing the document code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param dateOfBirth String representing the date of birth.
     */
    @Override
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @param description String document description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param distances Distances of the evidences.
     */
    public void setDistances(Distances distances) {
        // This replaces the object. References taken earlier from getDistances still point at the
        // old instance.
        this.distances = distances;
    }

    /**
     * @param documentCode String representing the document code.
     */
    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    /**
     * @param documentNumberRaw String representing the raw document number.
     */
    public void setDocumentNumberRaw(String documentNumberRaw) {
        this.documentNumberRaw = documentNumberRaw;
    }

    /**
     * @param front Front side helper
     */
    public void setFront(PRTIDCardHelperFront front) {
        // This replaces the front helper. References taken earlier from getFront keep the old one.
        this.front = front;
    }

    /**
     * @param isFrontScanned Indicate if front side has been scanned.
     */
    public void setFrontScanned(boolean isFrontScanned) {
        this.frontScanned = isFrontScanned;
    }

    /**
     * @param gender String representing the gender of this document.
     */
    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @param ic Image Conversion.
     */
    public void setIc(ImageConversion ic) {
        this.ic = ic;
    }

    /**
     * @param imageBackPath Image Back path.
     */
    public void setImageBackPath(String imageBackPath) {
        this.imageBackPath = imageBackPath;
    }

    /**
     * @param imageFrontPath Image front path.
     */
    public void setImageFrontPath(String imageFrontPath) {
        this.imageFrontPath = imageFrontPath;
    }

    /**
     * @param imageMRZ Image of the MRZ.
     */
    public void setImageMRZ(String imageMRZ) {
        this.imageMRZ = imageMRZ;
    }

    /**
     * @param imageMRZPath Path to image MRZ.
     */
    public void setImageMRZPath(String imageMRZPath) {
        this.imageMRZPath = imageMRZPath;
    }

    /**
     * @param imageOriginalPath Path to original uncropped image.
     */
    public void setImageOriginalPath(String imageOriginalPath) {
        this.imageOriginalPath = imageOriginalPath;
    }

    /**
     * @param imagePhotoPath Photo path.
     */
    public void setImagePhotoPath(String imagePhotoPath) {
        this.imagePhotoPath = imagePhotoPath;
    }

    /**
     * @param imageSignaturePath Signature path.
     */
    public void setImageSignaturePath(String imageSignaturePath) {
        this.imageSignaturePath = imageSignaturePath;
    }

    /**
     * @param mrz String with Machine readable zone.
     */
    @Override
    public void setMrz(String mrz) {
        this.mrz = mrz;
    }

    /**
     * @param mrzDateOfBirth String date of birth in MRZ.
     */
    public void setMrzDateOfBirth(String mrzDateOfBirth) {
        this.mrzDateOfBirth = mrzDateOfBirth;
    }

    /**
     * @param mrzDateValidTo String MRZ date of expiry
     */
    public void setMrzDateValidTo(String mrzDateValidTo) {
        this.mrzDateValidTo = mrzDateValidTo;
    }

    /**
     * @param mrzDob String date of birth in MRZ.
     */
    public void setMrzDob(String mrzDob) {
        this.mrzDob = mrzDob;
    }

    /**
     * @param mrzDocumentType MRZ document type.
     */
    public void setMrzDocumentType(String mrzDocumentType) {
        this.mrzDocumentType = mrzDocumentType;
    }

    /**
     * @param mrzDoe String date of expiry in MRZ.
     */
    public void setMrzDoe(String mrzDoe) {
        this.mrzDoe = mrzDoe;
    }

    /**
     * @param mrzLine1 Line 1 of MRZ.
     */
    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    /**
     * @param mrzLine2 Line 2 of MRZ.
     */
    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    /**
     * @param mrzLine3 Line 3 of MRZ.
     */
    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    /**
     * @param name String representing the name of this document.
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param nameDistance int
     */
    public void setNameDistance(int nameDistance) {
        this.nameDistance = nameDistance;
    }

    /**
     * @param nameRanking int
     */
    public void setNameRanking(int nameRanking) {
        this.nameRanking = nameRanking;
    }

    /**
     * @param nameTruncated Indicate if the name was truncated.
     */
    public void setNameTruncated(boolean nameTruncated) {
        this.nameTruncated = nameTruncated;
    }

    /**
     * @param nationality String with the nationality of this document.
     */
    @Override
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * @param parents String with parents information.
     */
    public void setParents(String parents) {
        this.parents = parents;
    }

    /**
     * @param surname String representing the surname of this document.
     */
    @Override
    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * @param surnameDistance int
     */
    public void setSurnameDistance(int surnameDistance) {
        this.surnameDistance = surnameDistance;
    }

    /**
     * @param surnameRanking int
     */
    public void setSurnameRanking(int surnameRanking) {
        this.surnameRanking = surnameRanking;
    }

    /**
     * @param validationDocumentCode Indicate the state of document code.
     */
    public void setValidationDocumentCode(NorsaVioValidationState validationDocumentCode) {
        // This starts as NOT_CHECKED and changes only through this setter.
        this.validationDocumentCode = validationDocumentCode;
    }

    /**
     * Clears an invalid date of birth and returns if the required fields to successfully complete the process have been found.
     *
     * @return True - The process can be considered successfully completed. False - Missing values.
     */
    public boolean validate() {
        // The pattern expects day, month and year separated by slashes. A null date of birth also
        // fails here.
        boolean res = isThisDateValid(dateOfBirth, "dd/MM/yyyy");
        if (!res) {
            // The field is cleared to an empty string, not null. The result below does not depend
            // on it.
            dateOfBirth = "";
        }

        // The result depends only on the personal number, name and surname being non-null and
        // non-empty. A string of spaces counts as present. The date check above has a side effect
        // but does not affect the result.
        res = (getPersonalNumber() != null && getPersonalNumber().length() > 0)
                && (name != null && name.length() > 0)
                && (surname != null && surname.length() > 0);
        return res;
    }

    /**
     * Some statistics of evidences
     */
    public static class Distances {
        /**
         * Candidate names.
         */
        private String[] names = new String[]{
                /* 0 */      "",
                /* 1 */      "",
                /* 2 */      ""
        };

        /**
         * Sum of distances.
         */
        private int accumDistances = 1000;

        /**
         * Score of name evidence.
         */
        private int nameDistance = 100;

        /**
         * Score of surname evidence.
         */
        private int surnameDistance = 100;

        /**
         * Score of surname 1 evidence.
         */
        private int firstSurnameDistance = 100;

        /**
         * Score of surname 2 evidence.
         */
        private int secondSurnameDistance = 100;

        /**
         * Score of parents evidence.
         */
        private int parentDistance = 100;

        /**
         * Score of parent 1 evidence.
         */
        private int parentDistance1 = 100;

        /**
         * Score of parent 2 evidence.
         */
        private int parentDistance2 = 100;

        /**
         * Score of nationality evidence.
         */
        private int nationalityDistance = 100;
        /**
         * This starts empty but non-null. setLsParents stores whatever list it is given, including
         * null.
         */
        private List<LevenshteinParents> lsParents = new ArrayList<>();

        /**
         * Until set, accumDistances is 1000, every single distance is 100, and names holds three
         * empty strings.
         */
        public int getAccumDistances() {
            return accumDistances;
        }

        public int getFirstSurnameDistance() {
            return firstSurnameDistance;
        }

        public List<LevenshteinParents> getLsParents() {
            return lsParents;
        }

        public int getNameDistance() {
            return nameDistance;
        }

        /**
         * This returns the array itself. Writing an element changes this object.
         */
        public String[] getNames() {
            return names;
        }

        public int getNationalityDistance() {
            return nationalityDistance;
        }

        public int getParentDistance() {
            return parentDistance;
        }

        public int getParentDistance1() {
            return parentDistance1;
        }

        public int getParentDistance2() {
            return parentDistance2;
        }

        public int getSecondSurnameDistance() {
            return secondSurnameDistance;
        }

        public int getSurnameDistance() {
            return surnameDistance;
        }

        public void setAccumDistances(int accumDistances) {
            this.accumDistances = accumDistances;
        }

        public void setFirstSurnameDistance(int firstSurnameDistance) {
            this.firstSurnameDistance = firstSurnameDistance;
        }

        /**
         * The list reference is stored, not copied. Later changes to the caller's list show up
         * here.
         */
        public void setLsParents(List<LevenshteinParents> lsParents) {
            this.lsParents = lsParents;
        }

        public void setNameDistance(int nameDistance) {
            this.nameDistance = nameDistance;
        }

        /**
         * The array reference is stored, not copied. Its length does not have to be three.
         */
        public void setNames(String[] names) {
            this.names = names;
        }

        public void setNationalityDistance(int nationalityDistance) {
            this.nationalityDistance = nationalityDistance;
        }

        public void setParentDistance(int parentDistance) {
            this.parentDistance = parentDistance;
        }

        public void setParentDistance1(int parentDistance1) {
            this.parentDistance1 = parentDistance1;
        }

        public void setParentDistance2(int parentDistance2) {
            this.parentDistance2 = parentDistance2;
        }

        public void setSecondSurnameDistance(int secondSurnameDistance) {
            this.secondSurnameDistance = secondSurnameDistance;
        }

        public void setSurnameDistance(int surnameDistance) {
            this.surnameDistance = surnameDistance;
        }
    }

}
