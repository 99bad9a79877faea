package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

/** A geocoding lookup of an address or zip code: the places found and the parts of each. */
class GeoCodeResponse {
    var status: String? = null
    var results: List<GeoCodeResult>? = null

    class GeoCodeResult {
        @SerializedName("address_components")
        var addressComponents: List<AddressComponent>? = null
    }

    class AddressComponent {
        @SerializedName("long_name")
        var longName: String? = null
        var types: List<String>? = null
    }

    /** The locality of the first place that has one, or null. */
    val localityIfAvailable: String?
        get() = results.orEmpty().flatMap { it.addressComponents.orEmpty() }
            .firstOrNull { it.types.orEmpty().contains("locality") }?.longName
}
