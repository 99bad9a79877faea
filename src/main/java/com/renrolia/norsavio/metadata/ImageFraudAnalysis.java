/*
 * Holds the results of eight image tampering checks as one validation status each, and for six of
 * them a free-text error message too. The constructor marks every status NOT_CHECKED, so a check
 * that no analysis has touched reads as not run instead of null. The error strings get no default
 * and stay null until they are set. Getters and setters read and write each field directly with no
 * validation, so nothing stops a caller from storing null.
 */
package com.renrolia.norsavio.metadata;

import com.renrolia.norsavio.api.NorsaVioFraudAnalysisValidation;

public class ImageFraudAnalysis {

    /**
     * Each status below is paired with the String after it, which stays null until its own setter
     * runs; the constructor sets only the status.
     */
    private NorsaVioFraudAnalysisValidation datesMissmatch;
    private String datesMissmatchError;

    private NorsaVioFraudAnalysisValidation dimensionsMissmatch;
    private String dimensionsMissmatchError;

    /**
     * forged has no matching error field, so only its status can be reported.
     */
    private NorsaVioFraudAnalysisValidation forged;

    private NorsaVioFraudAnalysisValidation commentsSuspicious;
    private String commentsSuspiciousError;

    /**
     * Like forged, doubleCompressed carries only a status and no error text.
     */
    private NorsaVioFraudAnalysisValidation doubleCompressed;

    private NorsaVioFraudAnalysisValidation softwareSuspicious;
    private String softwareSuspiciousError;

    private NorsaVioFraudAnalysisValidation sameDevice;
    private String sameDeviceError;

    private NorsaVioFraudAnalysisValidation huffmanTablesSuspicious;
    private String huffmanTablesSuspiciousError;

    /**
     * Without these defaults the enum fields would start as null, and a reader would have to treat
     * null as a skipped check.
     */
    public ImageFraudAnalysis() {
        datesMissmatch = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        dimensionsMissmatch = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        commentsSuspicious = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        softwareSuspicious = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        sameDevice = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        huffmanTablesSuspicious = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        forged = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
        doubleCompressed = NorsaVioFraudAnalysisValidation.NOT_CHECKED;
    }

    /**
     * Returns NOT_CHECKED until setCommentsSuspicious is called.
     */
    public NorsaVioFraudAnalysisValidation getCommentsSuspicious() {
        return commentsSuspicious;
    }

    /**
     * Null until setCommentsSuspiciousError runs, because the constructor gives the error strings
     * no default.
     */
    public String getCommentsSuspiciousError() {
        return commentsSuspiciousError;
    }

    public NorsaVioFraudAnalysisValidation getDatesMissmatch() {
        return datesMissmatch;
    }

    public String getDatesMissmatchError() {
        return datesMissmatchError;
    }

    public NorsaVioFraudAnalysisValidation getDimensionsMissmatch() {
        return dimensionsMissmatch;
    }

    public String getDimensionsMissmatchError() {
        return dimensionsMissmatchError;
    }

    public NorsaVioFraudAnalysisValidation getDoubleCompressed() {
        return doubleCompressed;
    }

    public NorsaVioFraudAnalysisValidation getForged() {
        return forged;
    }

    public NorsaVioFraudAnalysisValidation getHuffmanTablesSuspicious() {
        return huffmanTablesSuspicious;
    }

    public String getHuffmanTablesSuspiciousError() {
        return huffmanTablesSuspiciousError;
    }

    public NorsaVioFraudAnalysisValidation getSameDevice() {
        return sameDevice;
    }

    public String getSameDeviceError() {
        return sameDeviceError;
    }

    public NorsaVioFraudAnalysisValidation getSoftwareSuspicious() {
        return softwareSuspicious;
    }

    public String getSoftwareSuspiciousError() {
        return softwareSuspiciousError;
    }

    /**
     * Overwrites the status with no check, so passing null replaces the NOT_CHECKED default with
     * null.
     */
    public void setCommentsSuspicious(NorsaVioFraudAnalysisValidation commentsSuspicious) {
        this.commentsSuspicious = commentsSuspicious;
    }

    public void setCommentsSuspiciousError(String commentsSuspiciousError) {
        this.commentsSuspiciousError = commentsSuspiciousError;
    }

    /**
     * Setting a status does not touch its error text; each pair is set and cleared on its own.
     */
    public void setDatesMissmatch(NorsaVioFraudAnalysisValidation datesMissmatch) {
        this.datesMissmatch = datesMissmatch;
    }

    public void setDatesMissmatchError(String datesMissmatchError) {
        this.datesMissmatchError = datesMissmatchError;
    }

    public void setDimensionsMissmatch(NorsaVioFraudAnalysisValidation dimensionsMissmatch) {
        this.dimensionsMissmatch = dimensionsMissmatch;
    }

    public void setDimensionsMissmatchError(String dimensionsMissmatchError) {
        this.dimensionsMissmatchError = dimensionsMissmatchError;
    }

    public void setDoubleCompressed(NorsaVioFraudAnalysisValidation doubleCompressed) {
        this.doubleCompressed = doubleCompressed;
    }

    public void setForged(NorsaVioFraudAnalysisValidation forged) {
        this.forged = forged;
    }

    public void setHuffmanTablesSuspicious(NorsaVioFraudAnalysisValidation huffmanTablesSuspicious) {
        this.huffmanTablesSuspicious = huffmanTablesSuspicious;
    }

    public void setHuffmanTablesSuspiciousError(String huffmanTablesSuspiciousError) {
        this.huffmanTablesSuspiciousError = huffmanTablesSuspiciousError;
    }

    public void setSameDevice(NorsaVioFraudAnalysisValidation sameDevice) {
        this.sameDevice = sameDevice;
    }

    public void setSameDeviceError(String sameDeviceError) {
        this.sameDeviceError = sameDeviceError;
    }

    public void setSoftwareSuspicious(NorsaVioFraudAnalysisValidation softwareSuspicious) {
        this.softwareSuspicious = softwareSuspicious;
    }

    public void setSoftwareSuspiciousError(String softwareSuspiciousError) {
        this.softwareSuspiciousError = softwareSuspiciousError;
    }
}
