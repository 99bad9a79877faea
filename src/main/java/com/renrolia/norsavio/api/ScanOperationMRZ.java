package com.renrolia.norsavio.api;

import com.renrolia.norsavio.api.listener.UIMRZDetectorListener;

import java.util.List;

/**
 * This class is a configuration structure for an MRZ scan operation.
 */
public class ScanOperationMRZ extends ScanOperation{

	public static final String VALIDATION_MRZ_CHECK_DATE_OF_BIRTH = "validationMRZCheckDateOfBirth";
	public static final String VALIDATION_MRZ_CHECK_DATE_OF_EXPIRY = "validationMRZCheckDateOfExpiry";
	public static final String VALIDATION_MRZ_CHECK_DOCUMENT_NUMBER = "validationMRZCheckDocumentNumber";
	public static final String VALIDATION_MRZ_CHECK_PERSONAL_NUMBER = "validationMRZCheckPersonalNumber";
	public static final String VALIDATION_ISSUING_STATE = "validationIssuingState";
	public static final String VALIDATION_DATE_OF_EXPIRY = "validationDateOfExpiry";
	public static final String VALIDATION_DOCUMENT_NUMBER_FORMAT = "validationDocumentNumberFormat";
	public static final String VALIDATION_DATE_OF_BIRTH = "validationDateOfBirth";
	public static final String VALIDATION_GENDER = "validationGender";
	public static final String VALIDATION_PERSONAL_NUMBER_FORMAT = "validationPersonalNumberFormat";
	public static final String VALIDATION_NAME_NOT_EMPTY = "validationNameNotEmpty";
	public static final String VALIDATION_SURNAME_NOT_EMPTY = "validationSurnameNotEmpty";
	public static final String VALIDATION_NATIONALITY = "validationNationality";

	/**
	 * Enumeration that allows to indicate which source image should be used to 
	 * obtain the MRZ. This enumeration is used by Builder.scanMrzMode().
	 * 
	 * DEFAULT: MRZ is obtained from the original image.
	 * WITH_CROPPED_DOCUMENT: first crop the document image, 
	 * 			if the crop is successful the MRZ is obtained from the cropped image.
	 * FORCE_CROPPED_DOCUMENT: first crop the document image,
	 *			if the crop is successful the MRZ is obtained from the cropped image.
	 *			If crop fails an error is thrown.
	 */
	public static enum SCAN_MRZ_MODE{
        DEFAULT,
        WITH_CROPPED_DOCUMENT,
        FORCE_CROPPED_DOCUMENT
    }

	/**
	 * This attribute indicates the MRZ scan mode (see SCAN_MRZ_MODE).
	 */
    private final SCAN_MRZ_MODE scanMrzMode;
	/**
	 * This attribute corresponds to the timeout of the scan operation.
	 */
	private final Long timeout;
	/**
	 * This attribute corresponds to the MRZ validations to apply.
	 */
	private final List<String> listValidation;

	private final String scanId;


	/**
	 * This is used when Builder.scanMrzMode() is never called. Passing null to that method
	 * explicitly replaces it with null.
	 */
	private static final SCAN_MRZ_MODE defaultScanMrzMode = SCAN_MRZ_MODE.DEFAULT;

	/**
	 * This function returns the MRZ validations to apply.
	 * @return {List<String>} The MRZ validations to apply.
	 */
	public List<String> getListValidation() {
		// This returns the list as passed to the builder, without a copy, so later changes by the
		// caller are visible here. It is null if listValidation() was never called.
		return this.listValidation;
	}


	/**
	 * This function returns the scanId set through the builder.
	 * @return {String} The scanId of the operation.
	 */
	public String getScanId() {
		return this.scanId;
	}

	/**
	 * This function returns the MRZ scan mode set through the builder.
	 * @return {SCAN_MRZ_MODE} The MRZ scan mode. See SCAN_MRZ_MODE for the possible values of this object.
	 */
	public SCAN_MRZ_MODE getScanMrzMode() {
		return this.scanMrzMode;
	}

	/**
	 * It corresponds to the timeout of the scan operation.
	 * @return {Long} The set time for the operation.
	 */
	public Long getTimeout() {
		// This is null if timeout() was never called.
		return this.timeout;
	}
	
	/**
	 * This function allows to develop an own solution instead of the one offered by Norsavio in the settings of the camera screen display or to display own instructions while using the camera. 
     * This is possible by implementing the UIMRZDetectorListener interface, which has listeners over the main camera events.
     * This function returns the implementation set by Builder.uiMRZDetectorListener().
	 * @return {UIMRZDetectorListener} returns the implementation set by Builder.uiMRZDetectorListener().
	 */
    public UIMRZDetectorListener getUiMRZDetectorListener() {
        return this.uiMRZDetectorListener;
    }
    
    
    /**
     * This attribute allows to develop an own solution instead of the one offered by Norsavio in the settings of the camera screen display or to display own instructions while using the camera.
     * This is possible by implementing the UIMRZDetectorListener interface, which has listeners over the main camera events.
     * See the getUiMRZDetectorListener()
     */
    private final UIMRZDetectorListener uiMRZDetectorListener;


	/**
	 * The constructor is private, so only Builder.build() creates instances. References are copied
	 * as they are, so the listener and list stay shared with the caller.
	 */
	private ScanOperationMRZ(Builder builder) {
		this.scanId = builder.scanId;
		this.timeout = builder.timeout;
		this.scanMrzMode = builder.scanMrzMode;
        this.uiMRZDetectorListener = builder.uiMRZDetectorListener;
		this.listValidation = builder.listValidation;
	}

    /**
     * Every setter returns this for chaining and stores its argument without checking it, so null
     * and any value are accepted.
     */
    public static class Builder{
    	private String scanId;
    	private Long timeout;
    	private SCAN_MRZ_MODE scanMrzMode = defaultScanMrzMode;
        /**
         * Null means no custom camera UI listener is set.
         */
        private UIMRZDetectorListener uiMRZDetectorListener = null;

		private List<String> listValidation;

		public Builder listValidation(List<String> validations){
			listValidation = validations;
			return this;
		}
		
		public Builder scanId(String scanId){
			this.scanId = scanId;
			return this;
		}
    		
    	public Builder scanMrzMode(SCAN_MRZ_MODE scanMrzMode){
			this.scanMrzMode = scanMrzMode;
			return this;
    	}
    	
    	public Builder timeout(Long timeout){
			this.timeout = timeout;
			return this;
    	}

        public Builder uiMRZDetectorListener(UIMRZDetectorListener uiCameraListener){
            this.uiMRZDetectorListener = uiCameraListener;
            return this;
        }

    	/**
    	 * The return type is the base ScanOperation, so callers cast to reach the MRZ getters.
    	 * Field values are taken when build() runs, so later calls on this builder do not change
    	 * an operation already built.
    	 */
    	public ScanOperation build(){
    		Builder builder = new Builder();
    		builder.scanId = this.scanId;
    		builder.timeout = this.timeout;
    		builder.scanMrzMode = this.scanMrzMode;
    		builder.uiMRZDetectorListener = this.uiMRZDetectorListener;
			builder.listValidation = this.listValidation;

    		return new ScanOperationMRZ(builder);
    	}
    }
}
