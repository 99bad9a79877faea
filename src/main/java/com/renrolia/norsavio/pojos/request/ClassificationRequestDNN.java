/*
 * Holds the inputs of one classification call as a mutable bean: the image in two forms, license
 * and scan identifiers, the service endpoint with its timeout, a typed document type and four
 * string-list filters. Nothing is validated or derived. Each setter stores its argument as given
 * and each getter returns it unchanged, so callers fill it through setters before handing it on.
 */
package com.renrolia.norsavio.pojos.request;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;

import java.util.List;

/**
 * POJO used to store the classification request parameters.
 */
public class ClassificationRequestDNN {
    /**
     * The image object and its Base64 text each have their own field, and neither setter updates
     * the other, so a caller can set one, both or neither.
     */
    private NorsaVioImage image;
    private String licenseId;
    private String imageBase64;
    private String scanId;
    private String serviceURL;
    /**
     * A primitive int, so it reads 0 until setServiceTimeout is called.
     */
    private int serviceTimeout;

    private NorsaVioDocumentType documentType;

    /**
     * The four filter lists are null until set. The setters keep the caller's list reference
     * rather than a copy, so later changes to that list show through the getters.
     */
    private List<String> includeTags;
    private List<String> includeSide;
    private List<String> excludeType;
    private List<String> includeType;

    public NorsaVioDocumentType getDocumentType() {
        return documentType;
    }

    public List<String> getExcludeType() {
        return excludeType;
    }

    public NorsaVioImage getImage() {
        return image;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public List<String> getIncludeSide() {
        return includeSide;
    }

    public List<String> getIncludeTags() {
        return includeTags;
    }

    public List<String> getIncludeType() {
        return includeType;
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

    public void setDocumentType(NorsaVioDocumentType documentType) {
        this.documentType = documentType;
    }

    public void setExcludeType(List<String> excludeType) {
        this.excludeType = excludeType;
    }

    public void setImage(NorsaVioImage image) {
        this.image = image;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setIncludeSide(List<String> includeSide) {
        this.includeSide = includeSide;
    }

    public void setIncludeTags(List<String> includeTags) {
        this.includeTags = includeTags;
    }

    public void setIncludeType(List<String> includeType) {
        this.includeType = includeType;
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
