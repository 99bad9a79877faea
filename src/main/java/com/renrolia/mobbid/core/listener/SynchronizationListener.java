/*
 * Callback for a finished template download: OK or ERROR, the user whose templates were fetched,
 * and an error object.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of downloading a user's templates.
 */
public interface SynchronizationListener {

    enum MobbIDAPISynchronizationResult {
        OK, ERROR
    }

    void synchronizationFinished(MobbIDAPISynchronizationResult result, String userId, MobbIDAPIError error);
}
