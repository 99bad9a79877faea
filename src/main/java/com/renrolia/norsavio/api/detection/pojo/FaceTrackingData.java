/*
 * Face tracking state for one frame. It holds landmark values as a float list, the face rectangle
 * in OpenCV integer coordinates and the detected-document info for the face.
 */
package com.renrolia.norsavio.api.detection.pojo;

import com.renrolia.norsavio.api.segmentation.DetectedDocument;

import java.util.List;

import org.opencv.core.Rect;

public class FaceTrackingData {

    /**
     * Null until setLandmarks is called. The elements are boxed Floats.
     */
    private List<Float> landmarks;
    private Rect faceRect;

    private DetectedDocument faceInfo;

    public void setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
    }

    public List<Float> getLandmarks() {
        return landmarks;
    }

    public Rect getFaceRect() {
        return faceRect;
    }

    public DetectedDocument getFaceInfo() {
        return faceInfo;
    }

    public void setFaceInfo(DetectedDocument faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setLandmarks(List<Float> landmarks) {
        this.landmarks = landmarks;
    }

}
