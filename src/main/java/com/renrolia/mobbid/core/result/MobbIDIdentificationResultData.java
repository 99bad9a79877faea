package com.renrolia.mobbid.core.result;

import java.util.List;
import java.util.Map;

/**
 * Identification data given to the SDK's listener: the identified user and the candidates, each a
 * map with the keys "user" and "score".
 */
public class MobbIDIdentificationResultData {

    private final String userId;
    private final List<Map<String, String>> userIdList;

    public MobbIDIdentificationResultData(String userId, List<Map<String, String>> userIdList) {
        this.userId = userId;
        this.userIdList = userIdList;
    }

    public String getUserId() {
        return userId;
    }

    public List<Map<String, String>> getUserIdList() {
        return userIdList;
    }
}
