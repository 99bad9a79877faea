/*
 * A plain holder for the values that the PDF417 parser cuts out of the barcode text. Every field
 * is a string, and nothing is validated here.
 */
package com.renrolia.norsavio.document.col.idcardext;

import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;

public class COLIDCardExtPDF417 extends IDDocumentPDF417 {
    /**
     * Kept with its trailing sign, for example 'O+', because the parser cuts up to and including
     * the first '+' or '-'.
     */
    private String bloodType;
    private String nationality;
    /**
     * The text between the twelve skipped leading characters and the two characters that precede
     * the first digit.
     */
    private String permissionType;
    private String gender;
    /**
     * The date fields hold dd/MM/yyyy strings built from the barcode's yyyyMMdd digits: 19850312
     * becomes 12/03/1985.
     */
    private String dateOfBirth;
    private String dateOfIssuing;
    private String dateOfExpiry;

    public String getBloodType() {
        return bloodType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getDateOfIssuing() {
        return dateOfIssuing;
    }

    public String getGender() {
        return gender;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfIssuing(String dateOfIssuing) {
        this.dateOfIssuing = dateOfIssuing;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }
}
