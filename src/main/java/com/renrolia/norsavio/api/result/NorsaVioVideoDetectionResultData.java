package com.renrolia.norsavio.api.result;

/**
 * What an unattended video session produced.
 */
public class NorsaVioVideoDetectionResultData {
}
