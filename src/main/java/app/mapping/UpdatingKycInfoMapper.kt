package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.UpdatingKYCInfoData
import com.dravono.bnext.architecture.models.remote.UpdatingKYCInfoResponse

/**
 * The state of the identity check update, with its title and message; empty when the data is missing.
 */
class UpdatingKycInfoMapper : ResponseMapper<UpdatingKYCInfoResponse, UpdatingKYCInfoData, Unit>() {
    override fun translate(inModel: UpdatingKYCInfoResponse) = inModel.data.let {
        UpdatingKYCInfoData(it?.status.orEmpty(), it?.title.orEmpty(), it?.message.orEmpty())
    }
}
