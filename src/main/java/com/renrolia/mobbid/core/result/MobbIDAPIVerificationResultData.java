package com.renrolia.mobbid.core.result;

/**
 * Data of a verification answered by the API: the user, the session token and key, and the signed
 * challenge.
 */
public class MobbIDAPIVerificationResultData {

    private final String userId;
    private final String token;
    private final String key;
    private final String signedChallenge;

    public MobbIDAPIVerificationResultData(String userId, String token, String key, String signedChallenge) {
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
