package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

/**
 * Base of the replies whose fields sit at the top level of the JSON body, next to the envelope's
 * success flag, error code and message (the status and data keys are left to the subclasses, some
 * of which declare their own).
 */
open class BaseErrorResponse {
    var success = true

    /**
     * The JSON key "code" fills errorCode.
     */
    @SerializedName(value = "code")
    var errorCode: String? = ""
    var message: String? = ""
}
