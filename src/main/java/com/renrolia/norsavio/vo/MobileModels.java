package com.renrolia.norsavio.vo;

/**
 * A mobile device model known to the scan service.
 */
public class MobileModels {
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
