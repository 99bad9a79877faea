package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class ResourcesMapper : ResponseMapper<ViaCashResourcesResponse, ViaCashResourcesResponse, Unit>() {
    override fun translate(inModel: ViaCashResourcesResponse): ViaCashResourcesResponse = inModel
}
