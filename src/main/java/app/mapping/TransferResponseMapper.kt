package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class TransferResponseMapper : ResponseMapper<ViaCashTransferResponse, ViaCashTransferResponse, Unit>() {
    override fun translate(inModel: ViaCashTransferResponse): ViaCashTransferResponse = inModel
}
