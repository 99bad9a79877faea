package com.renrolia.mobbid.core.ui.listener;

import com.renrolia.mobbid.core.result.MobbIDEnrollmentResultData;
import com.renrolia.mobbid.core.result.MobbIDIdentificationResultData;
import com.renrolia.mobbid.core.result.MobbIDVerificationResultData;
import com.renrolia.mobbid.core.ui.MobbIDSDKError;

/**
 * Interface used to communicate the result of enrollment, verification and identification
 * operations on a biometric method.
 */
public interface BiometricMethodListener {

    // Identification parameters keys
    String IDENTIFICATION_USER_KEY = "user";
    /**
     * Literal key names. Changing their text breaks anything that looks values up by these
     * strings.
     */
    String IDENTIFICATION_SCORE_KEY = "score";

    /**
     * Enrollment result when an enrollment is performed on a certain method.
     */
    enum MobbIDSDKEnrollmentResult {
        /**
         * Branch on this value first. The result data is optional and may be null, and error
         * carries details only for ERROR.
         */
        USER_ENROLLED,                      // User enrolled correctly.
        ERROR                               // An error ocurred. Check the error code to know more.
    }

    /**
     * Called when the enrollment is finished
     * @param enrollmentResultData Optional result data
     * @param error If result is an error, it contains the suggested solution to the error.
     */
    void onEnrollmentFinished(MobbIDSDKEnrollmentResult mobbIDSDKResult, MobbIDEnrollmentResultData enrollmentResultData, MobbIDSDKError error);

    /**
     * Verification result when an verification is performed on a certain method.
     */
    enum MobbIDSDKVerificationResult {
        /**
         * USER_NOT_VERIFIED is a finished check with a negative outcome. ERROR means the operation
         * itself failed and comes with an error.
         */
        USER_VERIFIED,                      // User verified correctly.
        USER_NOT_VERIFIED,                  // User no verified.
        ERROR                               // An error ocurred. Check the parameter 'error' to know more.
    }

    /**
     * Called when the verification is finished
     * @param verificationResultData Optional result data
     * @param error If result is an error, it contains the suggested solution to the error.
     */
    void onVerificationFinished(MobbIDSDKVerificationResult mobbIDSDKResult, MobbIDVerificationResultData verificationResultData, MobbIDSDKError error);

    /**
     * Identification result when an identification is performed on a certain method.
     */
    enum MobbIDSDKIdentificationResult {
        /**
         * USER_NOT_IDENTIFIED is a finished search that matched no one. ERROR means the operation
         * failed and comes with an error.
         */
        USER_IDENTIFIED,                      // User identified correctly.
        USER_NOT_IDENTIFIED,                  // User not identified.
        ERROR                               // An error ocurred. Check the parameter 'error' to know more.
    }

    /**
     * Called when the identification is finished
     * @param identificationResultData Optional result data
     * @param error If result is an error, it contains the suggested solution to the error.
     */
    void onIdentificationFinished(MobbIDSDKIdentificationResult mobbIDSDKResult, MobbIDIdentificationResultData identificationResultData, MobbIDSDKError error);
}
