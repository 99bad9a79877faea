/*
 * Carries the inputs of one detection call as a mutable bean: image data, license and scan
 * identifiers, service endpoint and timeout, side and type as strings, and three flags choosing
 * which extra outputs are requested. Each setter stores its argument unchanged and each getter
 * returns it, with no checks. PDFDetectionRequestDNN extends this class to add a PDF path, so any
 * field added here also reaches PDF requests.
 */
package com.renrolia.norsavio.pojos.request;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * POJO used to store the detection request parameters.
 */
public class DetectionRequestDNN {
    private NorsaVioImage image;
    private String licenseId;
    /**
     * Kept apart from the image object; setting one does not change the other.
     */
    private String imageBase64;
    private String scanId;
    private String serviceURL;
    /**
     * Left at 0 unless set, since it is a primitive int.
     */
    private int serviceTimeout;

    /**
     * Side and type are plain strings here, so nothing checks them against the
     * NorsaVioDocumentSide or NorsaVioDocumentType values used by other requests.
     */
    private String documentSide;
    private String documentType;
    /**
     * The three return flags are primitive booleans, so all three are false on a fresh request
     * until their setters are called.
     */
    private boolean returnCroppedImage;
    private boolean returnFaceCoordinates;
    private boolean returnMRZCoordinates;

    public String getDocumentSide() {
        return documentSide;
    }

    public String getDocumentType() {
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

    public boolean isReturnCroppedImage() {
        return returnCroppedImage;
    }

    public boolean isReturnFaceCoordinates() {
        return returnFaceCoordinates;
    }

    public boolean isReturnMRZCoordinates() {
        return returnMRZCoordinates;
    }

    public void setDocumentSide(String documentSide) {
        this.documentSide = documentSide;
    }

    public void setDocumentType(String documentType) {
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

    public void setReturnCroppedImage(boolean returnCroppedImage) {
        this.returnCroppedImage = returnCroppedImage;
    }

    public void setReturnFaceCoordinates(boolean returnFaceCoordinates) {
        this.returnFaceCoordinates = returnFaceCoordinates;
    }

    public void setReturnMRZCoordinates(boolean returnMRZCoordinates) {
        this.returnMRZCoordinates = returnMRZCoordinates;
    }

    /**
     * Writes to scanId even though the parameter is capitalised, so getScanId reads back this
     * value.
     */
    public void setScanId(String ScanId) {
        this.scanId = ScanId;
    }

    public void setServiceTimeout(int serviceTimeout) {
        this.serviceTimeout = serviceTimeout;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

}
