/*
 * Pairs a loaded license with the outcome of checking it; the license stays null when the check
 * fails before one is loaded.
 */
package com.renrolia.mobblicense;

public class LicenseResult {

    AbstractRSALicense license;
    MobbLicenseResult result;
    
    public AbstractRSALicense getLicense() {
        return license;
    }
    public MobbLicenseResult getResult() {
        return result;
    }
    public void setLicense(AbstractRSALicense license) {
        this.license = license;
    }
    public void setResult(MobbLicenseResult result) {
        this.result = result;
    }
    
}
