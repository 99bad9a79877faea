package com.renrolia.norsavio.api.detection.engines;

/**
 * State an engine reports to the coordinator.
 */
public enum Status {
    SEARCHING_DOCUMENT,
    FINISH_SUCCESS,
    FINISH_FAILED,
    PDF417_DETECTED,
    PDF417_TIMEOUT
}
