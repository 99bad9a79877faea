package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.remote.ZalneLorBnextContactsResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorContactsResponse

/**
 * The phone contacts that are users of the app: recent ones and the rest, each typed as a P2P
 * recipient.
 */
class ZalneLorBnextContactsTranslator : ResponseMapper<ZalneLorBnextContactsResponse, ZalneLorContactsData, Unit>() {
    override fun translate(inModel: ZalneLorBnextContactsResponse) = ZalneLorContactsData(
        inModel.data?.recent.orEmpty().map { it.toContact(ZalneLorContactsData.Contact.TYPE_P2P_BNEXT) },
        inModel.data?.contacts.orEmpty().map { it.toContact(ZalneLorContactsData.Contact.TYPE_P2P_BNEXT) }
    )
}

/**
 * Missing text becomes "", and the phone joins prefix and number with a space.
 */
internal fun ZalneLorContactsResponse.ZalneLorContactsResponseData.Contact.toContact(type: String) =
    ZalneLorContactsData.Contact(
        id = id.orEmpty(),
        type = type,
        name = name.orEmpty(),
        lastname = lastName.orEmpty(),
        phone = listOfNotNull(phonePrefix, phone).filter { it.isNotBlank() }.joinToString(" "),
        email = email.orEmpty(),
        clabe = clabe.orEmpty(),
        address = address.orEmpty(),
        picture = picture.orEmpty(),
        favorite = favorite ?: false,
        blocked = blocked ?: false
    )
