/*
 * Holds values read from the front of a NIE card, such as name, surnames, dates, gender,
 * nationality, address, region, city and image fields, along with an appearance validation state
 * and an inner Distances record that pairs most text values with an integer distance. It overrides
 * the IDDocument accessors for date of birth, date of expiry, gender, name, nationality and
 * surname so that they read and write this class's own private fields. No method computes or
 * checks anything; callers fill it and read it through accessors, and NIECard2 keeps one as its
 * front.
 */
package com.renrolia.norsavio.document.esp.nie;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

public class NIECardFront extends IDDocument {

    private String address;
    private String city;
    private String dateOfBirth;
    private String dateOfExpiry;
    private String gender;
    private String imagePhoto;
    private String imageSignature;
    private String name;
    private String nationality;
    private String region;
    private String surname;
    /**
     * surname, surname1 and surname2 are independent fields; setting surname does not fill or
     * split into the other two.
     */
    private String surname1;
    private String surname2;
    /**
     * Protected so subclasses can assign it directly; it starts as NOT_CHECKED and is a separate
     * value from the one held by the NIECard2 that owns this front.
     */
    protected NorsaVioValidationState validationAppearance = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Distances is an inner class, so each instance is tied to this enclosing object; the field is
     * created eagerly and getDistances returns it without copying.
     */
    private Distances distances = new Distances();

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * This and the following overrides store the value only in this class's private field; the
     * superclass accessors are never invoked.
     */
    @Override
    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    @Override
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public String getDateOfExpiry() {
        return this.dateOfExpiry;
    }

    @Override
    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public Distances getDistances() {
        return this.distances;
    }

    public void setDistances(Distances distances) {
        this.distances = distances;
    }

    @Override
    public String getGender() {
        return this.gender;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImagePhoto() {
        return this.imagePhoto;
    }

    public void setImagePhoto(String imagePhoto) {
        this.imagePhoto = imagePhoto;
    }

    public String getImageSignature() {
        return this.imageSignature;
    }

    public void setImageSignature(String imageSignature) {
        this.imageSignature = imageSignature;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getNationality() {
        return this.nationality;
    }

    @Override
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String getSurname() {
        return this.surname;
    }

    @Override
    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getSurname1() {
        return this.surname1;
    }

    public void setSurname1(String surname1) {
        this.surname1 = surname1;
    }

    public String getSurname2() {
        return this.surname2;
    }

    public void setSurname2(String surname2) {
        this.surname2 = surname2;
    }

    public NorsaVioValidationState getValidationAppearance() {
        return this.validationAppearance;
    }

    public void setValidationAppearance(NorsaVioValidationState validationAppearance) {
        this.validationAppearance = validationAppearance;
    }

    /**
     * Non-static inner class, so it can only be built through an enclosing front, as in front.new
     * Distances(); it is a different type from NIECard2.Distances despite the same simple name.
     */
    public class Distances {
        /**
         * address has no matching distance field, while every other text field below has one.
         */
        private String address;
        private String city;
        private String dateOfBirth;
        private String dateOfExpiry;
        private String gender;
        private String idNumber;
        private String name;
        private String nationality;
        private String region;

        private String surname;
        private String surname1;
        private String surname2;

        /**
         * Starts at 100 here, unlike the 1000 used in NIECard2.Distances; nothing in this class
         * adds the per-field distances into it.
         */
        private int accumDistances = 100;
        private int distanceCity = 100;
        private int distanceDateOfBirth = 100;
        /**
         * Paired by role with dateOfExpiry even though its name says DateValidTo.
         */
        private int distanceDateValidTo = 100;
        private int distanceGender = 100;
        private int distanceIDNumber = 100;
        private int distanceName = 100;
        private int distanceNationality = 100;

        private int distanceRegion = 100;
        private int distanceSurname = 100;
        private int distanceSurname1 = 100;
        private int distanceSurname2 = 100;

        /**
         * Does nothing beyond the field initializers, which set every distance to 100 and leave
         * every text field null.
         */
        public Distances() {
        }

        public int getAccumDistances() {
            return this.accumDistances;
        }

        public void setAccumDistances(int accumDistances) {
            this.accumDistances = accumDistances;
        }

        public String getAddress() {
            return this.address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return this.city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDateOfBirth() {
            return this.dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getDateOfExpiry() {
            return this.dateOfExpiry;
        }

        public void setDateOfExpiry(String dateOfExpiry) {
            this.dateOfExpiry = dateOfExpiry;
        }

        public int getDistanceCity() {
            return this.distanceCity;
        }

        public void setDistanceCity(int distanceCity) {
            this.distanceCity = distanceCity;
        }

        public int getDistanceDateOfBirth() {
            return this.distanceDateOfBirth;
        }

        public void setDistanceDateOfBirth(int distanceDateOfBirth) {
            this.distanceDateOfBirth = distanceDateOfBirth;
        }

        public int getDistanceDateValidTo() {
            return this.distanceDateValidTo;
        }

        public void setDistanceDateValidTo(int distanceDateValidTo) {
            this.distanceDateValidTo = distanceDateValidTo;
        }

        public int getDistanceGender() {
            return this.distanceGender;
        }

        public void setDistanceGender(int distanceGender) {
            this.distanceGender = distanceGender;
        }

        public int getDistanceIDNumber() {
            return this.distanceIDNumber;
        }

        public void setDistanceIDNumber(int distanceIDNumber) {
            this.distanceIDNumber = distanceIDNumber;
        }

        public int getDistanceName() {
            return this.distanceName;
        }

        public void setDistanceName(int distanceName) {
            this.distanceName = distanceName;
        }

        public int getDistanceNationality() {
            return this.distanceNationality;
        }

        public void setDistanceNationality(int distanceNationality) {
            this.distanceNationality = distanceNationality;
        }

        public int getDistanceRegion() {
            return this.distanceRegion;
        }

        public void setDistanceRegion(int distanceRegion) {
            this.distanceRegion = distanceRegion;
        }

        public int getDistanceSurname() {
            return this.distanceSurname;
        }

        public void setDistanceSurname(int distanceSurname) {
            this.distanceSurname = distanceSurname;
        }

        public int getDistanceSurname1() {
            return this.distanceSurname1;
        }

        public void setDistanceSurname1(int distanceSurname1) {
            this.distanceSurname1 = distanceSurname1;
        }

        public int getDistanceSurname2() {
            return this.distanceSurname2;
        }

        public void setDistanceSurname2(int distanceSurname2) {
            this.distanceSurname2 = distanceSurname2;
        }

        public String getGender() {
            return this.gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIdNumber() {
            return this.idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNationality() {
            return this.nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getRegion() {
            return this.region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSurname() {
            return this.surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getSurname1() {
            return this.surname1;
        }

        public void setSurname1(String surname1) {
            this.surname1 = surname1;
        }

        public String getSurname2() {
            return this.surname2;
        }

        public void setSurname2(String surname2) {
            this.surname2 = surname2;
        }
    }
}
