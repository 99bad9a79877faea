package com.renrolia.norsavio.api.result;

/**
 * What a document scan produced: the document read and its images.
 */
public class NorsaVioScanResultData {
}
