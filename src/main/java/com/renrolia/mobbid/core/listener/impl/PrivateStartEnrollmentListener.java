package com.renrolia.mobbid.core.listener.impl;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.listener.StartEnrollmentListener;

/**
 * Internal form of StartEnrollmentListener that also carries the server's operation id.
 */
public interface PrivateStartEnrollmentListener {

    void startEnrollmentFinished(StartEnrollmentListener.MobbIDAPIStartEnrollmentResult result, String enrollmentId, String operationId, MobbIDAPIError error);
}
