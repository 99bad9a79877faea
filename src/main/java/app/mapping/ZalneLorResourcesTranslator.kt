/*
 * Exposes the transfer type names map from the resources response as local data.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorResourcesData
import com.dravono.bnext.architecture.models.remote.ZalneLorResourcesResponse

class ZalneLorResourcesTranslator:
    ResponseMapper<ZalneLorResourcesResponse, ZalneLorResourcesData, Unit>() {

    /**
     * A missing data block or missing map yields an empty map, so callers can look up names
     * without a null check.
     */
    override fun translate(inModel: ZalneLorResourcesResponse): ZalneLorResourcesData {
        return ZalneLorResourcesData(
            transferTypesNames = inModel.data?.transferTypesNames ?: emptyMap(),
        )
    }
}
