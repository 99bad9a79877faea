package com.renrolia.norsavio.api.detection.pojo;

/**
 * Marker interface with no members.
 */
public interface DetectionCallback {
}
