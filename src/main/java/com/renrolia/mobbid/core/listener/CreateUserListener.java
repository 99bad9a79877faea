package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.createUser: the new user's id and confirmation token.
 */
public interface CreateUserListener {

    enum MobbIDAPICreateUserResult {
        OK, ERROR
    }

    void createUserFinished(MobbIDAPICreateUserResult result, String userId, String token, MobbIDAPIError error);
}
