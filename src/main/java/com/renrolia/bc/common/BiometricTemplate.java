package com.renrolia.bc.common;

import java.io.IOException;

/**
 * Serialized biometric template. The marshall and unmarshall variants that take privateKey carry
 * the cryptometric key, and the plain variants do not.
 */
public interface BiometricTemplate {

	/**
	 * Version that don't include cryptometric key
	 * @return
	 * @throws IOException
	 */
    byte[] marshall() throws IOException;
    
    /**
     * Version that include cryptometric key
     * @param privateKey
     * @return
     * @throws IOException
     */
    byte[] marshall(String privateKey) throws IOException;
    
    /**
     * Version that don't include cryptometric key 
     * @param data
     * @throws IOException
     * @throws ClassNotFoundException
     */
    void unmarshall(byte[] data) throws IOException, ClassNotFoundException;


	/**
	 * Version that include cryptometric key
	 * @param data
	 * @param privateKey
	 * @param blobVersion
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
    void unmarshall(byte[] data, String privateKey, String blobVersion) throws IOException, ClassNotFoundException;
    
    int getBiometricTemplateType();

	/**
	 * Get aditional cipher information included in the template
	 * @return
	 */
	byte[] getCryptometricKey();
}
