/*
 * Callback for a validation: one method delivers the validation state, its data and an API error
 * together in a single call.
 */
package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.result.NorsaVioValidationResultData;

/**
 * Receives the result of a validation.
 */
public interface ValidationCheckListener {

    void onValidationChecked(NorsaVioValidationState result, NorsaVioValidationResultData data, NorsaVioAPIError error);
}
