/*
 * Models the referrals payload as the Data type of BasePublicAPIResponse: title and information
 * texts, pending and completed totals, and users split into pending and completed lists, each user
 * with their own referral amount. Every field is nullable, so any part may be absent.
 */
package com.dravono.bnext.architecture.models.remote

class PublicApiReferralsResponse : BasePublicAPIResponse<PublicApiReferralsResponse.Data>() {

    data class Data(
        val information: ReferralsResponseDataInformation?,
        val amount: ReferralsResponseDataAmount?,
        val users: ReferralsResponseDataUsers?

    )

    data class ReferralsResponseDataInformation(
        val referralTitle: String?,
        val referralInformation: String?,
        val invitationsInformation: String?
        )

    /**
     * Pending and completed users come as two separate lists, and either list may be null.
     */
    data class ReferralsResponseDataUsers(
        val pending: List<ReferralsResponseDataUser>?,
        val completed: List<ReferralsResponseDataUser>?
        )

    data class ReferralsResponseDataAmount(
        val amountPending: PublicApiAmountResponse?,
        val amountComplete:PublicApiAmountResponse?
    )

    data class ReferralsResponseDataUser(
        val firstName: String?,
        val lastName: String?,
        val profile: String?,
        val amountReferral: PublicApiAmountResponse?,
        val infoStatus: String?
    )

}
