/*
 * Immutable verification result for the SDK listener: user id, token, key and an optional signed
 * challenge, all fixed at construction.
 */
package com.renrolia.mobbid.core.result;

/**
 * Verification data given to the SDK's listener.
 */
public class MobbIDVerificationResultData {

    private final String userId;
    private final String token;
    private final String key;
    private final String signedChallenge;

    /**
     * Leaves signedChallenge null, as for verifications that signed no challenge.
     */
    public MobbIDVerificationResultData(String userId, String token, String key) {
        this(userId, token, key, null);
    }

    public MobbIDVerificationResultData(String userId, String token, String key, String signedChallenge) {
        this.userId = userId;
        this.token = token;
        this.key = key;
        this.signedChallenge = signedChallenge;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    public String getSignedChallenge() {
        return signedChallenge;
    }
}
