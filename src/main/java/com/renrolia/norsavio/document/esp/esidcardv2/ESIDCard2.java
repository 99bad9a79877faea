/*
 * Holds the fields read from the newer Spanish identity card: personal data, MRZ lines and check
 * digits, image paths, scan flags and match scores, with per-field distance scores grouped in the
 * nested Distances object. Most members are plain accessors; the overriding ones read and write
 * fields declared here, so these getters return only values set through this class's setters. The
 * copy constructor runs the base copy first and then routes surname, parent, place and address
 * values through those overrides. Callers fill the fields and then call validate, which blanks an
 * unparseable date of birth and reports whether personal number, name and surname are all present.
 */
package com.renrolia.norsavio.document.esp.esidcardv2;

import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.tools.LevenshteinParents;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** Represents the new Spanish identity card
 *
 */
public class ESIDCard2 extends ESPIDCard {

    /**
     * Mutable holder of match distances and the text chosen for each field. Every distance starts
     * at 100 and accumDistances at 1000, strings start null and lsParents starts as an empty list.
     * Getters return the fields themselves, so a caller that adds to the list from getLsParents
     * changes this object's state.
     */
    public static class Distances {

        private int accumDistances = 1000;
        //Fixed region
        private int regionDistance = 100;
        //Fixed region of birth
        private int regionOfBirthDistance = 100;
        //City of birth
        private int cityOfBirthDistance1 = 100;
        /**
         * City of birth has two independent distances, each read and written only through its own
         * accessor pair.
         */
        private int cityOfBirthDistance2 = 100;
        //Parents
        private int parentDistance = 100;
        //Parent 1
        private int parentDistance1 = 100;
        //Parent 2
        private int parentDistance2 = 100;
        //City
        private int cityDistance = 100;

        /**
         * Address and nationality distances start at 100 like the others and are not folded into
         * accumDistances by any code in this class.
         */
        private int addressDistance = 100;
        private int nationalityDistance = 100;

        /**
         * Starts empty rather than null, so callers can iterate or add without a null check until
         * setLsParents stores a null.
         */
        private List<LevenshteinParents> lsParents = new ArrayList<>();

        //Address
        private String addess;

        //Fixed region
        private String region;
        /**
         * Kept apart from region, so setting one does not change the other.
         */
        private String regionFixed;
        //Fixed region of birth
        private String regionOfBirth;
        //City of birth
        private String cityOfBirth;
        //City
        private String city;

        public int getAccumDistances() {
            return accumDistances;
        }

        public String getAddess() {
            return addess;
        }

        public int getAddressDistance() {
            return addressDistance;
        }

        public String getCity() {
            return city;
        }

        public int getCityDistance() {
            return cityDistance;
        }

        public String getCityOfBirth() {
            return cityOfBirth;
        }

        public int getCityOfBirthDistance1() {
            return cityOfBirthDistance1;
        }

        public int getCityOfBirthDistance2() {
            return cityOfBirthDistance2;
        }

        public List<LevenshteinParents> getLsParents() {
            return lsParents;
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

        public String getRegion() {
            return region;
        }

        public int getRegionDistance() {
            return regionDistance;
        }

        public String getRegionFixed() {
            return regionFixed;
        }

        public String getRegionOfBirth() {
            return regionOfBirth;
        }

        public int getRegionOfBirthDistance() {
            return regionOfBirthDistance;
        }

        public void setAccumDistances(int accumDistances) {
            this.accumDistances = accumDistances;
        }

        public void setAddess(String addess) {
            this.addess = addess;
        }

        public void setAddressDistance(int addressDistance) {
            this.addressDistance = addressDistance;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityDistance(int cityDistance) {
            this.cityDistance = cityDistance;
        }

        public void setCityOfBirth(String cityOfBirth) {
            this.cityOfBirth = cityOfBirth;
        }

        public void setCityOfBirthDistance1(int cityOfBirthDistance1) {
            this.cityOfBirthDistance1 = cityOfBirthDistance1;
        }

        public void setCityOfBirthDistance2(int cityOfBirthDistance2) {
            this.cityOfBirthDistance2 = cityOfBirthDistance2;
        }

        /**
         * Replaces the list reference itself, so a list obtained earlier from getLsParents no
         * longer belongs to this object.
         */
        public void setLsParents(List<LevenshteinParents> lsParents) {
            this.lsParents = lsParents;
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

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegionDistance(int regionDistance) {
            this.regionDistance = regionDistance;
        }

        public void setRegionFixed(String regionFixed) {
            this.regionFixed = regionFixed;
        }

        public void setRegionOfBirth(String regionOfBirth) {
            this.regionOfBirth = regionOfBirth;
        }

        public void setRegionOfBirthDistance(int regionOfBirthDistance) {
            this.regionOfBirthDistance = regionOfBirthDistance;
        }
    }

    /**
     * Each card starts with its own front object, which setFront replaces and getFront returns
     * without copying.
     */
    private ESIDCard2Front front = new ESIDCard2Front();
    private int mrzLine3Length = 30;
    private String mrzLine3;
    private String mrzLine2;
    private String mrzLine1;
    /**
     * Separate from Distances.regionDistance: both start at 100 but changing one never updates the
     * other.
     */
    private int regionDistance = 100;
    private boolean isCountry = false;
    private boolean isCountryOfBirth = false;
    private int nameDistance = 100;
    /**
     * Rankings start at Integer.MAX_VALUE, while name and surname distances start at 100.
     */
    private int nameRanking = Integer.MAX_VALUE;
    private int surnameDistance = 100;
    private int surnameRanking = Integer.MAX_VALUE;
    private String mrzDateOfBirth;
    private String mrzDateValidTo;
    private String mrzDocumentType;
    private boolean bothSidesMatch = false;
    private boolean manualCorrectionOnPersonalNumber = false;
    private boolean manualCorrectionOnDateOfBirth = false;
    /**
     * One Distances instance per card, created here and replaced only through setDistances.
     */
    private Distances distances = new Distances();

    /**
     * Starts at 0, unlike regionDistance here and the region-of-birth distance in Distances, which
     * both start at 100.
     */
    private int regionOfBirthDistance;
    private boolean frontScanned;
    private boolean backScanned;
    /**
     * Scan and validity flags default to false until a setter changes them; validate does not read
     * them.
     */
    private boolean mzrValid;
    private boolean nameTruncated;
    /**
     * These fields back the overriding accessors below, so values stored through the base class's
     * own code are not returned by this class's getters.
     */
    private String nationality;
    private String name;
    private String surname;
    private String firstSurname;
    private String secondSurname;
    private String gender;
    private String cityOfBirth;
    private String city;
    private String address;
    private String parents;
    private String region;
    private String regionOfBirth;
    private String code;
    private String description;
    private String mrz;

    /**
     * Paths and the MRZ image are stored as given, with no check that they exist.
     */
    private String imageFrontPath;
    private String imageBackPath;
    private String imageMRZPath;
    private String imageOriginalPath;
    private String imagePhotoPath;
    private String imageSignaturePath;
    private String imageMRZ;

    /**
     * Check digits are stored as strings exactly as set; nothing in this class compares them with
     * the MRZ data.
     */
    private String controlDigit;
    private String controlDigitDocumentNumber;
    private String controlDigitDateOfBirth;
    private String controlDigitDateOfExpiry;
    private String dateOfBirth;

    /**
     * Leaves every field at its declared default: no strings set, distances at 100, rankings at
     * Integer.MAX_VALUE.
     */
    public ESIDCard2() {
    }

    /**
     * After the base copy, each setter called here is overridden in this class and stores into the
     * local field, while setDocumentNumber and setLaserMark are not declared here and go to the
     * inherited implementation.
     */
    public ESIDCard2(ESIDCardV2 idCard) {
        super(idCard);

        setFirstSurname(idCard.getFirstSurname());
        setSecondSurname(idCard.getSecondSurname());
        setParents(idCard.getParents());
        setCity(idCard.getCity());
        setCityOfBirth(idCard.getCityOfBirth());
        setRegion(idCard.getRegion());
        setRegionOfBirth(idCard.getRegionOfBirth());
        setAddress(idCard.getAddress());
        setDocumentNumber(idCard.getDocumentNumber());
        setLaserMark(idCard.getLaserMark());
    }

    /**
     * Returns only the local field, so the value is null until setAddress has been called on this
     * instance.
     */
    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCityOfBirth() {
        return cityOfBirth;
    }

    public String getCode() {
        return code;
    }

    public String getControlDigit() {
        return controlDigit;
    }

    public String getControlDigitDateOfBirth() {
        return controlDigitDateOfBirth;
    }

    public String getControlDigitDateOfExpiry() {
        return controlDigitDateOfExpiry;
    }

    public String getControlDigitDocumentNumber() {
        return controlDigitDocumentNumber;
    }

    @Override
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live Distances object, so changes made through it are seen by later readers of
     * this card.
     */
    public Distances getDistances() {
        return distances;
    }

    @Override
    public String getFirstSurname() {
        return firstSurname;
    }

    /**
     * Returns the live front object rather than a copy.
     */
    public ESIDCard2Front getFront() {
        return front;
    }

    @Override
    public String getGender() {
        return gender;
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

    public String getMrzDocumentType() {
        return mrzDocumentType;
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

    public int getMrzLine3Length() {
        return mrzLine3Length;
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

    @Override
    public String getParents() {
        return parents;
    }

    @Override
    public String getRegion() {
        return region;
    }

    public int getRegionDistance() {
        return regionDistance;
    }

    @Override
    public String getRegionOfBirth() {
        return regionOfBirth;
    }

    public int getRegionOfBirthDistance() {
        return regionOfBirthDistance;
    }

    @Override
    public String getSecondSurname() {
        return secondSurname;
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

    public boolean isBackScanned() {
        return backScanned;
    }

    public boolean isBothSidesMatch() {
        return bothSidesMatch;
    }

    /**
     * The field is named isCountry, while its accessors follow the isCountry and setCountry bean
     * pattern.
     */
    public boolean isCountry() {
        return isCountry;
    }

    public boolean isCountryOfBirth() {
        return isCountryOfBirth;
    }

    public boolean isFrontScanned() {
        return frontScanned;
    }

    public boolean isManualCorrectionOnDateOfBirth() {
        return manualCorrectionOnDateOfBirth;
    }

    public boolean isManualCorrectionOnPersonalNumber() {
        return manualCorrectionOnPersonalNumber;
    }

    public boolean isMzrValid() {
        return mzrValid;
    }

    public boolean isNameTruncated() {
        return nameTruncated;
    }

    /**
     * Returns false for a null date or a string the pattern cannot parse. With lenient parsing
     * off, out-of-range values such as 31/02/2020 fail instead of rolling over into March.
     * DateFormat.parse reads from the start and need not consume the whole string, so
     * 12/05/1990xyz still returns true. With yyyy a short year is taken literally, so 1/5/90
     * passes as year 90. A malformed pattern throws IllegalArgumentException, which is not caught
     * here.
     */
    public boolean isThisDateValid(String dateToValidate, String dateFromat) {

        if (dateToValidate == null) {
            return false;
        }

        // A new formatter is built on each call because the pattern comes in as a parameter.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFromat);
        sdf.setLenient(false);

        try {

            //if not valid, it will throw ParseException
            sdf.parse(dateToValidate);

        } catch (ParseException e) {

            // Any ParseException becomes false; the message and error offset are discarded.
            return false;
        }

        return true;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackScanned(boolean backScanned) {
        this.backScanned = backScanned;
    }

    public void setBothSidesMatch(boolean bothSidesMatch) {
        this.bothSidesMatch = bothSidesMatch;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setControlDigit(String controlDigit) {
        this.controlDigit = controlDigit;
    }

    public void setControlDigitDateOfBirth(String controlDigitDateOfBirth) {
        this.controlDigitDateOfBirth = controlDigitDateOfBirth;
    }

    public void setControlDigitDateOfExpiry(String controlDigitDateOfExpiry) {
        this.controlDigitDateOfExpiry = controlDigitDateOfExpiry;
    }

    public void setControlDigitDocumentNumber(String controlDigitDocumentNumber) {
        this.controlDigitDocumentNumber = controlDigitDocumentNumber;
    }

    /**
     * Writes the isCountry field that isCountry() returns.
     */
    public void setCountry(boolean country) {
        isCountry = country;
    }

    public void setCountryOfBirth(boolean countryOfBirth) {
        isCountryOfBirth = countryOfBirth;
    }

    @Override
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Swaps the whole Distances object; references to the old instance remain valid but stop
     * affecting this card.
     */
    public void setDistances(Distances distances) {
        this.distances = distances;
    }

    @Override
    public void setFirstSurname(String firstSurname) {
        this.firstSurname = firstSurname;
    }

    public void setFront(ESIDCard2Front front) {
        this.front = front;
    }

    public void setFrontScanned(boolean frontScanned) {
        this.frontScanned = frontScanned;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImageBackPath(String imageBackPath) {
        this.imageBackPath = imageBackPath;
    }

    public void setImageFrontPath(String imageFrontPath) {
        this.imageFrontPath = imageFrontPath;
    }

    public void setImageMRZ(String imageMRZ) {
        this.imageMRZ = imageMRZ;
    }

    public void setImageMRZPath(String imageMRZPath) {
        this.imageMRZPath = imageMRZPath;
    }

    public void setImageOriginalPath(String imageOriginalPath) {
        this.imageOriginalPath = imageOriginalPath;
    }

    public void setImagePhotoPath(String imagePhotoPath) {
        this.imagePhotoPath = imagePhotoPath;
    }

    public void setImageSignaturePath(String imageSignaturePath) {
        this.imageSignaturePath = imageSignaturePath;
    }

    public void setManualCorrectionOnDateOfBirth(boolean manualCorrectionOnDateOfBirth) {
        this.manualCorrectionOnDateOfBirth = manualCorrectionOnDateOfBirth;
    }

    public void setManualCorrectionOnPersonalNumber(boolean manualCorrectionOnPersonalNumber) {
        this.manualCorrectionOnPersonalNumber = manualCorrectionOnPersonalNumber;
    }

    @Override
    public void setMrz(String mrz) {
        this.mrz = mrz;
    }

    public void setMrzDateOfBirth(String mrzDateOfBirth) {
        this.mrzDateOfBirth = mrzDateOfBirth;
    }

    public void setMrzDateValidTo(String mrzDateValidTo) {
        this.mrzDateValidTo = mrzDateValidTo;
    }

    public void setMrzDocumentType(String mrzDocumentType) {
        this.mrzDocumentType = mrzDocumentType;
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    /**
     * Stored as given with no range check; the declared default is 30.
     */
    public void setMrzLine3Length(int mrzLine3Length) {
        this.mrzLine3Length = mrzLine3Length;
    }

    public void setMzrValid(boolean mzrValid) {
        this.mzrValid = mzrValid;
    }

    /**
     * Stores the argument unchanged, with no trimming, so validate counts a name of spaces only as
     * present.
     */
    @Override
    public void setName(String nameWithEspaces) {
        this.name = nameWithEspaces;
    }

    public void setNameDistance(int nameDistance) {
        this.nameDistance = nameDistance;
    }

    public void setNameRanking(int nameRanking) {
        this.nameRanking = nameRanking;
    }

    public void setNameTruncated(boolean nameTruncated) {
        this.nameTruncated = nameTruncated;
    }

    @Override
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void setParents(String parents) {
        this.parents = parents;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionDistance(int regionDistance) {
        this.regionDistance = regionDistance;
    }

    @Override
    public void setRegionOfBirth(String regionOfBirth) {
        this.regionOfBirth = regionOfBirth;
    }

    public void setRegionOfBirthDistance(int regionOfBirthDistance) {
        this.regionOfBirthDistance = regionOfBirthDistance;
    }

    @Override
    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;
    }

    @Override
    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setSurnameDistance(int surnameDistance) {
        this.surnameDistance = surnameDistance;
    }

    public void setSurnameRanking(int surnameRanking) {
        this.surnameRanking = surnameRanking;
    }

    /**
     * Mutates state as well as checking it: an unparseable or null date of birth is replaced by
     * the empty string before the result is computed. The date does not affect the return value.
     * For example, a date of 30/02/1990 with personal number, name and surname all set becomes an
     * empty string and the method still returns true.
     */
    public boolean validate() {

        if (!isThisDateValid(dateOfBirth, "dd/MM/yyyy")) {
            dateOfBirth = "";
        }

        // The personal number comes from the inherited getter, since no override is declared here.
        // All three values must be non-null and of length at least 1; for example, an empty
        // surname makes the method return false.
        if (this.getPersonalNumber() != null && this.getPersonalNumber().length() > 0 &&
                this.name != null && this.name.length() > 0 && this.surname != null && this.surname.length() > 0) {

            return true;
        } else {
            return false;
        }
    }

}
