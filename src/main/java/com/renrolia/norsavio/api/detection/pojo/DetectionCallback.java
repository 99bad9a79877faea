package com.renrolia.norsavio.api.detection.pojo;

/**
 * A detection feedback state, with its value as text.
 */
public interface DetectionCallback {

    String getValue();
}
