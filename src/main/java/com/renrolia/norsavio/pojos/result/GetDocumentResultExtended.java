/*
 * Extends a basic document result with the parsed document, an identity verification result, an
 * image list and a scan-process validation. The constructor copies the base fields from an
 * existing result, and the extra parts are attached afterwards through setters.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.document.IDDocument;

import java.util.List;

/**
 * POJO used to store a document result with extended information.
 */
public class GetDocumentResultExtended extends GetDocumentResult {

    private IDDocument document;
    private ResultIdentityVerification identityVerification;
    private List<String> images;
    private ResultScanProcessValidation resultScanProcessValidation;

    /**
     * Constructor
     */
    public GetDocumentResultExtended(GetDocumentResult prevResult) {
        // Copies code and description plus the six scan fields one by one; prevResult must not be
        // null because its getters are called at once. The extended fields start null until their
        // setters run.
        setCode(prevResult.getCode());
        setDescription(prevResult.getDescription());
        setScanId(prevResult.getScanId());
        setScanTime(prevResult.getScanTime());
        setStatus(prevResult.getStatus());
        setDocumentType(prevResult.getDocumentType());
        setLicenseId(prevResult.getLicenseId());
        setClientVersion(prevResult.getClientVersion());
    }

    public IDDocument getDocument() {
        return document;
    }

    public ResultIdentityVerification getIdentityVerification() {
        return identityVerification;
    }

    public List<String> getImages() {
        return images;
    }

    public ResultScanProcessValidation getResultScanProcessValidation() {
        return resultScanProcessValidation;
    }

    /**
     * Also writes the score onto the given document, so the caller's object is changed. With a
     * null document the field is cleared and the score is dropped.
     */
    public void setDocument(IDDocument idCard, double validationFacialMatchingScore) {
        this.document = idCard;
        if (idCard != null) {
            idCard.setValidationFacialMatchingScore(validationFacialMatchingScore);
        }
    }

    public void setIdentityVerification(ResultIdentityVerification identityVerification) {
        this.identityVerification = identityVerification;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setResultScanProcessValidation(ResultScanProcessValidation resultScanProcessValidation) {
        this.resultScanProcessValidation = resultScanProcessValidation;
    }

    /**
     * Stores the document without touching its facial matching score, unlike the two-argument
     * overload.
     */
    public void setDocument(IDDocument idCard) {
        this.document = idCard;

    }

}
