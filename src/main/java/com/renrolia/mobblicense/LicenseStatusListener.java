package com.renrolia.mobblicense;

import java.util.Date;

/**
 * Receives the result of a licence check and the date the licence is valid until (null if unknown).
 */
public interface LicenseStatusListener {

    void onLicenseStatusChecked(Date validUntil, MobbLicenseResult result);
}
