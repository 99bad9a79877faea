/*
 * Passes the ViaCash transfer response through unchanged, so callers get the same object typed
 * through the ResponseMapper interface.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import params.MapperParams

class ViaCashTransferTranslator : ResponseMapper<ViaCashTransferResponse, ViaCashTransferResponse, MapperParams>() {

    override
    fun translate(inModel: ViaCashTransferResponse) = inModel
}
