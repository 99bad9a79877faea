/*
 * Serializable user record holding identity (id and uuid), gender, language, a status byte,
 * creation and last-access timestamps, and sets of the user's authentications, authorization
 * tokens, raw templates and key pairs. The setters assign without checking, so nothing here makes
 * gender or language come from GENDERS or LANGUAGES, or makes status one of the STATUS_TYPE codes.
 */
package com.renrolia.bc.common;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Set;

public class User implements Serializable {

	/**
	 * Values for the status byte; a new User starts as STATUS_TYPE_DEACTIVATED (0) until setStatus
	 * is called.
	 */
	public static final byte STATUS_TYPE_DEACTIVATED = 0;
	public static final byte STATUS_TYPE_ACTIVATED = 1;
	public static final byte STATUS_TYPE_DELETED = 2;

	public static final String[] GENDERS = { "M", "F" };

	public static final String[] LANGUAGES = { "es", "en", "de", "fr", "ru" };

	/**
	 * The set fields start as null, not empty, until a setter assigns them, so their getters can
	 * return null.
	 */
	private Set<Authentication> authentications;

	private Set<AuthorizationToken> authorizationTokens;

	private Set<RawBiometricTemplate> biometricTemplates;

	private Timestamp creationDate;

	private String gender;

	private Long id;

	private Set<UserKeyPair> keyPairs;

	private String language;

	private Timestamp lastAccess;

	private byte status = STATUS_TYPE_DEACTIVATED;

	private String uuid;

	public Set<Authentication> getAuthentications() {
		return authentications;
	}

	public Set<AuthorizationToken> getAuthorizationTokens() {
		return authorizationTokens;
	}

	public Set<RawBiometricTemplate> getBiometricTemplates() {
		return biometricTemplates;
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}

	public String getGender() {
		return gender;
	}

	public Long getId() {
		return id;
	}

	public Set<UserKeyPair> getKeyPairs() {
		return keyPairs;
	}

	public String getLanguage() {
		return language;
	}

	public Timestamp getLastAccess() {
		return lastAccess;
	}

	public byte getStatus() {
		return status;
	}

	public String getUuid() {
		return uuid;
	}

	public void setAuthentications(Set<Authentication> authentications) {
		this.authentications = authentications;
	}

	public void setAuthorizationTokens(Set<AuthorizationToken> authorizationTokens) {
		this.authorizationTokens = authorizationTokens;
	}

	public void setBiometricTemplates(Set<RawBiometricTemplate> biometricTemplates) {
		this.biometricTemplates = biometricTemplates;
	}

	public void setCreationDate(Timestamp creationDate) {
		this.creationDate = creationDate;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setKeyPairs(Set<UserKeyPair> keyPairs) {
		this.keyPairs = keyPairs;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastAccess(Timestamp lastAccess) {
		this.lastAccess = lastAccess;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
