/*
 * Callback contract for deleting a user, reporting a two-valued outcome, the user id and an error.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.deleteUser.
 */
public interface DeleteUserListener {

    enum MobbIDAPIDeleteUserResult {
        OK, ERROR
    }

    void deleteUserFinished(MobbIDAPIDeleteUserResult result, String userId, MobbIDAPIError error);
}
