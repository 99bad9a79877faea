/*
 * Named biometric method with an int id and a set of raw templates. RawBiometricTemplate also
 * refers back to a method, and nothing here keeps both sides consistent.
 */
package com.renrolia.bc.common;

import java.util.Set;

public class BiometricMethod {

	private Set<RawBiometricTemplate> biometricTemplates;
	private int id;

	private String name;

	public Set<RawBiometricTemplate> getBiometricTemplates() {
		return biometricTemplates;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setBiometricTemplates(Set<RawBiometricTemplate> biometricTemplates) {
		this.biometricTemplates = biometricTemplates;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
