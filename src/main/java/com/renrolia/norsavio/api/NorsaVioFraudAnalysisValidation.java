package com.renrolia.norsavio.api;

/**
 * This enumeration defines the possible values that the fraud analysis check can return
 */
public enum NorsaVioFraudAnalysisValidation {

	PASSED("PASSED"),
	NOT_PASSED("NOT_PASSED"),
	NOT_CHECKED("NOT_CHECKED");

    private final String value;

	NorsaVioFraudAnalysisValidation(String value){
		this.value = value;
	}

    /**
     * Matching ignores case and compares against the value strings. Null or unmatched text returns
     * null, unlike NorsaVioValidationState, which falls back to NOT_CHECKED.
     */
    public static NorsaVioFraudAnalysisValidation getNorsaVioFraudAnalysis(String norsaVioFraudAnalysisValue){

		if (norsaVioFraudAnalysisValue != null){
			if (norsaVioFraudAnalysisValue.equalsIgnoreCase(NOT_CHECKED.toString())){
				return NorsaVioFraudAnalysisValidation.NOT_CHECKED;

			}else if (norsaVioFraudAnalysisValue.equalsIgnoreCase(PASSED.toString())){
				return NorsaVioFraudAnalysisValidation.PASSED;
				
			}else if (norsaVioFraudAnalysisValue.equalsIgnoreCase(NOT_PASSED.toString())){
				return NorsaVioFraudAnalysisValidation.NOT_PASSED;
			}
		}

		return null;
	}

	public String getValue(){
		return this.value;
	}

	/**
	 * The lookup compares through toString(), so changing a value string changes which input text
	 * is accepted.
	 */
	@Override
	public String toString() {
		return this.value;
	}
}
