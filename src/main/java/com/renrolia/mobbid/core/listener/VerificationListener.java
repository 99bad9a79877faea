/*
 * Callback for a finished verification: verified, not verified or error, with the API's
 * verification data (token, key, signed challenge) and an error object.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.result.MobbIDAPIVerificationResultData;

/**
 * Result of a verification.
 */
public interface VerificationListener {

    enum MobbIDAPIVerificationResult {
        USER_VERIFIED, USER_NOT_VERIFIED, ERROR
    }

    void verificationFinished(MobbIDAPIVerificationResult result, MobbIDAPIVerificationResultData resultData, MobbIDAPIError error);
}
