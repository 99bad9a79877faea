/*
 * Builds a request copy of a PublicApiAddressData, carrying its address lines, locality, city,
 * postal code, country and primary flag. The private constructor leaves the companion factories as
 * the only way to create one. The id, colony, district and delegation fields are not carried over.
 */
package com.dravono.bnext.architecture.models.local

import androidx.annotation.Keep

@Keep
class PublicApiAddressDataRequest private constructor(
    val addressType: String?,
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val locality: String?,
    val city: String?,
    val postalCode: String?,
    val country: String?,
    val primary: Boolean
) {
    companion object {
        /**
         * A non-null addressType wins over addressData.addressType. With the default null the
         * source's own type is kept, so a SHIPPING address stays SHIPPING.
         */
        fun from(
            addressData: PublicApiAddressData,
            addressType: String? = null
        ): PublicApiAddressDataRequest {
            return PublicApiAddressDataRequest(
                addressType = addressType ?: addressData.addressType,
                line1 = addressData.line1,
                line2 = addressData.line2,
                line3 = addressData.line3,
                line4 = addressData.line4,
                locality = addressData.locality,
                country = addressData.country,
                city = addressData.city,
                postalCode = addressData.postalCode,
                primary = addressData.primary
            )
        }

        /**
         * Forces the RESIDENCE type whatever type the source address has, and
         * getShippingRequestFrom does the same with SHIPPING.
         */
        fun getResidenceRequestFrom(addressData: PublicApiAddressData): PublicApiAddressDataRequest {
            return from(addressData, PublicApiAddressData.ADDRESS_TYPE_RESIDENCE)
        }

        fun getShippingRequestFrom(addressData: PublicApiAddressData): PublicApiAddressDataRequest {
            return from(addressData, PublicApiAddressData.ADDRESS_TYPE_SHIPPING)
        }
    }
}
