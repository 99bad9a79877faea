/*
 * Holds per-document scoring state for OCR reading: two vote tallies of raw OCR strings,
 * candidate-count maps for names and surnames, and a distance or ranking value per field. Strings
 * are voted in with addOCRValue1Candidate, addOCRValue2Candidate or putCandidate, and the winner
 * is read back with getOcrBestValue1, getOcrBestValue2 or getCandidateFromMap. Distances and
 * rankings start at fixed defaults (mostly 100 and 50000) and change only through their setters.
 * Getters hand out the live maps and arrays, not copies, so callers that mutate them change this
 * object's state directly.
 */
package com.renrolia.norsavio.document;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class IDDocumentHelperDistances {
    /**
     * Maps each distinct OCR string to how many times it has been added; filled by
     * addOCRValue1Candidate and resolved by getOcrBestValue1. ocrValue2 plays the same role for
     * the second value.
     */
    private HashMap<String, Integer> ocrValue1 = new HashMap<>();
    private HashMap<String, Integer> ocrValue2 = new HashMap<>();
    /**
     * names, namesDistance and namesRanking are parallel arrays of seven slots; their setters swap
     * in whole arrays without checking length, so code indexing them cannot rely on seven entries
     * after a set.
     */
    private String[] names = {"", "", "", "", "", "", ""};
    private int[] namesDistance = {100, 100, 100, 100, 100, 100, 100};
    private int[] namesRanking = {50000, 50000, 50000, 50000, 50000, 50000, 50000};
    private int nameDistance = 100;
    private int nameRanking = 50000;

    private int surnameDistance = 100;
    private int surnameRanking = 50000;
    private int firstSurnameDistance = 100;
    /**
     * Surname rankings start at 25976 rather than the 50000 used for names, and only the setters
     * change them.
     */
    private int firstSurnameRanking = 25976;
    private int SecondSurnameDistance = 100;
    private int SecondSurnameRanking = 25976;

    private int nationalityDistance = 100;

    private int genderDistance = 2;

    private int datesDistance = 100;

    private int adFirstLevelDistance = 100;
    private int adSecondLevelDistance = 100;
    private int adThirdLevelDistance = 100;
    private int adFourthLevelDistance = 100;

    private int addressDistance = 100;

    private int documentNumberDistance = 9;
    /**
     * Has no initializer, so it reads 0 until setMrzLine3Length is called.
     */
    private int mrzLine3Length;

    /**
     * Candidate tallies meant for putCandidate and getCandidateFromMap; each value is an
     * accumulated weighted count.
     */
    private Map<String, Integer> namesMap = new HashMap<>();
    private Map<String, Integer> firstSurnamesMap = new HashMap<>();
    private Map<String, Integer> secondSurnamesMap = new HashMap<>();

    /**
     * Counts one more sighting of ocrText, storing 1 on the first. For example, adding "A", "B",
     * "A" leaves {A=2, B=1}. HashMap accepts a null key, so null is tallied like any other string.
     */
    public void addOCRValue1Candidate(String ocrText) {
        if (this.getOcrValue1().containsKey(ocrText)) {
            this.getOcrValue1().put(ocrText, this.getOcrValue1().get(ocrText) + 1);
        } else {
            this.getOcrValue1().put(ocrText, 1);
        }
    }

    public void addOCRValue2Candidate(String ocrText) {
        if (this.getOcrValue2().containsKey(ocrText)) {
            this.getOcrValue2().put(ocrText, this.getOcrValue2().get(ocrText) + 1);
        } else {
            this.getOcrValue2().put(ocrText, 1);
        }
    }

    public int getAdFirstLevelDistance() {
        return adFirstLevelDistance;
    }

    public int getAdFourthLevelDistance() {
        return adFourthLevelDistance;
    }

    public int getAdSecondLevelDistance() {
        return adSecondLevelDistance;
    }

    public int getAdThirdLevelDistance() {
        return adThirdLevelDistance;
    }

    public int getAddressDistance() {
        return addressDistance;
    }

    /**
     * Returns the key with the strictly highest count, or "" when the map is empty or no count is
     * above 0. On a tie the first key met in iteration order wins, because an equal later count
     * fails the > test, and for a HashMap that order is unspecified. Example: {X=2, Y=3} gives
     * "Y".
     */
    public String getCandidateFromMap(Map<String, Integer> map) {
        String result = "";
        int most = 0;
        String actual = "";
        int actualCount = 0;
        for (Object actualObj : map.keySet()) {
            actual = (String) actualObj;
            actualCount = map.get(actual).intValue();
            if (actualCount > most) {
                most = actualCount;
                result = actual;
            }
        }
        return result;
    }

    public int getDatesDistance() {
        return datesDistance;
    }

    public int getDocumentNumberDistance() {
        return documentNumberDistance;
    }

    public int getFirstSurnameDistance() {
        return firstSurnameDistance;
    }

    public int getFirstSurnameRanking() {
        return firstSurnameRanking;
    }

    /**
     * Returns the live map, so candidates put into it through putCandidate stay in this object.
     */
    public Map<String, Integer> getFirstSurnamesMap() {
        return firstSurnamesMap;
    }

    public int getGenderDistance() {
        return genderDistance;
    }

    public int getMrzLine3Length() {
        return mrzLine3Length;
    }

    public int getNameDistance() {
        return nameDistance;
    }

    public int getNameRanking() {
        return nameRanking;
    }

    /**
     * Returns the stored array itself, so writes through it change this object's names.
     */
    public String[] getNames() {
        return names;
    }

    public int[] getNamesDistance() {
        return namesDistance;
    }

    public Map<String, Integer> getNamesMap() {
        return namesMap;
    }

    public int[] getNamesRanking() {
        return namesRanking;
    }

    public int getNationalityDistance() {
        return nationalityDistance;
    }

    /**
     * Scans every entry and keeps the one with the highest count, returning null when nothing has
     * been added. Only a strictly greater count replaces the current best, so ties keep whichever
     * entry the HashMap yields first. Example: {"123"=1, "128"=3} returns the "128" entry.
     */
    public Entry<String, Integer> getOcrBestValue1() {
        Entry<String, Integer> best = null;
        Iterator<Entry<String, Integer>> iterator = this.getOcrValue1().entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, Integer> e = iterator.next();
            if (best == null || e.getValue().compareTo(best.getValue()) > 0) {
                best = e;
            }
        }

        return best;
    }

    /**
     * Same selection as getOcrBestValue1, applied to the ocrValue2 tally.
     */
    public Entry<String, Integer> getOcrBestValue2() {
        Entry<String, Integer> best = null;
        Iterator<Entry<String, Integer>> iterator = this.getOcrValue2().entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, Integer> e = iterator.next();
            if (best == null || e.getValue().compareTo(best.getValue()) > 0) {
                best = e;
            }
        }

        return best;
    }

    public HashMap<String, Integer> getOcrValue1() {
        return this.ocrValue1;
    }

    public HashMap<String, Integer> getOcrValue2() {
        return ocrValue2;
    }

    public int getSecondSurnameDistance() {
        return SecondSurnameDistance;
    }

    public int getSecondSurnameRanking() {
        return SecondSurnameRanking;
    }

    public Map<String, Integer> getSecondSurnamesMap() {
        return secondSurnamesMap;
    }

    public int getSurnameDistance() {
        return surnameDistance;
    }

    public int getSurnameRanking() {
        return surnameRanking;
    }

    /**
     * Adds a weighted vote: a priority sighting counts 2 and a normal one 1, so one priority
     * reading ties two normal ones. Example: putting "ANA" once normally and once with priority
     * leaves ANA=3.
     */
    public void putCandidate(Map<String, Integer> map, String candidate, boolean isPriority) {
        int increment = 1;
        if (isPriority) {
            increment = 2;
        }

        // Testing get() for null, rather than containsKey, also restarts a key that is stored with
        // a null value at the increment.
        if (map.get(candidate) == null) {
            map.put(candidate, Integer.valueOf(increment));
        } else {
            map.put(candidate, Integer.valueOf(map.get(candidate).intValue() + increment));
        }

    }

    public void setAdFirstLevelDistance(int adFirstLevelDistance) {
        this.adFirstLevelDistance = adFirstLevelDistance;
    }

    public void setAdFourthLevelDistance(int adFourthLevelDistance) {
        this.adFourthLevelDistance = adFourthLevelDistance;
    }

    public void setAdSecondLevelDistance(int adSecondLevelDistance) {
        this.adSecondLevelDistance = adSecondLevelDistance;
    }

    public void setAdThirdLevelDistance(int adThirdLevelDistance) {
        this.adThirdLevelDistance = adThirdLevelDistance;
    }

    public void setAddressDistance(int addressDistance) {
        this.addressDistance = addressDistance;
    }

    public void setDatesDistance(int datesDistance) {
        this.datesDistance = datesDistance;
    }

    public void setDocumentNumberDistance(int documentNumberDistance) {
        this.documentNumberDistance = documentNumberDistance;
    }

    public void setFirstSurnameDistance(int firstSurnameDistance) {
        this.firstSurnameDistance = firstSurnameDistance;
    }

    public void setFirstSurnameRanking(int firstSurnameRanking) {
        this.firstSurnameRanking = firstSurnameRanking;
    }

    /**
     * Replaces the whole map; counts held in the previous map are not carried over.
     */
    public void setFirstSurnamesMap(Map<String, Integer> firstSurnamesMap) {
        this.firstSurnamesMap = firstSurnamesMap;
    }

    public void setGenderDistance(int genderDistance) {
        this.genderDistance = genderDistance;
    }

    public void setMrzLine3Length(int mrzLine3Length) {
        this.mrzLine3Length = mrzLine3Length;
    }

    public void setNameDistance(int nameDistance) {
        this.nameDistance = nameDistance;
    }

    public void setNameRanking(int nameRanking) {
        this.nameRanking = nameRanking;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setNamesDistance(int[] namesDistance) {
        this.namesDistance = namesDistance;
    }

    public void setNamesMap(Map<String, Integer> namesMap) {
        this.namesMap = namesMap;
    }

    public void setNamesRanking(int[] namesRanking) {
        this.namesRanking = namesRanking;
    }

    public void setNationalityDistance(int nationalityDistance) {
        this.nationalityDistance = nationalityDistance;
    }

    /**
     * Later addOCRValue1Candidate calls write into the map passed here, because the getter returns
     * this field.
     */
    public void setOcrValue1(HashMap<String, Integer> ocrValue) {
        this.ocrValue1 = ocrValue;
    }

    public void setOcrValue2(HashMap<String, Integer> ocrValue2) {
        this.ocrValue2 = ocrValue2;
    }

    /**
     * Writes the capitalised field SecondSurnameDistance, which getSecondSurnameDistance reads.
     */
    public void setSecondSurnameDistance(int secondSurnameDistance) {
        SecondSurnameDistance = secondSurnameDistance;
    }

    public void setSecondSurnameRanking(int secondSurnameRanking) {
        SecondSurnameRanking = secondSurnameRanking;
    }

    public void setSecondSurnamesMap(Map<String, Integer> secondSurnamesMap) {
        this.secondSurnamesMap = secondSurnamesMap;
    }

    public void setSurnameDistance(int surnameDistance) {
        this.surnameDistance = surnameDistance;
    }

    public void setSurnameRanking(int surnameRanking) {
        this.surnameRanking = surnameRanking;
    }
}
