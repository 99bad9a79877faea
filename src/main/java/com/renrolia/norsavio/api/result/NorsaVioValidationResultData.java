package com.renrolia.norsavio.api.result;

/**
 * What a validation produced.
 */
public class NorsaVioValidationResultData {
}
