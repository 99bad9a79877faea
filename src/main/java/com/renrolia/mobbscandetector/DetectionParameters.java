/*
 * Holds the inputs for one detection run as a mutable bean: an input image, an output image, a
 * requested document type, three flags asking for a cropped image, MRZ coordinates and face
 * coordinates, and a license id. The fields are filled either by the seven-argument constructor or
 * by the no-argument constructor followed by setters. No value is checked on the way in, so
 * anything left unset stays null or false.
 */
package com.renrolia.mobbscandetector;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * Parameters for NorsaVioDetector execution
 */
public class DetectionParameters {

    private NorsaVioImage inputImage;

    private NorsaVioImage outputImage;

    private NorsaVioDocumentType documentType;

    /**
     * Primitive flag, so when it is not set it reads as false, the same as an explicit request not
     * to return a cropped image.
     */
    private boolean returnCroppedImage;

    private boolean returnMRZCoordinates;

    private boolean returnFaceCoordinates;

    private String licenseId;

    /**
     * Leaves both images, the document type and licenseId null and all three flags false until
     * setters are called.
     */
    public DetectionParameters() {
    }

    public NorsaVioDocumentType getDocumentType() {
        return documentType;
    }

    public NorsaVioImage getInputImage() {
        return inputImage;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public NorsaVioImage getOutputImage() {
        return outputImage;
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

    public void setDocumentType(NorsaVioDocumentType documentType) {
        this.documentType = documentType;
    }

    /**
     * App-provided image where the template detection has to be done.
     *
     * @param inputImage
     */
    public void setInputImage(NorsaVioImage inputImage) {
        // Keeps the caller's reference rather than a copy, so later changes to that image object
        // are seen through getInputImage.
        this.inputImage = inputImage;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public void setOutputImage(NorsaVioImage outputImage) {
        this.outputImage = outputImage;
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
     * Argument order matters: input image comes before output image, and the booleans run cropped
     * image, MRZ, face. Swapping two adjacent booleans still compiles and silently asks for the
     * wrong outputs.
     */
    public DetectionParameters(
            NorsaVioImage inputImage,
            NorsaVioImage outputImage,
            NorsaVioDocumentType documentType,
            boolean returnCroppedImage,
            boolean returnMRZCoordinates,
            boolean returnFaceCoordinates,
            String licenseId
    ) {
        this.inputImage = inputImage;
        this.outputImage = outputImage;
        this.documentType = documentType;
        this.returnCroppedImage = returnCroppedImage;
        this.returnMRZCoordinates = returnMRZCoordinates;
        this.returnFaceCoordinates = returnFaceCoordinates;
        this.licenseId = licenseId;
    }

}
