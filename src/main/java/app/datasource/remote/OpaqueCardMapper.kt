package app.datasource.remote

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardData
import com.dravono.bnext.architecture.models.remote.OpaquePaymentCardResponse

/**
 * The encrypted card data to hand to the wallet; empty when missing.
 */
class OpaqueCardMapper : ResponseMapper<OpaquePaymentCardResponse, OpaquePaymentCardData, Unit>() {
    override fun translate(inModel: OpaquePaymentCardResponse) =
        OpaquePaymentCardData(opaquePaymentCard = inModel.data?.cardDataEncrypted.orEmpty())
}
