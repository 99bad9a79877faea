/*
 * Request body with a single field, deviceType, defaulting to "ANDROID".
 */
package com.dravono.bnext.architecture.models.local

data class OpaquePaymentCardRequest(private val deviceType: String = DEVICE_TYPE) {

    private companion object {

        const val DEVICE_TYPE = "ANDROID"

    }
}
