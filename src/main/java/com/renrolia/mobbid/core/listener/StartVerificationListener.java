package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;
import java.util.Map;

/**
 * Result of starting a verification operation: the challenge to sign and the user's templates.
 */
public interface StartVerificationListener {

    enum MobbIDAPIStartVerificationResult {
        OK, ERROR
    }

    void startVerificationFinished(MobbIDAPIStartVerificationResult result, String challenge, Map<String, String> genuineUserTemplates, MobbIDAPIError error);
}
