/*
 * Declares the dictionary lookups that each document family's corrections must supply, and
 * implements the look-alike character swaps in terms of StringCorrections. Of the 21 abstract
 * methods, 12 return a LevenshteinResult and 7 return a corrected String. Of the other two,
 * regionOrcountryByDistance returns a LevenshteinRegionCountry and getValidationNationality
 * returns a validation state.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.tools.LevenshteinRegionCountry;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;

/**
 * Dictionary corrections of the fields read from a document, plus the look-alike character
 * mappings the parsers share.
 */
public abstract class IDDocumentCorrections {

    public abstract String addressCorrection(String strInput);

    public abstract LevenshteinResult cityByDistance(String cityCandidate, String regionCandidate);

    public abstract String completeYearDigitsOfBirth(String rawDate);

    public abstract String completeYearDigitsValidTo(String rawDate);

    public abstract LevenshteinResult countryByDistance(String countryCandidate);

    public abstract String documentTypeCorrection(String rawDocumentType);

    public abstract LevenshteinResult genderByDistance(String genderCandidate);

    public abstract String genderCorrection(String rawGender);

    public abstract LevenshteinResult genderMEXByDistance(String genderCandidate);

    public abstract NorsaVioValidationState getValidationNationality(String stringToInspect);

    /**
     * nameByDistance and surnameByDistance each have an overload with an extra int distPrev, and
     * subclasses must implement both forms.
     */
    public abstract LevenshteinResult nameByDistance(String nameCandidate, String gender, boolean abrev);

    public abstract LevenshteinResult nameByDistance(String nameCandidate, String gender, boolean abrev, int distPrev);

    public abstract LevenshteinResult nameCorrections(String rawName, String gender, boolean abrev);

    public abstract LevenshteinResult nationalityByDistance(String nationalityCandidate);

    public abstract LevenshteinResult nationalityCorrection(String rawNationality);

    public abstract LevenshteinResult regionByDistance(String regionCandidate);

    public abstract String parentsSeparator(String parentsCandidate);

    public abstract String regionByCity(String city);

    public abstract LevenshteinRegionCountry regionOrcountryByDistance(String regionCountryCandidate);

    public abstract LevenshteinResult surnameByDistance(String surnameCandidate, int distPrev);

    public abstract LevenshteinResult surnameByDistance(String surnameCandidate);

    /** Digits read in a letter field become the letters they resemble. */
    public String replaceNumberByLetter(String text) {
        // A null text comes back as null without calling StringCorrections, so callers can pass
        // unread fields straight through.
        return text == null ? null : StringCorrections.replaceNumberByLetter(text);
    }

    /** Letters read in a digit field become the digits they resemble. */
    public String replaceLetterByNumber(String text) {
        return text == null ? null : StringCorrections.replaceLetterByNumber(text);
    }

    /** As replaceLetterByNumber; with upperCaseFirst lower-case letters are mapped too. */
    public String replaceLetterByNumber(String text, boolean upperCaseFirst) {
        // Upper-casing happens only when the flag is set and the text is non-null; otherwise the
        // call behaves like the one-argument form.
        if (text != null && upperCaseFirst) {
            text = text.toUpperCase();
        }
        // Calls the one-argument overload, so the null check and the mapping live in one place.
        return replaceLetterByNumber(text);
    }
}
