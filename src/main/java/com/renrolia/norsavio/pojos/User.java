/*
 * Pairs a user id, an Integer that may be null, with a username; neither property is checked.
 */
package com.renrolia.norsavio.pojos;

/**
 * A user of the scan service.
 */
public class User {
    private Integer userId;
    private String username;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
