package com.renrolia.core.rest;

/**
 * The result of a REST call: a code ("OK" on success) and a description.
 */
public class Result {

    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
