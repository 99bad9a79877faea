/*
 * Holds the three states a validation can report. getNorsaVioValidationState turns text back into
 * a state by matching each value string without regard to case.
 */
package com.renrolia.norsavio.api;

/**
 * This enumeration defines the possible values that the validations can return
 */
public enum NorsaVioValidationState {

	NOT_CHECKED("NOT_CHECKED"),
	NOT_VALID("NOT_VALID"),
	VALID("VALID");

    private final String value;
	
	NorsaVioValidationState(String value){
		this.value = value;
	}

	public static NorsaVioValidationState getNorsaVioValidationState(String norsaVioValidationState){

		if (norsaVioValidationState != null){
			if (norsaVioValidationState.equalsIgnoreCase(NOT_CHECKED.toString())){
				return NorsaVioValidationState.NOT_CHECKED;

			}else if (norsaVioValidationState.equalsIgnoreCase(NOT_VALID.toString())){
				return NorsaVioValidationState.NOT_VALID;

			}else if (norsaVioValidationState.equalsIgnoreCase(VALID.toString())){
				return NorsaVioValidationState.VALID;
			}
		}

		// Null or unmatched text falls back to NOT_CHECKED instead of null, so " VALID" with a
		// leading space yields NOT_CHECKED.
		return NorsaVioValidationState.NOT_CHECKED;
	}

	public String getValue(){
		return this.value;
	}

	@Override
	public String toString() {
		return this.value;
	}
}
