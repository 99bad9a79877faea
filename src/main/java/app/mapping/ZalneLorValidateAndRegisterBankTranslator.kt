/*
 * Maps the payee registration response to a local result that holds only the new payee's id; a
 * missing data object or id gives an empty string rather than null.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorValidateAndRegisterBankData
import com.dravono.bnext.architecture.models.remote.ZalneLorValidateAndRegisterClabeResponse

/**
 * The id of the payee just registered; empty when missing.
 */
class ZalneLorValidateAndRegisterBankTranslator :
    ResponseMapper<ZalneLorValidateAndRegisterClabeResponse, ZalneLorValidateAndRegisterBankData, Unit>() {
    override fun translate(inModel: ZalneLorValidateAndRegisterClabeResponse) =
        ZalneLorValidateAndRegisterBankData(inModel.data?.id.orEmpty())
}
