/*
 * Checked exception for a failed document detection, carrying either a message or the number of
 * the side that was not detected.
 */
package com.renrolia.norsavio.exception;

public class DocumentNotDetectedWithSideInformationException extends Exception {

    /**
     * Stays -1 unless the int constructor sets it.
     */
    private int sideNotDetected = -1;

    public DocumentNotDetectedWithSideInformationException(String resultDetection) {
        super(resultDetection);
    }
    public int getSideNotDetected() {
        return sideNotDetected;
    }

    public DocumentNotDetectedWithSideInformationException(int sideNotDetected) {
        super();
        this.sideNotDetected = sideNotDetected;
    }

    public DocumentNotDetectedWithSideInformationException() {
        super();
    }
}
