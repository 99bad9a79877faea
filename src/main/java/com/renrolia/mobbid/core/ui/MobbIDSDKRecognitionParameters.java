/*
 * Mutable holder for the inputs of a recognition operation: user id, security key bytes, operation
 * id and challenge, set through setters before use. No field is validated or required here.
 */
package com.renrolia.mobbid.core.ui;

public class MobbIDSDKRecognitionParameters {

    private String userId;

    private byte[] securityKey;

    private String operationId;

    private String challenge;

    public String getChallenge() {
        return challenge;
    }

    public String getOperationId() {
        return operationId;
    }

    public byte[] getSecurityKey() {
        return securityKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Keeps the array reference as given, so later changes to the caller's array show up here.
     */
    public void setSecurityKey(byte[] securityKey) {
        this.securityKey = securityKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
