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
	
		// Versions are compared component by component as numbers, so "3.10.0" sorts above "3.3.2".
		if (compareVersions(currentVersion, MIN_VERSION_CRYPTOGRAPHIC_KEY) >= 0) {
			if (compareVersions(templateVersion, MIN_VERSION_CRYPTOGRAPHIC_KEY) < 0) {
				result = false;
			}
		}
		else {
			result = false;
		}
		
		return result;
	}

	private static int compareVersions(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			long na = i < pa.length ? leadingNumber(pa[i]) : 0;
			long nb = i < pb.length ? leadingNumber(pb[i]) : 0;
			if (na != nb) {
				return na < nb ? -1 : 1;
			}
		}
		return 0;
	}

	private static long leadingNumber(String s) {
		long n = 0;
		for (int i = 0; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++) {
			n = n * 10 + (s.charAt(i) - '0');
		}
		return n;
	}

	public void setCryptometricKey(byte[] cryptometricKey) {
		this.cryptometricKey = cryptometricKey;
	}

}
