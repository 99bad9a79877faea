package com.renrolia.norsavio.api.result;

/**
 * What a document detection produced: the side, the image and its file.
 */
public class NorsaVioDetectionResultData {
}
