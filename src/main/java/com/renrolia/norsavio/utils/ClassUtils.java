package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.api.detection.engines.ApiEngine;
import com.renrolia.norsavio.api.detection.engines.ApiEngineCamera;

/**
 * Tells engines apart.
 */
public class ClassUtils {

    /** True for the engines of an unattended video session (they own their camera). */
    public static boolean isUnattendedVideo(ApiEngine engine) {
        return engine instanceof ApiEngineCamera;
    }
}
