/*
 * Collects repeated OCR readings of one card front as votes and picks the best-supported value per
 * field. Callers add readings through putCandidate into the name, surname and date maps, whose
 * counts getCandidateFromMap compares. Document numbers go through saveDocumentNumberCandidate
 * into their own map, which getDocumentNumberCandidate ranks by occurrences with a tie-break on
 * corrections. The getters return the live maps, so callers may also fill them directly, while the
 * setters replace them outright. Distances is a separate holder of per-field strings and integer
 * distances that this class only stores.
 */
package com.renrolia.norsavio.document.esp.esidcardv2;

import com.renrolia.norsavio.tools.NorsaVioOCREntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ESIDCard2Front extends ESIDCardV2Front {

    private String imagePhoto;
    private String imageSignature;

    /**
     * Keyed by the document number as read; each value counts how often it was saved and keeps the
     * correction flag from its first save only.
     */
    private Map<String, DocumentNumbersMapValue> documentNumbersMap = new HashMap<String, DocumentNumbersMapValue>();
    /**
     * These maps map a reading to its accumulated vote weight as added by putCandidate.
     */
    private Map<String, Integer> namesMap = new HashMap<String, Integer>();
    private Map<String, Integer> firstSurnamesMap = new HashMap<String, Integer>();
    private Map<String, Integer> secondSurnamesMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> dobMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> doeMap = new HashMap<String, Integer>();
    private Distances distances = new Distances();

    public ESIDCard2Front() {
        super();
    }

    /**
     * Returns the entry with the largest count, or null for an empty map. On a tie the entry met
     * first in iteration order is kept, because only a strictly greater count replaces it, and for
     * a HashMap that order is not defined.
     */
    public Map.Entry<String, Integer> getCandidateFromMap(Map<String, Integer> candidates) {
        Map.Entry<String, Integer> mapCandidateEntry = null;
        for (Map.Entry<String, Integer> candidateEntry : candidates.entrySet()) {
            if (mapCandidateEntry == null || candidateEntry.getValue().compareTo(mapCandidateEntry.getValue()) > 0) {
                mapCandidateEntry = candidateEntry;
            }
        }
        return mapCandidateEntry;
    }

    public Distances getDistances() {
        return distances;
    }

    public HashMap<String, Integer> getDobMap() {
        return dobMap;
    }

    /**
     * Returns the chosen number with its occurrence count, or an empty string with 0 when the map
     * is empty.
     */
    public NorsaVioOCREntry<String, Integer> getDocumentNumberCandidate() {
        String docNumberCandidate = "";
        int docNumberOcurrences = 0;
        Iterator<String> documentNumbers = getDocumentNumbersMap().keySet().iterator();
        // A blank start value (0 occurrences, no corrections) lets any number saved through
        // saveDocumentNumberCandidate, which has at least 1 occurrence, win the first comparison.
        // The inner class needs an enclosing object, hence the new ESIDCard2Front.
        DocumentNumbersMapValue tmpOcurrencesDocMapValue = new ESIDCard2Front().new DocumentNumbersMapValue();
        while (documentNumbers.hasNext()) {
            String docNumber = documentNumbers.next();
            ESIDCard2Front.DocumentNumbersMapValue ocurrencesDocMapValue = getDocumentNumbersMap().get(docNumber);
            // A strictly higher count wins, and on an equal count a number without corrections
            // replaces the current pick. Example: A has 2 occurrences with corrections and B has 2
            // without; in either order B ends up chosen, while between two uncorrected ties the
            // later one in iteration order wins.
            if (ocurrencesDocMapValue.getOccurrences() > tmpOcurrencesDocMapValue.getOccurrences() || (ocurrencesDocMapValue.getOccurrences() == tmpOcurrencesDocMapValue.getOccurrences() && !ocurrencesDocMapValue.isWithCorrections())) {
                docNumberCandidate = docNumber;
                docNumberOcurrences = ocurrencesDocMapValue.getOccurrences();
                tmpOcurrencesDocMapValue = ocurrencesDocMapValue;
            }
        }

        return new NorsaVioOCREntry<String, Integer>(docNumberCandidate, docNumberOcurrences);
    }

    public Map<String, DocumentNumbersMapValue> getDocumentNumbersMap() {
        return documentNumbersMap;
    }

    public HashMap<String, Integer> getDoeMap() {
        return doeMap;
    }

    public Map<String, Integer> getFirstSurnamesMap() {
        return firstSurnamesMap;
    }

    public String getImagePhoto() {
        return imagePhoto;
    }

    public String getImageSignature() {
        return imageSignature;
    }

    public Map<String, Integer> getNamesMap() {
        return namesMap;
    }

    public Map<String, Integer> getSecondSurnamesMap() {
        return secondSurnamesMap;
    }

    /**
     * Adds 1 for a plain reading and 2 for a corrected one, so a corrected reading weighs as much
     * as two plain ones. For example, two plain reads and one corrected read of the same string
     * give 4.
     */
    public void putCandidate(Map<String, Integer> map, String candidate, boolean correction) {
        int inc = 1;
        if (correction) {
            inc = 2;
        }
        if (map.get(candidate) == null) {
            map.put(candidate, inc);
        } else {
            map.put(candidate, map.get(candidate) + inc);
        }
    }

    /**
     * The first save fixes withCorrections; later saves only add 1 to occurrences and ignore their
     * own flag, so a number first read without corrections stays marked that way.
     */
    public void saveDocumentNumberCandidate(String docNumber, boolean withCorrections) {
        if (getDocumentNumbersMap().get(docNumber) == null) {
            DocumentNumbersMapValue item = new ESIDCard2Front().new DocumentNumbersMapValue();
            item.setOccurrences(1);
            item.setWithCorrections(withCorrections);
            getDocumentNumbersMap().put(docNumber, item);
        } else {
            DocumentNumbersMapValue item = getDocumentNumbersMap().get(docNumber);
            item.setOccurrences(item.getOccurrences() + 1);
            getDocumentNumbersMap().put(docNumber, item);
        }
    }

    public void setDobMap(HashMap<String, Integer> dobMap) {
        this.dobMap = dobMap;
    }

    /**
     * Replacing a map drops every vote gathered in the old one.
     */
    public void setDocumentNumbersMap(Map<String, DocumentNumbersMapValue> documentNumbersMap) {
        this.documentNumbersMap = documentNumbersMap;
    }

    public void setDoeMap(HashMap<String, Integer> doeMap) {
        this.doeMap = doeMap;
    }

    public void setFirstSurnamesMap(Map<String, Integer> firstSurnamesMap) {
        this.firstSurnamesMap = firstSurnamesMap;
    }

    public void setImagePhoto(String imagePhoto) {
        this.imagePhoto = imagePhoto;
    }

    public void setImageSignature(String imageSignature) {
        this.imageSignature = imageSignature;
    }

    public void setNamesMap(Map<String, Integer> namesMap) {
        this.namesMap = namesMap;
    }

    public void setSecondSurnamesMap(Map<String, Integer> secondSurnamesMap) {
        this.secondSurnamesMap = secondSurnamesMap;
    }

    /**
     * Static nested, so it can be created without an ESIDCard2Front. Each distance starts at 100
     * and accumDistances at 1000 until set; nothing here derives accumDistances from the per-field
     * distances or links a distance to its string.
     */
    public static class Distances {

        private String surname1;
        private String surname2;
        private String gender;
        private String nationality;
        private String name;
        private String dateOfBirth;
        private String dateOfExpiry;
        private String documentNumber;
        private String personalNumber;

        private int accumDistances = 1000;
        private int distanceSurname1 = 100;
        private int distanceSurname2 = 100;
        private int distanceGender = 100;
        private int distanceNationality = 100;
        private int distanceName = 100;
        private int distanceDateOfBirth = 100;
        private int distanceDateValidTo = 100;
        private int distanceIDNumber = 100;

        public int getAccumDistances() {
            return accumDistances;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDateOfExpiry() {
            return dateOfExpiry;
        }

        public int getDistanceDateOfBirth() {
            return distanceDateOfBirth;
        }

        public int getDistanceDateValidTo() {
            return distanceDateValidTo;
        }

        public int getDistanceGender() {
            return distanceGender;
        }

        public int getDistanceIDNumber() {
            return distanceIDNumber;
        }

        public int getDistanceName() {
            return distanceName;
        }

        public int getDistanceNationality() {
            return distanceNationality;
        }

        public int getDistanceSurname1() {
            return distanceSurname1;
        }

        public int getDistanceSurname2() {
            return distanceSurname2;
        }

        public String getDocumentNumber() {
            return documentNumber;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPersonalNumber() {
            return personalNumber;
        }

        public String getSurname1() {
            return surname1;
        }

        public String getSurname2() {
            return surname2;
        }

        public void setAccumDistances(int accumDistances) {
            this.accumDistances = accumDistances;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setDateOfExpiry(String dateOfExpiry) {
            this.dateOfExpiry = dateOfExpiry;
        }

        public void setDistanceDateOfBirth(int distanceDateOfBirth) {
            this.distanceDateOfBirth = distanceDateOfBirth;
        }

        public void setDistanceDateValidTo(int distanceDateValidTo) {
            this.distanceDateValidTo = distanceDateValidTo;
        }

        public void setDistanceGender(int distanceGender) {
            this.distanceGender = distanceGender;
        }

        public void setDistanceIDNumber(int distanceIDNumber) {
            this.distanceIDNumber = distanceIDNumber;
        }

        public void setDistanceName(int distanceName) {
            this.distanceName = distanceName;
        }

        public void setDistanceNationality(int distanceNationality) {
            this.distanceNationality = distanceNationality;
        }

        public void setDistanceSurname1(int distanceSurname1) {
            this.distanceSurname1 = distanceSurname1;
        }

        public void setDistanceSurname2(int distanceSurname2) {
            this.distanceSurname2 = distanceSurname2;
        }

        public void setDocumentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setPersonalNumber(String personalNumber) {
            this.personalNumber = personalNumber;
        }

        public void setSurname1(String surname1) {
            this.surname1 = surname1;
        }

        public void setSurname2(String surname2) {
            this.surname2 = surname2;
        }

    }

    /**
     * Non-static inner class, so each instance needs an enclosing ESIDCard2Front, as in new
     * ESIDCard2Front().new DocumentNumbersMapValue(). New instances start at 0 occurrences and no
     * corrections.
     */
    public class DocumentNumbersMapValue {

        private int occurrences = 0;
        private boolean withCorrections = false;


        public DocumentNumbersMapValue() {
            super();
        }

        public int getOccurrences() {
            return occurrences;
        }

        public boolean isWithCorrections() {
            return withCorrections;
        }

        public void setOccurrences(int occurrences) {
            this.occurrences = occurrences;
        }

        public void setWithCorrections(boolean withCorrections) {
            this.withCorrections = withCorrections;
        }
    }

}
