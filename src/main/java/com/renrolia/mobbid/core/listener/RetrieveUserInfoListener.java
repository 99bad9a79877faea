package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;
import java.util.List;

/**
 * Result of MobbIDManagementAPI.retrieveUserInfo: enrolledInfo rows are {method, enrollment time in ms, ...}.
 */
public interface RetrieveUserInfoListener {

    enum MobbIDAPIRetrieveUserInfoResult {
        OK, ERROR
    }

    void retrieveUserInfoFinished(MobbIDAPIRetrieveUserInfoResult result, String userId, List<String[]> enrolledInfo, List<String> authenticatedMethods,
                                  List<String> grantedMethods, MobbIDAPIError error);
}
