/*
 * Adds Indonesian ID card fields to those inherited from IDDocument as plain getter and setter
 * pairs that do no checks and derive nothing. Four fields ending in NIK are stored apart from
 * address, district and village, and nothing here compares them. The two validation states start
 * as NOT_CHECKED and change only through their setters, so a card whose checks never ran still
 * reports NOT_CHECKED.
 */
package com.renrolia.norsavio.document.idn;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

/**
 * Specific class for ID card from Indonesia.
 */
public class IDNIDCard extends IDDocument {

    /**
     * Address.
     */
    private String address;
    /**
     * Citizenship.
     */
    private String citizenship;
    /**
     * Kept separate from the address fields; no method here fills it or compares it with them.
     */
    private String cityRegencyNIK;
    /**
     * Original date of expiration.
     */
    private String dateOfExpiryOriginal;
    /**
     * District.
     */
    private String district;
    /**
     * Stored independently of district; setting one leaves the other unchanged.
     */
    private String districtNIK;
    /**
     * Marital status.
     */
    private String maritalStatus;
    /**
     * Place of birth.
     */
    private String placeOfBirth;
    /**
     * Profession.
     */
    private String profession;
    /**
     * Only the NIK form is held here, with no matching plain province field in this class.
     */
    private String provinceNIK;
    /**
     * Religion.
     */
    private String religion;
    /**
     * Starts as NOT_CHECKED, and this class never moves it to another state by itself; a null
     * passed to the setter is returned as null.
     */
    private NorsaVioValidationState validationAddressNIK = NorsaVioValidationState.NOT_CHECKED;
    /**
     * Same default and rules as validationAddressNIK, set separately.
     */
    private NorsaVioValidationState validationDateOfBirthWithNIK = NorsaVioValidationState.NOT_CHECKED;

    /**
     * Village.
     */
    private String village;
    /**
     * Stored independently of village; the setter does not compare the two.
     */
    private String villageNIK;
    /**
     * Zip code.
     */
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getCityRegencyNIK() {
        return cityRegencyNIK;
    }

    public String getDateOfExpiryOriginal() {
        return dateOfExpiryOriginal;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictNIK() {
        return districtNIK;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvinceNIK() {
        return provinceNIK;
    }

    public String getReligion() {
        return religion;
    }

    public NorsaVioValidationState getValidationAddressNIK() {
        return validationAddressNIK;
    }

    public NorsaVioValidationState getValidationDateOfBirthWithNIK() {
        return validationDateOfBirthWithNIK;
    }

    public String getVillage() {
        return village;
    }

    public String getVillageNIK() {
        return villageNIK;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setCityRegencyNIK(String cityRegencyNIK) {
        this.cityRegencyNIK = cityRegencyNIK;
    }

    /**
     * The parameter name differs from the field, but the value is stored in dateOfExpiryOriginal.
     */
    public void setDateOfExpiryOriginal(String dateOfExpirationOriginal) {
        this.dateOfExpiryOriginal = dateOfExpirationOriginal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictNIK(String districtNIK) {
        this.districtNIK = districtNIK;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvinceNIK(String provinceNIK) {
        this.provinceNIK = provinceNIK;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    /**
     * Accepts any value, including null; nothing here ties it to whether the NIK fields are set.
     */
    public void setValidationAddressNIK(NorsaVioValidationState validationAddressNIK) {
        this.validationAddressNIK = validationAddressNIK;
    }

    public void setValidationDateOfBirthWithNIK(NorsaVioValidationState validationDateOfBirthWithNIK) {
        this.validationDateOfBirthWithNIK = validationDateOfBirthWithNIK;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setVillageNIK(String villageNIK) {
        this.villageNIK = villageNIK;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
