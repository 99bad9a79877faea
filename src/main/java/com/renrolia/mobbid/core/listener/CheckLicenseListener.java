/*
 * Callback contract for a licence check: one method receives a two-valued outcome and an error.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.checkLicense.
 */
public interface CheckLicenseListener {

    enum MobbIDAPICheckLicenseResult {
        LICENSE_IS_VALID, ERROR
    }

    void checkLicenseFinished(MobbIDAPICheckLicenseResult result, MobbIDAPIError error);
}
