/*
 * Adds scan metadata to the code and description inherited from Result: client version, document
 * type, license and scan identifiers, scan time and status, all as plain strings.
 */
package com.renrolia.norsavio.pojos.result;

/**
 * POJO used to store a document result.
 */
public class GetDocumentResult extends Result {
    /**
     * GetDocumentResultExtended copies each of these six fields in its constructor, so a field
     * added here must also be copied there.
     */
    private String clientVersion;
    private String documentType;
    private String licenseId;
    private String scanId;
    /**
     * Scan time and status stay raw strings; nothing here parses them or checks their format.
     */
    private String scanTime;
    private String status;

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getScanId() {
        return scanId;
    }

    public String getScanTime() {
        return scanTime;
    }

    public String getStatus() {
        return status;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
