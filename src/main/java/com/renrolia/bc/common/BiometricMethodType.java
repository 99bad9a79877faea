/*
 * Defines int codes 1 to 7 for the biometric methods, each paired with an upper-case name, and
 * converts between code and name in both directions. Names are matched case-sensitively with
 * equals, so "face" is not recognized.
 */
package com.renrolia.bc.common;

public class BiometricMethodType {

	public static final int	IRIS 			= 1;
	public static final String  IRIS_NAME		= "IRIS";	
	
	public static final int	SIGNATURE		= 2;
	public static final String  SIGNATURE_NAME	= "SIGNATURE";
	
	public static final int	VOICE			= 3;
	public static final String	VOICE_NAME		= "VOICE";
	
	public static final int	HAND			= 4;
	public static final String HAND_NAME		= "HAND";
	
	public static final int	FACE			= 5;
	public static final String FACE_NAME		= "FACE";
	
	public static final int	VOICE_FACE		= 6;
	public static final String	VOICE_FACE_NAME	= "VOICE_FACE";
	
	public static final int FINGERPRINT		= 7;	
	public static final String FINGERPRINT_NAME	= "FINGERPRINT";
	
	/**
	 * Returns -1 for a null or unrecognized name, because equals on a constant is false for null.
	 * For example, "VOICE_FACE" gives 6 and "Voice" gives -1.
	 */
	public static int getBiometricMethodType(String biometricMethodName) {
		int result = -1;
		
		if (IRIS_NAME.equals(biometricMethodName)) {
			result = IRIS;
		}
		else if (SIGNATURE_NAME.equals(biometricMethodName)) {
			result = SIGNATURE;
		}
		else if (VOICE_NAME.equals(biometricMethodName)) {
			result = VOICE;
		}
		else if (HAND_NAME.equals(biometricMethodName)) {
			result = HAND;
		}
		else if (FACE_NAME.equals(biometricMethodName)) {
			result = FACE;
		}		
		else if (VOICE_FACE_NAME.equals(biometricMethodName)) {
			result = VOICE_FACE;
		}
		else if (FINGERPRINT_NAME.equals(biometricMethodName)) {
			result = FINGERPRINT;
		}
		
		return result;
	}
	
	
	/**
	 * Inverse of getBiometricMethodType. It returns null for any code outside 1 to 7, including
	 * the -1 that getBiometricMethodType gives for unknown names, so callers must handle null.
	 */
	public static String getBiometricMethodName(int biometricMethodType) {
		String result = null;
		switch(biometricMethodType) {
			case IRIS:
				result = IRIS_NAME;
				break;
			case SIGNATURE:
				result = SIGNATURE_NAME;
				break;
			case VOICE:
				result = VOICE_NAME;
				break;
			case HAND:
				result = HAND_NAME;
				break;
			case FACE:
				result = FACE_NAME;
				break;
			case VOICE_FACE:
				result = VOICE_FACE_NAME;
				break;
			case FINGERPRINT:
				result = FINGERPRINT_NAME;
				break;
		}
		
		return result;
	}
}
