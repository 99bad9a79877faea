/*
 * Holds fuzzy-match results for a surname in three LevenshteinResult slots: one for the whole
 * surname and one each for a first and a second part. Each slot starts as a new LevenshteinResult
 * and can be replaced through its setter, and getMergeSurname combines only the two part slots
 * into one string.
 */
package com.renrolia.norsavio.tools;

public class LevenshteinSurnames {

    private LevenshteinResult surname = new LevenshteinResult();
    private LevenshteinResult firstSurname = new LevenshteinResult();
    private LevenshteinResult secondSurname = new LevenshteinResult();


    public LevenshteinResult getFirstSurname() {
        return firstSurname;
    }

    /**
     * Joins the first and second parts with one space when both results are non-null, and returns
     * whichever one is non-null otherwise. When both are null it returns an empty string; the
     * whole-surname slot is never read here.
     */
    public String getMergeSurname() {
        String surnameResult = "";
        if (firstSurname.getResult() != null && secondSurname.getResult() != null) {
            surnameResult = firstSurname.getResult() + " " + secondSurname.getResult();
        } else if (firstSurname.getResult() != null && secondSurname.getResult() == null) {
            surnameResult = firstSurname.getResult();
        } else if (firstSurname.getResult() == null && secondSurname.getResult() != null) {
            surnameResult = secondSurname.getResult();
        }
        return surnameResult;
    }

    public LevenshteinResult getSecondSurname() {
        return secondSurname;
    }

    public LevenshteinResult getSurname() {
        return surname;
    }

    public void setFirstSurname(LevenshteinResult firstSurname) {
        this.firstSurname = firstSurname;
    }

    public void setSecondSurname(LevenshteinResult secondSurname) {
        this.secondSurname = secondSurname;
    }

    public void setSurname(LevenshteinResult surname) {
        this.surname = surname;
    }
}
