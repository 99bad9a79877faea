package com.renrolia.mobbid.core.result;

/**
 * Data of an enrollment answered by the API: the user, the failed samples count, and the user name,
 * key and public key (or additional information) the server returned.
 */
public class MobbIDAPIEnrollmentResultData {

    private final String userId;
    private final int progressKO;
    private final String userName;
    private final String key;
    private final String publicKey;

    public MobbIDAPIEnrollmentResultData(String userId, int progressKO, String userName, String key, String publicKey) {
        this.userId = userId;
        this.progressKO = progressKO;
        this.userName = userName;
        this.key = key;
        this.publicKey = publicKey;
    }

    public String getUserId() {
        return userId;
    }

    public int getProgressKO() {
        return progressKO;
    }

    public String getUserName() {
        return userName;
    }

    public String getKey() {
        return key;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
