package app.datasource.remote

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class PolicyMapper : ResponseMapper<InsuredPurchasesDataResponse, InsuredPurchasesDataResponse, Unit>() {
    override fun translate(inModel: InsuredPurchasesDataResponse): InsuredPurchasesDataResponse = inModel
}
