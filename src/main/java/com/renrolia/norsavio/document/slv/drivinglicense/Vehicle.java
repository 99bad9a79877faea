/*
 * Holds the vehicle details read from the licence, with Lombok getters and setters for its fields.
 */
package com.renrolia.norsavio.document.slv.drivinglicense;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Vehicle {
    private String brand;
    private String capacity;
    private String chassisNumber;
    private String colour;
    private String domain;
    private String engineNumber;
    private String license;
    private String model;
    private String quality;
    private String vin;
    private String year;
    private String vClass;
    private String vType;

    /**
     * The class and type accessors are spelled getvClass/setvClass and getvType/setvType; the
     * brand parser reads the class through getvClass.
     */
    public String getvClass() {
        return vClass;
    }

    public void setvClass(String vClass) {
        this.vClass = vClass;
    }

    public String getvType() {
        return vType;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }
}
