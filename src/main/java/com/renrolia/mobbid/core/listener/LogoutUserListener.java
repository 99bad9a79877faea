/*
 * Callback receiving the OK or ERROR outcome of a user logout together with its error object.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.logoutUser.
 */
public interface LogoutUserListener {

    enum MobbIDAPILogoutUserResult {
        OK, ERROR
    }

    void logoutUserFinished(MobbIDAPILogoutUserResult result, MobbIDAPIError error);
}
