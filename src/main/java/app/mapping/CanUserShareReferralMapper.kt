/*
 * Converts the referral-sharing response into flat local data and replaces every missing value:
 * canShare defaults to false, and each text, link and button field to an empty string.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CanUserShareReferralData
import com.dravono.bnext.architecture.models.remote.CanUserShareReferralResponse

/**
 * Whether the user may invite others, with the share text, link, campaign, picture, texts and button.
 */
class CanUserShareReferralMapper : ResponseMapper<CanUserShareReferralResponse, CanUserShareReferralData, Unit>() {
    /**
     * let runs on the nullable data itself, so a response with no data still produces an object,
     * one that denies sharing and has only empty texts.
     */
    override fun translate(inModel: CanUserShareReferralResponse) = inModel.data.let {
        CanUserShareReferralData(
            canShare = it?.canShare ?: false,
            shareText = it?.shareText.orEmpty(),
            referralLink = it?.referralLink.orEmpty(),
            referralCampaign = it?.referralCampaign.orEmpty(),
            image = it?.image.orEmpty(),
            title = it?.title.orEmpty(),
            description = it?.description.orEmpty(),
            buttonInformation = CanUserShareReferralData.ButtonInformation(
                it?.buttonInformation?.buttonCaption.orEmpty(),
                it?.buttonInformation?.buttonType.orEmpty(),
                it?.buttonInformation?.buttonUri.orEmpty()
            )
        )
    }
}
