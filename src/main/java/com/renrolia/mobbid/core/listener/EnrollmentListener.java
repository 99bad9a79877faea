/*
 * Callback contract for an enrollment: a two-valued outcome arrives with the result data object
 * and an error.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.result.MobbIDAPIEnrollmentResultData;

/**
 * Result of an enrollment.
 */
public interface EnrollmentListener {

    enum MobbIDAPIEnrollmentResult {
        OK, ERROR
    }

    void enrollmentFinished(MobbIDAPIEnrollmentResult result, MobbIDAPIEnrollmentResultData resultData, MobbIDAPIError error);
}
