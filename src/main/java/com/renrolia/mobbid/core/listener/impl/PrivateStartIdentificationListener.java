package com.renrolia.mobbid.core.listener.impl;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.listener.StartIdentificationListener;

/**
 * Internal form of StartIdentificationListener that also carries the server's operation id.
 */
public interface PrivateStartIdentificationListener {

    void startIdentificationFinished(StartIdentificationListener.MobbIDAPIStartIdentificationResult result, String operationId, MobbIDAPIError error);
}
