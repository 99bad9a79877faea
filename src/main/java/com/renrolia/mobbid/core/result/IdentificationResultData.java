package com.renrolia.mobbid.core.result;

import java.util.List;
import java.util.Map;

/**
 * Data of an identification answered by the API: the failed samples count and the candidates, each
 * a map with the keys "user" and "score".
 */
public class IdentificationResultData {

    private final String userId;
    private final int progressKO;
    private final List<Map<String, String>> userIdList;

    public IdentificationResultData(String userId, int progressKO, List<Map<String, String>> userIdList) {
        this.userId = userId;
        this.progressKO = progressKO;
        this.userIdList = userIdList;
    }

    public String getUserId() {
        return userId;
    }

    public int getProgressKO() {
        return progressKO;
    }

    public List<Map<String, String>> getUserIdList() {
        return userIdList;
    }
}
