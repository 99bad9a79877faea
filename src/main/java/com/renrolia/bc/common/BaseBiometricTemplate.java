package com.renrolia.bc.common;

public abstract class BaseBiometricTemplate implements BiometricTemplate {

	protected final static String MIN_VERSION_CRYPTOGRAPHIC_KEY = "3.3.2";
	
	protected byte[] cryptometricKey;
	
	public BaseBiometricTemplate() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.renrolia.bc.common.BiometricTemplate#getCryptometricKey()
	 */
	@Override
	public byte[] getCryptometricKey() {
		return cryptometricKey;
	}
	
	/**
	 * Check if the cryptographic key is included or not
	 * @param templateVersion
	 * @param currentVersion
	 * @return
	 */
	protected boolean includeCryptographicKey(String templateVersion, String currentVersion) {
		// True only when both versions are at or above MIN_VERSION_CRYPTOGRAPHIC_KEY. Only
		// currentVersion has -SNAPSHOT removed, and a null version throws.
		boolean result = true;
		
		//Hay que quitar de las versiones la parte de -SNAPSHOT
		currentVersion = currentVersion.replaceAll("-SNAPSHOT", "");
	
		// This is a plain string comparison, so "3.10.0" sorts below "3.3.2" because '1' is less
		// than '3'.
		if (currentVersion.compareTo(MIN_VERSION_CRYPTOGRAPHIC_KEY) >= 0) {
			if (templateVersion.compareTo(MIN_VERSION_CRYPTOGRAPHIC_KEY) < 0) {
				result = false;
			}
		}
		else {
			result = false;
		}
		
		return result;
	}

	public void setCryptometricKey(byte[] cryptometricKey) {
		this.cryptometricKey = cryptometricKey;
	}

}
