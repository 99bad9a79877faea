/*
 * Holds the text fields read from the card front as plain strings, overriding the parent's
 * accessors with fields of its own, and derives the full surname from its two parts.
 */
package com.renrolia.norsavio.document.esp.esidcardv2;

import com.renrolia.norsavio.document.esp.ESPIDCard;

public class ESIDCardV2Front extends ESPIDCard {

    // Nationality
    // Date of Birth
    // Gender
    // Name
    // Date of Expiry
    // Surname
    private String dateOfBirth;
    /**
     * Every field stays null until its setter runs, so the getters return null rather than an
     * empty string for anything not read.
     */
    private String dateOfExpiry;
    private String firstSurname;
    private String gender;
    private String laserMark;
    private String name;
    private String nationality;
    private String secondSurname;
	public ESIDCardV2Front() {
        super();
    }
	@Override
    public String getDateOfBirth() {
        return this.dateOfBirth;
    }
	@Override
    public String getDateOfExpiry() {
        return this.dateOfExpiry;
    }
	@Override
    public String getFirstSurname() {
        return this.firstSurname;
    }
	@Override
    public String getGender() {
        return this.gender;
    }
	@Override
    public String getLaserMark() {
        return this.laserMark;
    }
	@Override
    public String getName() {
        return this.name;
    }
	@Override
    public String getNationality() {
        return this.nationality;
    }
	@Override
    public String getSecondSurname() {
        return this.secondSurname;
    }
	
	/**
	 * Joins both surnames with one space only when both are present. A null part is skipped, so
	 * first "A" with second null gives "A", null with "B" gives "B", and both null give an empty
	 * string, not null. An empty first surname adds no space, so the result is just the second.
	 */
	@Override
    public String getSurname() {
        String surnameStr = "";
        if(this.firstSurname != null) {
            surnameStr += this.firstSurname;
        }
        if(this.secondSurname != null) {
            if(surnameStr.length() > 0) {
                surnameStr += " ";
            }
            surnameStr += this.secondSurname;
        }
        return surnameStr;
    }
	
	@Override
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
	@Override
    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }
	@Override
    public void setFirstSurname(String surname) {
        this.firstSurname = surname;
    }
	@Override
    public void setGender(String gender) {
        this.gender = gender;
    }
	@Override
    public void setLaserMark(String laserMark) {
        this.laserMark = laserMark;
    }
	@Override
    public void setName(String name) {
        this.name = name;
    }
	@Override
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
	@Override
    public void setSecondSurname(String surname2) {
        this.secondSurname = surname2;
    }
}
