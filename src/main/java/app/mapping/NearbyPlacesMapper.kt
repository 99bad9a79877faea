package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData

/**
 * The response is the data model itself: it is passed on as it is.
 */
class NearbyPlacesMapper : ResponseMapper<ViaCashNearbyPlaceData, ViaCashNearbyPlaceData, Unit>() {
    override fun translate(inModel: ViaCashNearbyPlaceData): ViaCashNearbyPlaceData = inModel
}
