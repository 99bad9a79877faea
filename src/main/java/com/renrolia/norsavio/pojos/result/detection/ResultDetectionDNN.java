/*
 * Holds the outcome of one document detection as a mutable bean: named coordinate maps, corner
 * data, a document image string, a quality score, a description, a result string and a timestamp.
 * Each value is read and written through plain accessors, and subclasses reach the fields directly
 * because they are protected.
 */
package com.renrolia.norsavio.pojos.result.detection;

import java.util.Map;

public class ResultDetectionDNN {

    protected Map<String, Object> coordinates;
    protected String description;
    /**
     * Starts as an empty string, so getDetectionResult returns "" until a result is set, while the
     * other object fields start as null.
     */
    protected String detectionResult = "";
    protected Map<String, Object> documentCorners;
    protected String documentImage;
    protected float imageQualityScore;
    protected String timestamp;

    public Map<String, Object> getCoordinates() {
        return coordinates;
    }

    public String getDescription() {
        return description;
    }

    public String getDetectionResult() {
        return detectionResult;
    }

    public Map<String, Object> getDocumentCorners() {
        return documentCorners;
    }

    public String getDocumentImage() {
        return documentImage;
    }

    public float getImageQualityScore() {
        return imageQualityScore;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Adds one named entry, whose value is itself a map, into the existing coordinates map. The
     * field starts null, so setCoordinates must be given a map first or this call throws
     * NullPointerException.
     */
    public void putCoordinates(String name, Map<String, Object> coordinates) {
        this.coordinates.put(name, coordinates);
    }

    public void setCoordinates(Map<String, Object> coordinates) {
        this.coordinates = coordinates;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetectionResult(String detectionResult) {
        this.detectionResult = detectionResult;
    }

    public void setDocumentCorners(Map<String, Object> documentCorners) {
        this.documentCorners = documentCorners;
    }

    public void setDocumentImage(String documentImage) {
        this.documentImage = documentImage;
    }

    public void setImageQualityScore(float imageQualityScore) {
        this.imageQualityScore = imageQualityScore;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
