/*
 * Holds the two flags returned by validateESPNIF: whether the personal number passed and whether a
 * check-letter correction was applied; both default to false.
 */
package com.renrolia.norsavio.service.esp;

public class PersonalNumberCorrectionsResult {
	public boolean isManualCorrection() {
		return manualCorrection;
	}
	public boolean isValid() {
		return valid;
	}
	public void setManualCorrection(boolean manualCorrection) {
		this.manualCorrection = manualCorrection;
	}
	public void setValid(boolean valid) {
		this.valid = valid;
	}
	private boolean valid = false;
	private boolean manualCorrection = false;
}
