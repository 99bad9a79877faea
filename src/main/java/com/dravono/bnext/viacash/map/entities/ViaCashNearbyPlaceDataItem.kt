/*
 * Holds one nearby cash place and exposes it as a map cluster item, so the clustering library
 * places it by its location and shows its title and phone as marker text.
 */
package com.dravono.bnext.viacash.map.entities

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class ViaCashNearbyPlaceDataItem(
    val id: String = "",
    val location: Location = Location(),
    val logoThumbnailUrl: String = "",
    val logoUrl: String = "",
    val openingDays: List<OpeningDay> = listOf(),
    val phone: String = "",
    @SerializedName("title")
    val placeTitle: String = ""
) : ClusterItem {
    override fun getPosition(): LatLng {
        return LatLng(
            location.lat.toDouble(),
            location.lng.toDouble()
        )
    }

    override fun getTitle(): String {
        return placeTitle
    }

    override fun getSnippet(): String {
        return phone
    }

    /**
     * Every item returns the same z-index, so this value never puts one marker above another.
     */
    override fun getZIndex(): Float {
        return 0.0f
    }
}
