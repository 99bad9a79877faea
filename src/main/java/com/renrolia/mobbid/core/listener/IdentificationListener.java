/*
 * Callback contract for a finished identification: a three-way result, the API's identification
 * data and an error object, all passed in one call.
 */
package com.renrolia.mobbid.core.listener;

import com.renrolia.mobbid.core.MobbIDAPIError;
import com.renrolia.mobbid.core.result.IdentificationResultData;

/**
 * Result of an identification.
 */
public interface IdentificationListener {

    enum IdentificationResult {
        USER_IDENTIFIED, USER_NOT_IDENTIFIED, ERROR
    }

    void identificationFinished(IdentificationResult result, IdentificationResultData resultData, MobbIDAPIError error);
}
