package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.remote.ZalneLorClabeContactsResponse

/**
 * The saved bank (CLABE) payees: recent ones, and the favourites as the contacts list. Their type is
 * left for the caller, which takes it from the country's bank transfer method.
 */
class ZalneLorClabeContactsTranslator : ResponseMapper<ZalneLorClabeContactsResponse, ZalneLorContactsData, Unit>() {
    override fun translate(inModel: ZalneLorClabeContactsResponse) = ZalneLorContactsData(
        inModel.data?.recent.orEmpty().map { it.toContact("") },
        inModel.data?.favorites.orEmpty().map { it.toContact("") }
    )
}
