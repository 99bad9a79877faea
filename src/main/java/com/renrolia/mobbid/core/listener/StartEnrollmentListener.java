/*
 * Callback telling whether starting an enrollment succeeded, with the enrollment id it produced
 * and an error object.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of starting an enrollment operation.
 */
public interface StartEnrollmentListener {

    enum MobbIDAPIStartEnrollmentResult {
        OK, ERROR
    }

    void startEnrollmentFinished(MobbIDAPIStartEnrollmentResult result, String enrollmentId, MobbIDAPIError error);
}
