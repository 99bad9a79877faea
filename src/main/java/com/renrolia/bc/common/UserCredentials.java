/*
 * Serializable holder for a user's id, username, key and EncryptionHelper, plus a session-expired
 * flag, a flag for encrypted titles, and an array of method codes. addMethod grows that array by
 * copying it, and containMethod searches it linearly.
 */
package com.renrolia.bc.common;

import com.renrolia.bc.encryption.EncryptionHelper;

import java.io.Serializable;

public class UserCredentials implements Serializable {
    private static final long serialVersionUID = 4573960313068653449L;
    private Long id;

    private String username;

    private String key;

    private EncryptionHelper encryptionHelper;

    private boolean sesionExpired;
    
    /**
     * Starts as an empty array, not null, so containMethod and addMethod work before any
     * setMethods call; after setMethods(null), both throw NullPointerException.
     */
    int[] methods = new int[]{};
    
    /**
     * Defaults to true until setEncryptedTitles changes it.
     */
    private boolean encryptedTitles = true;

    public UserCredentials() {
        this.sesionExpired = false;
    }

    /**
     * @param method
     */
    public void addMethod(int method) {
        // Each call copies into a new array one element longer, and duplicates are kept. For
        // example, adding 5 to {3} gives {3, 5}, and adding 5 again gives {3, 5, 5}.
        int[] newMethods = new int[methods.length + 1];
        for (int i = 0; i < methods.length; i++) {
            newMethods[i] = methods[i];
        }
        newMethods[methods.length] = method;
        methods = newMethods;
    }
    
    /**
     * @param method
     * @return
     */
    public boolean containMethod(int method) {
        // The loop stops at the first match, and an empty array returns false.
        boolean result = false;
        for (int i = 0; i < methods.length; i++) {
        	if (methods[i] == method) {
        		result = true;
        		break;
        	}
        }
        return result;
    }    

    public EncryptionHelper getEncryptionHelper() {
        return this.encryptionHelper;
    }

    public Long getId() {
        return this.id;
    }

    public String getKey() {
        return this.key;
    }
    
    /**
     * Returns the array itself, so writing into it changes this object's methods.
     */
    public int[] getMethods() {
        return methods;
    }    

    public String getUsername() {
        return this.username;
    }

    public boolean isSesionExpired() {
        return this.sesionExpired;
    }
    
    public boolean isEncryptedTitles() {
    	return encryptedTitles;
    }

    public void setEncryptedTitles(boolean encryptedTitles) {
    	this.encryptedTitles = encryptedTitles;
    }
    
    /**
     * @param encryptionHelper
     */
    public void setEncryptionHelper(EncryptionHelper encryptionHelper) {
        this.encryptionHelper = encryptionHelper;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }
    
    public void setMethods(int[] methods) {
        this.methods = methods;
    }    

    public void setSesionExpired(boolean _sesionExpired) {
        this.sesionExpired = _sesionExpired;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
