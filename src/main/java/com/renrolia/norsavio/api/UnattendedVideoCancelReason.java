package com.renrolia.norsavio.api;

/**
 *  Enum that defines all possible reasons that a process can be totally or partially cancelled
 */
public enum UnattendedVideoCancelReason {

	TIMEOUT_ERROR("TIMEOUT_ERROR"),
	USER_CANCELLED_ERROR("USER_CANCELLED_ERROR"),
	DOCUMENT_NOT_CLASSIFIED_ERROR("DOCUMENT_NOT_CLASSIFIED_ERROR"),
	DOCUMENT_NOT_VALID_ERROR("DOCUMENT_NOT_VALID_ERROR"),
	IDENTITY_VERIFICATION_NOT_VALID_ERROR("IDENTITY_VERIFICATION_NOT_VALID_ERROR");

    /**
     * Every description equals its constant name, so toString() and name() give the same text.
     * Editing a description makes them differ.
     */
    private final String description;

	UnattendedVideoCancelReason(String description){
		this.description = description;
	}

	@Override
	public String toString() {
		return this.description;
	}
}
