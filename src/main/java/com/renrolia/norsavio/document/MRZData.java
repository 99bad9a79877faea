/*
 * Holds the fields taken from a machine readable zone as plain strings, filled by setters and read
 * by getters with no checks or conversion.
 */
package com.renrolia.norsavio.document;

/**
 * The fields read from a machine readable zone.
 */
public class MRZData {

    /**
     * Name and surname are stored separately, and nothing here joins them.
     */
    private String name;
    private String surname;
    private String documentNumber;
    private String personalNumber;
    private String nationality;
    /**
     * Gender is free text here, not a restricted code.
     */
    private String gender;
    /**
     * Both dates stay as the text given, with no format or range checked, so callers must parse
     * them.
     */
    private String dateOfBirth;
    private String dateOfExpiry;

    /**
     * Every field starts null until its setter runs, so readers must allow for fields the zone did
     * not yield.
     */
    public MRZData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }
}
