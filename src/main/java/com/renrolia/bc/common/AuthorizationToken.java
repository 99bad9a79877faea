/*
 * Represents an authorization token issued to a user, with a numeric token type, the token string
 * and a timestamp. The static getTokenType turns a method code from BiometricMethodType and one of
 * the OPERATION_TYPE codes into one of the TOKEN_TYPE codes, which callers can then store with
 * setType. Instance fields start as null.
 */
package com.renrolia.bc.common;

import java.sql.Timestamp;

public class AuthorizationToken {
	
	/**
	 * Operation codes read by getTokenType; OPERATION_TYPE_USER has no case there, so it always
	 * yields TOKEN_TYPE_USER_CREATION.
	 */
	public static final int OPERATION_TYPE_USER = 0;
	public static final int OPERATION_TYPE_ENROLLMENT = 1;
	public static final int OPERATION_TYPE_VERIFICATION = 2;
	public static final int OPERATION_TYPE_SYNCHRONIZATION = 3;
	
	
	/**
	 * Token type codes 0 to 16 are boxed Long values: user creation, then enrollment and
	 * verification for each method, then the combined voice and face verification, then one sync
	 * code per method.
	 */
	public static final Long TOKEN_TYPE_USER_CREATION = 0L;
	public static final Long TOKEN_TYPE_FACE_ENROLLMENT = 1L;
	public static final Long TOKEN_TYPE_FACE_VERIFICATION = 2L;
	public static final Long TOKEN_TYPE_VOICE_ENROLLMENT = 3L;
	public static final Long TOKEN_TYPE_VOICE_VERIFICATION = 4L;
	public static final Long TOKEN_TYPE_SIGNATURE_ENROLLMENT = 5L;
	public static final Long TOKEN_TYPE_SIGNATURE_VERIFICATION = 6L;
	public static final Long TOKEN_TYPE_IRIS_ENROLLMENT = 7L;
	public static final Long TOKEN_TYPE_IRIS_VERIFICATION= 8L;
	public static final Long TOKEN_TYPE_HAND_ENROLLMENT = 9L;
	public static final Long TOKEN_TYPE_HAND_VERIFICATION = 10L;
	public static final Long TOKEN_TYPE_VOICE_FACE_VERIFICATION = 11L;  
	public static final Long TOKEN_TYPE_SYNC_FACE_TEMPLATE = 12L;
	public static final Long TOKEN_TYPE_SYNC_VOICE_TEMPLATE = 13L;
	public static final Long TOKEN_TYPE_SYNC_SIGNATURE_TEMPLATE = 14L;
	public static final Long TOKEN_TYPE_SYNC_IRIS_TEMPLATE = 15L;
	public static final Long TOKEN_TYPE_SYNC_HAND_TEMPLATE = 16L;	
	
	private Long id;

    private Timestamp timeStamp;

    private String token;
    
    /**
     * Public, so it can be read or written directly as well as through getType and setType.
     */
    public Long type;

    //User al que hace referencia
    public User user;

    
    
    
	
	
	/**
	 * The method switches first on the operation and then on the method. For example, VOICE (3)
	 * with OPERATION_TYPE_VERIFICATION (2) returns TOKEN_TYPE_VOICE_VERIFICATION (4L). FINGERPRINT
	 * (7) with any operation, or an unknown operation code such as 9, returns
	 * TOKEN_TYPE_USER_CREATION (0L).
	 */
	public static Long getTokenType(int biometrictMethodType, int operationType) {
		
		// This default is returned for OPERATION_TYPE_USER, for unknown operation codes, and for
		// any method that has no case under the chosen operation.
		Long result = AuthorizationToken.TOKEN_TYPE_USER_CREATION;
		
		switch(operationType) {
			case OPERATION_TYPE_ENROLLMENT:
				switch(biometrictMethodType) {
					case BiometricMethodType.FACE:
						result = TOKEN_TYPE_FACE_ENROLLMENT;
						break;
					case BiometricMethodType.HAND:
						result = TOKEN_TYPE_HAND_ENROLLMENT;
						break;
					case BiometricMethodType.IRIS:
						result = TOKEN_TYPE_IRIS_ENROLLMENT;
						break;
					case BiometricMethodType.SIGNATURE:
						result = TOKEN_TYPE_SIGNATURE_ENROLLMENT;
						break;
					case BiometricMethodType.VOICE:
						result = TOKEN_TYPE_VOICE_ENROLLMENT;
						break;
				}
				// Each outer break keeps a matched operation from falling into the next
				// operation's switch, where the result would be overwritten. Without it, an
				// enrollment of FACE would end as TOKEN_TYPE_SYNC_FACE_TEMPLATE.
				break;
			case OPERATION_TYPE_VERIFICATION:
				switch(biometrictMethodType) {
					case BiometricMethodType.FACE:
						result = TOKEN_TYPE_FACE_VERIFICATION;
						break;
					case BiometricMethodType.HAND:
						result = TOKEN_TYPE_HAND_VERIFICATION;
						break;
					case BiometricMethodType.IRIS:
						result = TOKEN_TYPE_IRIS_VERIFICATION;
						break;
					case BiometricMethodType.SIGNATURE:
						result = TOKEN_TYPE_SIGNATURE_VERIFICATION;
						break;
					case BiometricMethodType.VOICE:
						result = TOKEN_TYPE_VOICE_VERIFICATION;
						break;
					// VOICE_FACE has a case only under verification, so enrolling or synchronizing
					// it returns the default 0L.
					case BiometricMethodType.VOICE_FACE:
						result = TOKEN_TYPE_VOICE_FACE_VERIFICATION;
						break;
				}
				break;
			case OPERATION_TYPE_SYNCHRONIZATION:
				switch(biometrictMethodType) {
					case BiometricMethodType.FACE:
						result = TOKEN_TYPE_SYNC_FACE_TEMPLATE;
						break;
					case BiometricMethodType.HAND:
						result = TOKEN_TYPE_SYNC_HAND_TEMPLATE;
						break;
					case BiometricMethodType.IRIS:
						result = TOKEN_TYPE_SYNC_IRIS_TEMPLATE;
						break;
					case BiometricMethodType.SIGNATURE:
						result = TOKEN_TYPE_SYNC_SIGNATURE_TEMPLATE;
						break;
					case BiometricMethodType.VOICE:
						result = TOKEN_TYPE_SYNC_VOICE_TEMPLATE;
						break;
				}				
				break;
		}
		
		return result;	
	}
    
    
	public Long getId() {
		return id;
	}

	public Timestamp getTimeStamp() {
		return timeStamp;
	}

	public String getToken() {
		return token;
	}
	
	public Long getType() {
		return type;
	}

	public User getUser() {
		return user;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public void setType(Long type) {
		this.type = type;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
