/*
 * Callback for a verification process: one method delivers the outcome, its data and an API error
 * together, so the listener inspects all three in a single call.
 */
package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.result.NorsaVioVerificationProcessResult;
import com.renrolia.norsavio.api.result.NorsaVioVerificationProcessResultData;

/**
 * Receives the result of a verification process.
 */
public interface NorsaVioVerificationProcessResultListener {

    void onVerificationProcessFinished(NorsaVioVerificationProcessResult result, NorsaVioVerificationProcessResultData data,
                                       NorsaVioAPIError error);
}
