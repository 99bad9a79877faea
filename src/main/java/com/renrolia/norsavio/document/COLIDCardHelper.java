/*
 * Collects candidate personal numbers read from a Colombian ID card and picks one by majority
 * vote. Each call to addPersonalNumber adds a vote, and getPersonalNumberCandidate returns the
 * string with the most votes.
 */
package com.renrolia.norsavio.document;

import java.util.HashMap;

public class COLIDCardHelper extends IDDocumentHelper {

    /**
     * Maps each distinct candidate string to the number of times it has been added.
     */
    private HashMap<String, Integer> personalNumberCandidates;

    // COL ID Card
    public COLIDCardHelper(IDDocument document) {
        super(document);
        this.personalNumberCandidates = new HashMap<String, Integer>();
    }

    public void addPersonalNumber(String personalNumberCandidate) {
        // A repeated candidate raises its count by one and a new one starts at 1, so adding "123",
        // "123", "128" gives {123=2, 128=1}.
        if (this.personalNumberCandidates.containsKey(personalNumberCandidate)) {
            this.personalNumberCandidates.put(
                personalNumberCandidate,
                this.personalNumberCandidates.get(personalNumberCandidate) + 1
            );
        } else {
            this.personalNumberCandidates.put(personalNumberCandidate, 1);
        }
    }

    /**
     * Returns null when no candidates were added. The test is a strict greater-than, so on a tie
     * the winner is whichever tied key the HashMap yields first.
     */
    public String getPersonalNumberCandidate() {
        String candidate = null;
        int votes = 0;
        for (String personalNumber : this.personalNumberCandidates.keySet()) {
            if (this.personalNumberCandidates.get(personalNumber) > votes) {
                candidate = personalNumber;
                votes = this.personalNumberCandidates.get(personalNumber);
            }
        }

        return candidate;
    }

    public HashMap<String, Integer> getPersonalNumberCandidates() {
        // Returns the live map rather than a copy, so changes made by callers alter later votes.
        return this.personalNumberCandidates;
    }

    public void setPersonalNumberCandidates(HashMap<String, Integer> personalNumberCandidates) {
        this.personalNumberCandidates = personalNumberCandidates;
    }
}
