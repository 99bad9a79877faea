/*
 * Callback contract for a user-creation check, reporting a two-valued outcome, the user id and an
 * error.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.checkCreateUser.
 */
public interface CheckCreateUserListener {

    enum MobbIDAPICheckCreateUserResult {
        USER_CREATED, ERROR
    }

    void checkCreateUserFinished(MobbIDAPICheckCreateUserResult result, String userId, MobbIDAPIError error);
}
