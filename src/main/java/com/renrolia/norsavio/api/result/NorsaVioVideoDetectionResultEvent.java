package com.renrolia.norsavio.api.result;

/**
 * Posted when an unattended video session ends.
 */
public class NorsaVioVideoDetectionResultEvent {
}
