package com.renrolia.mobbid.core.listener.impl;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.listener.StartVerificationListener;
import java.util.Map;

/**
 * Internal form of StartVerificationListener that also carries the server's operation id.
 */
public interface PrivateStartVerificationListener {

    void startVerificationFinished(StartVerificationListener.MobbIDAPIStartVerificationResult result, String challenge, String operationId, Map<String, String> genuineUserTemplates,
                                   MobbIDAPIError error);
}
