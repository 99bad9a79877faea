/*
 * Fills in the base fragment's map hooks. It builds a MapView in code, wires a cluster manager
 * once the map is ready, and reads location from the platform LocationManager. Device fixes only
 * update currentLocation. Camera moves and the last known location set targetLocation, and the
 * last known location also moves the camera and asks the presenter for nearby stores. The
 * MapView's lifecycle is forwarded by hand, and onDestroyView drops the map references, so later
 * calls through the nullable fields do nothing.
 */
package com.dravono.bnext.viacash.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.navigation.BarcodeGenerator
import com.dravono.bnext.viacash.entities.PlaceRenderer
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceDataItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

/**
 * The cash map on the maps library's MapView: shops with cash service drawn as clustered markers,
 * tapping one shows its details, and the device location (through the platform's LocationManager)
 * centres the map and looks up the nearby shops. The code and withdrawal/deposit parts live in the
 * base class and work without the map.
 */
class ViaCashMapFragment : Hilt_ViaCashMapFragment() {

    /**
     * Each of these is null until its setup step runs, and the map ones are null again after
     * onDestroyView. Every use goes through a null check, so calls in those gaps do nothing.
     */
    private var mapView: MapView? = null
    private var map: GoogleMap? = null
    private var clusterManager: ClusterManager<ViaCashNearbyPlaceDataItem>? = null
    private var locationManager: LocationManager? = null

    /**
     * Only records the newest fix; it neither moves the camera nor fetches stores.
     */
    private val locationListener = LocationListener { location -> currentLocation = location }

    override fun initFusedLocationProviderClient() {
        // as? leaves locationManager null if the service is not a LocationManager, and both
        // location methods then return early.
        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    override fun checkServices(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS

    override fun getMapAsync() {
        setCollectors()
        setMapButtonListeners()
        val view = MapView(requireContext())
        // Full width and a fixed height: MAP_HEIGHT_DP is converted from dp to pixels, so the map
        // is 300 dp tall at any screen density.
        binding.constraintLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarcodeGenerator.dpToPx(MAP_HEIGHT_DP)))
        // A MapView built in code must have its lifecycle forwarded by hand; no saved state bundle
        // is passed in.
        view.onCreate(null)
        mapView = view
        view.getMapAsync { googleMap ->
            map = googleMap
            val manager = ClusterManager<ViaCashNearbyPlaceDataItem>(requireContext(), googleMap)
            manager.renderer = PlaceRenderer(requireContext(), googleMap, manager)
            manager.setOnClusterItemClickListener { item ->
                showPlaceInfo(
                    item.title,
                    getScheduleDescription(item.openingDays),
                    item.location.lat,
                    item.location.lng,
                    item.logoUrl
                )
                // Returning true consumes the tap, so the cluster library's default marker
                // handling does not run after the details are shown.
                true
            }
            googleMap.setOnCameraIdleListener {
                // Every pan or zoom makes the camera centre the new targetLocation. onCameraIdle
                // then lets the cluster manager regroup markers for the new view.
                targetLocation = Location("").apply {
                    latitude = googleMap.cameraPosition.target.latitude
                    longitude = googleMap.cameraPosition.target.longitude
                }
                manager.onCameraIdle()
            }
            googleMap.setOnMarkerClickListener(manager)
            googleMap.setOnMapClickListener { hideModalPlaceInfo() }
            clusterManager = manager
            // Called only after map and clusterManager are set, so anything it triggers can
            // already move the camera and draw places.
            getLastLocation()
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates() {
        mapView?.onResume()
        val manager = locationManager ?: return
        if (!hasLocationPermission()) return
        // Registers the one listener with each enabled provider, GPS and network, at most once per
        // ONE_MINUTE and with no minimum distance. With both providers off, no updates arrive.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
            .forEach { manager.requestLocationUpdates(it, ONE_MINUTE, 0f, locationListener) }
    }

    override fun onPause() {
        // One call stops both provider registrations, since they share a single listener.
        locationManager?.removeUpdates(locationListener)
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        mapView?.onDestroy()
        // Clearing these turns drawPlaces, animateMapCamera and enableMapCurrentLocation into
        // no-ops until a new map is ready.
        mapView = null
        map = null
        clusterManager = null
        super.onDestroyView()
    }

    override fun drawPlaces(viaCashNearbyPlaceData: ViaCashNearbyPlaceData) {
        clusterManager?.apply {
            // Replaces rather than merges: without clearItems, markers from an earlier search
            // would stay. cluster() then redraws with the new set.
            clearItems()
            addItems(viaCashNearbyPlaceData)
            cluster()
        }
    }

    override fun animateMapCamera(location: Location) {
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), MAP_DEFAULT_ZOOM)
        )
    }

    override fun openLocationOnMap(name: String, latitude: String, longitude: String) {
        // For name "Shop A" at 40.4, -3.7 this gives geo:40.4,-3.7?q=40.4,-3.7(Shop%20A). The name
        // is encoded so spaces or brackets cannot break the label.
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(name)})")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app handles the geo URI, the tap does nothing, because startActivity would
        // otherwise throw.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    @SuppressLint("MissingPermission")
    override fun enableMapCurrentLocation() {
        if (hasLocationPermission()) {
            map?.isMyLocationEnabled = true
        }
    }

    @SuppressLint("MissingPermission")
    override fun getDeviceLastLocation() {
        val manager = locationManager ?: return
        if (!hasLocationPermission()) return
        // GPS's cached fix wins, and the network provider is asked only when GPS has none. If
        // neither has a fix, nothing below runs, so the camera stays put and no stores are
        // requested.
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (location != null) {
            currentLocation = location
            targetLocation = location
            animateMapCamera(location)
            presenter.getNearbyStores(location)
        }
    }

    /**
     * Only fine location counts; a user who granted only approximate location is treated as having
     * no permission.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private companion object {
        const val MAP_HEIGHT_DP = 300
    }
}
