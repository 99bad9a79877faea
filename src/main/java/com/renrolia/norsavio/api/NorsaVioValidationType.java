package com.renrolia.norsavio.api;

/**
 * Kind of a biometric validation.
 */
public enum NorsaVioValidationType {
    FACE,
    ESPIDCardV2_FACE,
    ESPIDCardV2_KINEGRAM,
    ESPIDCardV2_LASER_MARK,
    VIDEO_LIVENESS,
    VIDEO_RECORDING;

    /** The type named by value (any case), or null. */
    public static NorsaVioValidationType getNorsaVioValidationType(String value) {
        for (NorsaVioValidationType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
