/*
 * Callback contract for removing a user's enrollment: one method reports a two-valued outcome with
 * the user id and an error.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;

/**
 * Result of MobbIDManagementAPI.deleteUserEnrollment.
 */
public interface DeleteUserEnrollmentListener {

    enum MobbIDAPIDeleteUserEnrollmentDelegateResult {
        OK, ERROR
    }

    void deleteUserEnrollmentFinished(MobbIDAPIDeleteUserEnrollmentDelegateResult result, String userId, MobbIDAPIError error);
}
