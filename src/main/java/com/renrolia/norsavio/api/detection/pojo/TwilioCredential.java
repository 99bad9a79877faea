/*
 * Gson top-level wrapper that pairs a nested ResultVideo under the key resultVideo with a version
 * string. Either field stays null when its key is absent from the JSON.
 */
package com.renrolia.norsavio.api.detection.pojo;

public class TwilioCredential {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("resultVideo")
    private ResultVideo resultVideo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("version")
    private String version;

    public ResultVideo getResultVideo() {
        return resultVideo;
    }

    public String getVersion() {
        return version;
    }

    public void setResultVideo(ResultVideo resultVideo) {
        this.resultVideo = resultVideo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
