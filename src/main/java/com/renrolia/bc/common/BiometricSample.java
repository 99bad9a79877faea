/*
 * Abstract base for biometric samples: subclasses report their type code through
 * getBiometricSampleType, and each sample carries a genuineness label that starts as UNKNOWN.
 */
package com.renrolia.bc.common;

public abstract class BiometricSample {
	
	public enum SAMPLE_GENUINE_TYPE {
		UNKNOWN,
		GENUINE,
		CASUAL_FORGERY,
		SKILLED_FORGERY
	}
	
	private SAMPLE_GENUINE_TYPE sampleType;
	
	public BiometricSample() {
		sampleType = SAMPLE_GENUINE_TYPE.UNKNOWN; 
	}
	
	public abstract int getBiometricSampleType();

	public SAMPLE_GENUINE_TYPE getSampleType() {
		return sampleType;
	}

	public void setSampleType(SAMPLE_GENUINE_TYPE sampleType) {
		this.sampleType = sampleType;
	}	
}
