package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.BlockedComplianceInfoData
import com.dravono.bnext.architecture.models.remote.BlockedComplianceInfoResponse

/**
 * Why the account is blocked and what the blocked screen shows (picture, title, body, buttons, status).
 */
class BlockedComplianceMapper : ResponseMapper<BlockedComplianceInfoResponse, BlockedComplianceInfoData, Unit>() {
    override fun translate(inModel: BlockedComplianceInfoResponse) =
        (inModel.data ?: BlockedComplianceInfoResponse.BlockedComplianceInfoResponseData()).let {
            BlockedComplianceInfoData(it.reason, it.imageUrl, it.title, it.body, it.buttonText, it.buttonSupport, it.status)
        }
}
