/*
 * Draws nearby-place items on a Google Map through the clustering library's default renderer. All
 * cluster bubbles share one toolkit color. Each single item becomes a marker with the item's
 * title, its location converted to doubles, and a shared store icon.
 */
package com.dravono.bnext.viacash.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.dravono.bnext.R
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceDataItem
import app.navigation.BarcodeGenerator

class PlaceRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ViaCashNearbyPlaceDataItem>?
) :
    DefaultClusterRenderer<ViaCashNearbyPlaceDataItem>(context, map, clusterManager) {

    /**
     * Created once, when the first item is rendered, then reused by every marker.
     */
    private val placeIcon: BitmapDescriptor by lazy {
        BarcodeGenerator.fromResource(
            context,
            R.drawable.ic_bnext_cash_store
        )
    }

    /**
     * clusterSize is ignored, so a cluster of 2 and a cluster of 200 get the same color.
     */
    public override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.bnext_ui_toolkit_primary_400)
    }

    override fun onBeforeClusterItemRendered(
        item: ViaCashNearbyPlaceDataItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions
            .title(item.title)
            .position(LatLng(item.location.lat.toDouble(), item.location.lng.toDouble()))
            .icon(placeIcon)
    }

    override fun onClusterItemRendered(clusterItem: ViaCashNearbyPlaceDataItem, marker: Marker) {
        // Putting the item in the tag lets code that receives this marker read the item back.
        marker.tag = clusterItem
    }

}
