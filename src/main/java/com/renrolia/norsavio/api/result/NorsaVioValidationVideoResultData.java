package com.renrolia.norsavio.api.result;

/**
 * What a video validation produced.
 */
public class NorsaVioValidationVideoResultData extends NorsaVioValidationResultData {
}
