/*
 * Tracks the thread names and scores of a facial matching task and a liveness task, and lets a
 * caller wait for both to finish. Setters record each thread's name and score, and
 * synchronizeIdentityVerificationThreads finds running threads by those names and joins them.
 * Scores start at -7 and -6, and an interrupted wait writes the same value back. A caller can
 * therefore read a score after synchronizing without knowing whether the wait was interrupted or
 * the score was never set.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class IdentityVerificationThreadHandlerService {

    static final Logger LOG = LoggerFactory.getLogger(IdentityVerificationThreadHandlerService.class);
    private double facialMatchingThreadScore;
    private String facialMatchingThreadID;
    private double livenessThreadScore;
    private String livenessThreadID;

    public IdentityVerificationThreadHandlerService() {
        facialMatchingThreadID = null;
        livenessThreadID = null;
        // These starting scores are the same values written back on an interrupted join in
        // synchronizeIdentityVerificationThreads.
        facialMatchingThreadScore=-7;
        livenessThreadScore=-6;
    }

    public String getFacialMatchingThreadID() {
        return facialMatchingThreadID;
    }

    public double getFacialMatchingThreadScore() {
        return facialMatchingThreadScore;
    }

    public String getLivenessThreadID() {
        return livenessThreadID;
    }

    public double getLivenessThreadScore() {
        return livenessThreadScore;
    }

    public void setFacialMatchingThreadID(String facialMatchingThreadID) {
        this.facialMatchingThreadID = facialMatchingThreadID;
    }

    public void setFacialMatchingThreadScore(double facialMatchingThreadScore) {
        this.facialMatchingThreadScore = facialMatchingThreadScore;
    }

    public void setLivenessThreadID(String livenessThreadID) {
        this.livenessThreadID = livenessThreadID;
    }

    public void setLivenessThreadScore(double livenessThreadScore) {
        this.livenessThreadScore = livenessThreadScore;
    }

    public void synchronizeIdentityVerificationThreads(){
        // Synchronize threads
        LOG.debug("[synchronizeIdentityVerificationThreads] Synchronizing identityVerificationThreads");
        // Walks every live thread in the JVM, taken from the keys of Thread.getAllStackTraces, and
        // matches each by name against the stored IDs. A null ID never matches, because
        // equals(null) is false, so nothing waits for an unset task. Every thread sharing a
        // matching name is joined.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(this.getFacialMatchingThreadID())) {
                try {
                    // Waits at most 15 seconds. A timeout leaves the score unchanged, and joins
                    // run one after another, so matching both tasks can take up to 45 seconds.
                    t.join(15000);
                } catch (InterruptedException e) {
                    LOG.warn("[synchronizeIdentityVerificationThreads] Facial matching thread was interrupted");
                    this.facialMatchingThreadScore = -7;
                }
            }
            if (t.getName().equals(this.getLivenessThreadID())) {
                try {
                    // Waits at most 30 seconds for the liveness thread. Only an interruption, not
                    // a timeout, resets its score.
                    t.join(30000);
                } catch (InterruptedException e) {
                    LOG.warn("[synchronizeIdentityVerificationThreads] Liveness thread was interrupted");
                    this.livenessThreadScore = -6;
                }
            }
        }
    }
}
