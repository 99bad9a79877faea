/*
 * Internal verification callback with the same parameters as VerificationListener, reusing its
 * result enum; being a separate type, an implementation of one does not satisfy the other.
 */
package com.renrolia.mobbid.core.listener.impl;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.listener.VerificationListener;
import com.renrolia.mobbid.core.result.MobbIDAPIVerificationResultData;

/**
 * Internal form of VerificationListener.
 */
public interface PrivateVerificationListener {

    void verificationFinished(VerificationListener.MobbIDAPIVerificationResult result, MobbIDAPIVerificationResultData resultData, MobbIDAPIError error);
}
