/*
 * Holds the inputs of one verification call: image data, license and scan identifiers, service
 * endpoint and timeout, a list of configuration strings, and the document side and type as typed
 * values. It is a mutable bean whose setters store arguments as given and whose getters return
 * them unchanged.
 */
package com.renrolia.norsavio.pojos.request;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;

import java.util.List;

/**
 * POJO used to store the verification request parameters.
 */
public class VerificationRequestDNN {
    private NorsaVioImage image;
    private String licenseId;
    private String imageBase64;
    private String scanId;
    private String serviceURL;
    private int serviceTimeout;

    /**
     * Declared without private, so classes in this package can read or replace the list directly
     * without the setter. The setter keeps the caller's list reference rather than a copy.
     */
    List<String> configurationParameters;
    /**
     * Unlike DetectionRequestDNN, side and type use typed values here, so only the values those
     * types define, or null, can be stored.
     */
    private NorsaVioDocumentSide documentSide;
    private NorsaVioDocumentType documentType;

    public List<String> getConfigurationParameters() {
        return configurationParameters;
    }

    public NorsaVioDocumentSide getDocumentSide() {
        return documentSide;
    }

    public NorsaVioDocumentType getDocumentType() {
        return documentType;
    }

    public NorsaVioImage getImage() {
        return image;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getScanId() {
        return scanId;
    }

    public int getServiceTimeout() {
        return serviceTimeout;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public void setConfigurationParameters(List<String> configurationParameters) {
        this.configurationParameters = configurationParameters;
    }

    public void setDocumentSide(NorsaVioDocumentSide documentSide) {
        this.documentSide = documentSide;
    }

    public void setDocumentType(NorsaVioDocumentType documentType) {
        this.documentType = documentType;
    }

    public void setImage(NorsaVioImage image) {
        this.image = image;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public void setServiceTimeout(int serviceTimeout) {
        this.serviceTimeout = serviceTimeout;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

}
