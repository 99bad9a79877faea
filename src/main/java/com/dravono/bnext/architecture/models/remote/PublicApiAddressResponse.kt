/*
 * Holds the address payload of a public API response and turns it into the app's local address
 * model. The data class keeps every field nullable as received, and toLocalModel copies most of
 * them across, defaulting primary to false and passing locality through ProvinceUtils.getProvince.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import app.navigation.ProvinceUtils

class PublicApiAddressResponse :
    BasePublicAPIResponse<PublicApiAddressResponse.PublicApiAddressResponseData>() {
    data class PublicApiAddressResponseData(
        val id: String?,
        val addressType: String?,
        val primary: Boolean?,
        val line1: String?,
        val line2: String?,
        val line3: String?,
        val line4: String?,
        val locality: String?,
        val city: String?,
        val postalCode: String?,
        val state: String?,
        val country: String?,
        val userId: String?
    ) {
        fun toLocalModel(
            provinceUtils: ProvinceUtils
        ): PublicApiAddressData {
            // state and userId are not passed on, so only the fields named below reach the local
            // model.
            return PublicApiAddressData(
                id = id,
                addressType = addressType,
                primary = primary ?: false,
                line1 = line1,
                line2 = line2,
                line3 = line3,
                line4 = line4,
                city = city,
                country = country,
                locality = provinceUtils.getProvince(locality),
                postalCode = postalCode
            )
        }
    }
}
