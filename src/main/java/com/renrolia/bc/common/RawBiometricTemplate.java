/*
 * Holds one raw template blob for a user and a biometric method, together with a timestamp and a
 * platform version string. Most fields are public as well as having accessors, and getTemplate and
 * setTemplate pass the array reference itself, so a caller's later writes to that array show
 * through here.
 */
package com.renrolia.bc.common;

import java.sql.Timestamp;

public class RawBiometricTemplate {

    public BiometricMethod biometricMethod;
    
    /**
     * Template
     */
    public byte[] template;

    public Long id;
    
    private Timestamp timeStamp;
    
    /**
     * Free-form version string whose format is not checked here.
     */
    public String platformVersion;

    public User user;

	public BiometricMethod getBiometricMethod() {
		return biometricMethod;
	}

	public Long getId() {
		return id;
	}

	public String getPlatformVersion() {
		return platformVersion;
	}

	public byte[] getTemplate() {
		return template;
	}

	public Timestamp getTimeStamp() {
		return timeStamp;
	}

	public User getUser() {
		return user;
	}

	public void setBiometricMethod(BiometricMethod biometricMethod) {
		this.biometricMethod = biometricMethod;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
	}

	public void setTemplate(byte[] template) {
		this.template = template;
	}

	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
