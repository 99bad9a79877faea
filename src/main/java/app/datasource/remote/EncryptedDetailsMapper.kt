package app.datasource.remote

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.GetCardEncryptedDetailsData
import com.dravono.bnext.architecture.models.remote.GetCardEncryptedDetailsResponse

/**
 * The card's encrypted number, CVV and expiry date; empty when the data is missing.
 */
class EncryptedDetailsMapper : ResponseMapper<GetCardEncryptedDetailsResponse, GetCardEncryptedDetailsData, Unit>() {
    override fun translate(inModel: GetCardEncryptedDetailsResponse) =
        inModel.data?.let { GetCardEncryptedDetailsData(it.pan, it.cv2, it.expirationDate) } ?: GetCardEncryptedDetailsData()
}
