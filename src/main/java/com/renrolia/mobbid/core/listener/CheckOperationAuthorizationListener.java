package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;
import java.util.List;

/**
 * Result of MobbIDManagementAPI.checkOperationAuthorization: whether the user may perform the
 * operation and, if not, the biometric methods to authenticate with and how to combine them.
 */
public interface CheckOperationAuthorizationListener {

    enum MobbIDAPICheckOperationAuthorizationResult {
        USER_IS_AUTHORIZED, USER_IS_NOT_AUTHORIZED, ERROR
    }

    enum MobbIDAPIBiometricMethodsCombination {
        AND, OR
    }

    void checkOperationAuthorizationFinished(MobbIDAPICheckOperationAuthorizationResult result, String userId,
                                             List<String> methods, MobbIDAPIBiometricMethodsCombination combination,
                                             MobbIDAPIError error);
}
