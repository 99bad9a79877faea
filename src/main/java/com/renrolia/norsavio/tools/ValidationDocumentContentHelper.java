/*
 * Holds the score thresholds for front-side, back-side and both-sides appearance checks, plus a
 * flag for the DNN verification service. Values come from the constructor and can be changed
 * through the setters; no range checks are applied.
 */
package com.renrolia.norsavio.tools;

public class ValidationDocumentContentHelper {
	
	float frontAppearanceScoreTh;
	float backAppearanceScoreTh;
	float bothSidesScoreTh;
	boolean dnnVerificationServiceEnabled;

	/**
	 * The argument order is flag, both-sides, front, back; all three thresholds are floats, so
	 * passing them in another order still compiles but swaps the limits.
	 */
	public ValidationDocumentContentHelper(boolean dnnVerificationServiceEnabled, float bothSidesScoreTh, float frontAppearanceScoreTh, float backAppearanceScoreTh){
		
		this.frontAppearanceScoreTh = 0;
		this.backAppearanceScoreTh = 0;
		this.bothSidesScoreTh = 0;
		this.dnnVerificationServiceEnabled = dnnVerificationServiceEnabled;
		this.bothSidesScoreTh = bothSidesScoreTh;
		this.frontAppearanceScoreTh = frontAppearanceScoreTh;
		this.backAppearanceScoreTh = backAppearanceScoreTh;
		
	}

	public float getBackAppearanceScoreTh() {
		return backAppearanceScoreTh;
	}

	public float getBothSidesScoreTh() {
		return bothSidesScoreTh;
	}

	public float getFrontAppearanceScoreTh() {
		return frontAppearanceScoreTh;
	}
	
	public boolean isDnnVerificationServiceEnabled() {
		return dnnVerificationServiceEnabled;
	}
	
	public void setBackAppearanceScoreTh(float backAppearanceScoreTh) {
		this.backAppearanceScoreTh = backAppearanceScoreTh;
	}
		
	public void setBothSidesScoreTh(float bothSidesScoreTh) {
		this.bothSidesScoreTh = bothSidesScoreTh;
	}
	
	public void setDnnVerificationServiceEnabled(
			boolean dnnVerificationServiceEnabled) {
		this.dnnVerificationServiceEnabled = dnnVerificationServiceEnabled;
	}
	
	public void setFrontAppearanceScoreTh(float frontAppearanceScoreTh) {
		this.frontAppearanceScoreTh = frontAppearanceScoreTh;
	}
	

}
