/*
 * Describes the payload of a referral-sharing check: whether the user may share, the text, link,
 * campaign and display content, plus an optional button, all passed as BasePublicAPIResponse's
 * type argument.
 */
package com.dravono.bnext.architecture.models.remote

class CanUserShareReferralResponse : BasePublicAPIResponse<CanUserShareReferralResponse.Data>() {
    data class Data(
        val canShare: Boolean?,
        val shareText: String?,
        val referralLink: String?,
        val referralCampaign: String?,
        val image: String?,
        val title: String?,
        val description: String?,
        val buttonInformation: ButtonInformation?
    ) {
        data class ButtonInformation(
            val buttonCaption: String?,
            val buttonType: String?,
            val buttonUri: String?
        )
    }
}
