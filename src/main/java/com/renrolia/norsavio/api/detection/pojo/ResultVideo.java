/*
 * Gson model of a video session result: code, credential, description, liveness flag, OTP code,
 * room name and remaining time. When Gson is built with excludeFieldsWithoutExposeAnnotation, only
 * these @Expose fields are read and written.
 */
package com.renrolia.norsavio.api.detection.pojo;

public class ResultVideo {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("code")
    private String code;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("credential")
    private String credential;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("description")
    private String description;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("livenessEnabled")
    private Boolean livenessEnabled;
    /**
     * Has no SerializedName, so Gson uses the field name otpCode as the JSON key under the default
     * naming policy.
     */
    @com.google.gson.annotations.Expose
    private String otpCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("roomName")
    private String roomName;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives. By default a number becomes a
     * Double, a string a String, and an object a map.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("timeLeftInMinutes")
    private Object timeLeftInMinutes;

    public String getCode() {
        return code;
    }

    @com.google.gson.annotations.SerializedName("otpCode")
    public String getCredential() {
        return credential;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getLivenessEnabled() {
        return livenessEnabled;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public Object getTimeLeftInMinutes() {
        return timeLeftInMinutes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Writes the credential field, whatever the parameter's name suggests; otpCode is set only
     * through setOtpCode.
     */
    public void setCredential(String otpCode) {
        this.credential = otpCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLivenessEnabled(Boolean livenessEnabled) {
        this.livenessEnabled = livenessEnabled;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTimeLeftInMinutes(Object timeLeftInMinutes) {
        this.timeLeftInMinutes = timeLeftInMinutes;
    }

}
