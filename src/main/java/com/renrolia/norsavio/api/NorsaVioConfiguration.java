/*
 * Collects the options for a capture: a camera View, a list of image types, and a set of Boolean
 * switches. Callers fill it through setters and read it back through getters. Every quality check
 * starts enabled, while the uncropped-image and unattended back-button flags start disabled. Two
 * helpers turn the image-type list into either a JSON string or a list of strings.
 */
package com.renrolia.norsavio.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NorsaVioConfiguration {

    private View cameraView;
    /**
     * Null until setImages is called, and the two helpers treat that differently:
     * getImagesAsJSONObject returns null, while getImagesAsStringList returns an empty list.
     */
    private List<NorsaVioImageType> images;
    /**
     * The check flags default to true; the setters accept any Boolean, including null, which the
     * getters then return unchanged.
     */
    private Boolean falsePositiveControl = true;
    private Boolean qaControl = true;
    private Boolean checkDocumentPosition = true;
    private Boolean checkDocumentSparkles = true;
    private Boolean checkDocumentLightness = true;
    private Boolean checkFacialMask = true;
    private Boolean checkFacialPosition = true;
    private Boolean checkFacialLightness = true;
    private Boolean checkFacialFocus = true;
    /**
     * Defaults to false, unlike the check flags above.
     */
    private Boolean returnUncroppedImage = false;
    private Boolean backButtonUnattendedVisible = false;

    public NorsaVioConfiguration() {
    }

    /**
     * This is the only method that changes the back-button flag, and nothing here sets it back to
     * false.
     */
    public void activateUnattendedBackButton() {
        this.backButtonUnattendedVisible = true;
    }

    public Boolean getBackButtonUnattendedVisible() {
        return backButtonUnattendedVisible;
    }

    public View getCameraView() {
        return cameraView;
    }

    public Boolean getCheckDocumentLightness() {
        return checkDocumentLightness;
    }

    public Boolean getCheckDocumentPosition() {
        return checkDocumentPosition;
    }

    public Boolean getCheckDocumentSparkles() {
        return checkDocumentSparkles;
    }

    public Boolean getCheckFacialFocus() {
        return checkFacialFocus;
    }

    public Boolean getCheckFacialLightness() {
        return checkFacialLightness;
    }

    public Boolean getCheckFacialMask() {
        return checkFacialMask;
    }

    public Boolean getCheckFacialPosition() {
        return checkFacialPosition;
    }

    public Boolean getFalsePositiveControl() {
        return falsePositiveControl;
    }

    public List<NorsaVioImageType> getImages() {
        return images;
    }

    /**
     * Keys each type by its list index, so a list [A, B] gives {"imageType0":"A","imageType1":"B"}
     * using each type's toString; an empty list gives "{}".
     */
    public String getImagesAsJSONObject() {
        String jsonImages = null;
        if(this.images != null) {
            JSONObject jsonObject = new JSONObject();
            for(int i = 0; i < this.images.size(); i++) {
                try {
                    // A JSONException here is printed and only that entry is skipped; the loop
                    // goes on with the next index.
                    jsonObject.put("imageType" + i, this.images.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonImages = jsonObject.toString();
        }
        return jsonImages;
    }

    /**
     * Never returns null; a null or empty image list both give an empty list.
     */
    public List<String> getImagesAsStringList() {
        // This local list shadows the field of the same name, so the loop below reads the field
        // through this.images.
        List<String> images = new ArrayList<>();
        if(this.images != null) {
            for (NorsaVioImageType imageType: this.images) {
                images.add(imageType.toString());
            }
        }
        return images;
    }

    public Boolean getQaControl() {
        return qaControl;
    }
    
    public Boolean getReturnUncroppedImage() {
        return this.returnUncroppedImage;
    }

    public void setCameraView(View cameraView) {
        this.cameraView = cameraView;
    }

    public void setCheckDocumentLightness(Boolean checkDocumentLightness) {
        this.checkDocumentLightness = checkDocumentLightness;
    }

    public void setCheckDocumentPosition(Boolean checkDocumentPosition) {
        this.checkDocumentPosition = checkDocumentPosition;
    }

    public void setCheckDocumentSparkles(Boolean checkDocumentSparkles) {
        this.checkDocumentSparkles = checkDocumentSparkles;
    }

    public void setCheckFacialFocus(Boolean checkFacialFocus) {
        this.checkFacialFocus = checkFacialFocus;
    }

    public void setCheckFacialLightness(Boolean checkFacialLightness) {
        this.checkFacialLightness = checkFacialLightness;
    }

    public void setCheckFacialMask(Boolean checkFacialMask) {
        this.checkFacialMask = checkFacialMask;
    }

    public void setCheckFacialPosition(Boolean checkFacialPosition) {
        this.checkFacialPosition = checkFacialPosition;
    }

    public void setFalsePositiveControl(Boolean falsePositiveControl) {
        this.falsePositiveControl = falsePositiveControl;
    }

    public void setImages(List<NorsaVioImageType> images) {
        this.images = images;
    }

    public void setQaControl(Boolean qaControl) {
        this.qaControl = qaControl;
    }
    
    public void setReturnUncroppedImage(Boolean returnUncroppedImage) {
        this.returnUncroppedImage = returnUncroppedImage;
    }
}
