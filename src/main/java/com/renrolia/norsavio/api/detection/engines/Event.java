package com.renrolia.norsavio.api.detection.engines;

/**
 * Feedback an engine reports while it works.
 */
public interface Event {
}
