package com.renrolia.norsavio.api.listener;

/**
 * Receives the MRZ read on each frame, to draw it.
 */
public interface UIMRZDetectorListener {
}
