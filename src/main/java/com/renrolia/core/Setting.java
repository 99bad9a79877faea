/*
 * Serializable record of one user's settings, keyed by id and idUser, with plain getters and
 * setters and no checks on the values set.
 */
package com.renrolia.core;

import java.io.Serializable;

public class Setting implements Serializable{
		
	/**
	 * Initial values for trustedPhone and locationTime on each new instance.
	 */
	public static final int DEFAULT_TRUSTED_NUMBER = 0;
	public static final int DEFAULT_LOCATION_TIME = 10;
	
	/**
	 * Boxed Long, so null until set, unlike the int fields, which start at their defaults.
	 */
	private Long id;
	private Long idUser;
	private int trustedPhone = DEFAULT_TRUSTED_NUMBER;
	private int locationTime = DEFAULT_LOCATION_TIME;
	/**
	 * Starts at 0; setEnableLocations stores any int without a range check.
	 */
	private int enableLocations = 0;
	private String passRecovery;
	
	
	public int getEnableLocations() {
		return enableLocations;
	}

	public Long getId() {
		return id;
	}

	public Long getIdUser() {
		return idUser;
	}

	public int getLocationTime() {
		return locationTime;
	}

	public String getPassRecovery() {
		return passRecovery;
	}

	public int getTrustedPhone() {
		return trustedPhone;
	}

	public void setEnableLocations(int enableLocations) {
		this.enableLocations = enableLocations;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdUser(Long idUser) {
		this.idUser = idUser;
	}

	public void setLocationTime(int locationTime) {
		this.locationTime = locationTime;
	}

	public void setPassRecovery(String passRecovery) {
		this.passRecovery = passRecovery;
	}

	public void setTrustedPhone(int trustedPhone) {
		this.trustedPhone = trustedPhone;
	}

	
}
