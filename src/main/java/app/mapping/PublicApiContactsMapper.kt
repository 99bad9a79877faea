package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.remote.PublicApiContactsResponse

/**
 * The phone contacts that are customers: id (the core id), phone, name, photo and whether the account
 * is blocked (a blocked flag of 1).
 */
class PublicApiContactsMapper : ResponseMapper<PublicApiContactsResponse, PublicApiContactsData, Unit>() {
    override fun translate(inModel: PublicApiContactsResponse) = PublicApiContactsData(
        inModel.data.orEmpty().map {
            PublicApiContactsData.PublicApiContactData(it.idCore20, it.phone, it.name, it.photoUrl, it.blockedAccount == 1)
        }.toMutableList()
    )
}
