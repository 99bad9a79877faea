/*
 * Callback contract for confirming a created user, reporting a two-valued outcome, the user id and
 * an error.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.confirmCreateUser.
 */
public interface ConfirmUserListener {

    enum MobbIDAPIConfirmUserResult {
        OK, ERROR
    }

    void confirmCreateUserFinished(MobbIDAPIConfirmUserResult result, String userId, MobbIDAPIError error);
}
