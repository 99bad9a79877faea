/*
 * Holds one address with a type string and primary flag, and checks whether its fields are filled
 * in. The type checks compare addressType to the two constants, so an address with a null or any
 * other type is neither residence nor shipping.
 */
package com.dravono.bnext.architecture.models.local

import androidx.annotation.Keep

@Keep
data class PublicApiAddressData(
    val id: String? = null,
    val addressType: String? = null,
    val primary: Boolean = false,
    var line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val city: String?,
    var locality: String? = null,
    val postalCode: String?,
    var country: String?,
    val colony: String? = null,
    val district: String? = null,
    val delegation: String? = null,
) {
    fun isResidenceAddress(): Boolean = addressType == ADDRESS_TYPE_RESIDENCE

    fun isShippingAddress(): Boolean = addressType == ADDRESS_TYPE_SHIPPING

    /**
     * All seven of line1, line2, line3, city, locality, postalCode and country must be non-blank.
     * line4, colony, district and delegation are not checked, so an address lacking only those
     * still passes.
     */
    val isValid: Boolean
        get() = line1.isNullOrBlank().not() && line2.isNullOrBlank().not() && line3.isNullOrBlank()
            .not() && city.isNullOrBlank().not() && locality.isNullOrBlank()
            .not() && postalCode.isNullOrBlank().not() && country.isNullOrBlank().not()

    val isValidFromPrediction: Boolean
        get() = line1.isNullOrBlank().not() && line2.isNullOrBlank()
            .not() && postalCode.isNullOrBlank().not() && city.isNullOrBlank().not()

    companion object {
        const val ADDRESS_TYPE_RESIDENCE: String = "RESIDENCE"
        const val ADDRESS_TYPE_SHIPPING: String = "SHIPPING"
    }
}
