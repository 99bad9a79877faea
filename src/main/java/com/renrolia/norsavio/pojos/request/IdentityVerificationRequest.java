/*
 * Bundles what an identity check needs: two face images (faceID and faceSelfie), three separate
 * service endpoints, a liveness method number, a storage path and two video paths, a face-picture
 * flag, and license and scan identifiers. It is a plain mutable bean whose setters assign and
 * whose getters return each field. Nothing is validated, and unset fields keep Java's defaults.
 */
package com.renrolia.norsavio.pojos.request;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * POJO used to store the identity verification request parameters.
 */
public class IdentityVerificationRequest {
    private NorsaVioImage faceID;
    private NorsaVioImage faceSelfie;
    private String licenseId;
    /**
     * Each of the three service URLs has its own field and setter, so liveness, matching and
     * best-selfie calls can point at different endpoints. Any URL left unset stays null.
     */
    private String livenesServiceURL;
    private String matchingServiceURL;
    private String bestSelfieServiceURL;
    /**
     * An int code whose meaning is fixed by whatever reads it. It is 0 if never set.
     */
    private int livenessMethod;
    /**
     * The three path fields are plain strings. Nothing here checks that they exist or can be
     * written.
     */
    private String samplesStoragePath;
    private String videoPath;
    private String preprocessedVideoPath;
    /**
     * False by default, like any unset boolean field.
     */
    private boolean returnFacePictures;
    private String scanId;

    public String getBestSelfieServiceURL() {
        return bestSelfieServiceURL;
    }

    public NorsaVioImage getFaceID() {
        return faceID;
    }

    public NorsaVioImage getFaceSelfie() {
        return faceSelfie;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getLivenesServiceURL() {
        return livenesServiceURL;
    }

    public int getLivenessMethod() {
        return livenessMethod;
    }

    public String getMatchingServiceURL() {
        return matchingServiceURL;
    }

    public String getPreprocessedVideoPath() {
        return preprocessedVideoPath;
    }

    public String getSamplesStoragePath() {
        return samplesStoragePath;
    }

    public String getScanId() {
        return scanId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isReturnFacePictures() {
        return returnFacePictures;
    }

    public void setBestSelfieServiceURL(String bestSelfieServiceURL) {
        this.bestSelfieServiceURL = bestSelfieServiceURL;
    }

    public void setFaceID(NorsaVioImage faceID) {
        this.faceID = faceID;
    }

    public void setFaceSelfie(NorsaVioImage faceSelfie) {
        this.faceSelfie = faceSelfie;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setLivenesServiceURL(String livenesServiceURL) {
        this.livenesServiceURL = livenesServiceURL;
    }

    public void setLivenessMethod(int livenessMethod) {
        this.livenessMethod = livenessMethod;
    }

    public void setMatchingServiceURL(String matchingServiceURL) {
        this.matchingServiceURL = matchingServiceURL;
    }

    public void setPreprocessedVideoPath(String preprocessedVideoPath) {
        this.preprocessedVideoPath = preprocessedVideoPath;
    }

    public void setReturnFacePictures(boolean returnFacePictures) {
        this.returnFacePictures = returnFacePictures;
    }

    public void setSamplesStoragePath(String samplesStoragePath) {
        this.samplesStoragePath = samplesStoragePath;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
