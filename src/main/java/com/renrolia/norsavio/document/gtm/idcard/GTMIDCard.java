/*
 * Identity-card model that holds a personal number plus birth department and municipality, with
 * links to its front and back counterparts. Its main job is cross-checking the personal number
 * read from both sides: setValidationPersonalNumberBothSides starts from the shared validator and
 * then tolerates typical OCR digit swaps or small edit distances. The stored state then drives
 * setValidationBothSidesMatchFromDocument, which copies VALID or NOT_VALID onto both documents.
 * getValidationBothSidesScore turns that same state into a percentage string. The check must run
 * before the other two methods, otherwise they see NOT_CHECKED.
 */
package com.renrolia.norsavio.document.gtm.idcard;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.NorsaVioValidationUtils;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import static com.renrolia.norsavio.api.NorsaVioValidationState.NOT_VALID;
import static com.renrolia.norsavio.api.NorsaVioValidationState.VALID;

public class GTMIDCard extends IDDocument {

    private String cui;
    private String dptOfBirth;
    private String munOfBirth;

    private GTMIDCard back;
    private GTMIDCard front;

    // Calculated
    private NorsaVioValidationState validationPersonalNumberBothSidesMatch = NorsaVioValidationState.NOT_CHECKED;

    /**
     * Starts at true, so an empty list passes. Every pair must be one of the symmetric digit swaps
     * listed below; for example, [(5,6),(7,1)] passes, while [(5,6),(3,9)] fails.
     */
    private boolean allAreTesseractCommonConfusions(List<Integer[]> differentNumbers) {
        boolean result = true;
        for (Integer[] numbers: differentNumbers){
            Integer num1 = numbers[0];
            Integer num2 = numbers[1];

            //Common letters confusions between "5" and "6"
            //Common letters confusions between "6" and "8"
            //Common letters confusions between "7" and "1"
            //Common letters confusions between "8" and "5"
            //Common letters confusions between "2" and "5"
            boolean areTesseractCommonConfusion = (num1==5 && num2==6) || (num1==6 && num2==5) ||
                    (num1==6 && num2==8) || (num1==8 && num2==6) ||
                    (num1==7 && num2==1) || (num1==1 && num2==7) ||
                    (num1==8 && num2==5) || (num1==5 && num2==8) ||
                    (num1==2 && num2==5) || (num1==5 && num2==2);
            result = areTesseractCommonConfusion && result;
        }
        return result;
    }

    /**
     * Compares by position over the first string's length, so the second string must be at least
     * as long; the only caller guarantees equal lengths. Character.getNumericValue maps a letter
     * such as 'A' to 10 and a non-alphanumeric character to -1, so those never match a confusion
     * pair.
     */
    private List<Integer[]> getDifferentNumbers(String docNumber1, String docNumber2) {
        List<Integer[]> differentNumbers = new ArrayList<Integer[]>();
        char[] chars1 = docNumber1.toCharArray();
        char[] chars2 = docNumber2.toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            if (chars1[i] != chars2[i]) {
                differentNumbers.add(new Integer[]{Character.getNumericValue(chars1[i]), Character.getNumericValue(chars2[i])});
            }
        }
        return differentNumbers;
    }

    public GTMIDCard getBack() {
        return back;
    }

    public String getCui() {
        return cui;
    }

    public String getDptOfBirth() {
        return dptOfBirth;
    }

    public GTMIDCard getFront() {
        return front;
    }

    public String getMunOfBirth() {
        return munOfBirth;
    }

    /**
     * Returns "100.0" when the stored state is already VALID. Otherwise it returns "0.0" for a
     * missing or length-mismatched number. In the remaining case it counts equal positions and
     * divides by a fixed 13. For example, 12 matches out of 13 characters gives round(92.3) = 92,
     * returned as "92.0".
     */
    public String getValidationBothSidesScore(IDDocument document) {
        GTMIDCard gtmDocument = (GTMIDCard) document;
        NorsaVioValidationState validationBothSides = this.getValidationPersonalNumberBothSidesMatch();
        float matchingPercentage = 100;
        if (validationBothSides == null || !this.getValidationPersonalNumberBothSidesMatch().equals(NorsaVioValidationState.VALID)) {
            if (gtmDocument.getPersonalNumber() == null || this.getPersonalNumber() == null || gtmDocument.getPersonalNumber().length() != this.getPersonalNumber().length()) {
                matchingPercentage = 0;
                return String.valueOf(matchingPercentage);
            } else {
                float matches = 0;
                char[] chars1 = gtmDocument.getPersonalNumber().toCharArray();
                char[] chars2 = this.getPersonalNumber().toCharArray();
                for (int i = 0; i < chars1.length; i++) {
                    if (chars1[i] == chars2[i]) {
                        matches += 1;
                    }
                }
                // Math.round yields an int that is widened back to float, so the string always
                // ends in ".0".
                matchingPercentage = Math.round((matches / 13) * 100);
            }
        }

        return String.valueOf(matchingPercentage);
    }

    public NorsaVioValidationState getValidationPersonalNumberBothSidesMatch() {
        return validationPersonalNumberBothSidesMatch;
    }


    public void setBack(GTMIDCard back) {
        this.back = back;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public void setDptOfBirth(String dptOfBirth) {
        this.dptOfBirth = dptOfBirth;
    }

    public void setFront(GTMIDCard front) {
        this.front = front;
    }

    public void setMunOfBirth(String munOfBirth) {
        this.munOfBirth = munOfBirth;
    }

    /**
     * Anything other than an explicit VALID, including NOT_CHECKED or null, is written as
     * NOT_VALID on both this card and the given document; a null document changes nothing.
     */
    @Override
    public void setValidationBothSidesMatchFromDocument(IDDocument document) {
        if (document != null) {
            if (this.getValidationPersonalNumberBothSidesMatch() != null && this.getValidationPersonalNumberBothSidesMatch().equals(VALID)) {
                this.setValidationBothSidesMatch(VALID);
                document.setValidationBothSidesMatch(VALID);
            } else {
                this.setValidationBothSidesMatch(NOT_VALID);
                document.setValidationBothSidesMatch(NOT_VALID);
            }
        }
    }

    /**
     * Stores the percentage string computed against the given document.
     */
    public void setValidationBothSidesMatchFromDocumentScore(IDDocument document) {
        this.setValidationBothSidesMatchScore(this.getValidationBothSidesScore(document));
    }

    /**
     * Fuzzy matching applies only when the shared validator did not already say VALID and at least
     * one side's own personal number is VALID.
     */
    public void setValidationPersonalNumberBothSides(IDDocument document) {
        NorsaVioValidationState validationPeronalNumberBothSides = NorsaVioValidationUtils.getValidationPeronalNumberBothSides(this, document);
        if (!validationPeronalNumberBothSides.equals(VALID)) {
            if (this.getValidationPersonalNumber().equals(VALID) || document.getValidationPersonalNumber().equals(VALID)) {
                String personalNumber1 = this.getPersonalNumber();
                String personalNumber2 = document.getPersonalNumber();
                if (personalNumber1 != null && personalNumber2 != null) {
                    personalNumber1 = StringCorrections.replaceLetterByNumber(personalNumber1);
                    personalNumber2 = StringCorrections.replaceLetterByNumber(personalNumber2);
                    // Equal lengths: up to 6 differing positions pass if all are common
                    // confusions, and fewer than 5 pass regardless. For example, "1234567890123"
                    // against "1234567890128" has one diff (3,8), which passes as 1 < 5.
                    if (personalNumber1.length() == personalNumber2.length()) {
                        List<Integer[]> differentNumbers = getDifferentNumbers(personalNumber1, personalNumber2);
                        if (differentNumbers.size() <= 6) {
                            if (allAreTesseractCommonConfusions(differentNumbers)) {
                                validationPeronalNumberBothSides = NorsaVioValidationState.VALID;
                            }
                            else{
                                if(differentNumbers.size() < 5) {
                                    validationPeronalNumberBothSides = NorsaVioValidationState.VALID;
                                }
                            }
                        }
                    } else {
                        // Unequal lengths fall back to edit distance; a distance of 4 or less
                        // counts as a match.
                        int levenshteinDistance = StringUtils.getLevenshteinDistance(personalNumber1, personalNumber2);
                        //We consider 4 or less mistakes is acceptable
                        if (levenshteinDistance < 5) {
                            validationPeronalNumberBothSides = NorsaVioValidationState.VALID;
                        }
                    }
                }
            }
        }
        // The result is stored whether or not it changed, replacing NOT_CHECKED.
        this.setValidationPersonalNumberBothSidesMatch(validationPeronalNumberBothSides);
    }

    public void setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState validationPersonalNumberBothSidesMatch) {
        this.validationPersonalNumberBothSidesMatch = validationPersonalNumberBothSidesMatch;
    }

    @Override
    public boolean hasPersonalNumber() {
        return true;
    }
}
