/*
 * Extends Result with the platform version and build date reported by an API information call.
 */
package com.renrolia.norsavio.pojos.result;

/**
 * POJO used to store the API information result.
 */
public class ResultApiInformation extends Result {
    /**
     * Package-private fields, so code in the same package can set them without the setters.
     */
    String platformVersion;
    String buildDate;

    /**
     * Empty constructor.
     */
    public ResultApiInformation() {
        super();
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    /**
     * Copies only code and description; platform version and build date stay null until set.
     */
    public ResultApiInformation(Result result) {
        super(result.getCode(), result.getDescription());
    }

    public ResultApiInformation(String code, String description, String platformVersion, String buildDate) {
        super(code, description);
        this.platformVersion = platformVersion;
        this.buildDate = buildDate;
    }

}
