package com.renrolia.norsavio.api;

/**
 * Each constant carries a description, which toString returns in place of the constant name.
 * Descriptions usually equal the name, but not always.
 */
public enum NorsaVioAPIErrorCode {

    /**
     * Unexpected error
     */
    UNEXPECTED_ERROR("UNEXPECTED_ERROR"),

    /**
     * Connection error
     */
    CONNECTION_ERROR("CONNECTION_ERROR"),

    /**
     * Timeout
     */
    TIMEOUT_ERROR("TIMEOUT_ERROR"),

    /**
     * Wrong parameters
     */
    WRONG_PARAMETERS_ERROR("WRONG_PARAMETERS_ERROR"),

    /**
     * Operation cancelled
     */
    SCANNING_PROCESS_CANCELLED("SCANNING_PROCESS_CANCELLED"),

    /**
     * Document is not classified
     */
    DOCUMENT_NOT_CLASSIFIED("DOCUMENT_NOT_CLASSIFIED"),

    /**
     * Document is NOT_VALID
     */
    DOCUMENT_NOT_VALID("DOCUMENT_NOT_VALID"),

    /**
     * License verification error
     */
    LICENSE_ERROR("LICENSE_ERROR"),

    /**
     * Permission not granted
     */
    PERMISSION_ERROR("PERMISSION_ERROR"),

    /**
     * Internal service error (services)
     */
    INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),

    /**
     * API not initialized
     */
    API_NOT_INITIALIZED_ERROR("API_NOT_INITIALIZED_ERROR"),

    /**
     * Device not compatible
     */
    DEVICE_NOT_COMPATIBLE("DEVICE_NOT_COMPATIBLE"),

    /**
     * Document is not available
     */
    DOCUMENT_NOT_AVAILABLE("DOCUMENT_NOT_AVAILABLE"),

    /**
     * Offline resources not found
     */
    OFFLINE_RESOURCES_NOT_FOUND("OFFLINE_RESOURCES_NOT_FOUND"),

    /**
     * Operation not available in offline mode
     */
    NOT_AVAILABLE_IN_OFFLINE_MODE("NOT_AVAILABLE_IN_OFFLINE_MODE"),

    /**
     * Error capturing face
     */
    CAPTURE_FACE_ERROR("CAPTURE_FACE_ERROR"),

    /**
     * Error capturing starting video
     */
    STARTING_VIDEO_ERROR("STARTING_VIDEO_ERROR"),

    /**
     * Error finishing video
     */
    FINISHING_VIDEO_ERROR("FINISHING_VIDEO_ERROR"),

    /**
     * User cancelled the operation
     */
    USER_CANCELLED_ERROR("USER_CANCELLED_ERROR"),

    /**
     * General video recording error
     */
    VIDEO_RECORDING_ERROR("VIDEO_RECORDING_ERROR"),

    /**
     * NorsaVioAPI.FaceAcquisitorRelay rewrites this code to CAPTURE_FACE_ERROR when face acquisition returns no
     * data.
     */
    ANTISPOOFING_ERROR("ANTISPOOFING_ERROR"),

    /**
     * The video does not have any face on it.
     */
    VIDEO_LIVENESS_VIDEO_NO_FACE("VIDEO_LIVENESS_VIDEO_NO_FACE"),

    /**
     * The video does not have enough movement.
     */
    VIDEO_LIVENESS_NO_MOVEMENT("VIDEO_LIVENESS_NO_MOVEMENT"),

    /**
     * The received video does not have a valid format.
     */
    VIDEO_LIVENESS_INVALID_FORMAT("VIDEO_LIVENESS_INVALID_FORMAT"),

    /**
     * There were multiple faces on the submitted video.
     */
    VIDEO_LIVENESS_MULTIPLE_FACES("VIDEO_LIVENESS_MULTIPLE_FACES"),

    /**
     * The image does not have any face on it.
     */
    VIDEO_LIVENESS_PICTURE_NO_FACE("VIDEO_LIVENESS_PICTURE_NO_FACE"),

    /**
     * Internal error on the video analysis.
     */
    VIDEO_LIVENESS_LIVENESS_ERROR("VIDEO_LIVENESS_LIVENESS_ERROR"),

    /**
     * Internal error while doing the video to face image matching.
     */
    VIDEO_LIVENESS_MATCHING_ERROR("VIDEO_LIVENESS_MATCHING_ERROR"),

    /**
     * The sent scanId is wrong.
     */
    VIDEO_LIVENESS_WRONG_SCANID("VIDEO_LIVENESS_WRONG_SCANID"),

    /**
     * There was an error creating a new scanId.
     */
    VIDEO_LIVENESS_SCANID_CREATION_ERROR("VIDEO_LIVENESS_SCANID_CREATION_ERROR"),

    /**
     * There was a problem with the requested analysis method: it could not be found or is not
     * available.
     */
    VIDEO_LIVENESS_INVALID_METHOD("VIDEO_LIVENESS_INVALID_METHOD"),

    /**
     * There was a problem generating the analysis outputs.
     */
    VIDEO_LIVENESS_OUTPUT_GENERATION_ERROR("VIDEO_LIVENESS_OUTPUT_GENERATION_ERROR"),

    /**
     * The timeout of the unattended video has been exceeded.
     */
    UNATTENDED_VIDEO_TIMEOUT("TIMEOUT_ERROR"),

    /**
     * The unattended video process has been cancelled.
     */
    UNATTENDED_VIDEO_CANCEL_ERROR("VIDEO_CANCEL_ERROR"),

    /**
     * The scan process is not valid.
     */
    ERROR_SCAN_PROCESS_IS_NOT_VALID("ERROR_SCAN_PROCESS_IS_NOT_VALID");

    /**
     * Descriptions are not unique. UNATTENDED_VIDEO_TIMEOUT also yields "TIMEOUT_ERROR", and
     * UNATTENDED_VIDEO_CANCEL_ERROR yields "VIDEO_CANCEL_ERROR", which matches no constant name.
     * Compare constants, not strings. valueOf matches names, so valueOf("VIDEO_CANCEL_ERROR")
     * throws IllegalArgumentException.
     */
    private final String description;

    NorsaVioAPIErrorCode(final String description){
        this.description = description;
    }

    /**
     * Logging, string concatenation and NorsaVioAPIError.toString all show the description. name()
     * still returns the constant's own name.
     */
    @Override
    public String toString(){
        return this.description;
    }

}
