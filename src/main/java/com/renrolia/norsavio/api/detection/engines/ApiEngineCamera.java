package com.renrolia.norsavio.api.detection.engines;

import com.renrolia.norsavio.api.detection.engines.document.DocumentApiEngine;

/**
 * An engine that owns a camera view of its own (the video session engines).
 */
public interface ApiEngineCamera extends DocumentApiEngine {
}
