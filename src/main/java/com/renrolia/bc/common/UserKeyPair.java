/*
 * Stores one user's key pair as public and private key blobs with a status byte, which is either
 * KEYPAIR_VALID (0) or KEYPAIR_REVOKED (1). A new instance's byte defaults to 0, so it counts as
 * valid until setStatus changes it.
 */
package com.renrolia.bc.common;

public class UserKeyPair {
	
	public final static byte KEYPAIR_VALID = 0;
	public final static byte KEYPAIR_REVOKED = 1;
	
	private Long id;

    private User user;
    
    //Estado del KeyPair, gracias al campo se sabe si la clave es valida o no.
    private byte status;

	/**
	 * Both blobs are stored and returned by reference, not copied.
	 */
	private byte[] publicKeyBlob;
	
	private byte[] privateKeyBlob;
	
	public Long getId() {
		return id;
	}
	
	public byte[] getPrivateKeyBlob() {
		return privateKeyBlob;
	}
	
	public byte[] getPublicKeyBlob() {
		return publicKeyBlob;
	}
	
	public byte getStatus() {
		return status;
	}
	
	public User getUser() {
		return user;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setPrivateKeyBlob(byte[] privateKeyBlob) {
		this.privateKeyBlob = privateKeyBlob;
	}
	
	public void setPublicKeyBlob(byte[] publicKeyBlob) {
		this.publicKeyBlob = publicKeyBlob;
	}
	
	public void setStatus(byte status) {
		this.status = status;
	}
	
	public void setUser(User user) {
		this.user = user;
	}
	
}
