/*
 * Maps the countries response to local country data in server order; a missing data list gives no
 * countries, and each entry's transfer methods are converted with toTransferMethodsData.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData
import com.dravono.bnext.architecture.models.remote.ZalneLorCountriesResponse

/**
 * The destination countries: name, code, flag, currency, transfer methods and whether available.
 */
class ZalneLorCountriesTranslator : ResponseMapper<ZalneLorCountriesResponse, ZalneLorCountriesData, Unit>() {
    override fun translate(inModel: ZalneLorCountriesResponse) = ZalneLorCountriesData(
        inModel.data.orEmpty().map {
            // Name, code, flag, currency and availability are copied as received, with no default
            // applied to any of them.
            ZalneLorCountriesData.CountriesData(it.name, it.code, it.flag, it.currency, it.transferMethods.toTransferMethodsData(), it.available)
        }
    )
}
