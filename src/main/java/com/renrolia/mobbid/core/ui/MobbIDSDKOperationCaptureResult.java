/*
 * Outcome of a capture step: data captured, or an error.
 */
package com.renrolia.mobbid.core.ui;

public enum MobbIDSDKOperationCaptureResult {

    DATA_CAPTURED,
    ERROR
}
