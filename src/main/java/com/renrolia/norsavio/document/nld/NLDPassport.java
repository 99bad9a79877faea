/*
 * Adds the place of birth to the common passport fields, as text that is null until set.
 */
package com.renrolia.norsavio.document.nld;

import com.renrolia.norsavio.document.passport.Passport;

/**
 * Dutch passport.
 */
public class NLDPassport extends Passport {
    private String placeOfBirth;

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }
}
