/*
 * Immutable enrollment result for the SDK listener: the user id, a key and an optional public key,
 * fixed at construction.
 */
package com.renrolia.mobbid.core.result;

/**
 * Enrollment data given to the SDK's listener.
 */
public class MobbIDEnrollmentResultData {

    private final String userId;
    private final String key;
    private final String publicKey;

    /**
     * Leaves publicKey null.
     */
    public MobbIDEnrollmentResultData(String userId, String key) {
        this(userId, key, null);
    }

    public MobbIDEnrollmentResultData(String userId, String key, String publicKey) {
        this.userId = userId;
        this.key = key;
        this.publicKey = publicKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getKey() {
        return key;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
