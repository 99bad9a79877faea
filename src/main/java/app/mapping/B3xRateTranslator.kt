package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.B3xRateResponse
import java.time.Instant

/**
 * The B3X rate and when it expires, in epoch milliseconds (sent as a number or as an ISO-8601
 * instant; 0 when missing or unreadable).
 */
class B3xRateTranslator : ResponseMapper<B3xRateResponse, B3xRate, Unit>() {
    override fun translate(inModel: B3xRateResponse) = B3xRate(
        expiredAt = inModel.expiredAt?.let { it.toLongOrNull() ?: runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0,
        rate = inModel.rate?.toPublicApiAmountData() ?: PublicApiAmountData()
    )
}
