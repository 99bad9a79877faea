/*
 * Maps the referrals response into three local parts: the information texts, the amounts, and the
 * pending and completed users. Any missing level falls back to empty text, an empty amount or an
 * empty list, so a response with no data still yields a complete ReferralsData.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.architecture.models.remote.PublicApiReferralsResponse

/**
 * The user's invitations: the texts, the pending and earned amounts, and the pending and completed
 * invited users.
 */
class PublicApiReferralsMapper : ResponseMapper<PublicApiReferralsResponse, ReferralsData, Unit>() {
    override fun translate(inModel: PublicApiReferralsResponse): ReferralsData {
        // Read once so that every branch below shares one nullable reference; when it is null,
        // every field takes its default.
        val data = inModel.data
        return ReferralsData(
            ReferralsData.Information(
                data?.information?.referralTitle.orEmpty(),
                data?.information?.referralInformation.orEmpty(),
                data?.information?.invitationsInformation.orEmpty()
            ),
            ReferralsData.Amount(
                data?.amount?.amountPending?.toPublicApiAmountData() ?: PublicApiAmountData(),
                data?.amount?.amountComplete?.toPublicApiAmountData() ?: PublicApiAmountData()
            ),
            ReferralsData.Users(users(data?.users?.pending), users(data?.users?.completed))
        )
    }

    /**
     * Serves both the pending and the completed list; a null list gives an empty one, and the
     * server's order is kept.
     */
    private fun users(list: List<PublicApiReferralsResponse.ReferralsResponseDataUser>?) = list.orEmpty().map {
        ReferralsData.Users.User(
            it.firstName.orEmpty(),
            it.lastName.orEmpty(),
            it.profile.orEmpty(),
            it.amountReferral?.toPublicApiAmountData() ?: PublicApiAmountData(),
            it.infoStatus.orEmpty()
        )
    }
}
