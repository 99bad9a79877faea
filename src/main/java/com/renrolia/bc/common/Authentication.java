/*
 * Plain record of one authentication that links a user and a biometric method with a timestamp, a
 * token string and a transaction identifier. Its setters check nothing and only assign references,
 * so null or empty values are stored as given, and the two public fields can also be written
 * directly.
 */
package com.renrolia.bc.common;

import java.sql.Timestamp;

public class Authentication {

	private Long id;

    private Timestamp timeStamp;

    private String token;
    
    /**
     * Free-form text that is not checked here, and it stays null until setIdTransaction is called.
     */
    private String idTransaction;
       
    //BiometricMethod a la que hace referencia
    public BiometricMethod biometricMethod;
    
    //User al que hace referencia
    public User user;
    
    
    
	public BiometricMethod getBiometricMethod() {
		return biometricMethod;
	}

	public Long getId() {
		return id;
	}

	public String getIdTransaction() {
		return idTransaction;
	}

	public Timestamp getTimeStamp() {
		return timeStamp;
	}

	public String getToken() {
		return token;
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

	public void setIdTransaction(String idTransaction) {
		this.idTransaction = idTransaction;
	}

	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
