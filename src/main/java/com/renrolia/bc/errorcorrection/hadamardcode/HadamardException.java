/*
 * Checked exception that carries only a message string.
 */
package com.renrolia.bc.errorcorrection.hadamardcode;

public final class HadamardException extends Exception {

	private static final long serialVersionUID = -7716344832905128035L;

	public HadamardException(String message) {
		super(message);
	}

}
