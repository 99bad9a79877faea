/*
 * Holds a specimen document's number, name and surname as plain strings, each null until set; the
 * class does no matching or checking of its own.
 */
package com.renrolia.norsavio.pojos;

/**
 * A document registered as a specimen (sample) document.
 */
public class BlackList {
    private String number;
    private String name;
    private String surname;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
}
