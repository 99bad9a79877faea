package com.renrolia.mobblicense;

/**
 * Outcome of a licence check.
 */
public enum MobbLicenseResult {
    VALID,
    GRACE_PERIOD,
    EXPIRED,
    NOT_VALID,
    NUM_DEVICES_OVERCOMED,
    DEVICE_DEACTIVATED
}
