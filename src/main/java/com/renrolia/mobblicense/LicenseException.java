package com.renrolia.mobblicense;

/**
 * Raised if any problem occurs during the verification of the license
 *
 */
public class LicenseException extends Exception {

    private static final long serialVersionUID = 1573886940128553819L;

    /**
     * Enum values with the different reasons an exception can be raised during the license operations
     */
    public enum LicenseExceptionReason {
        GENERIC,
        DEVICES_LIMIT,
        DEVICE_DEACTIVATED,
        CONNECTION_ERROR,
        NO_LICENSE_ID,
        NO_LISTENER;
    }

    private LicenseExceptionReason reason;

    public LicenseException(LicenseExceptionReason reason, String text) {
        super(text);

        this.reason = reason;
    }

    public LicenseException(LicenseExceptionReason reason, String text, Throwable throwable) {
        super(text, throwable);

        this.reason = reason;
    }

    public LicenseException() {
        // Reason defaults to GENERIC with no message.
        this(LicenseExceptionReason.GENERIC, null);
    }

    public LicenseException(String description) {
        this(LicenseExceptionReason.GENERIC, description);
    }

    /**
     * Unlike the other constructors, this leaves reason unset, so getReason returns null for
     * exceptions built this way.
     */
    public LicenseException(Throwable throwable) {
        super(throwable);
    }

    public LicenseException(String description, Throwable throwable) {
        this(LicenseExceptionReason.GENERIC, description, throwable);
    }

    public LicenseExceptionReason getReason() {
        return reason;
    }
}
