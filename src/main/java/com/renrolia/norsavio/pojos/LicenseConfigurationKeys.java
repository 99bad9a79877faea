/*
 * Holds the string keys of license configuration parameters as public constants, with no state or
 * methods. They cover user locking, session and image deletion, debug and stateless modes,
 * appearance scores, DNN service URLs, timeouts and switches, validation and matching thresholds,
 * forensic analysis, the video generator and the cleaning wait. All values are compile-time
 * constants, so any code that uses them embeds the string and must be recompiled if a value
 * changes.
 */
package com.renrolia.norsavio.pojos;

/**
 * Values are snake_case except LICENSE_ID, whose value is "licenseId"; a lookup must use the exact
 * value, not the Java name.
 */
public class LicenseConfigurationKeys {

    // Service configuration params
	public static final String LICENSE_ID="licenseId";
    public static final String ENABLED_USER_LOCKING_FEATURE="enabled_user_locking_feature";
    public static final String MAX_ATTEMPTS_TO_LOCK_USER="max_attempts_to_lock_user";
    public static final String HOURS_TO_STAY_LOCKED="hours_to_stay_locked";

	public static final String DELETE_ALL_SESSIONS = "delete_all_sessions";
	public static final String DELETE_CLASSIFICATION_SESSIONS_IMAGES = "delete_classification_sessions_images";
	public static final String DELETE_SUSPICIOUS_DEVICES_DETECTION_SESSIONS_IMAGES = "delete_suspicious_devices_detection_sessions_images";
	public static final String DELETE_DETECTION_SESSIONS_IMAGES = "delete_detection_sessions_images";

	/**
	 * This age limit is named in seconds, while HOURS_TO_STAY_LOCKED and
	 * MAX_WAITING_HOURS_TO_FINISH_PROCESS are named in hours, so values read for them are not in
	 * the same unit.
	 */
	public static final String DELETE_UNFINISHED_SESSIONS = "delete_unfinished_sessions";
	public static final String DELETE_UNFINISHED_SESSIONS_OLDER_THAN_SECONDS = "delete_unfinished_sessions_older_than_seconds";

    public static final String DEBUG_MODE = "debug_mode";
    public static final String STATELESS_MODE = "stateless_mode";

	/**
	 * Shared prefix of the four deprecated appearance keys below; concatenating constants still
	 * gives a constant, so DEFAULT_APPEARANCE_ESP_V2_BACK is
	 * "default_appearance_ESPIDCardV2_back".
	 */
	@Deprecated
	public static final String DEFAULT_APPEARANCE_ = "default_appearance_";

    @Deprecated
	public static final String DEFAULT_APPEARANCE_ESP_V2_BACK = DEFAULT_APPEARANCE_+"ESPIDCardV2_back";

    @Deprecated
	public static final String DEFAULT_APPEARANCE_ESP_V2_FRONT =  DEFAULT_APPEARANCE_+"ESPIDCardV2_front";

    @Deprecated
	public static final String DEFAULT_APPEARANCE_ESP_V3_BACK =  DEFAULT_APPEARANCE_+"ESPIDCardV3_back";

    @Deprecated
	public static final String DEFAULT_APPEARANCE_ESP_V3_FRONT =  DEFAULT_APPEARANCE_+"ESPIDCardV3_front";

    public static final String DEFAULT_APPEARANCE_SCORE = "default_appearance_score";
    public static final String DEFAULT_PHOTOCOPY_APPEARANCE_SCORE = "default_photocopy_appearance_score";
    /**
     * The DNN URL and timeout values carry a "norsavio_" prefix and a "_document" segment that the
     * Java names leave out; for example, DNN_OCR_SERVICE_URL is "norsavio_dnn_document_ocr_url".
     */
    public static final String DNN_DETECTION_SERVICE_URL = "norsavio_dnn_document_detection_url";
    public static final String ENABLED_MRZ_DETECTION_DNN = "enabled_mrz_detection_dnn";
    public static final String DNN_OCR_SERVICE_URL = "norsavio_dnn_document_ocr_url";
    public static final String DNN_CLASSIFICATION_SERVICE_URL = "norsavio_dnn_document_classification_url";
    public static final String DNN_DETECTION_SERVICE_TIMEOUT = "norsavio_dnn_document_detection_timeout";
    public static final String DNN_OCR_SERVICE_TIMEOUT = "norsavio_dnn_document_ocr_timeout";
    public static final String DNN_CLASSIFICATION_SERVICE_TIMEOUT = "norsavio_dnn_document_classification_timeout";

    public static final String ENABLE_MATRIX_VALIDATION_PROCESS = "enable_matrix_validation_process";
	public static final String VALIDATION_BOTH_SIDES_SCORE = "validation_both_sides_score";
    public static final String FACE_MATCHING_URL = "face_matching_url";
    public static final String FACE_MATCHING_SCORE_THRESHOLD = "face_matching_score_threshold";
    public static final String IDENTITY_VERIFICATION_LIVENESS_SERVICE_URL = "identity_verification_liveness_url";
    public static final String IDENTITY_VERIFICATION_BEST_SELFIE_SERVICE_URL = "identity_verification_best_selfie_url";
    public static final String IDENTITY_VERIFICATION_SCORE_THRESHOLD = "identity_verification_score_threshold";
    public static final String LIVENESS_SCORE_THRESHOLD = "liveness_score_threshold";
    public static final String CLASSIFICATION_THRESHOLD_SCORE = "classification_threshold_score";
    public static final String SHOW_DETAILED_INFO = "show_detailed_info";
    public static final String SHOW_DETAILED_VALIDATIONS = "show_detailed_validations";
	/**
	 * These constants are named FORENSIC_ANALYSIS_, but their values start with "forensics_", and
	 * the URL and key values use "forensics_api_".
	 */
	public static final String FORENSIC_ANALYSIS_FRAUD ="forensics_analysis_fraud";
	public static final String FORENSIC_ANALYSIS_METADATA ="forensics_analysis_metadata";
	public static final String FORENSIC_ANALYSIS_URL = "forensics_api_url";
    public static final String FORENSIC_ANALYSIS_KEY = "forensics_api_key";

    public static final String ENABLED_SKIP_DATE_COVID_EXCEPTION = "enabled_skip_date_covid_exception";
	public static final String NORSAVIO_VIDEO_GENERATOR_SERVICE_URL = "norsavio_video_generator_service_url";

    public static final String THIRD_PARTY_OCR = "third_party_ocr";
    /**
     * The names ending in _ENABLED have values without that suffix, such as
     * "dnn_detection_service".
     */
    public static final String DNN_WEB_DETECTION_SERVICE_ENABLED= "dnn_web_detection_service";
    public static final String DNN_DETECTION_SERVICE_ENABLED= "dnn_detection_service";

    public static final String DNN_OCR_SERVICE_ENABLED= "dnn_ocr_service";
    public static final String DNN_CLASSIFICATION_SERVICE_ENABLED= "dnn_classification_service";
    public static final String DNN_VERIFICATION_SERVICE_ENABLED= "dnn_verification_service";

    /**
     * The value differs from the name: DNN_CHECK_ONLY_PHOTOCOPY_ENABLED maps to
     * "check_only_bw_photocopy".
     */
    public static final String DNN_CHECK_ONLY_PHOTOCOPY_ENABLED= "check_only_bw_photocopy";

	public static final String FORCE_VERIFICATION_PROCESS_WITH_BASIC_CHECKS= "force_verification_process_with_basic_checks";

    public static final String DNN_VERIFICATION_SERVICE_URL = "norsavio_dnn_document_verification_url";
    public static final String DNN_VERIFICATION_SERVICE_TIMEOUT = "norsavio_dnn_document_verification_timeout";

	// Dnn services
    @Deprecated
    public static final String DNN_SERVICES = "dnn_services";

	//Cleaning process
	public static final String MAX_WAITING_HOURS_TO_FINISH_PROCESS = "max_waiting_hours_to_finish_process";


}
