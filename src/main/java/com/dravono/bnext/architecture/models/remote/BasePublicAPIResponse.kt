/*
 * Generic envelope for public API responses: status, success flag, error code, message texts and a
 * typed payload that stays null until set.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

open class BasePublicAPIResponse <ResponseDataType>(
) {
    var status =  0
    var success = true
    /**
     * The JSON key "code" fills errorCode.
     */
    @SerializedName(value = "code")
    var errorCode = ""
    var message = ""
    var security = ""
    var spacename = ""
    var core = ""
    var data: ResponseDataType? = null
}
