package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.Set;

/**
 * This class contains information shared between threads and methods to handle synchronization between them.
 */
public class ThreadHandlerService {
    static final Logger LOG = LoggerFactory.getLogger(ThreadHandlerService.class);

    private volatile float backAppearanceScore;                  // Score for back image appearance validation
    private volatile float backPhotocopyScore;                   // Score for back image photocopy validation
    private volatile float frontAppearanceScore;                 // Score for front image appearance validation
    private volatile float frontPhotocopyScore;                  // Score for front image photocopy validation
    private volatile float validationFaceLaserMarkScore;         // Score for face - laser mark validation
    private volatile String backAppearanceThreadID;              // ID of the back image appearance validation thread
    private volatile String frontAppearanceThreadID;             // ID of the front image appearance validation thread
    private volatile NorsaVioValidationState validationBackAppearance;       // NorsaVioValidationState for back image appearance validation
    private volatile NorsaVioValidationState validationBackNotPhotocopy;     // NorsaVioValidationState for back image photocopy validation
    private volatile NorsaVioValidationState validationFrontAppearance;      // NorsaVioValidationState for front image appearance validation
    private volatile NorsaVioValidationState validationFrontNotPhotocopy;    // NorsaVioValidationState for front image photocopy validation


    public ThreadHandlerService() {
        backAppearanceScore = -1;
        backPhotocopyScore = -1;
        frontAppearanceScore = -1;
        frontPhotocopyScore = -1;
        validationFaceLaserMarkScore = -1;
        backAppearanceThreadID = null;
        frontAppearanceThreadID = null;
        validationFrontAppearance = NorsaVioValidationState.NOT_CHECKED;
        validationFrontNotPhotocopy = NorsaVioValidationState.NOT_CHECKED;
        validationBackAppearance = NorsaVioValidationState.NOT_CHECKED;
        validationBackNotPhotocopy = NorsaVioValidationState.NOT_CHECKED;
    }

    public float getBackAppearanceScore() {
        return backAppearanceScore;
    }

    public String getBackAppearanceThreadID() {
        return backAppearanceThreadID;
    }

    public float getBackPhotocopyScore() {
        return backPhotocopyScore;
    }

    public float getFrontAppearanceScore() {
        return frontAppearanceScore;
    }

    public String getFrontAppearanceThreadID() {
        return frontAppearanceThreadID;
    }

    public float getFrontPhotocopyScore() {
        return frontPhotocopyScore;
    }

    public NorsaVioValidationState getValidationBackAppearance() {
        return validationBackAppearance;
    }

    public NorsaVioValidationState getValidationBackNotPhotocopy() {
        return validationBackNotPhotocopy;
    }

    public float getValidationFaceLaserMarkScore() {
        return validationFaceLaserMarkScore;
    }

    public NorsaVioValidationState getValidationFrontAppearance() {
        return validationFrontAppearance;
    }

    public NorsaVioValidationState getValidationFrontNotPhotocopy() {
        return validationFrontNotPhotocopy;
    }

    public void setBackAppearanceScore(float backAppearanceScore) {
        this.backAppearanceScore = backAppearanceScore;
    }

    public void setBackAppearanceThreadID(String backAppearanceThreadID) {
        this.backAppearanceThreadID = backAppearanceThreadID;
    }

    public void setBackPhotocopyScore(float backPhotocopyScore) {
        this.backPhotocopyScore = backPhotocopyScore;
    }

    public void setFrontAppearanceScore(float frontAppearanceScore) {
        this.frontAppearanceScore = frontAppearanceScore;
    }

    public void setFrontAppearanceThreadID(String frontAppearanceThreadID) {
        this.frontAppearanceThreadID = frontAppearanceThreadID;
    }

    public void setFrontPhotocopyScore(float frontPhotocopyScore) {
        this.frontPhotocopyScore = frontPhotocopyScore;
    }

    public void setValidationBackAppearance(NorsaVioValidationState pValidationBackAppearance) {
        validationBackAppearance = pValidationBackAppearance;
    }

    public void setValidationBackNotPhotocopy(NorsaVioValidationState pValidationBackNotPhotocopy) {
        validationBackNotPhotocopy = pValidationBackNotPhotocopy;
    }

    public void setValidationFaceLaserMarkScore(float pValidationFaceLaserMarkScore) {
        validationFaceLaserMarkScore = pValidationFaceLaserMarkScore;
    }

    public void setValidationFrontAppearance(NorsaVioValidationState pValidationFrontAppearance) {
        validationFrontAppearance = pValidationFrontAppearance;
    }

    public void setValidationFrontNotPhotocopy(NorsaVioValidationState pValidationFrontNotPhotocopy) {
        validationFrontNotPhotocopy = pValidationFrontNotPhotocopy;
    }

    /**
     * This method manages the synchronization between the threads for the appearance validation of back and front
     * images. If the threads finish on time, it uses their results, and otherwise it interrupts them.
     * Also, it logs a warning message indicating if the threads are not finished on time.
     *
     * @param documentFront IDDocument representing the front document image
     * @param documentBack IDDocument representing the back document image
     */
    public void synchronizeAppearanceThreads(IDDocument documentFront, IDDocument documentBack) {
        // Double check thread synchronization to get the results of the appearance validation
        // Get a set of all running threads
        Set<Thread> setOfAllRunningThreads = Thread.getAllStackTraces().keySet();
        // Iterate over the sets looking for threads
        for (Thread t: setOfAllRunningThreads) {
            // If the current thread matches with the thread for the back image appearance validation
            if (t.getName().equals(getBackAppearanceThreadID())) {
                try {
                    // The current thread waits at most 5 seconds for the thread responsible of the appearance
                    //  validation
                    t.join(5000);
                    if (backAppearanceScore==-1) {
                        LOG.warn("Back appearance thread did not finish on time and was forced to interrupt");
                        t.interrupt();
                    }
                } catch (InterruptedException e) {
                    LOG.warn("Back appearance thread was interrupted externally");
                    t.interrupt();
                    Thread.currentThread().interrupt();
                }
            }
            // If the current thread matches with the thread for the front image appearance validation
            if (t.getName().equals(getFrontAppearanceThreadID())) {
                try {
                    // The current thread waits at most 5 seconds for the thread responsible of the appearance
                    //  validation
                    t.join(5000);
                    if (frontAppearanceScore==-1) {
                        LOG.warn("Front appearance thread did not finish on time and was forced to interrupt");
                        t.interrupt();
                    }
                } catch (InterruptedException e) {
                    LOG.warn("Front appearance thread was interrupted externally");
                    t.interrupt();
                    Thread.currentThread().interrupt();
                }
            }
        }

        // Save results in IDDocuments
        if (documentFront != null) {
            documentFront.setValidationFrontAppearanceScore(frontAppearanceScore);
            documentFront.setValidationFrontPhotocopyScore(frontPhotocopyScore);
            documentFront.setValidationFrontAppearance(validationFrontAppearance);
            documentFront.setValidationFrontNotPhotocopy(validationFrontNotPhotocopy);
            documentFront.setValidationFaceLaserMarkScore(validationFaceLaserMarkScore);
        }
        if (documentBack != null) {
            documentBack.setValidationBackAppearanceScore(backAppearanceScore);
            documentBack.setValidationBackPhotocopyScore(backPhotocopyScore);
            documentBack.setValidationBackAppearance(validationBackAppearance);
            documentBack.setValidationBackNotPhotocopy(validationBackNotPhotocopy);
        }
    }
}
