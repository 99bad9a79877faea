package com.renrolia.norsavio.api.detection.pojo;

/**
 * Video session result. All fields are nullable, so absent values stay null. timeLeftInMinutes is
 * an Object, so any value kind is kept as it is.
 */
public class ResultVideo {

    @da.a_2
    @da.c_2("code")
    private String code;
    @da.a_2
    @da.c_2("credential")
    private String credential;
    @da.a_2
    @da.c_2("description")
    private String description;
    @da.a_2
    @da.c_2("livenessEnabled")
    private Boolean livenessEnabled;
    /**
     * Unlike the other fields, this one has no name annotation.
     */
    @da.a_2
    private String otpCode;
    @da.a_2
    @da.c_2("roomName")
    private String roomName;
    @da.a_2
    @da.c_2("timeLeftInMinutes")
    private Object timeLeftInMinutes;

    public String getCode() {
        return code;
    }

    /**
     * This getter carries the "otpCode" name but returns credential, not the otpCode field.
     */
    @da.c_2("otpCode")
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
     * The parameter is named otpCode, but the value is written to credential, not to the otpCode
     * field.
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
