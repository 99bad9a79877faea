package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.B3XWalletAddressResponse

/**
 * The address of the user's B3X wallet; empty when missing.
 */
class B3XWalletAddressTranslator : ResponseMapper<B3XWalletAddressResponse, String, Unit>() {
    override fun translate(inModel: B3XWalletAddressResponse) = inModel.address.orEmpty()
}
