/*
 * Holds string constants for the codes and texts placed in the results of SDK calls. They fall
 * into four groups. MSG_ERROR_ names hold error codes, and names ending in _DESC or _DES hold
 * longer human-readable descriptions. MSG_OK_ names hold success codes, and RESULT_CODE_ names
 * hold general result codes. The class only defines these values; nothing in it chooses among
 * them.
 */
package com.renrolia.norsavio.api;

/**
 * Constants used to manage the messages that can be returned by the results of the SDK calls
 */
public class NorsaVioResultMessages {

    /**
     * Error constants are kept in alphabetical order of name. The stored text is what callers
     * compare against, and it often differs from the name, so match on the constant rather than on
     * a string built from its name.
     */
    public static final String MSG_ERROR_BACK_SIDE_ALREADY_SCANNED = "ERROR_BACK_SIDE_ALREADY_SCANNED";
    public static final String MSG_ERROR_BLURRING_CHECK_NOT_PASSED = "BLURRING_CHECK_NOT_PASSED";
    /**
     * This value is a full sentence rather than a token, and no code constant with a matching name
     * exists in this class.
     */
    public static final String MSG_ERROR_CLASSIFICATION_PROCESS_DESC = "The input image could not be classified because the classification service did not finish successfully";
    public static final String MSG_ERROR_DISTINCT_DOCUMENT_TYPES_DESC = "The input documentType is a specific document type and it does not match with the document type returned by the classification process";
    public static final String MSG_ERROR_DOCUMENT_ALREADY_SCANNED = "ERROR_DOCUMENT_ALREADY_SCANNED";
	public static final String MSG_ERROR_DOCUMENT_NOT_CLASSIFIED = "ERROR_DOCUMENT_NOT_CLASSIFIED";
	public static final String MSG_ERROR_DOCUMENT_NOT_DETECTED = "ERROR_DOCUMENT_NOT_DETECTED";
	public static final String MSG_ERROR_EMPTY_CORNERS = "EMPTY_CORNERS";
	/**
	 * The value keeps the MSG_ prefix, unlike most error values;
	 * MSG_ERROR_SCAN_PROCESS_ALREADY_STARTED and MSG_ERROR_WRONG_STATUS do the same.
	 */
	public static final String MSG_ERROR_EMPTY_IMAGES = "MSG_ERROR_EMPTY_IMAGES";
    public static final String MSG_ERROR_FACE_NOT_DETECTED = "FACE_NOT_DETECTED";
    public static final String MSG_ERROR_FRONT_SIDE_ALREADY_SCANNED = "ERROR_FRONT_SIDE_ALREADY_SCANNED";
    public static final String MSG_ERROR_IMAGES_NOT_FOUND = "ERROR_IMAGES_NOT_FOUND";
	public static final String MSG_ERROR_LICENSE_FIELD_REQUIRED = "ERROR_LICENSE_FIELD_REQUIRED";
	/**
	 * The value is NOT_VALID_INPUT_MRZ_SIZE, with its words in a different order from the name.
	 */
	public static final String MSG_ERROR_MRZ_INPUT_SIZE = "NOT_VALID_INPUT_MRZ_SIZE";
	public static final String MSG_ERROR_MRZ_NOT_DETECTED = "MRZ_NOT_DETECTED";
    public static final String MSG_ERROR_MRZ_VALIDATION = "ERROR_MRZ_VALIDATION";
    public static final String MSG_ERROR_NOT_ENOUGH_SCORE_DESC = "The classification process returned one result with a not enough confident";
    public static final String MSG_ERROR_NOT_VALIDATION_CRITERION_FOUND = "ERROR_NOT_VALIDATION_CRITERION_FOUND";
    public static final String MSG_ERROR_NOT_VALID_DOCUMENT = "NOT_VALID_DOCUMENT";
    public static final String MSG_ERROR_OPERATION_MODE_IS_ONLY_BACK = "ERROR_OPERATION_MODE_IS_ONLY_BACK";
    public static final String MSG_ERROR_OPERATION_MODE_IS_ONLY_FRONT = "ERROR_OPERATION_MODE_IS_ONLY_FRONT";
    public static final String MSG_ERROR_QR_NOT_DETECTED = "QR_NOT_DETECTED";
	public static final String MSG_ERROR_READING_IMAGE = "NOT_VALID_IMAGE";
	public static final String MSG_ERROR_SCAN_ASYNC_FAILED = "SCAN_ASYNC_FAILED";
    public static final String MSG_ERROR_SCAN_ASYNC_NOT_SUPPORTED = "SCAN_ASYNC_NOT_SUPPORTED";
    /**
     * Paired with the sentence in MSG_ERROR_SCAN_ID_DOES_NOT_EXIST_DES; the code and the sentence
     * state the same condition in two forms.
     */
    public static final String MSG_ERROR_SCAN_ID_DOES_NOT_EXIST = "ERROR_SCAN_ID_DOES_NOT_EXIST";
	public static final String MSG_ERROR_SCAN_ID_DOES_NOT_EXIST_DES = "The scanId that was indicated does not belong to a started process";
	public static final String MSG_ERROR_SCAN_ID_DOES_NOT_MATCH_WITH_LICENSE_ID = "ERROR_SCAN_ID_DOES_NOT_MATCH_WITH_LICENSE_ID";
	public static final String MSG_ERROR_SCAN_ID_REQUIRED = "ERROR_SCAN_ID_REQUIRED";
    public static final String MSG_ERROR_SCAN_PROCESS_ALREADY_STARTED = "MSG_ERROR_SCAN_PROCESS_ALREADY_STARTED";
    public static final String MSG_ERROR_SCAN_PROCESS_NOT_COMPLETED = "ERROR_SCAN_PROCESS_NOT_COMPLETED";
    public static final String MSG_ERROR_SCAN_PROCESS_NOT_STARTED = "ERROR_SCAN_PROCESS_NOT_STARTED";
	/**
	 * The value ends in IS_NOT_VALID, while the name ends in NOT_VALID.
	 */
	public static final String MSG_ERROR_SCAN_PROCESS_NOT_VALID = "ERROR_SCAN_PROCESS_IS_NOT_VALID";
	/**
	 * The value starts with INPUT_TYPE rather than the name's SPECIFIC_TYPE.
	 */
	public static final String MSG_ERROR_SPECIFIC_TYPE_DOES_NOT_MATCH_WITH_RESULT = "INPUT_TYPE_DOES_NOT_MATCH_WITH_CLASSIFICATION_RESULT";
	public static final String MSG_ERROR_START_SCAN_FAILED = "ERROR_START_SCAN_FAILED";
	/**
	 * The value ends in LINES, not IMAGES as the name does.
	 */
	public static final String MSG_ERROR_TOO_MANY_FEW_IMAGES = "TOO_MANY_FEW_LINES";
	public static final String MSG_ERROR_UNAUTHORIZED = "ERROR_UNAUTHORIZED";
	public static final String MSG_ERROR_UNEXPECTED = "ERROR_UNEXPECTED";
	public static final String MSG_ERROR_UNSUPPORTED_IMAGE_TYPE = "ERROR_UNSUPPORTED_IMAGE_TYPE";
	public static final String MSG_ERROR_UNSUPPORTED_OUTPUT_IMAGE_FORMAT = "ERROR_UNSUPPORTED_OUTPUT_IMAGE_FORMAT";
    public static final String MSG_ERROR_UNSUPPORTED_QUALITY_PARAM = "ERROR_UNSUPPORTED_QUALITY_PARAM";
    public static final String MSG_ERROR_UNSUPPORTED_SCALE_PARAM = "ERROR_UNSUPPORTED_SCALE_PARAM";
    public static final String MSG_ERROR_VIDEO_TYPE_DOES_NOT_MATCH_WITH_CORRECT_VALUES = "ERROR_VIDEO_TYPE_DOES_NOT_MATCH_WITH_CORRECT_VALUES";
    public static final String MSG_ERROR_VIDEO_TYPE_MUST_NOT_BE_NULL = "ERROR_VIDEO_TYPE_MUST_NOT_BE_NULL";
	public static final String MSG_ERROR_WRONG_DATE_FORMAT = "ERROR_WRONG_DATE_FORMAT";
	/**
	 * Paired with MSG_ERROR_WRONG_DOCUMENT_TYPE_DESC, in the same way that MSG_ERROR_WRONG_IMAGE
	 * pairs with MSG_ERROR_WRONG_IMAGE_DESC.
	 */
	public static final String MSG_ERROR_WRONG_DOCUMENT_TYPE = "ERROR_WRONG_DOCUMENT_TYPE";
    public static final String MSG_ERROR_WRONG_DOCUMENT_TYPE_DESC = "The documentType that was indicated does not belong to the document types list neither ISO-3166 country codes list supported by the system";
	public static final String MSG_ERROR_WRONG_EXPORT_TYPE = "ERROR_WRONG_EXPORT_TYPE";
	public static final String MSG_ERROR_WRONG_IMAGE = "ERROR_WRONG_IMAGE";
    public static final String MSG_ERROR_WRONG_IMAGE_DESC = "The input image can not be used because the file can not be saved";
	public static final String MSG_ERROR_WRONG_LICENSE_ID = "ERROR_WRONG_LICENSE_ID";
	public static final String MSG_ERROR_WRONG_OPERATION_MODE = "ERROR_WRONG_OPERATION_MODE";
	public static final String MSG_ERROR_WRONG_SAMPLES = "ERROR_WRONG_SAMPLES";
    public static final String MSG_ERROR_WRONG_STATUS = "MSG_ERROR_WRONG_STATUS";
	public static final String MSG_ERROR_WRONG_VALIDATION_TYPE = "ERROR_WRONG_VALIDATION_TYPE";

	/**
	 * Success constants follow, also sorted by name. Their values mostly end in SUCCESS, though
	 * some reorder the name's words: MSG_OK_DETECT_FACE_SUCCESS holds FACE_DETECTION_SUCCESS.
	 */
	public static final String MSG_OK_CLASSIFY_DOCUMENT_SUCCESS = "CLASSIFY_DOCUMENT_SUCCESS";
	public static final String MSG_OK_DELETE_DOCUMENT_SUCCESS = "DELETE_DOCUMENT_SUCCESS";
	public static final String MSG_OK_DETECT_DOCUMENT_SUCCESS = "DETECT_DOCUMENT_SUCCESS";
	public static final String MSG_OK_DETECT_FACE_SUCCESS = "FACE_DETECTION_SUCCESS";
	public static final String MSG_OK_DOCUMENT_TYPES_SUCCESS = "DOCUMENT_TYPES_SUCCESS";
	public static final String MSG_OK_FIND_DOCUMENTS_SUCCESS = "FIND_DOCUMENTS_SUCCESS";
    /**
     * Unlike the other values, this one uses spaces instead of underscores.
     */
    public static final String MSG_OK_FORENSICS_ANALYSIS = "FORENSICS ANALYSIS SUCCESS";
	public static final String MSG_OK_GET_DOCUMENT_SUCCESS = "GET_DOCUMENT_SUCCESS";
    public static final String MSG_OK_GET_IMAGES_SUCCESS = "GET_IMAGES_SUCCESS";
    public static final String MSG_OK_GET_VALIDATION_CRITERION = "GET_VALIDATION_CRITERION_SUCCESS";
    public static final String MSG_OK_MRZ_VALIDATION = "MRZ_VALIDATION_SUCCESS";
    public static final String MSG_OK_SCAN_ASYNC_DOCUMENT_SUCCESS = "SCAN_ASYNC_DOCUMENT_SUCCESS";
    public static final String MSG_OK_SCAN_DOCUMENT_SUCCESS = "SCAN_DOCUMENT_SUCCESS";
    public static final String MSG_OK_SET_VALIDATION_CRITERION = "SET_VALIDATION_CRITERION_SUCCESS";
    public static final String MSG_OK_START_SCAN_SUCCESS = "START_SCAN_SUCCESS";
	/**
	 * Both outcomes of the suspicious-device check sit in the success group, so whether devices
	 * were found is told by which of the two values is returned, not by the group.
	 */
	public static final String MSG_OK_SUSPICIOUS_DEVICES_DETECTED = "SUSPICIOUS_DEVICES_DETECTED";
    public static final String MSG_OK_SUSPICIOUS_DEVICES_NOT_DETECTED = "SUSPICIOUS_DEVICES_NOT_DETECTED";
    public static final String MSG_OK_VALIDATE_SUCCESS = "VALIDATE_SUCCESS";

    /**
     * OK and SUCCESS are separate strings, so a check for one does not match the other;
     * ERROR_FIELD_REQUIRED is a separate value from ERROR as well.
     */
    public static final String RESULT_CODE_OK = "OK";
    public static final String RESULT_CODE_SUCCESS = "SUCCESS";
    public static final String RESULT_CODE_ERROR = "ERROR";
    public static final String RESULT_CODE_ERROR_FIELD_REQUIRED = "ERROR_FIELD_REQUIRED";
}
