/*
 * Callback for a finished user synchronisation, naming the user by uuid; its result enum is a
 * separate type from SynchronizationListener's identical one.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDSynchronization.synchronizeUser.
 */
public interface UserSynchronizationListener {

    enum MobbIDAPISynchronizationResult {
        OK, ERROR
    }

    void synchronizationFinished(MobbIDAPISynchronizationResult result, String userUuid, MobbIDAPIError error);
}
