package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.NorsaVioValidationType;

/**
 * Carries the outcome of one validation as a scan id, a numeric score, a state and a type, on top
 * of the code and description that Result keeps.
 */
public class ResultNorsaVioValidation extends Result {

	private String scanId;
	private double score;

	/**
	 * Defaults to NOT_CHECKED, so a result whose state was never set reads as not checked rather
	 * than null.
	 */
	private NorsaVioValidationState state = NorsaVioValidationState.NOT_CHECKED;
	private NorsaVioValidationType type;

	public ResultNorsaVioValidation() {
	}

	public String getScanId() {
		return scanId;
	}

	public double getScore() {
		return score;
	}

	public NorsaVioValidationState getState() {
		return state;
	}

	public NorsaVioValidationType getType() {
		return type;
	}

	public void setScanId(String scanId) {
		this.scanId = scanId;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setState(NorsaVioValidationState state) {
		this.state = state;
	}

	public void setType(NorsaVioValidationType type) {
		this.type = type;
	}

	public ResultNorsaVioValidation(String code, String description) {
		super(code, description);
	}

}
