/*
 * Holds what was read from the front side of the card, on top of the fields inherited from
 * ESIDCardV2Front: the stored photo and signature images and one Distances record of per-field
 * scores and recognized values. The Distances object is created with the helper and is reached
 * only through getDistances, so callers update it in place rather than replacing it. It is a
 * separate type from the Distances nested in PRTIDCardHelper, which tracks name, surname, parents
 * and nationality instead.
 */
package com.renrolia.norsavio.document.prt.idcard;

import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2Front;

/**
 * Front side helper.
 */
public class PRTIDCardHelperFront extends ESIDCardV2Front {
    /***
     * Store image of recognized photo.
     */
    private String imagePhoto;

    /***
     * Store image of recognized signature.
     */
    private String imageSignature;

    /**
     * Some statistics of evidences of this side
     */
    private Distances distances = new Distances();

    /**
     * Runs the ESIDCardV2Front constructor first; the field initializers then create a fresh
     * Distances with its starting scores.
     */
    public PRTIDCardHelperFront() {
        super();
    }

    /**
     * Returns the live instance, not a copy, so any change made through it is seen by every later
     * reader of this helper.
     */
    public Distances getDistances() {
        return distances;
    }

    /**
     * Null until setImagePhoto is called.
     */
    public String getImagePhoto() {
        return imagePhoto;
    }

    public String getImageSignature() {
        return imageSignature;
    }

    /**
     * @param imagePhoto Path to the photo image.
     */
    public void setImagePhoto(String imagePhoto) {
        // Stores the value as given, with no check for null or empty text.
        this.imagePhoto = imagePhoto;
    }

    /**
     * @param imageSignature Path to the signature image.
     */
    public void setImageSignature(String imageSignature) {
        // Overwrites any earlier signature value.
        this.imageSignature = imageSignature;
    }

    /**
     * Some statistics of evidences
     */
    public static class Distances {
        /**
         * Sum of distances.
         */
        private int accumDistances = 1000;

        /**
         * Score of gender evidence.
         */
        private int distanceGender = 100;

        /**
         * Score of nationality evidence.
         */
        private int distanceNationality = 100;

        /**
         * Score of name evidence.
         */
        private int distanceName = 100;

        /**
         * Score of date of birth evidence.
         */
        private int distanceDateOfBirth = 100;

        /**
         * Score of date valid to evidence.
         */
        private int distanceDateValidTo = 100;

        /**
         * Score of id number evidence.
         */
        private int distanceIDNumber = 100;

        /**
         * Recognized id number.
         */
        private String idNumber;

        /**
         * Recognized gender.
         */
        private String gender;

        /**
         * Recognized date of birth.
         */
        private String dateOfBirth;

        /**
         * Recognized date of expiry.
         */
        private String dateOfExpiry;

        /**
         * Recognized name.
         */
        private String name;

        /**
         * Recognized nationality.
         */
        private String nationality;

        /**
         * Starts at 1000 while each single score starts at 100. The class only stores this total
         * and never recomputes it from the six scores, so whoever changes the scores must set it
         * too.
         */
        public int getAccumDistances() {
            return accumDistances;
        }

        /**
         * Null until set; read it together with getDistanceDateOfBirth, which holds the score for
         * this value.
         */
        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDateOfExpiry() {
            return dateOfExpiry;
        }

        /**
         * A score untouched since construction still reports 100, the same starting value as the
         * other five scores.
         */
        public int getDistanceDateOfBirth() {
            return distanceDateOfBirth;
        }

        public int getDistanceDateValidTo() {
            return distanceDateValidTo;
        }

        public int getDistanceGender() {
            return distanceGender;
        }

        public int getDistanceIDNumber() {
            return distanceIDNumber;
        }

        public int getDistanceName() {
            return distanceName;
        }

        public int getDistanceNationality() {
            return distanceNationality;
        }

        public String getGender() {
            return gender;
        }

        /**
         * Pairs with getDistanceIDNumber; the two are set separately, so storing a new number does
         * not reset its score.
         */
        public String getIdNumber() {
            return idNumber;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        /**
         * Takes any int, including negatives or values above 1000; no range is enforced.
         */
        public void setAccumDistances(int accumDistances) {
            this.accumDistances = accumDistances;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setDateOfExpiry(String dateOfExpiry) {
            this.dateOfExpiry = dateOfExpiry;
        }

        /**
         * Has no link to setDateOfBirth; updating one leaves the other as it was.
         */
        public void setDistanceDateOfBirth(int distanceDateOfBirth) {
            this.distanceDateOfBirth = distanceDateOfBirth;
        }

        public void setDistanceDateValidTo(int distanceDateValidTo) {
            this.distanceDateValidTo = distanceDateValidTo;
        }

        public void setDistanceGender(int distanceGender) {
            this.distanceGender = distanceGender;
        }

        public void setDistanceIDNumber(int distanceIDNumber) {
            this.distanceIDNumber = distanceIDNumber;
        }

        public void setDistanceName(int distanceName) {
            this.distanceName = distanceName;
        }

        public void setDistanceNationality(int distanceNationality) {
            this.distanceNationality = distanceNationality;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        /**
         * Stores only the recognized text; its score lives in distanceName and must be set through
         * setDistanceName.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }
    }
}
