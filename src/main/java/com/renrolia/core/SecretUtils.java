package com.renrolia.core;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class to encrypt and decrypt a password
 * 
 * 
 */
public class SecretUtils {

	private static final int DERIVED_KEY_SIZE = 256;
	private static final int ITERATIONS = 1000;
	private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
	private static final String KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA1";

	static final String pass = "<PASSWORD>";
	static final String passsalt = "<PASSWORD_SALT>";
	static final byte[] iv = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Decrypts a key
	 * 
	 * @param encryptedKey
	 *            Encrypted key whose raw bytes are decrypted
	 * @return Decrypted string
	 * @throws Exception
	 */
	public static String decrypt(String encryptedKey) throws Exception {
		byte[] convertedKey = encryptedKey.getBytes();
		byte[] keyBytes = decrypt(convertedKey);
		return new String(keyBytes);
	}

	/**
	 * Encrypts data with an AES key derived from the built-in password
	 */
	public static byte[] encrypt(byte[] plain) throws Exception {
		SecretKeyFactory pbeKeySpecFactory = SecretKeyFactory
				.getInstance(KEY_DERIVATION_ALGORITHM);
		byte[] salt = passsalt.getBytes();
		SecretKey pbekey = pbeKeySpecFactory.generateSecret(new PBEKeySpec(pass
				.toCharArray(), salt, ITERATIONS, DERIVED_KEY_SIZE));
		SecretKeySpec key = new SecretKeySpec(pbekey.getEncoded(), "AES");
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
		plain = cipher.doFinal(plain);
		return plain;
	}

	/**
	 * Decrypts data with an AES key derived from the built-in password
	 */
	public static byte[] decrypt(byte[] plain) throws Exception {

		SecretKeyFactory pbeKeySpecFactory = SecretKeyFactory
				.getInstance(KEY_DERIVATION_ALGORITHM);
		byte[] salt = passsalt.getBytes();
		SecretKey pbekey = pbeKeySpecFactory.generateSecret(new PBEKeySpec(pass
				.toCharArray(), salt, ITERATIONS, DERIVED_KEY_SIZE));
		SecretKeySpec key = new SecretKeySpec(pbekey.getEncoded(), "AES");

		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
		plain = cipher.doFinal(plain);
		return plain;
	}

}
