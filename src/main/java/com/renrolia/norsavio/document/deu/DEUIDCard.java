/*
 * Adds the German card's address, city and postal code to the common document fields, each a
 * string with a getter and a setter.
 */
package com.renrolia.norsavio.document.deu;

import com.renrolia.norsavio.document.IDDocument;

/**
 * German identity card.
 */
public class DEUIDCard extends IDDocument {
    /**
     * All three start null and are stored as given, without validation.
     */
    private String address;
    private String city;
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
