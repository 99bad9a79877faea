/*
 * Callback telling whether starting an identification succeeded; unlike enrollment it carries no
 * id, only an error object.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of starting an identification operation.
 */
public interface StartIdentificationListener {

    enum MobbIDAPIStartIdentificationResult {
        OK, ERROR
    }

    void startIdentificationFinished(MobbIDAPIStartIdentificationResult result, MobbIDAPIError error);
}
