package com.renrolia.bc.encryption;

/**
 * Encrypts and decrypts the data kept with a user's credentials.
 */
public interface EncryptionHelper {
}
